/*
 * Parses weapon definitions from the weapons XML root into a static list and supplies range-based
 * fire power, breach power, explosion effect and per-target modifiers. buildWeaponXmls reads each
 * "weapon" element, fills missing range and fire power values from the next shorter band, and then
 * appends a final "No Weapon" entry. UnitTypeXml resolves each unit's weapon by exact name through
 * getWeaponXmlFromWeaponString, so this list must be built first. Callers then read the instances
 * through the static helpers and the getters.
 */
package com.brarorio.pixelsoldiers.xml;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

import java.util.ArrayList;

public class WeaponXml {
	
	public static ArrayList<WeaponXml> weaponXmls;

	public int shortDistance;
	public int mediumDistance;
	public int longDistance;
	public float shortFirePower;
	public float mediumFirePower;
	public float longFirePower;
	
	/**
	 * Read from the "indirect" attribute; only the value 1 makes isInDirect true.
	 */
	private int inDirect = 0;
	private String weaponName;
	private String explosionType;
	private float breachFirePower;
	private float armourPiercing;
	
	/**
	 * Chosen by setGunSmokeType from the "gunSmokeType" attribute.
	 */
	public static final int GUNSMOKE_TYPE_NORMAL = 0;
	public static final int GUNSMOKE_TYPE_POMPOM = 1;

	public float vsInfModifier;
	public float vsCavModifier;
	public float vsArtModifier;
	public float vsShipModifier;
	public float vsTankModifier;
	public float vsAirModifier;

	private int gunSmokeType;
	
	public static void buildWeaponXmls(){
		weaponXmls = new ArrayList<WeaponXml>();

		Array<XmlReader.Element> weapons = Assets.weaponsXmlRoot.getChildrenByName("weapon");
		for (int i=0;i<weapons.size;i++){
			WeaponXml weaponXml = new WeaponXml();
			XmlReader.Element element = weapons.get(i);
			weaponXml.weaponName = element.get("weaponName");
			weaponXml.explosionType = element.get("explosionType");
			weaponXml.inDirect = element.getInt("indirect",0);
			
			weaponXml.shortDistance = element.getInt("shortDistance",1);
			// Missing bands inherit from the shorter band: if only shortDistance 3 is given,
			// medium and long are both 3. Fire powers below cascade the same way, starting from
			// 1.0.
			weaponXml.mediumDistance = element.getInt("mediumDistance", weaponXml.shortDistance);
			weaponXml.longDistance = element.getInt("longDistance", weaponXml.mediumDistance);

			weaponXml.shortFirePower = element.getFloat("shortFirePower",1.0f);
			weaponXml.mediumFirePower = element.getFloat("mediumFirePower", weaponXml.shortFirePower);
			weaponXml.longFirePower = element.getFloat("longFirePower",weaponXml.mediumFirePower);
			weaponXml.breachFirePower = element.getFloat("breachFirePower",0.0f);
			
			weaponXml.armourPiercing = element.getFloat("ap",0.0f);
			//bonuses:
			weaponXml.vsInfModifier = element.getFloat("vsInf", 1.0f);
			weaponXml.vsCavModifier = element.getFloat("vsCav", 1.0f);
			weaponXml.vsArtModifier = element.getFloat("vsArt", 1.0f);
			weaponXml.vsShipModifier = element.getFloat("vsShip", 1.0f);
			weaponXml.vsTankModifier = element.getFloat("vsTank", 1.0f);
			// The air modifier defaults to 0, while every other target modifier defaults to 1.0.
			weaponXml.vsAirModifier = element.getFloat("vsAir", 0f);


			weaponXml.setGunSmokeType(element.get("gunSmokeType", "normal"));

			weaponXmls.add(weaponXml);
		}
		
		// A named entry appended after the parsed weapons; its explosion type stays null and its
		// distances and fire powers stay 0.
		WeaponXml weaponXml = new WeaponXml();
		weaponXml.weaponName = "No Weapon";
		weaponXmls.add(weaponXml);
		
	}
	
