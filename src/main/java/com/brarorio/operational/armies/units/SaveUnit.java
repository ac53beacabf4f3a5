/*
 * Saves and loads one unit's hp, unit xml id, op id and display name in Preferences. Keys are
 * built from the army id and the unit's index in that army, plus a field suffix, so load must be
 * given the same index and id that save used.
 */
package com.brarorio.operational.armies.units;

import com.badlogic.gdx.Preferences;

public class SaveUnit {

	private final OpUnit unit;
	private static final String UNIT_HP_KEY = "_HP";
	private static final String UNIT_XML_ID_KEY = "_XML_ID";
	private static final String UNIT_OP_ID_KEY = "_OP_ID";
	private static final String UNIT_DISPLAY_NAME_KEY = "_DISPLAY_NAME";

	SaveUnit(OpUnit unit){
		this.unit = unit;
	}

	/**
	 * Reads only the xml id of a saved unit, without needing an OpUnit instance.
	 */
	static int getXmlIdFromSavedUnit(int unitIndex, int id, Preferences p){
		return p.getInteger(getUnitKey(unitIndex, id) + UNIT_XML_ID_KEY);
	}

	public void save(int unitIndex, int id, Preferences p) {

		// getHp returns the xml hp when the stored hp equals HP_FULL, so a full unit is saved with
		// its xml hp rather than 100000.
		p.putInteger(getUnitKey(unitIndex, id) + UNIT_HP_KEY, unit.getHp());
		p.putInteger(getUnitKey(unitIndex, id) + UNIT_XML_ID_KEY, unit.getUnitXmlId());
		p.putInteger(getUnitKey(unitIndex, id) + UNIT_OP_ID_KEY, unit.getId());

		//TODO: the soldiers

		p.putString(getUnitKey(unitIndex, id) + UNIT_DISPLAY_NAME_KEY, unit.getDisplayName());
	}

	void load(int unitIndex, int id, Preferences p) {
		unit.setHp(p.getInteger(getUnitKey(unitIndex, id) + UNIT_HP_KEY));
		unit.setUnitXml(p.getInteger(getUnitKey(unitIndex, id) + UNIT_XML_ID_KEY));
		unit.forceSetId(p.getInteger(getUnitKey(unitIndex, id) + UNIT_OP_ID_KEY));

		//TODO: load soldiers some how (set them up?)

		unit.unitNameComponent.setDisplayName(p.getString(getUnitKey(unitIndex, id) + UNIT_DISPLAY_NAME_KEY));

		if (unit.getHp() < 1){
			unit.setDestroyed(true);
		}
	}

	private static String getUnitKey(int unitIndex, int id){
		// For example, army 3 and unit 2 give "ARMY_ID_3_UNIT_2", and the hp key becomes
		// "ARMY_ID_3_UNIT_2_HP".
		return "ARMY_ID_" + id + "_UNIT_" + unitIndex;
	}



}
