/*
 * Maps this civil-war unit data to what the game shows and uses: display strings, weapon
 * effectiveness tables, sprites, sounds and starting combat stats. Subtype codes 1–8 fold into
 * main types 0–4 through getMainTypeFromSubType. Most sprite, sound and stat methods switch on the
 * main type, and country 0 or 1 picks between the confederate and union art sets. Within a main
 * type, the unit name selects a variant by exact match against the NAME_ constants. Unknown codes
 * are logged through GameJP.Log and give null, 0 or -1 instead of throwing.
 */
package com.brarorio.game.civilwar;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.game.Assets;
import com.brarorio.game.GameJP;
import com.brarorio.game.UnitSpriteStats;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.reference.AttackModifier;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

public class UnitSpriteStatsCivilWar implements UnitSpriteStats {
	
	//weapons
	public static final int WEAPON_NONE =0, WEAPON_MUSKET =1, WEAPON_CARBINE =2, WEAPON_RIFLE =3, WEAPON_ARTILLEY_RIFLE =4, WEAPON_ARTILLEY_SMOOTHBORE =5;
	/**
	 * Display names returned by getWeaponStringFromWeapon; the carbine code is labelled as
	 * covering both carbine and sabre.
	 */
	public static final String WEAPON_NONE_STRING = "No Weapon", WEAPON_MUSKET_STRING = "Musket", WEAPON_CARBINE_STRING = "Carbine/Sabre", WEAPON_RIFLE_STRING = "Rifle", WEAPON_ARTILLEY_RIFLE_STRING="Rifled", WEAPON_ARTILLEY_SMOOTHBORE_STRING="Smoothbore";
	
	//unit types
	public static final int TYPE_INFANTRY_LIGHT =1, TYPE_INFANTRY_MUSKET =2, TYPE_INFANTRY_RIFLE =3, TYPE_CAVALRY =4, TYPE_ARTILLERY_RIFLE =5, TYPE_ARTILLERY_SMOOTHBORE =6;
	/**
	 * The TYPE_ strings are matched by exact content in convertTypeStringToTypeInt, so editing
	 * their text changes which input strings are recognised; the NAME_ strings are compared
	 * against unit names in the sprite, stat and weapon-sprite methods.
	 */
	public static final String TYPE_INFANTRY_LIGHT_STRING="Light Infantry", TYPE_INFANTRY_MUSKET_STRING="Musket Infantry", TYPE_INFANTRY_RIFLE_STRING ="Rifle Infantry",
			TYPE_CAVALRY_STRING="Cavalry",TYPE_ARTILLERY_RIFLE_STRING="Rifled Artillery",TYPE_ARTILLERY_SMOOTHBORE_STRING="Smoothbore Artillery", TYPE_SHIP_STRING="Ship",
			NAME_MILITIA="Militia", NAME_VOLUNTEERS="Volunteers", NAME_REGULARS="Regulars", NAME_ZOUAVES="Zouaves", NAME_SKIRMISHERS="Skirmishers",
			NAME_SHARPSHOOTERS="Sharpshooters", NAME_CAVALRY_VETERAN = "Veteran Cavalry", NAME_CAVALRY = "Cavalry", NAME_COLORED = "Colored";
	
	/**
	 * Continue the subtype numbering after the land types, so all subtype codes share the range
	 * 1–8.
	 */
	public static final int TYPE_WARSHIP = 7;
	public static final int TYPE_TROOPSHIP = 8;
	
	/**
	 * Baseline values that setUnitStats writes before any override, so a unit whose name matches
	 * no case keeps 0.5 before the country bonus.
	 */
	public static final float DEFAULT_ACCURACY=0.5f, DEFAULT_CLOSE_COMBAT=0.5f, DEFAULT_MORALE=0.5f, DEFAULT_MELEE=0.5f;
	/**
	 * The rifled and smoothbore artillery names hold the same text, so a name alone cannot tell
	 * the two artillery kinds apart.
	 */
	public static final String NAME_ARTILLERY_RIFLED="Foot Artillery", NAME_ARTILLERY_SMOOTH="Foot Artillery", NAME_WARSHIP="Gunboat";

	// main types: 0 infantry, 1 cavalry, 2 artillery, 3 warship, 4 troopship