	/**
	 * Returns 2 for "BULLET". For "EXPLOSIVE" it returns 1 only against the four listed main type
	 * ids, and 0 against others. Any other explosion type gives -1.
	 */
	public static int getExplosionEffect(WeaponXml weapon, int enemyMainTypeInt){
		if (weapon.explosionType.contentEquals("BULLET")){
			return 2;
		}
		if (weapon.explosionType.contentEquals("EXPLOSIVE")){
			// only these main types get the explosive effect
			if (enemyMainTypeInt == 11 || enemyMainTypeInt == 6 || enemyMainTypeInt == 18 || enemyMainTypeInt == 24){
				return 1;
			}
			return 0;
		}
		return -1;
	}
	
	/**
	 * Package-private lookup with an exact, case-sensitive name match; returns the first match, or
	 * null when the name is absent.
	 */
	static WeaponXml getWeaponXmlFromWeaponString(String weaponString){
		for (int i=0,max=weaponXmls.size();i<max;i++){
			WeaponXml weapon = weaponXmls.get(i);
			if (weapon.weaponName.contentEquals(weaponString) ){
				return weapon;
			}
		}
		return null;
	}
	
	/**
	 * Bands are tested from short to long and the first that fits wins. With short 2, medium 4 and
	 * long 6: distance 2 gives shortFirePower, 3 gives mediumFirePower, and 7 falls through to
	 * 1.0.
	 */
	public static float getWeaponEffectiveness (WeaponXml weapon, int distance){
		if (distance <= weapon.shortDistance){
			return weapon.shortFirePower;
		} else if (distance <= weapon.mediumDistance){
			return weapon.mediumFirePower;
		} else if (distance <= weapon.longDistance){
			return weapon.longFirePower;
		}
		return 1.0f;//if can't find one then normal anyway
	}

	public static float getWeaponBreachEffectiveness (WeaponXml weapon){
		return weapon.breachFirePower;
	}

	public float getArmourPiercing() {
		return armourPiercing;
	}

	public boolean isNoWeapon() {
		if (weaponName.contentEquals("No Weapon")){
			return true;
		}
		return false;
	}
	
	public int getShortDistance(){
		return shortDistance;
	}
	
	public int getMediumDistance(){
		return mediumDistance;
	}
	
	public int getLongDistance(){
		return longDistance;
	}
	
	public boolean isInDirect(){
		if (inDirect == 1){
			return true;
		}
		return false;
	}
	
	/**
	 * Breaching needs a positive breachFirePower, and its default of 0 means the weapon cannot
	 * breach.
	 */
	public boolean isCanBreach(){
		return (breachFirePower > 0 ? true : false);
	}

	public String getWeaponName() {
		return weaponName;
	}
	
	public String getExplosionType() {
		return explosionType;
	}

	public float getVsInfModifier() {
		return vsInfModifier;
	}

	public float getVsCavModifier() {
		return vsCavModifier;
	}

	public float getVsArtModifier() {
		return vsArtModifier;
	}

	public float getVsShipModifier() {
		return (vsShipModifier);
	}

	public float getVsTankModifier() {
		return vsTankModifier;
	}

	public float getVsAirModifier() { return vsAirModifier; }

	public float getShortFirePower() {
		return shortFirePower;
	}

	public float getMediumFirePower() {
		return mediumFirePower;
	}

	public float getLongFirePower() {
		return longFirePower;
	}

	/**
	 * Only "3puffs" selects the pom-pom smoke; the default "normal" and any other value select
	 * normal smoke.
	 */
	private void setGunSmokeType(String typeName){
		if (typeName.contentEquals("3puffs")){
			this.gunSmokeType = GUNSMOKE_TYPE_POMPOM;
		} else {
			this.gunSmokeType = GUNSMOKE_TYPE_NORMAL;
		}
	}

	public int getGunSmokeType(){
		return gunSmokeType;
	}

	/**
	 * The translation of the raw weapon name is delegated to Strings.attemptTranslate.
	 */
	public String getTranslatedWeaponName(){
		return Strings.attemptTranslate(weaponName);
	}

}
