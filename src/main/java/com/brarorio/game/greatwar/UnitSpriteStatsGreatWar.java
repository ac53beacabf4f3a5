/*
 * Maps Great War unit codes to display strings, weapons, weapon effectiveness arrays, sprites,
 * sounds, smoke placement and starting stats for a Unit. Sub-type codes (TYPE_*) map to main types
 * 0 to 6 through getMainTypeFromSubType. Most sprite, sound and stat choices branch on that main
 * type, then on country (0 allied, 1 central powers), then on the unit's name compared with the
 * NAME_* constants. setUnitStats resets accuracy, close combat and morale to defaults, applies
 * per-type values and then clamps each to the range 0.1 to 1.0. The class keeps no instance fields
 * of its own; the victory sprite reads the static Settings.playerCurrentCountry.
 */
package com.brarorio.game.greatwar;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.game.Assets;
import com.brarorio.game.GameJP;
import com.brarorio.game.UnitSpriteStats;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.reference.AttackModifier;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

public class UnitSpriteStatsGreatWar implements UnitSpriteStats {

	/**
	 * Inner (non-static) subclass, so it needs an enclosing UnitSpriteStatsGreatWar instance to be
	 * created; its constructor fills the inherited name and flag fields.
	 */
	public class BritishInfantryEarlyGreatWar extends UnitStats {

		public BritishInfantryEarlyGreatWar() {
			
			name = NAME_BRITISH;
			flag = AssetsGreatWar.britishFlag;
		}
	}

	/**
	 * Inner holder whose package-private flag and name stay null until a subclass constructor
	 * assigns them.
	 */
	public class UnitStats {

		Sprite flag;
		String name;
	}

	/**
	 * Unit names compared with unit.getName() through contentEquals, an exact case-sensitive
	 * match; a name that matches none of them falls through to each method's default sprite, flag
	 * or sound.
	 */
	public static final String NAME_ANZACS = "ANZAC";
	public static final String NAME_BRITISH = "British";
	public static final String NAME_CANADIAN = "Canadian";
	public static final String NAME_FRENCH = "French";
	public static final String NAME_GERMAN = "German";
	public static final String NAME_AUSTRIAN = "Austrian";
	public static final String NAME_OTTOMAN = "Ottoman";
	public static final String NAME_RUSSIAN = "Russian";
	public static final String NAME_HIGHLAND = "Highland";
	public static final String NAME_INDIAN = "Indian";
	public static final String NAME_CAVALRY = "Cavalry";
	public static final String NAME_ROMANIAN = "Romanian";

	public static final String WEAPON_NONE_STRING = "No Weapon";
	public static final String WEAPON_CARBINE_STRING = "Carbine/Sabre";
	public static final String WEAPON_RIFLE_STRING = "Rifle";
	public static final String WEAPON_ARTILLEY_HOWITZER_STRING = "Heavy Howitzer";
	public static final String WEAPON_ARTILLERY_FIELD_STRING = "Field Gun";
	public static final String WEAPON_AIRCRAFT_STRING = "Machine Guns";
	public static final String WEAPON_TANK_STRING = "Shell/Machine Gun";
	public static final String WEAPON_MACHINE_GUN_STRING = "Machine Gun";

	/**
	 * Weapon codes; 1 is not assigned. WEAPON_NONE shares the value 0 with the starting value in
	 * getWeaponFromType, so an unknown type also yields "no weapon".
	 */
	public static final int WEAPON_NONE = 0;
	public static final int WEAPON_CARBINE = 2;
	public static final int WEAPON_RIFLE = 3;
	public static final int WEAPON_ARTILLEY_HOWITZER = 4;
	public static final int WEAPON_ARTILLEY_FIELD = 5;
	public static final int WEAPON_AIRCRAFT = 6;
	public static final int WEAPON_TANK = 7;
	public static final int WEAPON_MACHINE_GUN = 8;

	public static final String TYPE_INFANTRY_GREEN_STRING = "Infantry";
	public static final String TYPE_INFANTRY_VETERAN_STRING = "Veteran Infantry";
	public static final String TYPE_CAVALRY_STRING = "Cavalry";
	public static final String TYPE_HOWITZER_STRING = "Howitzer Artillery";
	public static final String TYPE_ARTILLERY_FIELD_STRING = "Field Artillery";
	public static final String TYPE_AIRCRAFT_STRING = "Aircraft";
	public static final String TYPE_TANK_STRING = "Tank";
	public static final String TYPE_SHIP_STRING = "Battleship";
	public static final String TYPE_TROOPSHIP_STRING = "Troopship";
	public static final String TYPE_MACHINE_GUN_STRING = "Machine Gun";

	/**
	 * Sub-type codes, distinct from the main type codes 0 to 6 returned by getMainType(); for
	 * example TYPE_WARSHIP is 7 while a ship's main type is 3. Code 3 is not assigned.
	 */
	public static final int TYPE_INFANTRY_GREEN = 1;
	public static final int TYPE_INFANTRY_VETERAN = 2;
	public static final int TYPE_CAVALRY = 4;
	public static final int TYPE_HOWITZER = 5;
	public static final int TYPE_ARTILLERY_FIELD = 6;
	public static final int TYPE_WARSHIP = 7;
	public static final int TYPE_TROOPSHIP = 8;
	public static final int TYPE_AIRCRAFT = 9;
	public static final int TYPE_TANK = 10;
	public static final int TYPE_MACHINE_GUN = 11;
	