		@Override
		public String getWeaponStringFromWeapon(int weaponType) {
			// Stays null when the code matches no case, so an unknown weapon gives a log line and
			// a null result.
			String weaponRender=null;
			switch (weaponType){
	
			case WEAPON_NONE:
				weaponRender=WEAPON_NONE_STRING;
				break;
			case WEAPON_MUSKET:
				weaponRender=WEAPON_MUSKET_STRING;
				break;
	
			case WEAPON_CARBINE:
				weaponRender=WEAPON_CARBINE_STRING;
				break;
	
			case WEAPON_RIFLE:
				weaponRender=WEAPON_RIFLE_STRING;
				break;
	
			case WEAPON_ARTILLEY_RIFLE:
				weaponRender=WEAPON_ARTILLEY_RIFLE_STRING;
				break;
				
			case WEAPON_ARTILLEY_SMOOTHBORE:
				weaponRender=WEAPON_ARTILLEY_SMOOTHBORE_STRING;
				break;
	
			default:
				GameJP.Log("WEAPON NOT FOUND IN: UnitSpriteStats.getWeaponStringFromWeapon");
			break;
			}
	
			return weaponRender;
		}
	
		@Override
		public String getTypeStringFromType(int unitType) {
			// Null for unknown codes; both ship codes share TYPE_SHIP_STRING, so the label cannot
			// distinguish warship from troopship.
			String typeRender = null;
	
			switch (unitType){
	
			case TYPE_INFANTRY_LIGHT:
				typeRender=TYPE_INFANTRY_LIGHT_STRING;
				break;
			case TYPE_INFANTRY_MUSKET:
				typeRender=TYPE_INFANTRY_MUSKET_STRING;
				break;
			case TYPE_CAVALRY:
				typeRender=TYPE_CAVALRY_STRING;
				break;
				
			case TYPE_ARTILLERY_RIFLE:
				typeRender=TYPE_ARTILLERY_RIFLE_STRING;
				break;
				
			case TYPE_ARTILLERY_SMOOTHBORE:
				typeRender=TYPE_ARTILLERY_SMOOTHBORE_STRING;
				break;
				
			case TYPE_INFANTRY_RIFLE:
				typeRender=TYPE_INFANTRY_RIFLE_STRING;
				break;
				
			case TYPE_TROOPSHIP:
				typeRender=TYPE_SHIP_STRING;
				break;
				
			case TYPE_WARSHIP:
				typeRender=TYPE_SHIP_STRING;
				break;
			default:
				GameJP.Log("TYPE NOT FOUND IN: UnitSpriteStats.getTypeStringFromType");
			break;
			}
			return typeRender;
		}
	
		@Override
		public int getWeaponFromType(int unitType) {
	
			// Starts at 0, which equals WEAPON_NONE, so an unknown type yields no weapon plus a
			// log line.
			int weaponRender=0;
			switch (unitType){
	
			// Light infantry carry rifles just like rifle infantry; only musket infantry get
			// muskets.
			case TYPE_INFANTRY_LIGHT:
				weaponRender=WEAPON_RIFLE;
				break;
			case TYPE_INFANTRY_MUSKET:
				weaponRender=WEAPON_MUSKET;
				break;
			case TYPE_CAVALRY:
				weaponRender=WEAPON_CARBINE;
				break;
				
			case TYPE_ARTILLERY_RIFLE:
				weaponRender=WEAPON_ARTILLEY_RIFLE;
				break;
				
			case TYPE_ARTILLERY_SMOOTHBORE:
				weaponRender=WEAPON_ARTILLEY_SMOOTHBORE;
				break;
				
			case TYPE_INFANTRY_RIFLE:
				weaponRender=WEAPON_RIFLE;
				break;
				
			case TYPE_TROOPSHIP:
				weaponRender=WEAPON_NONE;
				break;	
				
			// Warships use the rifled artillery weapon, so their firepower comes from the rifled
			// artillery effectiveness table.
			case TYPE_WARSHIP:
				weaponRender=WEAPON_ARTILLEY_RIFLE;
				break;	
				
			default:
				GameJP.Log("WEAPON NOT FOUND IN: UnitSpriteStats.getWeaponFromType");
			break;
			}
	
			return weaponRender;
		}
	
