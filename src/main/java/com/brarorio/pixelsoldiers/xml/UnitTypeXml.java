/*
 * Loads unit type definitions from the unit types XML root into one static list and answers
 * lookups by numeric type id or type name. buildUnitTypeXmls reads each "type" element, resolves
 * its weapon by name against the list built by WeaponXml, and fills stats with defaults for
 * missing attributes. It then hands each entry to addToList, which keeps only the first entry per
 * type id. The static getters scan that shared list linearly and return the first match, or a
 * per-method fallback (null, 0, 1, -1, "NULL", a NullSound or an empty WeaponXml) when no entry
 * matches. WeaponXml.buildWeaponXmls must run before buildUnitTypeXmls, because the weapon lookup
 * iterates the weapon list, which is unset until built.
 */
package com.brarorio.pixelsoldiers.xml;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.music.NullSound;
import com.brarorio.pixelsoldiers.unit.UnitMainType;

import java.util.ArrayList;

public class UnitTypeXml {
	
	/**
	 * Shared registry for every static lookup below; buildUnitTypeXmls and clear both replace it
	 * with a fresh list.
	 */
	private static ArrayList<UnitTypeXml> unitTypeXmls = new ArrayList<UnitTypeXml>();
	public WeaponXml weaponXml = new WeaponXml();
	public String weaponString;
	public String typeName;
	public String mainType;
	public int mainTypeInt;
	public int type;
	public Vector2 gunSmoke = new Vector2 (0,0);
	public Vector2 spacing = new Vector2 (0,0);
	public int hpPerSpriteFullSize;
	public int hpPerSpriteCompanySize;
	public int hpPerSpriteBrigadeSize;
	public String soundFireString;
	public String soundMoveString;
	
	public float accuracy;
	public float morale;
	public float melee;
	public float armour;
	public int sandboxPointsIncrease;
	public ArrayList<Integer> unitTraitsList;
	public int mp;
	public int hp;
	public int hpCompany;
	public int hpBrigade;
	
	public static void buildUnitTypeXmls (){
		
		// Starting from a new list means a rebuild drops all earlier entries instead of appending
		// to them.
		unitTypeXmls = new ArrayList<UnitTypeXml>();

		Array<XmlReader.Element> types = Assets.unitTypesXmlRoot.getChildrenByName("type");
		
		for (int i=0;i<types.size;i++){
			UnitTypeXml utXml = new UnitTypeXml();
			XmlReader.Element element = types.get(i);
            utXml.weaponString =  element.get("weapon");
			WeaponXml weaponXml = WeaponXml.getWeaponXmlFromWeaponString(utXml.weaponString);
			// An unknown weapon name logs and terminates the process, so no unit type is ever
			// stored without a resolved weapon.
			if  (WeaponXml.getWeaponXmlFromWeaponString(utXml.weaponString)==null){
				Loggy.Log(8, "WEAPON '" + utXml.weaponString + "' NOT FOUND IN THE 'WEAPON' DATABASE. IS IT SPELT INCORRECTLY IN 'UNITTYPES' OR WEAPON DATABASES?");
				System.exit(0);
			}
			
			utXml.weaponXml = weaponXml;

			utXml.typeName = element.get("typeName");
			utXml.mainType = element.get("mainType");
			// The numeric main type is cached here from the string, alongside the raw string.
			utXml.mainTypeInt = UnitMainType.getMainTypeIntFromString(utXml.mainType);
            utXml.type = element.getInt("typeId");
            utXml.gunSmoke = new Vector2 (element.getFloat("gunSmokeX",0), element.getFloat("gunSmokeY",0));
            utXml.spacing = new Vector2 (element.getFloat("spacingX",0), element.getFloat("spacingY",0));
            utXml.hpPerSpriteFullSize = element.getInt("hpPerSpriteFullSize",0);
            utXml.hpPerSpriteCompanySize = element.getInt("hpPerSpriteCompanySize",0);
            // When absent, the brigade value is the full-size value plus a third, using integer
            // division: 9 gives 12 and 10 gives 13.
            utXml.hpPerSpriteBrigadeSize = element.getInt("hpPerSpriteBrigadeSize", utXml.hpPerSpriteFullSize + (utXml.hpPerSpriteFullSize / 3));

            utXml.soundFireString = element.get("soundFire");
            utXml.soundMoveString = element.get("soundMove");

			// Accuracy, melee and morale default to 0.5, while armour defaults to 0.
			utXml.accuracy = element.getFloat("accuracy", 0.5f);
			utXml.melee = element.getFloat("melee", 0.5f);
			utXml.morale = element.getFloat("morale", 0.5f);
			utXml.armour = element.getFloat("armour", 0f);

			utXml.sandboxPointsIncrease = element.getInt("sandboxPoints", 0);


			utXml.unitTraitsList = new ArrayList<Integer>();
			utXml.unitTraitsList.addAll(TraitXml.getListOfTraitsFromXml(element));

            // When absent, mp defaults to 4, and hp and hpCompany default to 1.
            utXml.mp = element.getInt("mp",4);
            utXml.hp = element.getInt("hp",1);
          	utXml.hpCompany = element.getInt("hpCompany",1);
            // hpBrigade is always derived from hp and never read from XML: hp 3 gives 30.
            utXml.hpBrigade = utXml.hp * 10;

            addToList(utXml);
		}
	}
	