	/**
	 * Written first by setUnitStats and kept for any main type outside 0 to 6, and for infantry
	 * whose type and name match none of its branches.
	 */
	public static final float DEFAULT_ACCURACY = 0.5f;
	public static final float DEFAULT_CLOSE_COMBAT = 0.5f;
	public static final float DEFAULT_MORALE = 0.5f;

	@Override
	public String getWeaponStringFromWeapon(int weapon) {

		// Stays null for an unknown weapon code, so after the log line callers receive null.
		String weaponString = null;

		switch (weapon) {
		case WEAPON_NONE:
			weaponString = WEAPON_NONE_STRING;
			break;
		case WEAPON_CARBINE:
			weaponString = WEAPON_CARBINE_STRING;
			break;
		case WEAPON_RIFLE:
			weaponString = WEAPON_RIFLE_STRING;
			break;
		case WEAPON_ARTILLEY_HOWITZER:
			weaponString = WEAPON_ARTILLEY_HOWITZER_STRING;
			break;
		case WEAPON_ARTILLEY_FIELD:
			weaponString = WEAPON_ARTILLERY_FIELD_STRING;
			break;
		case WEAPON_AIRCRAFT:
			weaponString = WEAPON_AIRCRAFT_STRING;
			break;
		case WEAPON_TANK:
			weaponString = WEAPON_TANK_STRING;
			break;
		case WEAPON_MACHINE_GUN:
			weaponString = WEAPON_MACHINE_GUN_STRING;
			break;
		default:
			GameJP.Log("WEAPON NOT FOUND IN: UnitSpriteStats.getWeaponStringFromWeapon");
			break;
		}

		return weaponString;
	}

	@Override
	public String getTypeStringFromType(int type) {
		
		// Stays null for an unknown type code, so after the log line callers receive null.
		String typeString = null;

		switch (type) {

		case TYPE_INFANTRY_GREEN:
			typeString = TYPE_INFANTRY_GREEN_STRING;
			break;
		case TYPE_INFANTRY_VETERAN:
			typeString = TYPE_INFANTRY_VETERAN_STRING;
			break;
		case TYPE_CAVALRY:
			typeString = TYPE_CAVALRY_STRING;
			break;
		case TYPE_HOWITZER:
			typeString = TYPE_HOWITZER_STRING;
			break;
		case TYPE_ARTILLERY_FIELD:
			typeString = TYPE_ARTILLERY_FIELD_STRING;
			break;
		case TYPE_AIRCRAFT:
			typeString = TYPE_AIRCRAFT_STRING;
			break;
		case TYPE_TROOPSHIP:
			typeString = TYPE_TROOPSHIP_STRING;
			break;
		case TYPE_WARSHIP:
			typeString = TYPE_SHIP_STRING;
			break;
			
		case TYPE_TANK:
			typeString = TYPE_TANK_STRING;
			break;
		case TYPE_MACHINE_GUN:
			typeString = TYPE_MACHINE_GUN_STRING;
			break;
		default:
			GameJP.Log("TYPE NOT FOUND IN: UnitSpriteStats.getTypeStringFromType");
			break;
		}

		return typeString;
		
	}

	@Override
	public int getWeaponFromType(int type) {

		// Starts at 0 (WEAPON_NONE), which is returned for an unknown type after logging. Example:
		// TYPE_WARSHIP (7) gives WEAPON_ARTILLEY_HOWITZER (4), the same weapon as a howitzer
		// battery.
		int weapon = 0;

		switch (type) {

		case TYPE_HOWITZER:
			weapon = WEAPON_ARTILLEY_HOWITZER;
			break;
		case TYPE_ARTILLERY_FIELD:
			weapon = WEAPON_ARTILLEY_FIELD;
			break;
		case TYPE_AIRCRAFT:
			weapon = WEAPON_AIRCRAFT;
			break;
		case TYPE_INFANTRY_GREEN:
			weapon = WEAPON_RIFLE;
			break;
		case TYPE_INFANTRY_VETERAN:
			weapon = WEAPON_RIFLE;
			break;
		case TYPE_CAVALRY:
			weapon = WEAPON_CARBINE;
			break;
		case TYPE_TROOPSHIP:
			weapon = WEAPON_NONE;
			break;
		case TYPE_WARSHIP:
			weapon = WEAPON_ARTILLEY_HOWITZER;
			break;
		case TYPE_TANK:
			weapon = WEAPON_TANK;
			break;
		case TYPE_MACHINE_GUN:
			weapon = WEAPON_MACHINE_GUN;
			break;
		default:
			GameJP.Log("WEAPON NOT FOUND IN: UnitSpriteStats.getWeaponFromType");
			break;
		}

		return weapon;
	}