		@Override
		public float[] getWeaponEffectivenessFromWeapon(int weaponType) {
			// Hands back the AttackModifier arrays by reference, not copies, so writing into the
			// result alters the shared table; null for unknown codes.
			float[] weaponEffecivenessRenderInfo= null;
	
			switch (weaponType){
			case WEAPON_NONE:
				weaponEffecivenessRenderInfo=AttackModifier.NO_WEAPON_EFFECTIVENESS;
				break;
			case WEAPON_MUSKET:
				weaponEffecivenessRenderInfo=AttackModifier.MUSKET_EFFECTIVENESS;
	
				break;
	
			case WEAPON_CARBINE:
				weaponEffecivenessRenderInfo=AttackModifier.CARBINE_EFFECTIVENESS;
	
				break;
	
			case WEAPON_RIFLE:
				weaponEffecivenessRenderInfo=AttackModifier.RIFLE_EFFECTIVENESS;
	
				break;
		
			case WEAPON_ARTILLEY_RIFLE:
				weaponEffecivenessRenderInfo=AttackModifier.ARTILLERY_RIFLE_EFFECTIVENESS;
				break;
				
			case WEAPON_ARTILLEY_SMOOTHBORE:
				weaponEffecivenessRenderInfo=AttackModifier.ARTILLERY_EFFECTIVENESS;
				break;
	
			default:
				GameJP.Log("WEAPON NOT FOUND IN: UnitSpriteStats.getWeaponEffectivenessFromWeapon");
			break;
			}
			return weaponEffecivenessRenderInfo;
		}

	@Override
	public Sprite getSpriteArtillery(Unit unit, float aiTimer) {
	
		// The smoothbore piece is the default; only WEAPON_ARTILLEY_RIFLE swaps to the rifled gun
		// art, so any other code, including 0, shows smoothbore.
		Sprite artillerySprite= AssetsCivilWar.artilleryPiece;
		if (unit.getWeapon()==WEAPON_ARTILLEY_RIFLE){
			artillerySprite= AssetsCivilWar.artilleryPieceRifle;
		}
		
		return artillerySprite;
	}

	@Override
	public Sprite getSpriteShipAndAircraft(Unit unit, float aiTimer) {
		// Main type 3 and any type other than 4 keep the shared ship animation; type 4 picks
		// troopship art by country, 0 giving confederate and any other value union.
		AnimateSprite shipSprite = Assets.ship;
		
		if (unit.getMainType()== 3 ){
			shipSprite = Assets.ship;
		}
		else if (unit.getMainType() == 4){
			if (unit.getCountry()==0){
				shipSprite = AssetsCivilWar.confederateTroopShip;
			}

			else{
				shipSprite = AssetsCivilWar.unionTroopShip;
			}
		}
		return shipSprite.getKeyFrame(aiTimer, 0);
	}
	
	@Override
	public Sprite getSprite(Unit unit, float aiTimer) {
		// Union infantry is the fallback for countries other than 0 or 1 and for main types with
		// no case here, such as ships.
		AnimateSprite unitSprite = AssetsCivilWar.unionInfantry;

		if (unit.getCountry()==0){
			switch(unit.getMainType()){
			case 0:
				unitSprite =AssetsCivilWar.confederateInfantry;

				// Names are matched exactly and case-sensitively; an unmatched name keeps the
				// plain infantry set just above, and NAME_COLORED is not checked in this branch,
				// so such a unit shows as ordinary confederate infantry.
				if(unit.getName().contentEquals(NAME_ZOUAVES))
					unitSprite=AssetsCivilWar.confederateZouave;
				else if(unit.getName().contentEquals(NAME_MILITIA))
					unitSprite=AssetsCivilWar.confederateMilitia;
				else if(unit.getName().contentEquals(NAME_REGULARS))
					unitSprite=AssetsCivilWar.confederateRegular;
				else if(unit.getName().contentEquals(NAME_VOLUNTEERS))
					unitSprite=AssetsCivilWar.confederateInfantry;
				else if(unit.getName().contentEquals(NAME_SKIRMISHERS))
					unitSprite=AssetsCivilWar.confederateSkirmisher;
				else if(unit.getName().contentEquals(NAME_SHARPSHOOTERS)) {
					unitSprite=AssetsCivilWar.confederateSharpshooter;
				}
			
			break;
			case 1:
				// Any other name, including NAME_CAVALRY, gets the standard cavalry animation.
				if (unit.getName().contentEquals(NAME_CAVALRY_VETERAN))
					unitSprite = AssetsCivilWar.confederateCavalryVeteran;
				else
					unitSprite = AssetsCivilWar.confederateCavalry;
			break;

			case 2:
				unitSprite = AssetsCivilWar.artilleryManConfederate;
			break;

			}
		}

		// A separate if rather than else-if, but a country cannot equal both 0 and 1, so at most
		// one block runs.
		if (unit.getCountry()==1){
			switch(unit.getMainType()){
			case 0:
				unitSprite =AssetsCivilWar.unionInfantry;
			
				if(unit.getName().contentEquals(NAME_ZOUAVES))
					unitSprite=AssetsCivilWar.unionZouave;
				else if(unit.getName().contentEquals(NAME_MILITIA))
					unitSprite=AssetsCivilWar.unionMilitia;
				else if(unit.getName().contentEquals(NAME_REGULARS))
					unitSprite=AssetsCivilWar.unionRegular;
				else if(unit.getName().contentEquals(NAME_VOLUNTEERS))
					unitSprite=AssetsCivilWar.unionInfantry;
				else if(unit.getName().contentEquals(NAME_SKIRMISHERS))
					unitSprite=AssetsCivilWar.unionSkirmisher;
				else if(unit.getName().contentEquals(NAME_SHARPSHOOTERS)) {
					unitSprite=AssetsCivilWar.unionSharpshooter;
				}
				else if(unit.getName().contentEquals(NAME_COLORED)) {
					unitSprite=AssetsCivilWar.unionColoured;
				}

			break;
			case 1:
				if (unit.getName().contentEquals(NAME_CAVALRY_VETERAN))
					unitSprite = AssetsCivilWar.unionCavalryVeteran;
				else
					unitSprite = AssetsCivilWar.unionCavalry;

			break;

			case 2:
				unitSprite = AssetsCivilWar.artilleryManUnion;
			break;
			}
		}
		return unitSprite.getKeyFrame(aiTimer, 0);
	}