	/**
	 * An entry whose typeId is already present is dropped without notice, so the first XML element
	 * with a given id wins.
	 */
	public static void addToList(UnitTypeXml utXml){
		if (isNotExistsInList(utXml)==true){
			unitTypeXmls.add(utXml);
		}
	}
	
	private static boolean isNotExistsInList(UnitTypeXml utXml){
		return (getUnitTypeXMLFromType(utXml.type)==null)?true:false;
	}
	
	public static UnitTypeXml getUnitTypeXMLFromType(int type){
		for (int i=0;i<unitTypeXmls.size();i++){
			UnitTypeXml utXml = unitTypeXmls.get(i);
			if (utXml.type == type){
				return utXml;
			}
		}
		return null;
	}
	
	/**
	 * Searches for the entry with this type, then for a sound asset whose name matches its move
	 * sound string. If either is missing, it logs and returns a NullSound, so callers always
	 * receive a non-null Sound.
	 */
	public static Sound getMoveSoundFromType(int type){
		for (int i=0;i<unitTypeXmls.size();i++){
			UnitTypeXml utXml = unitTypeXmls.get(i);
			if (utXml.type == type){
				for (int j=0;j<Assets.soundAssets.size();j++){
					if (Assets.soundAssets.get(j).getName().contentEquals(utXml.soundMoveString)){
						return Assets.soundAssets.get(j).getSound();
					}
				}
			}
		}
		Loggy.Log("ERROR! TypeXml has no sound in database: Type ID: " + type);
		return new NullSound();
	}
	
	/**
	 * For volley fire, the suffix "Volley" is appended to the fire sound name before the asset
	 * search. If the type is not found, soundName stays empty in the log, which tells a missing
	 * type apart from a missing sound asset.
	 */
	public static Sound getFireSoundFromType(int type, boolean isVolley){
		String soundName = "";
		for (int i=0;i<unitTypeXmls.size();i++){
			UnitTypeXml utXml = unitTypeXmls.get(i);
			if (utXml.type == type){
				if (isVolley){
					soundName = utXml.soundFireString + "Volley";
				} else {
					soundName = utXml.soundFireString;
				}
				for (int j=0;j<Assets.soundAssets.size();j++){
					if (Assets.soundAssets.get(j).getName().contentEquals(soundName)){

						return Assets.soundAssets.get(j).getSound();
					}
				}
			}
		}
		Loggy.Log("ERROR: Fire sound not found for type. (Could be volley?): Type: " + type + ". Sound name for this type: " + soundName);
		return new NullSound();
	}
	
	/**
	 * Converts the stored main type string again instead of reading mainTypeInt, and returns 0 for
	 * an unknown type.
	 */
	public static int getMainTypeFromSubType(int type){
		for (int i=0,max=unitTypeXmls.size();i<max;i++){
			UnitTypeXml utXml = unitTypeXmls.get(i);
			if (utXml.type == type){
				return UnitMainType.getMainTypeIntFromString(utXml.mainType);
			}
		}
		return 0;
	}
	