	@Override
	public float[] getWeaponEffectivenessFromWeapon(int weapon) {

		// Holds the array referenced by the matching AttackModifier field, which is returned
		// without copying; null for an unknown weapon.
		float[] weaponEffectiveness = null;

		switch (weapon) {

		case WEAPON_NONE:
			weaponEffectiveness = AttackModifier.NO_WEAPON_EFFECTIVENESS;
			break;
		case WEAPON_CARBINE:
			weaponEffectiveness = AttackModifier.CARBINE_EFFECTIVENESS;
			break;
		case WEAPON_RIFLE:
			weaponEffectiveness = AttackModifier.RIFLE_MODERN_EFFECTIVENESS;
			break;
		case WEAPON_ARTILLEY_HOWITZER:
			weaponEffectiveness = AttackModifier.ARTILLERY_HOWITZER_EFFECTIVENESS;
			break;
		case WEAPON_ARTILLEY_FIELD:
			weaponEffectiveness = AttackModifier.ARTILLERY_EFFECTIVENESS;
			break;
		case WEAPON_AIRCRAFT:
			weaponEffectiveness = AttackModifier.AIRCRAFT_EFFECTIVENESS;
			break;
		case WEAPON_TANK:
			weaponEffectiveness = AttackModifier.ARTILLERY_TANK_EFFECTIVENESS;
			break;
		case WEAPON_MACHINE_GUN:
			weaponEffectiveness = AttackModifier.ARTILLERY_MACHINE_GUN_EFFECTIVENESS;
			break;
		default:
			GameJP.Log("WEAPON NOT FOUND IN: UnitSpriteStats.getWeaponEffectivenessFromWeapon");
			break;
		}

		return weaponEffectiveness;
	}

	@Override
	public Sprite getSpriteArtillery(Unit unit, float stateTime) {

		// Tanks (main type 6) get an animated frame picked by stateTime; every other unit gets a
		// static piece chosen by its weapon code.
		Sprite spriteArtillery = null;
		// main type 6: tank
		if (unit.getMainType() == 6) {

			// Only the exact name "German" gets the German tank; every other name, Austrian and
			// Ottoman included, gets the British tank.
			if (unit.getName().contentEquals(NAME_GERMAN)) {
				spriteArtillery = AssetsGreatWar.germanTank.getKeyFrame(stateTime, 0);
			} else {
				spriteArtillery = AssetsGreatWar.britishTank.getKeyFrame(stateTime, 0);
			}
		} else {

			// Chosen by weapon, not by sub-type, so any weapon other than howitzer or machine gun
			// shows the field gun.
			int unitWeapon = unit.getWeapon();

			if (unitWeapon == WEAPON_ARTILLEY_HOWITZER) {
				spriteArtillery = AssetsGreatWar.artilleryPieceHowitzer;
			} else if (unitWeapon == WEAPON_MACHINE_GUN) {
				spriteArtillery = AssetsGreatWar.machineGunPiece;
			} else {
				spriteArtillery = AssetsGreatWar.artilleryPieceField;
			}
		}

		return spriteArtillery;
	}

	@Override
	public Sprite getSpriteShipAndAircraft(Unit unit, float stateTime) {

		// The starting value covers every main type except 5 and 4, so warships and any unmatched
		// main type draw the ship animation.
		AnimateSprite as = Assets.ship;

		// main types: 5 aircraft, 3 ship, 4 troopship
		if (unit.getMainType() == 5) {
			as = AssetsGreatWar.aircraft;
		} else if (unit.getMainType() == 3) {
			as = Assets.ship;
		} else if (unit.getMainType() == 4) {

			// country 0: allied side
			if (unit.getCountry() == 0) {

				// Allied troopships are French only by exact name, otherwise British; any country
				// other than 0 goes to the Ottoman or German branch.
				if (unit.getName().contentEquals(NAME_FRENCH)) {
					as = AssetsGreatWar.frenchTroopShip;
				} else {
					as = AssetsGreatWar.britishTroopShip;
				}

			} else {

				if (unit.getName().contentEquals(NAME_OTTOMAN)) {
					as = AssetsGreatWar.ottomanTroopShip;
				} else {
					as = AssetsGreatWar.germanTroopShip;
				}
			}

		}

		// The frame comes from the chosen animation at the given stateTime.
		Sprite s = as.getKeyFrame(stateTime, 0);
		return s;

	}