	@Override
	public void setUnitStats(Unit unit) {
		// Order matters: defaults, then per-type values, then the country bonus, then clamping;
		// moving the bonus after the clamps could push a stat past 1.
		unit.setAccuracy(DEFAULT_ACCURACY);
		unit.setCloseCombat(DEFAULT_CLOSE_COMBAT);
		unit.setMorale(DEFAULT_MORALE);
		
		switch (unit.getMainType()){
		case 0:
			// Example: confederate Militia gets 0.4 for each stat, then the country-0 bonus gives
			// accuracy 0.4, close combat 0.45 and morale 0.45.
			if (unit.getName().contentEquals(NAME_MILITIA)){
				unit.setAccuracy(0.4f);
				unit.setCloseCombat(0.4f);
				unit.setMorale(0.4f);
	
			}
			
			else if (unit.getName().contentEquals(NAME_VOLUNTEERS)){
				unit.setAccuracy(0.51f);
				unit.setCloseCombat(0.60f);
				unit.setMorale(0.65f);
			}
			
			else if (unit.getName().contentEquals(NAME_ZOUAVES)){
				unit.setAccuracy(0.61f);
				unit.setCloseCombat(0.70f);
				unit.setMorale(0.70f);
			}
	
			else if (unit.getName().contentEquals(NAME_REGULARS)){
				unit.setAccuracy(0.7f);
				unit.setCloseCombat(0.80f);
				unit.setMorale(0.80f);
			}
	
			else if (unit.getName().contentEquals(NAME_SKIRMISHERS)){
				// Among infantry, only Skirmishers and Sharpshooters are flagged as skirmishers.
				unit.setAsSkirmisher();
				unit.setAccuracy(0.75f);
				unit.setCloseCombat(0.50f);
				unit.setMorale(0.51f);
			}
	
			else if (unit.getName().contentEquals(NAME_SHARPSHOOTERS)){
				unit.setAsSkirmisher();
				unit.setAccuracy(0.90f);
				unit.setCloseCombat(0.60f);
				unit.setMorale(0.85f);
			}

			else if (unit.getName().contentEquals(NAME_COLORED)){
				unit.setAccuracy(0.51f);
				unit.setCloseCombat(0.75f);
				unit.setMorale(0.75f);
			}


			break;
			
			
		// Both cavalry branches flag the unit as a skirmisher, matching
		// renderAllCavalryAsSkirmisher, and differ only in their stat values.
		case 1:
			if (unit.getName().contentEquals(NAME_CAVALRY_VETERAN)){
				unit.setAsSkirmisher();
				unit.setAccuracy(0.8f);
				unit.setCloseCombat(0.85f);
				unit.setMorale(0.85f);
			}else{
				unit.setAsSkirmisher();
				unit.setAccuracy(0.75f);
				unit.setCloseCombat(0.60f);
				unit.setMorale(0.75f);
			}
		break;


		case 2:
			unit.setAccuracy(0.7f);
			unit.setCloseCombat(0.49f) ;
			unit.setMorale(0.70f);
		break;

		// Warships and troopships get identical stats.
		case 3:
				unit.setAccuracy(0.7f);
				unit.setCloseCombat(0.7f) ;
				unit.setMorale(0.8f);
		break;	





		case 4:
					unit.setAccuracy(0.7f);
					unit.setCloseCombat(0.7f) ;
					unit.setMorale(0.8f);
		break;			
			

		}
		

		// Country 1 gains 0.05 accuracy, country 0 gains 0.05 close combat and morale, and any
		// other country gets no bonus; e.g. union Sharpshooters go from 0.90 to 0.95 accuracy.
		int country=unit.getCountry();

		if (country==1){
			unit.setAccuracy(unit.getAccuracy()+0.05f);
		} else if (country==0){
			unit.setCloseCombat(unit.getCloseCombat()+0.05f);
			unit.setMorale(unit.getMorale()+0.05f);
		}


		// Clamps each stat to the range 0.1 to 1; the table values above end between 0.4 and 0.95,
		// so the clamps only act if those values are widened.
		if (unit.getAccuracy()>1){
			unit.setAccuracy(1f);
		}
		
		if (unit.getAccuracy()<0.1f){
			unit.setAccuracy(0.1f);
		}
		
		if (unit.getCloseCombat()>1){
			unit.setCloseCombat(1f);
		}
		if (unit.getCloseCombat()<0.1f){
			unit.setCloseCombat(0.1f);
		}
		
		if (unit.getMorale()>1){
			unit.setMorale(1f);
		}
		
		if (unit.getMorale()<0.1f){
			unit.setMorale(0.1f);
		}
	}


