/*
 * Describes the Civil War sandbox roster: unit ID constants, point costs, per-country display
 * order, and lookups from a box index to sprite, scale, weapon, cost, type, name and flags. Most
 * lookups take a box index, meaning a position in the country's order array, and map it to a unit
 * ID with getUnitOrder before switching on it. randomizeArmy fills a list with box indices in
 * three phases: sea units, then a ratio-driven land mix, then common infantry top-up.
 * randArmyRequestUnitAdd does the spending for all three phases, and the whole build stops at the
 * first pick that cannot be paid for.
 */
package com.brarorio.game.civilwar;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.brarorio.game.Assets;
import com.brarorio.game.GameJP;
import com.brarorio.game.SandboxUnitList;
import com.brarorio.game.UnitSpriteStats;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SandboxUnitListCivilWar implements SandboxUnitList {
	/** UnitID - can be used with unitOrder arrays to get the actual ID
	 * These are the actual IDs of the units **/
	public static final int MILITIA_ID = 0;
	public static final int VOLUNTEER_ID = 1;
	public static final int ZOUAVE_ID = 2;
	public static final int REGULAR_ID = 3;
	public static final int CAV_ID = 4;
	public static final int ART_RIFLE_ID = 5;
	public static final int ART_SMOOTH_ID = 6;
	public static final int SKIRMISHERS_ID = 7;
	public static final int SHARPSHOOTERS_ID= 8;
	public static final int WARSHIP_ID= 9;
	public static final int MILITIA_RIFLES_ID = 10;
	public static final int VOLUNTEER_RIFLES_ID = 11;
	public static final int ZOUAVE_RIFLES_ID = 12;
	public static final int REGULAR_RIFLES_ID = 13;
	public static final int SKIRMISHERS_RIFLES_ID = 14;
	public static final int COLOURED_ID = 15;
	public static final int COLOURED_RIFLES_ID = 16;
	public static final int CAV_VET_ID = 17;

	/** The costs of each unit **/
	public static final int MILITIA_POINTS = 100;
    public static final int VOLUNTEER_POINTS = 150;
    public static final int ZOUAVE_POINTS = 200;
    public static final int REGULAR_POINTS = 260;
    public static final int SKIRMISHERS_POINTS = 75;
    public static final int ART_RIFLE_POINTS = 350;
    public static final int ART_SMOOTH_POINTS = 300;
    public static final int SHARPSHOOTERS_POINTS = 175;
    public static final int CAV_POINTS = 150;
	public static final int COLOURED_POINTS = 220;
	public static final int CAV_VET_POINTS = 200;
	/** Unit cost increase for having rifles **/
	public static final int RIFLES_EXTRA_POINTS = 25;
	public static final int WARSHIP_POINTS = 500;

    /**
     * Each array's index is the box ID shown in the sandbox, and its value is the unit ID. For
     * example, box 1 here is MILITIA_RIFLES_ID, which is unit ID 10.
     */
    static final int[] unitOrderConfederate = {MILITIA_ID, MILITIA_RIFLES_ID, VOLUNTEER_ID, VOLUNTEER_RIFLES_ID, 
    	ZOUAVE_ID, ZOUAVE_RIFLES_ID, REGULAR_ID, REGULAR_RIFLES_ID,
    	SKIRMISHERS_ID, SKIRMISHERS_RIFLES_ID, SHARPSHOOTERS_ID, CAV_ID, CAV_VET_ID,
    	ART_SMOOTH_ID, ART_RIFLE_ID, WARSHIP_ID};
    /**
     * The Union order puts the two Coloured entries after the Zouaves, so box indices differ
     * between countries from position 6 on. REGULAR_ID is box 6 for the Confederacy but box 8 for
     * the Union.
     */
    static final int[] unitOrderUnion = {MILITIA_ID, MILITIA_RIFLES_ID, VOLUNTEER_ID, VOLUNTEER_RIFLES_ID, 
    	ZOUAVE_ID, ZOUAVE_RIFLES_ID, 
		COLOURED_ID, COLOURED_RIFLES_ID,
		REGULAR_ID, REGULAR_RIFLES_ID,
    	SKIRMISHERS_ID, SKIRMISHERS_RIFLES_ID, SHARPSHOOTERS_ID, CAV_ID, CAV_VET_ID,
		ART_SMOOTH_ID, ART_RIFLE_ID, WARSHIP_ID}; 

	/** Recruitment ratio percentages, values are from 0-1 **/
	static final float shipRatio = 0.25f, artRatio = 0.15f, cavRatio = 0.20f, infantryRareRatio = 0.35f;
	/**
	 * These are the pools randomizeArmy rolls from, holding unit IDs and not box IDs. Each entry
	 * must also appear in the same country's order array, or unitIDToBoxID returns -1.
	 */
	static final int[] confederateInfantryCommon = {MILITIA_ID, MILITIA_RIFLES_ID, VOLUNTEER_ID, VOLUNTEER_RIFLES_ID, ZOUAVE_ID, ZOUAVE_RIFLES_ID};
	static final int[] confederateInfantryRare = {REGULAR_ID, REGULAR_RIFLES_ID, SKIRMISHERS_ID, SKIRMISHERS_RIFLES_ID, SHARPSHOOTERS_ID};
	static final int[] confederateSea = {WARSHIP_ID};
	static final int[] confederateArt = {ART_SMOOTH_ID, ART_RIFLE_ID};
	static final int[] confederateCav = {CAV_ID, CAV_VET_ID};
	static final int[] unionInfantryCommon = {MILITIA_ID, MILITIA_RIFLES_ID, VOLUNTEER_ID, VOLUNTEER_RIFLES_ID, ZOUAVE_ID, ZOUAVE_RIFLES_ID,
		COLOURED_ID, COLOURED_RIFLES_ID};
	static final int[] unionInfantryRare = {REGULAR_ID, REGULAR_RIFLES_ID, SKIRMISHERS_ID, SKIRMISHERS_RIFLES_ID, SHARPSHOOTERS_ID};
	static final int[] unionSea = {WARSHIP_ID};
	static final int[] unionArt = {ART_SMOOTH_ID, ART_RIFLE_ID};
	static final int[] unionCav = {CAV_ID, CAV_VET_ID};


	/**
	 * Read from GameJP when the instance is created, then passed to every unit built by
	 * createUnit.
	 */
	public UnitSpriteStats unitSpriteStats = GameJP.getUnitSpriteStatsThisGame();

	// Country 0 is the Confederacy, country 1 the Union
	@Override
	public int[] getUnitOrder(int country) {
		// Any country other than 0 or 1 falls back to the Confederate order.
		if (country == 0) return unitOrderConfederate;
		if (country == 1) return unitOrderUnion;
		return unitOrderConfederate;
	}

	@Override
	public int unitIDToBoxID(int unitId, int country) {
		int boxID = -1;
		// Linear search over the order array, returning the first matching index or -1 if absent.
		// For example, COLOURED_ID with country 0 gives -1, and REGULAR_ID with country 1 gives 8.
		for (int i = 0; i < getUnitOrder(country).length; i++) {
			if (getUnitOrder(country)[i] == unitId) {
				boxID = i;
				break;
			}
		}
		return boxID;
	}

	@Override
	public ImageButton.ImageButtonStyle getCountryButtonStyle(int country) {
        // Only country 1 gets the Union style; every other value gets the Confederate style.
        if (country == 1) return AssetsCivilWar.imageButtonUnionStyle;
        return AssetsCivilWar.imageButtonConfedStyle;
    }

    @Override
	public void randomizeArmy(ArrayList<Integer> army, int country, int pointsStart, String levelName, int landUnitLimit, int seaUnitLimit) {
        // The caller's list is reused and cleared, then receives box indices rather than unit IDs.
        army.clear();

		int numArt = 0;
		int numInfCommon = 0;
		int numInfRare = 0;
		int numCav = 0;
		int numLand = 0;
		int numSea = 0;
		int pointsLeft = pointsStart;
		boolean lowOnPoints = false;
		Random random = new Random();

		// Assign requested lists
		int[] landCommon, landRare, seaUnits, artUnits, cavUnits;
		// Any country other than 0 uses the Union pools, while getUnitOrder sends only 1 to the
		// Union order.
		if (country == 0) {
			landCommon = confederateInfantryCommon;
			landRare = confederateInfantryRare;
			seaUnits = confederateSea;
			artUnits = confederateArt;
			cavUnits = confederateCav;
		} else {
			landCommon = unionInfantryCommon;
			landRare = unionInfantryRare;
			seaUnits = unionSea;
			artUnits = unionArt;
			cavUnits = unionCav;
		}

		// Add seaUnits
		while (army.size() < seaUnitLimit && !lowOnPoints && pointsStart - pointsLeft < pointsStart * 0.25f) {
			// The sea loop stops at the sea limit, on the first unaffordable pick, or once spent
			// points reach a quarter of the starting budget. With 2000 points it keeps adding
			// while less than 500 has been spent, so one 500-point gunboat ends the phase.
			int roll = random.nextInt(seaUnits.length);
			int unitToAddId = unitIDToBoxID(seaUnits[roll], country);
			int newPointsLeft = randArmyRequestUnitAdd(army, unitToAddId, pointsLeft, country);
			// A purchase is detected by points strictly dropping, which relies on every unit cost
			// being positive. An unchanged value means nothing was added.
			if (newPointsLeft < pointsLeft) {
				pointsLeft = newPointsLeft;
				numSea++;
			} else {
				lowOnPoints = true;
				// Low on points
			}

		}

		// Add Land Units
		while (army.size() < landUnitLimit + seaUnitLimit && !lowOnPoints) {
			// Checks run in a fixed priority each pass. If land is full, a sea unit is tried.
			// Otherwise artillery is tried while it is under 15% of the army, then cavalry under
			// 20%, then rare infantry, then common. Starting empty: the fraction is 0, so
			// artillery comes first. At one unit, artillery is 1.0, so cavalry comes next. At two,
			// rare is 0, not below 0 × 0.35, so common comes next. The ratios divide by the whole
			// army size, sea units included.
			if (numLand >= landUnitLimit && numSea < seaUnitLimit) {
				// Attempt to add another sea unit
				int roll = random.nextInt(seaUnits.length);
				int unitToAddId = unitIDToBoxID(seaUnits[roll], country);
				int newPointsLeft = randArmyRequestUnitAdd(army, unitToAddId, pointsLeft, country);
				if (newPointsLeft < pointsLeft) {
					pointsLeft = newPointsLeft;
					numSea++;
				} else {
					lowOnPoints = true;
				}
			} else if (percentOfArmyIsThisMainType(army, numArt) < artRatio) {
				// Attempt to add artillery unit
				int roll = random.nextInt(artUnits.length);
				int unitToAddId = unitIDToBoxID(artUnits[roll], country);
				int newPointsLeft = randArmyRequestUnitAdd(army, unitToAddId, pointsLeft, country);
				if (newPointsLeft < pointsLeft) {
					pointsLeft = newPointsLeft;
					numArt++;
					numLand++;
				} else {
					// Any single failed purchase ends the land phase, even if a cheaper unit from
					// another pool would still fit.
					lowOnPoints = true;
				}
            } else if (percentOfArmyIsThisMainType(army, numCav) < cavRatio) {
                // Attempt to add cavalry unit
                int roll = random.nextInt(cavUnits.length);
                int unitToAddId = unitIDToBoxID(cavUnits[roll], country);
                int newPointsLeft = randArmyRequestUnitAdd(army, unitToAddId, pointsLeft, country);
                if (newPointsLeft < pointsLeft) {
                    pointsLeft = newPointsLeft;
                    numCav++;
					numLand++;
                } else {
                    lowOnPoints = true;
                    // Low on points
                }
			} else if (numInfRare < numInfCommon * infantryRareRatio) {
				// Attempt to add rare infantry unit
				int roll = random.nextInt(landRare.length);
				// Rare infantry is held to about 35% of the common count. With 3 common, 0 and 1
				// rare pass (below 1.05), but a second rare waits until a third common exists.
				int unitToAddId = unitIDToBoxID(landRare[roll], country);
				int newPointsLeft = randArmyRequestUnitAdd(army, unitToAddId, pointsLeft, country);
				if (newPointsLeft < pointsLeft) {
					pointsLeft = newPointsLeft;
					numInfRare++;
					numLand++;
				} else {
					lowOnPoints = true;
				}
			} else {
				// Attempt to add common infantry unit
				int roll = random.nextInt(landCommon.length);
				int unitToAddId = unitIDToBoxID(landCommon[roll], country);
				int newPointsLeft = randArmyRequestUnitAdd(army, unitToAddId, pointsLeft, country);
				if (newPointsLeft < pointsLeft) {
					pointsLeft = newPointsLeft;
					numInfCommon++;
					numLand++;
				} else {
					lowOnPoints = true;
				} 
			}
		}


		// Cleared so the top-up can still run after the land phase ended on an unaffordable unit;
		// its first pick is re-rolled from the common pool.
		lowOnPoints = false;
		// Fill remaining land slots with common infantry until we are done
		while (!lowOnPoints) {
			// The top-up adds only common infantry until the land limit is reached or a roll
			// cannot be afforded. It does not consider the total army-size bound used above.
			if (numLand < landUnitLimit) {

				if (numLand >= landUnitLimit && numSea < seaUnitLimit) {
					// Attempt to add another sea unit
					int roll = random.nextInt(seaUnits.length);
					int unitToAddId = unitIDToBoxID(seaUnits[roll], country);
					int newPointsLeft = randArmyRequestUnitAdd(army, unitToAddId, pointsLeft, country);
					if (newPointsLeft < pointsLeft) {
						pointsLeft = newPointsLeft;
						numSea++;
					} else {
						lowOnPoints = true;
					}
				} else {
					if (numLand < landUnitLimit) {
						// Attempt to add common infantry units until we are done
						int roll = random.nextInt(landCommon.length);
						int unitToAddId = unitIDToBoxID(landCommon[roll], country);
						int newPointsLeft = randArmyRequestUnitAdd(army, unitToAddId, pointsLeft, country);
						if (newPointsLeft < pointsLeft) {
							pointsLeft = newPointsLeft;
							numInfCommon++;
							numLand++;
						} else {
							lowOnPoints = true;
						}
					} else {
						lowOnPoints = true;
					}
				}

			} else {
				lowOnPoints = true;
			}
			// Logs after every top-up pass, including the final one that ends the loop.
			GameJP.Log("pointsLeft: " + pointsLeft);
			GameJP.Log("units: " + army.size());
		}
	}

    @Override
	public Sprite getUnitImage(int unitId, int country) {
		Sprite sprite;
		if (country == 0) {
			// unitId is a box index here, not a unit ID, and is mapped through the order array. An
			// index outside the array throws.
			int unitIdChosen = getUnitOrder(country)[unitId];
			switch (unitIdChosen) {
				case ZOUAVE_RIFLES_ID:
				case ZOUAVE_ID:
					sprite = AssetsCivilWar.confederateZouave.getKeyFrame(0.0f, 0);
					break;
				case MILITIA_RIFLES_ID:
				case MILITIA_ID:
					sprite = AssetsCivilWar.confederateMilitia.getKeyFrame(0.0f, 0);
					break;
				case REGULAR_RIFLES_ID:
				case REGULAR_ID:
					sprite = AssetsCivilWar.confederateRegular.getKeyFrame(0.0f, 0);
					break;
				case VOLUNTEER_RIFLES_ID:
				case VOLUNTEER_ID:
					sprite = AssetsCivilWar.confederateInfantry.getKeyFrame(0.0f, 0);
					break;
				case SKIRMISHERS_RIFLES_ID:
				case SKIRMISHERS_ID:
					sprite = AssetsCivilWar.confederateSkirmisher.getKeyFrame(0.0f, 0);
					break;
                case CAV_ID:
                    sprite = AssetsCivilWar.confederateCavalry.getKeyFrame(0.0f, 0);
                    break;
				case CAV_VET_ID:
					sprite = AssetsCivilWar.confederateCavalryVeteran.getKeyFrame(0.0f, 0);
					break;
				case ART_RIFLE_ID:
					// Confederate artillery pieces are universal
					sprite = AssetsCivilWar.artilleryPieceRifle;
	            	break;
	            case ART_SMOOTH_ID:
	            	sprite = AssetsCivilWar.artilleryPiece;
	            	break;
	            case SHARPSHOOTERS_ID:
	            	sprite = AssetsCivilWar.confederateSharpshooter.getKeyFrame(0.0f, 0);
	            	break;
				case WARSHIP_ID:
					// The gunboat sprite comes from the shared Assets class rather than
					// AssetsCivilWar, and is used for both countries.
					sprite = Assets.ship.getKeyFrame(0.0f, 0);
	            	break;
				default:
					sprite = AssetsCivilWar.confederateInfantry.getKeyFrame(0.0f, 0);
					break;
			}
		} else if (country == 1){
			int unitIdChosen = getUnitOrder(country)[unitId];
			switch (unitIdChosen) {
				case ZOUAVE_RIFLES_ID:
				case ZOUAVE_ID:
					sprite = AssetsCivilWar.unionZouave.getKeyFrame(0.0f, 0);
					break;
				case MILITIA_RIFLES_ID:
				case MILITIA_ID:
					sprite = AssetsCivilWar.unionMilitia.getKeyFrame(0.0f, 0);
					break;
				case REGULAR_RIFLES_ID:
				case REGULAR_ID:
					sprite = AssetsCivilWar.unionRegular.getKeyFrame(0.0f, 0);
					break;
				case VOLUNTEER_RIFLES_ID:
				case VOLUNTEER_ID:
					sprite = AssetsCivilWar.unionInfantry.getKeyFrame(0.0f, 0);
					break;
				case SKIRMISHERS_RIFLES_ID:
				case SKIRMISHERS_ID:
					sprite = AssetsCivilWar.unionSkirmisher.getKeyFrame(0.0f, 0);
					break;
				case CAV_ID:
					sprite = AssetsCivilWar.unionCavalry.getKeyFrame(0.0f, 0);
					break;
				case CAV_VET_ID:
					sprite = AssetsCivilWar.unionCavalryVeteran.getKeyFrame(0.0f, 0);
					break;
				case ART_RIFLE_ID:
					// Union artillery pieces are universal
					sprite = AssetsCivilWar.artilleryPieceRifle;
	            	break;
	            case ART_SMOOTH_ID:
	            	sprite = AssetsCivilWar.artilleryPiece;
	            	break;
	            case SHARPSHOOTERS_ID:
	            	sprite = AssetsCivilWar.unionSharpshooter.getKeyFrame(0.0f, 0);
	            	break;
				case WARSHIP_ID:
					sprite = Assets.ship.getKeyFrame(0.0f, 0);
	            	break;
				// Only the Union branch handles the Coloured IDs; the Confederate order never
				// contains them.
				case COLOURED_ID:
				case COLOURED_RIFLES_ID:
					sprite = AssetsCivilWar.unionColoured.getKeyFrame(0.0f, 0);
					break;
				default:
					sprite = AssetsCivilWar.unionInfantry.getKeyFrame(0.0f, 0);
					break;
			}
		} else {
			int unitIdChosen = getUnitOrder(country)[unitId];
			sprite = AssetsCivilWar.unionInfantry.getKeyFrame(0.0f, 0);
		}
		return sprite;
	}
	
	@Override
	public float getUnitInBoxScale(int unitId, int country) {
		// Artillery is drawn at 3, the gunboat at 2.8, and every other unit at 5.
		float ART_SCALE = 3f;
		float INF_SCALE = 5f;
		float SHIP_SCALE = 2.8f;
		
		int unitIDchosen = getUnitOrder(country)[unitId];
		switch (unitIDchosen) {
			case ART_RIFLE_ID:
			case ART_SMOOTH_ID:
				return ART_SCALE;
			case WARSHIP_ID:
				return SHIP_SCALE;
		}
		
		// Default
		return INF_SCALE;
	}

    @Override
	public Sprite getUnitWeaponSprite(int unitId, int country) {
		Sprite weapon;
		// Cavalry and the gunboat have no case and fall to the no-weapon sprite through the
		// default.
		int unitIDchosen = getUnitOrder(country)[unitId];
		switch (unitIDchosen) {
			case COLOURED_ID:
				weapon = AssetsCivilWar.infantryMusketColoured;
				break;
			case COLOURED_RIFLES_ID:
				weapon = AssetsCivilWar.infantryRifleColoured;
				break;
			case MILITIA_ID:
			case VOLUNTEER_ID:
			case ZOUAVE_ID:
			case REGULAR_ID:
			case SKIRMISHERS_ID:
				weapon = AssetsCivilWar.infantryMusket;
				break;
			case MILITIA_RIFLES_ID:
			case VOLUNTEER_RIFLES_ID:
			case ZOUAVE_RIFLES_ID:
			case REGULAR_RIFLES_ID:
			case SHARPSHOOTERS_ID:
			case SKIRMISHERS_RIFLES_ID:
				weapon = AssetsCivilWar.infantryRifle;
				break;
			case ART_RIFLE_ID:
			case ART_SMOOTH_ID:
				weapon = AssetsCivilWar.infantryNoWeapon;
				break;

			default:
				weapon = AssetsCivilWar.infantryNoWeapon;
				break;
		}
		return weapon;
	}

    @Override
	public int getUnitPoints(int unitId, int country) {
		int POINTS;
		// The cost is a base price per unit family, plus a flat rifle surcharge added in a second
		// switch.
		int unitIDchosen = getUnitOrder(country)[unitId];
		// Base cost
		switch (unitIDchosen) {
			case COLOURED_ID:
			case COLOURED_RIFLES_ID:
				POINTS = COLOURED_POINTS;
				break;
			case MILITIA_RIFLES_ID:
			case MILITIA_ID:
				POINTS = MILITIA_POINTS;
				break;
			case VOLUNTEER_RIFLES_ID:
			case VOLUNTEER_ID:
				POINTS = VOLUNTEER_POINTS;
				break;
            case ZOUAVE_RIFLES_ID:
            case ZOUAVE_ID:
                POINTS = ZOUAVE_POINTS;
                break;
            case REGULAR_RIFLES_ID:
            case REGULAR_ID:
                POINTS = REGULAR_POINTS;
                break;
            case SHARPSHOOTERS_ID:
                POINTS = SHARPSHOOTERS_POINTS;
                break;
            case SKIRMISHERS_ID:
            case SKIRMISHERS_RIFLES_ID:
                POINTS = SKIRMISHERS_POINTS;
                break;
            case CAV_ID:
                POINTS = CAV_POINTS;
                break;
			case CAV_VET_ID:
				POINTS = CAV_VET_POINTS;
				break;
            case ART_RIFLE_ID:
                POINTS = ART_RIFLE_POINTS;
                break;
            case ART_SMOOTH_ID:
                POINTS = ART_SMOOTH_POINTS;
                break;
			case WARSHIP_ID:
				POINTS = WARSHIP_POINTS;
				break;
			default:
				// Set a mediocre POINTS value
				POINTS = MILITIA_POINTS;
				break;
		}
		
		// RIFLE bonus
		switch (unitIDchosen) {
			// For example, VOLUNTEER_RIFLES_ID costs 150 + 25 = 175, SKIRMISHERS_RIFLES_ID costs
			// 75 + 25 = 100, and SHARPSHOOTERS_ID costs 175 + 25 = 200.
			case MILITIA_RIFLES_ID:
			case VOLUNTEER_RIFLES_ID:
			case ZOUAVE_RIFLES_ID:
			case REGULAR_RIFLES_ID:
			case SHARPSHOOTERS_ID:
			case SKIRMISHERS_RIFLES_ID:
			case COLOURED_RIFLES_ID:
				POINTS = POINTS + RIFLES_EXTRA_POINTS;
				break;
		}
		return POINTS;
	}

	@Override
	public int getTypeFromSandboxID(int sandboxId, int country) {
		int type = 0;
		// Maps a box index to the numeric type code passed to Unit.createUnit. All 18 unit IDs are
		// covered, so the initial 0 stays only for an ID outside the constants.
		int unitId = getUnitOrder(country)[sandboxId];

		switch (unitId) {
			case ART_RIFLE_ID:
				type = 5;
				break;
			case ART_SMOOTH_ID:
				type = 6;
				break;
			case CAV_ID:
			case CAV_VET_ID:
				type = 4;
				break;
			case COLOURED_ID:
			case MILITIA_ID:
			case VOLUNTEER_ID:
			case ZOUAVE_ID:
			case REGULAR_ID:
			case SKIRMISHERS_ID:
				// Musket infantry
				type = 2;
				break;
			case COLOURED_RIFLES_ID:
			case MILITIA_RIFLES_ID:
			case VOLUNTEER_RIFLES_ID:
			case ZOUAVE_RIFLES_ID:
			case REGULAR_RIFLES_ID:
			case SHARPSHOOTERS_ID:
			case SKIRMISHERS_RIFLES_ID:
				// Rifle infantry
				type = 3;
				break;
			case WARSHIP_ID:
				type = 7;
				break;
		}
		return type;
	}

    @Override
    public void createUnit(GameState gameState, int sandboxId, List<Unit> units, int tileX, int tileY, int country) {
		// Name and type come from the same box index, so the sandboxId and country here must match
		// the order the index came from.
		String name = getUnitName(sandboxId, country);
		int type = getTypeFromSandboxID(sandboxId, country);
		Unit.createUnit(gameState, unitSpriteStats, name, type, units, tileX, tileY, country);
    }

    @Override
	public boolean isSkirmisher(int sandboxId, int country) {
		// The true set covers sharpshooters, both skirmisher variants and both cavalry units.
		int unitId = getUnitOrder(country)[sandboxId];
		switch (unitId) {
			case SHARPSHOOTERS_ID:
			case CAV_ID:
			case CAV_VET_ID:
			case SKIRMISHERS_ID:
			case SKIRMISHERS_RIFLES_ID:
				return true;
			default:
				return false;
		}
	}

    @Override
	public boolean isSeaUnit(int sandboxId, int country) {
		// Only the gunboat counts as a sea unit.
		int unitId = getUnitOrder(country)[sandboxId];
		switch (unitId) {
			case WARSHIP_ID:
				return true;
			default:
				return false;
		}
	}

    @Override
    public String getUnitName(int sandboxId, int country) {
		String nameString;
		
		// Musket and rifle variants share one name; getUnitAppendageName supplies the weapon
		// suffix.
		int unitId = getUnitOrder(country)[sandboxId];
		switch (unitId) {
			case COLOURED_ID:
			case COLOURED_RIFLES_ID:
				nameString = "Colored";
				break;
			case MILITIA_ID:
			case MILITIA_RIFLES_ID:
				nameString = "Militia";
				break;
			case VOLUNTEER_ID:
			case VOLUNTEER_RIFLES_ID:
				nameString = "Volunteers";
				break;
			case REGULAR_ID:
			case REGULAR_RIFLES_ID:
				nameString = "Regulars";
				break;
            case ZOUAVE_ID:
            case ZOUAVE_RIFLES_ID:
                nameString = "Zouaves";
                break;
            case ART_RIFLE_ID:
                nameString = "Foot Artillery";
                break;
            case ART_SMOOTH_ID:
                nameString = "Foot Artillery";
				break;
			case CAV_ID:
				nameString = "Cavalry";
				break;
			case CAV_VET_ID:
				nameString = "Veteran Cavalry";
				break;
            case SKIRMISHERS_ID:
			case SKIRMISHERS_RIFLES_ID:
				nameString = "Skirmishers";
				break;
            case SHARPSHOOTERS_ID:
                nameString = "Sharpshooters";
                break;
			case WARSHIP_ID:
				nameString = "Gunboat";
				break;
            // Every unit ID has its own case, so this default is reached only for a value outside
            // the constants.
            default:
                nameString = "Cavalry";
                break;
		}
		return nameString;
	}

    @Override
	public String getUnitAppendageName(int sandboxId, int country) {
		String weaponString = "";
		// Artillery gets a barrel suffix; both cavalry IDs and the gunboat get an empty string.
		int unitIDchosen = getUnitOrder(country)[sandboxId];
		switch (unitIDchosen) {
			case COLOURED_ID:
			case MILITIA_ID:
			case VOLUNTEER_ID:
			case ZOUAVE_ID:
			case REGULAR_ID:
			case SKIRMISHERS_ID:
				weaponString = "(Musket)";
				break;
			case MILITIA_RIFLES_ID:
			case VOLUNTEER_RIFLES_ID:
			case ZOUAVE_RIFLES_ID:
			case REGULAR_RIFLES_ID:
			case SHARPSHOOTERS_ID:
			case COLOURED_RIFLES_ID:
			case SKIRMISHERS_RIFLES_ID:
				weaponString = "(Rifle)";
				break;
			case ART_RIFLE_ID:
				weaponString = "(Rifled)";
				break;
			case ART_SMOOTH_ID:
				weaponString = "(Smoothbore)";
				break;
				
			case CAV_ID:
			case WARSHIP_ID:
			default:
				weaponString = "";
				break;
		}
		
		return weaponString;
	}

	float percentOfArmyIsThisMainType(ArrayList<Integer> army, int numOfThisMainType) {
		// An empty army returns 0 to avoid dividing by zero, so the first land pick always passes
		// the artillery check. For example, 1 of 4 units gives 0.25.
		if (army.size() == 0) return 0f;
		return numOfThisMainType / ((float)army.size());
	}

	@Override
	public int randArmyRequestUnitAdd(ArrayList<Integer> army, int unitToAddId, int pointsLeft, int country) {
		int newPointsLeft = pointsLeft;
		int unitCost = getUnitPoints(unitToAddId, country);
		// A unit that spends the budget to exactly zero is still added. When the unit cannot be
		// afforded, the army is unchanged and the same pointsLeft is returned.
		if (pointsLeft - unitCost >= 0) {
			newPointsLeft -= unitCost;
			army.add(unitToAddId);
		}
		return newPointsLeft;
	}
}