	@Override
	public Sprite getSprite(Unit unit, float stateTime) {

		// The starting value stays for a country other than 0 or 1, or a main type other than 0, 1
		// or 2 (ships, aircraft and tanks have their own sprite methods).
		AnimateSprite sp = AssetsGreatWar.anzac;

		// country 0: allied side
		if (unit.getCountry() == 0) {
			switch (unit.getMainType()) {

			case 0: // infantry

				// Allied infantry default, kept when the name matches none of the branches below
				// or when a matched name has a type that is neither green nor veteran.
				sp = AssetsGreatWar.britishInfantryVeteran;

				if (unit.getName().contentEquals(NAME_ANZACS)) {
					sp = AssetsGreatWar.anzac;

				} else if (unit.getName().contentEquals(NAME_FRENCH)) {

					// A French infantry unit whose type is neither green nor veteran keeps the
					// British veteran sprite set above.
					if (unit.getType() == TYPE_INFANTRY_GREEN) {
						sp = AssetsGreatWar.frenchInfantry;

					} else if (unit.getType() == TYPE_INFANTRY_VETERAN) {
						sp = AssetsGreatWar.frenchInfantryVeteran;
					}

				} else if (unit.getName().contentEquals(NAME_BRITISH)) {

					if (unit.getType() == TYPE_INFANTRY_VETERAN) {
						sp = AssetsGreatWar.britishInfantryVeteran;
					} else if (unit.getType() == TYPE_INFANTRY_GREEN) {
						sp = AssetsGreatWar.britishInfantry;
					}

				} else if (unit.getName().contentEquals(NAME_HIGHLAND)) {
					sp = AssetsGreatWar.highlandInfantry;

				} else if (unit.getName().contentEquals(NAME_CANADIAN)) {

					// Canadian infantry reuses the British sprites, split by green or veteran
					// type.
					if (unit.getType() == TYPE_INFANTRY_VETERAN) {
						sp = AssetsGreatWar.britishInfantryVeteran;
					} else if (unit.getType() == TYPE_INFANTRY_GREEN) {
						sp = AssetsGreatWar.britishInfantry;
					}

				} else if (unit.getName().contentEquals(NAME_ROMANIAN)) {

					if (unit.getType() == TYPE_INFANTRY_VETERAN) {
						sp = AssetsGreatWar.romanianInfantryVeteran;
					} else if (unit.getType() == TYPE_INFANTRY_GREEN) {
						sp = AssetsGreatWar.romanianInfantry;
					}

				} else if (unit.getName().contentEquals(NAME_RUSSIAN)) {

					if (unit.getType() == TYPE_INFANTRY_VETERAN) {
						sp = AssetsGreatWar.russianInfantryVeteran;
					} else if (unit.getType() == TYPE_INFANTRY_GREEN) {
						sp = AssetsGreatWar.russianInfantry;
					}
				}
				break;

			case 2: // artillery
				// Allied artillery default for names other than Russian, French and Romanian.
				sp = AssetsGreatWar.britishArtilleryMan;

				if (unit.getName().contentEquals(NAME_RUSSIAN)) {
					sp = AssetsGreatWar.russianArtilleryMan;

				} else if (unit.getName().contentEquals(NAME_FRENCH)) {
					sp = AssetsGreatWar.frenchArtilleryMan;

				} else if (unit.getName().contentEquals(NAME_ROMANIAN)) {
					sp = AssetsGreatWar.romanianInfantry;
				}
				break;

			case 1: // cavalry

				// Allied cavalry: Russian and Romanian have their own sprites; every other name
				// draws British cavalry.
				if (unit.getName().contentEquals(NAME_RUSSIAN)) {
					sp = AssetsGreatWar.russianCavalry;
				} else if (unit.getName().contentEquals(NAME_ROMANIAN)) {
					sp = AssetsGreatWar.romanianCavalry;
				} else {
					sp = AssetsGreatWar.britishCavalry;
				}
				break;
			}
		}

		// country 1: central powers
		if (unit.getCountry() == 1) {
			// A separate test rather than an else, but a unit has one country, so at most one of
			// the two blocks runs.
			switch (unit.getMainType()) {

			case 0: // infantry
				// Central powers infantry default, kept for names other than Austrian, Ottoman and
				// German, and for those names with a type that is neither green nor veteran.
				sp = AssetsGreatWar.germanVeteranInfantry;

				if (unit.getName().contentEquals(NAME_AUSTRIAN)) {

					if (unit.getType() == TYPE_INFANTRY_GREEN) {
						sp = AssetsGreatWar.austrianInfantry;

					} else if (unit.getType() == TYPE_INFANTRY_VETERAN) {
						sp = AssetsGreatWar.austrianVeteranInfantry;
					}

				} else if (unit.getName().contentEquals(NAME_OTTOMAN)) {

					if (unit.getType() == TYPE_INFANTRY_GREEN) {
						sp = AssetsGreatWar.ottomanInfantry;

					} else if (unit.getType() == TYPE_INFANTRY_VETERAN) {
						sp = AssetsGreatWar.ottomanVeteranInfantry;
					}

				} else if (unit.getName().contentEquals(NAME_GERMAN)) {

					if (unit.getType() == TYPE_INFANTRY_GREEN) {
						sp = AssetsGreatWar.germanInfantry;

					} else if (unit.getType() == TYPE_INFANTRY_VETERAN) {
						sp = AssetsGreatWar.germanVeteranInfantry;
					}
				}
				break;

			case 2: // artillery
				// German is already the default, so only the exact name "Ottoman" changes the
				// result.
				sp = AssetsGreatWar.germanArtilleryMan;

				if (unit.getName().contentEquals(NAME_GERMAN)) {
					sp = AssetsGreatWar.germanArtilleryMan;

				} else if (unit.getName().contentEquals(NAME_OTTOMAN)) {
					sp = AssetsGreatWar.ottomanArtilleryMan;
				}
				break;

			case 1: // cavalry
				// Every central powers cavalry unit draws the same sprite whatever its name.
				sp = AssetsGreatWar.germanCavalry;
				break;
			}
		}
		// Returns the frame of the chosen animation at stateTime.
		return sp.getKeyFrame(stateTime, 0);
	}