	//converts string of unittype into the equivalent int
	@Override
	public int convertTypeStringToTypeInt(String unitTypeString){
		
		// Returns -1 for unmatched text after logging; "Ship" always comes back as TYPE_WARSHIP,
		// never TYPE_TROOPSHIP, and a null argument throws when contentEquals is called on it.
		int unitTypeInt=-1;
		if (unitTypeString.contentEquals(TYPE_INFANTRY_MUSKET_STRING)){
			unitTypeInt= TYPE_INFANTRY_MUSKET;
		}
		else if (unitTypeString.contentEquals(TYPE_INFANTRY_RIFLE_STRING)){
			unitTypeInt= TYPE_INFANTRY_RIFLE;
		}
		else if (unitTypeString.contentEquals(TYPE_INFANTRY_LIGHT_STRING)){
			unitTypeInt= TYPE_INFANTRY_LIGHT;
		}
		else if (unitTypeString.contentEquals(TYPE_ARTILLERY_RIFLE_STRING)){
			unitTypeInt= TYPE_ARTILLERY_RIFLE;
		}
		else if (unitTypeString.contentEquals(TYPE_ARTILLERY_SMOOTHBORE_STRING)){
			unitTypeInt= TYPE_ARTILLERY_SMOOTHBORE;
		}
		else if (unitTypeString.contentEquals(TYPE_CAVALRY_STRING)){
			unitTypeInt= TYPE_CAVALRY;
		}
		else if (unitTypeString.contentEquals(TYPE_SHIP_STRING)){
			unitTypeInt= TYPE_WARSHIP;
		}
		else{
			GameJP.Log("TYPE: "+unitTypeString+" NOT FOUND!!!!!! NO UNIT ADDED IN: UnitSpriteStats.convertTypeStringToTypeInt(String type)");
		}
		
		return unitTypeInt;
	}

	@Override
	public int getMainTypeFromSubType(int subType) {
		// TYPE_TROOPSHIP (8) has no case here, so it returns -1 after logging, while other methods
		// treat main type 4 as a troopship.
		int mainType=-1;
		
		switch (subType){
		case TYPE_ARTILLERY_RIFLE:
			mainType = 2;
		break;
		case TYPE_ARTILLERY_SMOOTHBORE:
			mainType = 2;
		break;
		case TYPE_CAVALRY:
			mainType = 1;
		break;
		case TYPE_INFANTRY_LIGHT:
			mainType = 0;
		break;
		case TYPE_INFANTRY_MUSKET:
			mainType = 0;
		break;
		case TYPE_INFANTRY_RIFLE:
			mainType = 0;
		break;
		case TYPE_WARSHIP:
			mainType = 3;
		break;
		default:
			GameJP.Log("TYPE: "+subType+" NOT FOUND!!!!!! NO UNIT ADDED IN: UnitSpriteStats.convertSubTypeToMainType()");
		}
		return mainType;
	}