	/**
	 * For an unknown type it logs and returns a new default WeaponXml rather than null, so the
	 * fields of that weapon all hold their default values.
	 */
	public static WeaponXml getWeaponFromType(int type){
		for (int i=0,max=unitTypeXmls.size();i<max;i++){
			UnitTypeXml utXml = unitTypeXmls.get(i);
			if (utXml.type == type){
				return utXml.weaponXml;
			}
		}
		Loggy.Log("WeaponXml NOT FOUND FOR TYPE: " + type);
		return new WeaponXml();
		
	}

	public static int getMpFromType(int type){
		for (int i=0,max=unitTypeXmls.size();i<max;i++){
			UnitTypeXml utXml = unitTypeXmls.get(i);
			if (utXml.type == type){
				return utXml.mp;
			}
		}
		return 0;
		
	}
	
	public static int getListSize(){
		return unitTypeXmls.size();
	}
	
	public static void clear(){
		unitTypeXmls = new ArrayList<UnitTypeXml>();
	}

	public static Vector2 getSpacingFromType(int type) {
		for (int i=0,max=unitTypeXmls.size();i<max;i++){
			UnitTypeXml utXml = unitTypeXmls.get(i);
			if (utXml.type == type){
				return utXml.spacing;
			}
		}
		// Unlike most getters here, this one returns null for an unknown type, so callers must
		// check for it.
		return null;
	}

	public static String getWeaponStringFromType(int type) {
		for (int i=0,max=unitTypeXmls.size();i<max;i++){
			UnitTypeXml utXml = unitTypeXmls.get(i);
			if (utXml.type == type){
				return utXml.weaponString;
			}
		}
		return "NULL";
	}
	
	public static String getTypeStringFromType(int type){
		for (int i=0,max=unitTypeXmls.size();i<max;i++){
			UnitTypeXml utXml = unitTypeXmls.get(i);
			if (utXml.type == type){
				return utXml.typeName;
			}
		}
		return "NULL";
	}
	
	/**
	 * The name match is exact and case-sensitive, and -1 marks a name that is not found.
	 */
	public static int getTypeIntFromTypeString(String typeString){
		for (int i=0,max=unitTypeXmls.size();i<max;i++){
			UnitTypeXml utXml = unitTypeXmls.get(i);
			if (utXml.typeName.contentEquals(typeString) ){
				return utXml.type;
			}
		}
		return -1;
	}
	
	/**
	 * Returns the id of the first entry whose typeName is exactly "HQ", or 0 if there is none.
	 */
	public static int getHqType (){
		for (int i=0,max=unitTypeXmls.size();i<max;i++){
			UnitTypeXml utXml = unitTypeXmls.get(i);
			if (utXml.typeName.contentEquals("HQ") ){
				return utXml.type;
			}
		}
		return 0;
	}

	public static int getHpPerSpriteFullSize(int type){
		for (int i=0,max=unitTypeXmls.size();i<max;i++){
			UnitTypeXml utXml = unitTypeXmls.get(i);
			if (utXml.type == type ){
				return utXml.hpPerSpriteFullSize;
			}
		}
		// The full-size fallback is 1, while the company and brigade getters fall back to 0.
		return 1;
	}

	public static int getHpPerSpriteCompanySize(int type){
		for (int i=0,max=unitTypeXmls.size();i<max;i++){
			UnitTypeXml utXml = unitTypeXmls.get(i);
			if (utXml.type == type ){
				return utXml.hpPerSpriteCompanySize;
			}
		}
		return 0;
	}

	public static int getHpPerSpriteBrigadeSize(int type){
		for (int i=0,max=unitTypeXmls.size();i<max;i++){
			UnitTypeXml utXml = unitTypeXmls.get(i);
			if (utXml.type == type ){
				return utXml.hpPerSpriteBrigadeSize;
			}
		}
		return 0;
	}

	/**
	 * Goes through the same first-match lookup and yields 0 armour for an unknown type.
	 */
	public static float getArmourFromType(int type){
		UnitTypeXml utXml = UnitTypeXml.getUnitTypeXMLFromType(type);
		if (utXml!=null){
			return utXml.armour;
		} else {
			return 0;
		}
	}

}