	@Override
	public void setUnitStats(Unit u) {
		// The defaults are written first, so each call replaces earlier values instead of building
		// on them.
		u.setAccuracy(DEFAULT_ACCURACY);
		u.setCloseCombat(DEFAULT_CLOSE_COMBAT);
		u.setMorale(DEFAULT_MORALE);

		switch (u.getMainType()) {

		case 0: // infantry

			// Type is tested before name, so a green or veteran unit named "Sharpshooters" gets
			// the green or veteran values and is not made a skirmisher; the name branches apply
			// only when the type is neither.
			if (u.getType() == TYPE_INFANTRY_GREEN) {
				u.setAccuracy(0.51f);
				u.setCloseCombat(0.6f);
				u.setMorale(0.65f);

			} else if (u.getType() == TYPE_INFANTRY_VETERAN) {
				u.setAccuracy(0.61f);
				u.setCloseCombat(0.7f);
				u.setMorale(0.75f);

			} else if (u.getName().contentEquals("Volunteers")) {
				u.setAccuracy(0.51f);
				u.setCloseCombat(0.6f);
				u.setMorale(0.65f);

			} else if (u.getName().contentEquals("Zouaves")) {
				u.setAccuracy(0.61f);
				u.setCloseCombat(0.7f);
				u.setMorale(0.7f);

			} else if (u.getName().contentEquals("Regulars")) {
				u.setAccuracy(0.7f);
				u.setCloseCombat(0.8f);
				u.setMorale(0.8f);

			} else if (u.getName().contentEquals("Sharpshooters")) {
				// The skirmisher flag is set here and for every cavalry unit; this method never
				// clears it.
				u.setAsSkirmisher();
				u.setAccuracy(0.9f);
				u.setCloseCombat(0.6f);
				u.setMorale(0.85f);
			}
			break;

		case 1: // cavalry
			u.setAsSkirmisher();
			u.setAccuracy(0.75f);
			u.setCloseCombat(0.6f);
			u.setMorale(0.75f);
			break;

		case 2: // artillery

			// Only howitzer batteries get the flag among artillery; field guns and machine guns
			// leave it as it was, since nothing here sets it to false.
			if (u.getType() == TYPE_HOWITZER) {
				u.setHowitzerType(true);
			}
			u.setAccuracy(0.7f);
			u.setCloseCombat(0.49f);
			u.setMorale(0.7f);
			break;

		case 3: // ship
			// Warships are flagged as howitzers, in line with getWeaponFromType giving them the
			// howitzer weapon.
			u.setHowitzerType(true);
			u.setAccuracy(0.7f);
			u.setCloseCombat(0.7f);
			u.setMorale(0.8f);
			break;

		case 4: // troopship
			u.setAccuracy(0.7f);
			u.setCloseCombat(0.7f);
			u.setMorale(0.8f);
			break;

		case 5: // aircraft
			u.setAccuracy(0.7f);
			u.setCloseCombat(0.49f);
			u.setMorale(0.7f);
			break;
		
		case 6: // tank
			u.setAccuracy(0.75f);
			u.setCloseCombat(0.85f);
			u.setMorale(0.95f);
			break;
		}

		// Bounds each stat to 0.1 to 1.0 after the type values are set; for example an accuracy of
		// 1.2 becomes 1.0 and 0.05 becomes 0.1.
		if (u.getAccuracy() > 1.0f) {
			u.setAccuracy(1.0f);
		}
		if (u.getAccuracy() < 0.1f) {
			u.setAccuracy(0.1f);
		}

		if (u.getCloseCombat() > 1.0f) {
			u.setCloseCombat(1.0f);
		}
		if (u.getCloseCombat() < 0.1f) {
			u.setCloseCombat(0.1f);
		}

		if (u.getMorale() > 1.0f) {
			u.setMorale(1.0f);
		}
		if (u.getMorale() < 0.1f) {
			u.setMorale(0.1f);
		}

	}

	@Override
	public int convertTypeStringToTypeInt(String type) {

		// Returns -1 when no string matches. Matching is exact and case-sensitive, and a null
		// argument throws a NullPointerException on the contentEquals call.
		int typeInt = -1;

		if (type.contentEquals(TYPE_INFANTRY_VETERAN_STRING)) {
			typeInt = TYPE_INFANTRY_VETERAN;
		} else if (type.contentEquals(TYPE_INFANTRY_GREEN_STRING)) {
			typeInt = TYPE_INFANTRY_GREEN;
		} else if (type.contentEquals(TYPE_HOWITZER_STRING)) {
			typeInt = TYPE_HOWITZER;
		} else if (type.contentEquals(TYPE_ARTILLERY_FIELD_STRING)) {
			typeInt = TYPE_ARTILLERY_FIELD;
		} else if (type.contentEquals(TYPE_MACHINE_GUN_STRING)) {
			typeInt = TYPE_MACHINE_GUN;
		} else if (type.contentEquals(TYPE_CAVALRY_STRING)) {
			typeInt = TYPE_CAVALRY;
		} else if (type.contentEquals(TYPE_SHIP_STRING)) {
			typeInt = TYPE_WARSHIP;
		} else if (type.contentEquals(TYPE_TROOPSHIP_STRING)) {
			typeInt = TYPE_TROOPSHIP;
		} else if (type.contentEquals(TYPE_AIRCRAFT_STRING)) {
			typeInt = TYPE_AIRCRAFT;
		} else if (type.contentEquals(TYPE_TANK_STRING)) {
			typeInt = TYPE_TANK;
		} else {
			GameJP.Log("TYPE: " + type + " NOT FOUND!!!!!! NO UNIT ADDED IN: UnitSpriteStats.convertTypeStringToTypeInt(String type)");
		}

		return typeInt;
	}

