package com.brarorio.operational.armies.units;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.economy.upkeep.UnitUpkeep;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.UnitNameComponent;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;

public class OpUnit extends ArmyElement {

	/**
	 * Sentinel: while hp equals HP_FULL, getHp reports the xml hp. It is also the fallback when
	 * the xml has no hp above 0.
	 */
	public static final int HP_FULL = 100000;
	private int hp;
	private ArrayList<OpSoldier> soldiers;

	private UnitXml unitXml;
	public UnitNameComponent unitNameComponent = new UnitNameComponent();
	private final SaveUnit saveUnit = new SaveUnit(this);
	UnitUpkeep unitUpkeep = new UnitUpkeep();

	public OpUnit(){
		setup();
	}

	public OpUnit(UnitXml unitXml){
		setup();
		setUnitXml(unitXml);
	}

	/**
	 * New units start at HP_FULL, so they report full xml hp until damaged.
	 */
	private void setup() {
		makeSoldiers();
		setHp(HP_FULL);
	}

	private void makeSoldiers() {
		soldiers = new ArrayList<OpSoldier>();
	}

	public ArrayList<OpSoldier> getSoldiers() {
		return soldiers;
	}

	public void addSoldier(OpSoldier soldier) {
		soldiers.add(soldier);
	}

	/**
	 * Compares op ids only.
	 */
	public boolean isSameId(OpUnit opUnit) {
		return opUnit.getId() == this.getId();
	}

	public void setUnitXml(int unitXmlId){
		setUnitXml(UnitXml.getUnitXmlFromXmlId(unitXmlId));
	}

	public void setUnitXml(UnitXml unitXml){
		this.unitXml = unitXml;
		// unitXml must not be null here, or getDisplayName throws.
		setDisplayName(unitXml.getDisplayName());
	}

	public int getUnitXmlId(){
		if (unitXml != null){
			return unitXml.unitXmlId;
		}else{
			return -1; //error
		}
	}

	/**
	 * Any hp below 1 marks the unit destroyed. Raising hp later does not clear the flag.
	 */
	public void setHp(int hp) {
		this.hp = hp;
		if (this.hp < 1){
			setDestroyed(true);
		}
	}

	public int getHp() {
		// E.g. with xml hp 800: stored HP_FULL gives 800, stored 500 gives 500.
		if (hp == HP_FULL){
			return getXmlHp();
		}else{
			return hp;
		}
	}

	public float percentOfUnitRemaining(){

		if (getHp() <= 0){
			return 0f;
		}

		//battle should have ended before hp = < 0 but just to make sure

		float percentOfUnitRemaining = (float)getHp() / (float)getXmlHp();
		return percentOfUnitRemaining;
	}

	public int getPriceForUnit(){
		// A unit without xml costs 0.
		if (unitXml == null){
			return 0;
		}
		return unitXml.sandboxPoints;
	}

	public String getDisplayName(){
		return unitNameComponent.getDisplayName();
	}

	public void setDisplayName(String displayName){
		unitNameComponent.setDisplayName(displayName);
	}

	public void saveUnit(int unitIndex, int armyId, Preferences p){
		saveUnit.save(unitIndex, armyId, p);
	}

	public void loadFromSave(int unitIndex, int armyId, Preferences p){
		saveUnit.load(unitIndex, armyId, p);
	}

	public void adaptFromGsUnit(Unit gsUnit){
		//tactical battle has set the gsUnit hp and health - it is just recording results here in the op team
		this.setHp(gsUnit.getHp());
		this.setDisplayName(gsUnit.getDisplayName());
	}

	//guaranteed to always return a hp - either it is 100000 or from the xml
	public int getXmlHp() {
		if (unitXml == null || unitXml.hp <= 0){
			return HP_FULL;
		}else{
			return unitXml.hp;
		}
	}

	//THIS IS UNIT COUNTRY BEFORE CAPTURE (E.G. ORIGINAL COUNTRY ON CREATION OF UNIT, BUT COULD LATER BE CAPTURED)
	public int getCountryId() {
		if (unitXml != null){
			return unitXml.unitCountryInt;
		}else{
			return -1; //error
		}
	}

	//could have null
	public UnitXml getXml(){
		if (unitXml == null){
			return UnitXml.getUnitXmlFromXmlId(getUnitXmlId());
		}else{
			return unitXml;
		}
	}

	public int getMainType() {
		if (unitXml != null){
			return unitXml.mainType;
		}else{
			// 0 when there is no xml.
			return 0;
		}
	}

	public int getCurrentUpkeepCost(){
		return unitUpkeep.unitCurrentUpkeep(this);
	}
}