	@Override
	public boolean isTrenchAble(Unit unit) {
		// Trench building is off for every unit.
		return false;
	}
	
	@Override
	public Sprite getFlagSprite(Unit unit) {
		// Uses the country number directly as an index into the flag array, so it must be a valid
		// index.
		return GameJP.COUNTRY.countryFlag[unit.getCountry()];
	}

	@Override
	public Sprite getDeadSprite(int deadIndex, Unit unit) {

		// Every confederate land unit uses confederate infantry dead art, and union land units use
		// union infantry dead art except Colored infantry. Ships (main type 3 or 4) use the shared
		// ship casualty set for any country. deadIndex must be in bounds for whichever array is
		// chosen.
		Sprite deadSprite=AssetsCivilWar.confederateInfantryDead[deadIndex];
		if (unit.getMainType()!= 3 && unit.getMainType()!= 4){
			if (unit.getCountry()==0){
				switch(unit.getMainType()){
				case 0:
					deadSprite =AssetsCivilWar.confederateInfantryDead[deadIndex];
				break;
				case 1:
					deadSprite = AssetsCivilWar.confederateInfantryDead[deadIndex];
				break;

				case 2:
					deadSprite = AssetsCivilWar.confederateInfantryDead[deadIndex];
				break;
				}
			}

			if (unit.getCountry()==1){
				switch(unit.getMainType()){
				case 0:
					deadSprite =AssetsCivilWar.unionInfantryDead[deadIndex];
					if(unit.getName().contentEquals(NAME_ZOUAVES))
						deadSprite=AssetsCivilWar.unionInfantryDead[deadIndex];
					else if(unit.getName().contentEquals(NAME_MILITIA))
						deadSprite=AssetsCivilWar.unionInfantryDead[deadIndex];
					else if(unit.getName().contentEquals(NAME_REGULARS))
						deadSprite=AssetsCivilWar.unionInfantryDead[deadIndex];
					else if(unit.getName().contentEquals(NAME_VOLUNTEERS))
						deadSprite=AssetsCivilWar.unionInfantryDead[deadIndex];
					else if(unit.getName().contentEquals(NAME_SKIRMISHERS))
						deadSprite=AssetsCivilWar.unionInfantryDead[deadIndex];
					else if(unit.getName().contentEquals(NAME_SHARPSHOOTERS)) {
						deadSprite=AssetsCivilWar.unionInfantryDead[deadIndex];
					}
					else if(unit.getName().contentEquals(NAME_COLORED)) {
						deadSprite=AssetsCivilWar.unionColoredDead[deadIndex];
					}
				break;

				case 1:
					deadSprite = AssetsCivilWar.unionInfantryDead[deadIndex];
				break;

				case 2:
					deadSprite = AssetsCivilWar.unionInfantryDead[deadIndex];
				break;
				}
			}
		}
		else{//its a ship
			deadSprite=Assets.shipCasualty[deadIndex];
		}


			return deadSprite;
	}

	@Override
	public Sprite getInfantryWeaponSprite(Unit unit) {
		// Only cavalry (main type 1) gets the empty weapon sprite. Artillery and ships also get a
		// musket or rifle, and only WEAPON_RIFLE picks rifle art, so any other code shows a
		// musket. The Colored name selects the coloured art variant.
		Sprite spriteWeapon=AssetsCivilWar.infantryNoWeapon;
		if (unit.getMainType()!= 1) {
			if (unit.getName().contentEquals(NAME_COLORED)){
				if (unit.getWeapon() == WEAPON_RIFLE) {
					spriteWeapon = AssetsCivilWar.infantryRifleColoured;
				} else {
					spriteWeapon = AssetsCivilWar.infantryMusketColoured;
				}
			}else{
				if (unit.getWeapon() == WEAPON_RIFLE) {
					spriteWeapon = AssetsCivilWar.infantryRifle;
				} else {
					spriteWeapon = AssetsCivilWar.infantryMusket;
				}
			}

		}
		return spriteWeapon;
	}