	@Override
	public int getMainTypeFromSubType(int subType) {

		// -1 for an unknown sub-type after logging. Example: TYPE_MACHINE_GUN (11) maps to 2, so
		// machine guns follow the artillery branches for sprites, stats, sounds and smoke.
		int mainType = -1;

		switch (subType) {
		case TYPE_ARTILLERY_FIELD:
		case TYPE_HOWITZER:
		case TYPE_MACHINE_GUN:
			mainType = 2; // artillery
			break;

		case TYPE_INFANTRY_GREEN:
		case TYPE_INFANTRY_VETERAN:
			mainType = 0; // infantry
			break;

		case TYPE_CAVALRY:
			mainType = 1; // cavalry
			break;

		case TYPE_AIRCRAFT:
			mainType = 5; // aircraft
			break;

		case TYPE_WARSHIP:
			mainType = 3; // ship
			break;

		case TYPE_TROOPSHIP:
			mainType = 4; // troopship
			break;

		case TYPE_TANK:
			mainType = 6; // tank
			break;

		default:
			GameJP.Log(
					"TYPE: " + subType + " NOT FOUND!!!!!! NO UNIT ADDED IN: UnitSpriteStats.convertSubTypeToMainType()");
			break;
		}

		return mainType;
	}

	@Override
	public Sprite getDeadSprite(int numSprites, Unit u) {

		// The default array is indexed before any branch runs, so numSprites must be a valid index
		// into britishInfantryDead as well as into the array finally picked, or an
		// ArrayIndexOutOfBoundsException is thrown.
		Sprite sp = AssetsGreatWar.britishInfantryDead[numSprites];

		// main types 3 and 4: ships
		if (u.getMainType() == 3 || u.getMainType() == 4) {
			sp = Assets.shipCasualty[numSprites];

		} else if (u.getMainType() == 6) { // tank
			sp = AssetsGreatWar.tankCasualty[numSprites];

		} else {
			if (u.getCountry() == 0) {
				switch (u.getMainType()) {

				// ANZAC, Canadian and Highland infantry use the British casualty sprite, Romanian
				// uses the French one, and unmatched names keep the British one.
				case 0: // infantry
					sp = AssetsGreatWar.britishInfantryDead[numSprites];
					if (u.getName().contentEquals(NAME_BRITISH)) {
						sp = AssetsGreatWar.britishInfantryDead[numSprites];
					} else if (u.getName().contentEquals(NAME_ANZACS)) {
						sp = AssetsGreatWar.britishInfantryDead[numSprites];
					} else if (u.getName().contentEquals(NAME_FRENCH)) {
						sp = AssetsGreatWar.frenchInfantryDead[numSprites];
					} else if (u.getName().contentEquals(NAME_RUSSIAN)) {
						sp = AssetsGreatWar.russianInfantryDead[numSprites];
					} else if (u.getName().contentEquals(NAME_CANADIAN)) {
						sp = AssetsGreatWar.britishInfantryDead[numSprites];
					} else if (u.getName().contentEquals(NAME_HIGHLAND)) {
						sp = AssetsGreatWar.britishInfantryDead[numSprites];
					} else if (u.getName().contentEquals(NAME_ROMANIAN)) {
						sp = AssetsGreatWar.frenchInfantryDead[numSprites];
					}
					break;
				// Allied artillery casualties are French only for the name French; every other
				// name uses the British sprite.
				case 2: // artillery

					if (u.getName().contentEquals(NAME_FRENCH)) {
						sp = AssetsGreatWar.frenchInfantryDead[numSprites];
					} else {
						sp = AssetsGreatWar.britishInfantryDead[numSprites];
					}
					break;
				// French cavalry falls as French infantry and Russian cavalry has its own casualty
				// sprite; every other name uses British infantry.
				case 1: // cavalry

					if (u.getName().contentEquals(NAME_FRENCH)) {
						sp = AssetsGreatWar.frenchInfantryDead[numSprites];
					} else if (u.getName().contentEquals(NAME_RUSSIAN)) {
						sp = AssetsGreatWar.russianCavalryDead[numSprites];
					} else {
						sp = AssetsGreatWar.britishInfantryDead[numSprites];
					}
					break;
				}
			}

			if (u.getCountry() == 1) {
				switch (u.getMainType()) {

				case 0: // infantry
					// Central powers infantry: only Ottoman has its own casualty sprite; German,
					// Austrian and unmatched names use the German one.
					sp = AssetsGreatWar.germanInfantryDead[numSprites];
					if (u.getName().contentEquals(NAME_GERMAN)) {
						sp = AssetsGreatWar.germanInfantryDead[numSprites];
					} else if (u.getName().contentEquals(NAME_AUSTRIAN)) {
						sp = AssetsGreatWar.germanInfantryDead[numSprites];
					} else if (u.getName().contentEquals(NAME_OTTOMAN)) {
						sp = AssetsGreatWar.ottomanInfantryDead[numSprites];
					}
					break;

				case 2: // artillery
					if (u.getName().contentEquals(NAME_OTTOMAN)) {
						sp = AssetsGreatWar.ottomanInfantryDead[numSprites];
					} else {
						sp = AssetsGreatWar.germanInfantryDead[numSprites];
					}
					break;

				case 1: // cavalry
					if (u.getName().contentEquals(NAME_OTTOMAN)) {
						sp = AssetsGreatWar.ottomanInfantryDead[numSprites];
					} else {
						sp = AssetsGreatWar.germanInfantryDead[numSprites];
					}
					break;
				}
			}

		}
		return sp;
	}

