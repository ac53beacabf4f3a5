/*
 * Converts the two sandbox unit lists between Preferences entries and ArrayList<SandboxUnit>. The
 * Preferences file is chosen by game mode: a shared one in sandbox mode, otherwise one per player
 * faction. Each unit's fields are stored under keys built from its index and list number. Loading
 * walks the indexes from 0 until the first missing xml id key, and saving clears the file, writes
 * both lists, then flushes.
 */
package com.brarorio.pixelsoldiers.settings.sandboxid.save;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.settings.PrefsCollection;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnitFactory;

import java.util.ArrayList;

/**
 * Sandboxunit id list is saved and loaded to PREFS.
 * But we often need to convert it Back and forth to an ArrayList<SandboxUnit>
 * So this class is the glue that holds everything together
 * and performs that convertion
 */
public class SandboxIdSave {

    private int playerOneCountry;
    private Preferences prefs;

    public SandboxIdSave(int playerFactionXmlId){
        prefs = getUnitIdListPrefs(playerFactionXmlId);
    }

    /**
     * List number 1 selects list 1 and any other value selects list 2. For example, index 3 of
     * list 1 gives 3.SANDBOX_UNIT_LIST_1_, so its xml id key is 3.SANDBOX_UNIT_LIST_1_XML_ID.
     */
    private String getKey(int prefFileNumber, int unitIndex) {
        if( prefFileNumber == 1 ) {
            return unitIndex + ".SANDBOX_UNIT_LIST_1_";
        }
        return unitIndex + ".SANDBOX_UNIT_LIST_2_";
    }

    private String getUnitXmlKey(int prefFileNumber, int unitIndex){
        return getKey(prefFileNumber, unitIndex) + "XML_ID";
    }

    private String getOpUnitIdKey(int prefFileNumber, int unitIndex){
        return getKey(prefFileNumber, unitIndex) + "OP_ID";
    }

    private String getOpArmyIdKey(int prefFileNumber, int unitIndex){
        return getKey(prefFileNumber, unitIndex) + "OP_ARMY_ID";
    }

    private String getHpKey(int prefFileNumber, int unitIndex){
        return getKey(prefFileNumber, unitIndex) + "HP";
    }

    private String getDisplayNameKey(int prefFileNumber, int unitIndex){
        return getKey(prefFileNumber, unitIndex) + "DISPLAY_NAME";
    }

    /**
     * Any failure while reading is logged and turns into null rather than an empty list, so
     * callers must check for null.
     */
    public ArrayList<SandboxUnit> loadSandboxUnitIDList(int prefFileNumber) {
        try {
            return populateSandboxListFromSave(prefFileNumber);
        } catch (Throwable t) {
            Loggy.Log(8, "loadSandboxUnitIDList() ERROR");
            return null;
        }
    }

    private ArrayList<SandboxUnit> populateSandboxListFromSave(int prefFileNumber) {
        SandboxUnitFactory factory = new SandboxUnitFactory();
        ArrayList<SandboxUnit> returnList = new ArrayList<SandboxUnit>();

        // The xml id key marks whether an entry exists, so the scan ends at the first index
        // without it.
        for (int i = 0; prefs.contains(getUnitXmlKey(prefFileNumber, i)); i++) {
            // entries with an xml id of -1 are skipped
            if( prefs.getInteger(getUnitXmlKey(prefFileNumber, i)) != -1 ) {
                // Skipped entries still advance the index, so the factory reads each kept unit at
                // its own saved index.
                returnList.add(factory.makeSandboxUnit(this, prefFileNumber, i));
            }
        }
        return returnList;
    }

    public int getXmlId(int prefFileNumber, int unitIndex){
        return prefs.getInteger(getUnitXmlKey(prefFileNumber, unitIndex));
    }

    public int getOpId(int prefFileNumber, int unitIndex){
        return prefs.getInteger(getOpUnitIdKey(prefFileNumber, unitIndex));
    }

    public int getOpArmyId(int prefFileNumber, int unitIndex){
        return prefs.getInteger(getOpArmyIdKey(prefFileNumber, unitIndex));
    }

    public int getHp(int prefFileNumber, int unitIndex){
        return prefs.getInteger(getHpKey(prefFileNumber, unitIndex));
    }

    public String getDisplayName(int prefFileNumber, int unitIndex){
        return prefs.getString(getDisplayNameKey(prefFileNumber, unitIndex));
    }

    /**
     * The Preferences object is fetched again by game mode and faction rather than taken from the
     * constructor; errors are logged and skip the flush.
     */
    public void saveSandboxUnitLists(ArrayList<SandboxUnit> list1, ArrayList<SandboxUnit> list2, int playerFactionXmlId){
        try {
            Preferences unitXmlDataPrefs = getUnitIdListPrefs(playerFactionXmlId);
            // Clearing first removes entries beyond the new list lengths, which the load scan
            // would otherwise pick up.
            unitXmlDataPrefs.clear();

            saveList(list1, unitXmlDataPrefs, 1);
            saveList(list2, unitXmlDataPrefs, 2);

            unitXmlDataPrefs.flush();
        } catch (Throwable t) {
            Loggy.Log(8, "SettingsLevelSave.saveSandboxUnitLists ERROR");
        }
    }

    private void saveList(ArrayList<SandboxUnit> list, Preferences unitXmlDataPrefs, int prefFileNumber) {
        // Writes indexes 0 to size minus 1 with no gaps, matching the load scan. Display names go
        // through getDisplayName, so an empty name is saved as the unit xml's name.
        for (int i = 0; i < list.size(); i++) {
            unitXmlDataPrefs.putInteger(getUnitXmlKey(prefFileNumber, i), list.get(i).getXmlId());
            unitXmlDataPrefs.putInteger(getOpUnitIdKey(prefFileNumber, i), list.get(i).getOpId());
            unitXmlDataPrefs.putInteger(getOpArmyIdKey(prefFileNumber, i), list.get(i).getOpArmyId());
            unitXmlDataPrefs.putInteger(getHpKey(prefFileNumber, i), list.get(i).getHp());
            unitXmlDataPrefs.putString(getDisplayNameKey(prefFileNumber, i), list.get(i).getDisplayName());
        }
    }

    private Preferences getUnitIdListPrefs(int playerFactionXmlId) {
        if( GameMode.getInstance().isSandbox() ){
            return PrefsCollection.getSandboxUnitListSandbox();
        }
        return PrefsCollection.getSandboxUnitListOperational(playerFactionXmlId);
    }

}