	@Override
	public AnimateSprite getVictorySoldierSprite(int country) {
		// The choice follows Settings.playerCurrentCountry: 1 gives the union victory animation
		// and any other value the confederate one.
		AnimateSprite spriteInfantry=AssetsCivilWar.unionInfantryVictory;

		if (Settings.playerCurrentCountry==1) {
			spriteInfantry = AssetsCivilWar.unionInfantryVictory;
		}else{
			spriteInfantry = AssetsCivilWar.confederateInfantryVictory;
		}
		return spriteInfantry;
	}

	@Override
	public int getNumSpritesToDisplay(Unit unit) {
		int numSpritesToDisplay;
		// HP below 1 shows no figures. Artillery shows one figure per 25 HP rounded up and every
		// other type one per 100 HP, e.g. artillery at 60 HP shows ceil(2.4)=3 and infantry at 250
		// HP shows ceil(2.5)=3.
		if (unit.getHp()<1) {
			numSpritesToDisplay = 0;
		}else{
			if (unit.getMainType()== 2) {
				numSpritesToDisplay = (int) (Math.ceil(unit.getHp() / 25f));
			}else {
				numSpritesToDisplay = (int) (Math.ceil(unit.getHp() / 100f));
			}
		}
		return numSpritesToDisplay;
	}

	@Override
	public Sprite setGunSmokeSizePosition(Unit unit, Sprite unitSprite, Sprite gunSmokeSprite) {

		//set height width for gun smoke
		float height = 0;
		float width = 0;

		//set x y for gun smoke
		float y=0;
		float x=0;

		// Positions are offsets from the unit sprite, truncated to int. Artillery gets y+14, x-2
		// and the smoke enlarged by 4 wide and 5 high; warships use the same but y+7; all others
		// get y+5 and +1 each way. The passed smoke sprite is modified and returned.
		if (unit.getMainType()== 2){
			y = (int) unitSprite.getY()+14;
			x=(int)unitSprite.getX()-2;
			height=gunSmokeSprite.getRegionHeight()+5;
			width=gunSmokeSprite.getRegionWidth()+4;
		}else if (unit.getMainType()== 3){
			y = (int) unitSprite.getY()+7;
			x=(int)unitSprite.getX()-2;
			height=gunSmokeSprite.getRegionHeight()+5;
			width=gunSmokeSprite.getRegionWidth()+4;
		}else{
			y = (int) unitSprite.getY()+5;
			x=(int)unitSprite.getX();
			height=gunSmokeSprite.getRegionHeight()+1;
			width=gunSmokeSprite.getRegionWidth()+1;
		}
		gunSmokeSprite.setBounds((int)x,(int)y,(int)width,(int)height);

		return gunSmokeSprite;
	}

	@Override
	public void fireSound(Unit unit){
		// Every type except artillery (2) and warships (3) plays the musket sound, so troopships
		// (4) do as well.
		if (unit.getMainType()!=2 && unit.getMainType()!= 3) {
			Assets.playSound(AssetsCivilWar.musketSound);
		}else{
			Assets.playSound(AssetsCivilWar.cannonSound);
		}
	}
	
	@Override
	public void playMoveSound(Unit unit){
		// Separate ifs on one value, so at most one sound plays, and main types outside 0–4 play
		// nothing.
		if (unit.getMainType()==2)
			Assets.playSound(AssetsCivilWar.cannonMarchSound);
			
		if (unit.getMainType()==0)
			Assets.playSound(AssetsCivilWar.marchSound);
		
		if (unit.getMainType()==1)
			Assets.playSound(AssetsCivilWar.cavalrySound);	
		
		if (unit.getMainType()==3)
			Assets.playSound(AssetsCivilWar.shipSound);	
		
		if (unit.getMainType()==4)
			Assets.playSound(AssetsCivilWar.shipSound);	
	}

	@Override
	public void chargeSound(Unit unit){
		Assets.playSound(AssetsCivilWar.chargeSound);
	}

	@Override
	public boolean renderAllInfantryAsSkirmisher() {
		return false;
	}

	@Override
	public boolean renderAllCavalryAsSkirmisher() {
		// Every cavalry unit is drawn as skirmishers, in line with setUnitStats flagging all
		// cavalry that way, while infantry relies on the per-unit flag.
		return true;
	}

	@Override
	public int getTroopShipType() {
		// Gives callers the troopship subtype code, 8.
		return TYPE_TROOPSHIP;
	}
}