	@Override
	public Sprite getInfantryWeaponSprite(Unit u) {

		// Cavalry shows no infantry weapon. For others the weapon test picks the same sprite on
		// both sides, so only the exact name "Indian" decides between the coloured and the plain
		// musket.
		Sprite sp = AssetsGreatWar.infantryNoWeapon;

		// main type 1: cavalry
		if (u.getMainType() == 1) {
			sp = AssetsGreatWar.infantryNoWeapon;
		} else {

			if (u.getName().contentEquals(NAME_INDIAN)) {
				if (u.getWeapon() == WEAPON_RIFLE) {
					sp = AssetsGreatWar.infantryMusketColoured;
				} else {
					sp = AssetsGreatWar.infantryMusketColoured;
				}
			} else {
				if (u.getWeapon() == WEAPON_RIFLE) {
					sp = AssetsGreatWar.infantryMusket;
				} else {
					sp = AssetsGreatWar.infantryMusket;
				}
			}
		}
		return sp;
	}

	@Override
	public AnimateSprite getVictorySoldierSprite(int country) {

		// Reads the global Settings.playerCurrentCountry: 1 gives the German victory animation and
		// any other value the French one; the country argument does not change the result.
		AnimateSprite as = AssetsGreatWar.germanInfantryVictory;

		// country 1: central powers
		if (Settings.playerCurrentCountry == 1) {
			as = AssetsGreatWar.germanInfantryVictory;
		} else {
			as = AssetsGreatWar.frenchInfantryVictory;
		}

		return as;
	}

	@Override
	public void chargeSound(Unit u) {

		// Every unit plays the same charge sound.
		Assets.playSound(AssetsGreatWar.chargeSound);
	}

	@Override
	public void fireSound(Unit u) {

		// main types: 2 artillery, 3 ship, 6 tank
		if (u.getMainType() == 2 && u.getType() == TYPE_MACHINE_GUN) {
			Assets.playSound(AssetsGreatWar.machineGunSound);
		} else if (u.getMainType() == 2 || u.getMainType() == 3
				|| u.getMainType() == 6) {
			Assets.playSound(AssetsGreatWar.cannonSound);
		} else {
			Assets.playSound(AssetsGreatWar.musketSound);
		}
	}

	@Override
	public void playMoveSound(Unit unit) {

		// Separate tests on one main type, so at most one sound plays; main types outside 0 to 6
		// play nothing.
		if (unit.getMainType() == 5) { // aircraft
			Assets.playSound(AssetsGreatWar.aircraftSound);
		}

		if (unit.getMainType() == 6) { // tank
			Assets.playSound(AssetsGreatWar.tankMoveSound);
		}

		if (unit.getMainType() == 2) { // artillery
			// Machine gun crews move on foot and play the infantry march sound; other artillery
			// plays the cannon march sound.
			if (unit.getType() == TYPE_MACHINE_GUN) {
				Assets.playSound(AssetsGreatWar.marchSound);
			} else {
				Assets.playSound(AssetsGreatWar.cannonMarchSound);
			}
		}

		if (unit.getMainType() == 0) { // infantry
			Assets.playSound(AssetsGreatWar.marchSound);
		}

		if (unit.getMainType() == 1) { // cavalry
			Assets.playSound(AssetsGreatWar.cavalrySound);
		}

		if (unit.getMainType() == 3) { // ship
			Assets.playSound(AssetsGreatWar.shipSound);
		}

		if (unit.getMainType() == 4) { // troopship
			Assets.playSound(AssetsGreatWar.shipSound);
		}
	}

	@Override
	public boolean renderAllInfantryAsSkirmisher() {

		// Tells the caller to draw every infantry unit as skirmishers.
		return true;
	}

	@Override
	public boolean renderAllCavalryAsSkirmisher() {

		// Tells the caller to draw every cavalry unit as skirmishers.
		return true;
	}

	@Override
	public int getNumSpritesToDisplay(Unit u) {

		int numSprites;
		// Hit points below 1 show no sprites. Otherwise it rounds up hp divided by 25 for
		// artillery, 100 for cavalry and 150 for the rest. Example: artillery with 60 hp gives
		// ceil(2.4) = 3; infantry with 301 hp gives ceil(2.007) = 3, and with 150 hp exactly 1.
		if (u.getHp() < 1) {
			numSprites = 0;
		} else {
			if (u.getMainType() == 2) { // artillery
				numSprites = (int) (Math.ceil((u.getHp() / 25.0f)));
			} else if (u.getMainType() == 1) { // cavalry
				numSprites = (int) (Math.ceil((u.getHp() / 100.0f)));
			} else {
				numSprites = (int) (Math.ceil((u.getHp() / 150.0f)));
			}
		}

		return numSprites;
	}

	@Override
	public Sprite getFlagSprite(Unit u) {

		Sprite s;

		// Countries other than 0 and 1 index GameJP.COUNTRY.countryFlag directly, so their number
		// must be within that array's bounds.
		switch (u.getCountry()) {

		case 1: // central powers

			// Central powers names without their own flag fall back to the German flag.
			if (u.getName().contentEquals(NAME_GERMAN)) {
				s = AssetsGreatWar.germanyFlag;
			} else if (u.getName().contentEquals(NAME_OTTOMAN)) {
				s = AssetsGreatWar.ottomanFlag;
			} else if (u.getName().contentEquals(NAME_AUSTRIAN)) {
				s = AssetsGreatWar.austrianFlag;
			} else {
				s = AssetsGreatWar.germanyFlag;
			}

			break;

		case 0: // allied side

			// Highland shares the British flag; French and every unmatched allied name get the
			// French flag.
			if (u.getName().contentEquals(NAME_ANZACS)) {
				s = AssetsGreatWar.australianFlag;
			} else if (u.getName().contentEquals(NAME_BRITISH)) {
				s = AssetsGreatWar.britishFlag;
			} else if (u.getName().contentEquals(NAME_RUSSIAN)) {
				s = AssetsGreatWar.russianFlag;
			} else if (u.getName().contentEquals(NAME_CANADIAN)) {
				s = AssetsGreatWar.canadianFlag;
			} else if (u.getName().contentEquals(NAME_HIGHLAND)) {
				s = AssetsGreatWar.britishFlag;
			} else if (u.getName().contentEquals(NAME_ROMANIAN)) {
				s = AssetsGreatWar.romanianFlag;
			} else {
				s = AssetsGreatWar.frenchFlag;
			}

			break;

		default:
			s = GameJP.COUNTRY.countryFlag[u.getCountry()];
			break;
		}

		return s;
	}

	@Override
	public boolean isTrenchAble(Unit u) {
		
		// infantry or artillery
		return (u.getMainType() == 0 || u.getMainType() == 2);
	}

	@Override
	public int getTroopShipType() {
		
		// Returns the sub-type code 8, not the troopship main type 4.
		return TYPE_TROOPSHIP;
	}

	@Override
	public Sprite setGunSmokeSizePosition(Unit u, Sprite unitSprite, Sprite gunSmokeSprite) {
		
		float w; 
		float h;
		
		// main types: 2 artillery, 3 ship, 6 tank
		if (u.getMainType() != 2 && u.getMainType() != 3) {
			h = gunSmokeSprite.getRegionHeight() + 1;
			w = gunSmokeSprite.getRegionWidth() + 1;
		} else {
			h = gunSmokeSprite.getRegionHeight() + 5;
			w = gunSmokeSprite.getRegionWidth() + 4;
		}
		
		float y;
		float x;
		
	    // Offsets are added to the unit sprite's position truncated to whole pixels. Example: a
	    // howitzer whose sprite sits at (100.7, 50.2) gets smoke at x = 100 - 2 = 98 and y = 50 +
	    // 24 = 74.
	    if (u.getMainType() == 2) {
			if (u.getType() == TYPE_MACHINE_GUN) {
				y = (int) (unitSprite.getY()) + 15;
				x = (int) (unitSprite.getX()) - 1;

			} else if (u.getType() == TYPE_HOWITZER) {
				y = (int) (unitSprite.getY()) + 24;
				x = (int) (unitSprite.getX()) - 2;
			} else {
				y = (int) (unitSprite.getY()) + 12;
				x = (int) (unitSprite.getX()) - 4;
			}
		} else if (u.getMainType() == 6) {

			// The British tank puts its smoke 23 pixels right of the sprite origin; every other
			// tank puts it 4 pixels left.
			if (u.getName().contentEquals(NAME_BRITISH)) {
				y = (int) (unitSprite.getY()) + 13;
				x = (int) (unitSprite.getX()) + 23;
			} else {
				y = (int) (unitSprite.getY()) + 15;
				x = (int) (unitSprite.getX()) - 4;
			}

		} else if (u.getMainType() == 3) {
			y = (int) (unitSprite.getY()) + 9;
			x = (int) (unitSprite.getX()) + 24;
		} else {
			// Default for infantry, cavalry, aircraft and troopships: 5 pixels above the sprite
			// origin, no horizontal shift.
			y = (int) (unitSprite.getY()) + 5;
			x = (int) (unitSprite.getX());
		}

	    // Resizes and moves the passed smoke sprite in place and returns that same object, so
	    // callers reusing one smoke sprite see it change.
	    gunSmokeSprite.setBounds((int) (x), (int) (y), (int) (w), (int) (h));
	    
	    return gunSmokeSprite;
	}

}
