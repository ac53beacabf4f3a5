/*
 * Holds one unit definition's stats and identity, plus a static registry, unitXmls, that the rest
 * of the game searches by ID, name, type and country. Definitions enter through addUnitXml, which
 * rejects repeats and copies. duplicateAllUnitXmls must run after every definition is added; when
 * sandbox filters exist, it clones each unit for every other country, using IDs at or above one
 * million. Sandbox box positions come from a separate per-country order list, so
 * buildSandboxUnitOrders must run before any box-ID lookup. The display name and description are
 * derived on demand from the name, type and trait data.
 */
package com.brarorio.pixelsoldiers.xml.unit;

import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.dlc.UnitXmlPaywallChecker;
import com.brarorio.pixelsoldiers.entities.SandboxUnitXmlOrderLists;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.Filter;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.NationFilterList;
import com.brarorio.pixelsoldiers.xml.SandboxFilterXml;
import com.brarorio.pixelsoldiers.xml.TraitXml;
import com.brarorio.pixelsoldiers.xml.UnitDescriptionXml;
import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

import java.util.ArrayList;

public class UnitXml extends XmlElement {

    public float accuracy;
    public float melee;
    public float morale;
    public String descriptionTag;

    public Vector2 gunSmoke = new Vector2(0, 0);

    public ArrayList<Integer> unitTraitsList = new ArrayList<>();

    public String dlcPaywallSku = "";

    private final DisplayNameUnitXml displayNameUnitXml = new DisplayNameUnitXml();

    UnitXmlPaywallChecker unitXmlPaywallChecker = new UnitXmlPaywallChecker();

    /**
     * Shared registry used by every static lookup here; lookups scan it linearly and return the
     * first match.
     */
    public static ArrayList<UnitXml> unitXmls = new ArrayList<>();

    /**
     * Gives each new instance its own ID, starting at 10000; clear does not reset it, and every
     * constructor call advances it, including calls made to build duplicates.
     */
    private static int nextSandboxID = 10000;

    public int unitXmlId;

    /**
     * Offset marking cloned definitions; isDuplicate treats any ID at or above this value as a
     * copy.
     */
    public static final int Dupe_UnitXml_AdditionTo_ID = (int) 1e6;
    /**
     * Stays -1 unless populateFrom copied this definition; it then holds the source's ID, which
     * getNonDupeCountry uses.
     */
    public int unitXmlIdDuplicatedFrom = -1;

    public int sandboxPoints;
    public String unitCountry;
    public String unitName;
    public int unitCountryInt;
    public int mainType;
    public boolean sandboxRare;
    public int mp;
    public int hpCompany;
    public int hpBrigade;
    public int hp;
    public int formation;
    public String flag;
    String displayNameType = "";
    public String unitTypeString;
    public int unitTypeInt;
    public int menuMarchOrder;
    public boolean trenchable;

    /**
     * Takes a unique ID from the counter and uses that number as a placeholder name, so the first
     * instance gets ID 10000 and name "10000".
     */
    public UnitXml () {
        unitXmlId = nextSandboxID;
        nextSandboxID += 1;
        sandboxPoints = 9999999;
        unitName = "" + unitXmlId;
    }

    /**
     * Copies every field from source, including its ID, so a caller storing a distinct copy must
     * overwrite unitXmlId afterwards, as addUnitXmlDuplicateToList does. The trait list and the
     * gunSmoke vector get their own storage, so later edits to the copy leave the source
     * untouched. menuMarchOrder is reset to -1 rather than copied.
     */
    public void populateFrom(UnitXml source) {
        unitXmlId = source.unitXmlId;
        unitXmlIdDuplicatedFrom = source.unitXmlId;
        unitName = source.unitName;
        displayNameType = source.displayNameType;
        unitCountry = source.unitCountry;
        unitCountryInt = source.unitCountryInt;
        accuracy = source.accuracy;
        melee = source.melee;
        morale = source.morale;
        gunSmoke.set(source.gunSmoke);
        trenchable = source.trenchable;
        formation = source.formation;
        menuMarchOrder = -1;
        sandboxPoints = source.sandboxPoints;
        mp = source.mp;
        hpCompany = source.hpCompany;
        hpBrigade = source.hpBrigade;
        hp = source.hp;
        sandboxRare = source.sandboxRare;
        descriptionTag = source.descriptionTag;
        flag = source.flag;
        unitTypeString = source.unitTypeString;
        unitTypeInt = source.unitTypeInt;
        unitTraitsList = new ArrayList<>(source.unitTraitsList);
        mainType = source.mainType;
        dlcPaywallSku = source.dlcPaywallSku;
    }

    public static void addUnitXml(UnitXml unitXml) {
        // Rejects entries that match an existing ID, or an existing name, type and country, and
        // any entry with a duplicate-range ID, so copies enter only through duplicateAllUnitXmls.
        if(!isExistsInList(unitXml) && !unitXml.isDuplicate()) {
            unitXmls.add(unitXml);
        }
    }

    public static void duplicateAllUnitXmls() {

        //do this AFTER adding everything to unit xmls as otherwise these would get duplicated twice
        ArrayList<UnitXml> duplicates = new ArrayList<>();

        // Copies collect in a separate list and are appended at the end, so the loop walks only
        // the originals and its bound does not grow while it runs.
        if(isShouldDuplicateAllUnitXmls()) {
            for (int i = 0; i < unitXmls.size(); i++) {
                addUnitXmlDuplicateToList(unitXmls.get(i), duplicates);
            }
            unitXmls.addAll(duplicates);
        }
    }

    private static boolean isShouldDuplicateAllUnitXmls() {
        return SandboxFilterXml.isHasSandboxFilters();
    }

    private static void addUnitXmlDuplicateToList(UnitXml unitXmlToDuplicate, ArrayList<UnitXml> arrayToAddTo) {
        // Makes one copy per country other than the source's own, skipping any country that
        // already has a unit with the same name and type.
        for (int i = 0; i < CountryXml.getNumCountries(); i++) {
            int newUnitCountryInt = CountryXml.getCountryIdFromIndex(i);
            if(unitXmlToDuplicate.unitCountryInt != newUnitCountryInt) {
                UnitXml unitXml = new UnitXml();
                unitXml.populateFrom(unitXmlToDuplicate);
                // The ID encodes the source ID and the country index: source 10005 at index 2
                // gives 1,000,000 + 10,005 + 2,000,000 = 3,010,005, which isDuplicate treats as a
                // copy.
                unitXml.unitXmlId = Dupe_UnitXml_AdditionTo_ID + unitXmlToDuplicate.unitXmlId + (Dupe_UnitXml_AdditionTo_ID * i);
                unitXml.unitCountry = CountryXml.getCountryName(newUnitCountryInt);
                unitXml.unitCountryInt = newUnitCountryInt;
                //check it doesn't already exist, if it does don't add it, if it doesn't then add it
                boolean exists = isUnitXmlExist(newUnitCountryInt, unitXmlToDuplicate.unitName, unitXmlToDuplicate.unitTypeInt);
                // The existence check searches only unitXmls, not the copies gathered so far in
                // arrayToAddTo.
                if(!exists) {
                    arrayToAddTo.add(unitXml);
                }
            }
        }
    }

    private static boolean isUnitXmlExist(int newUnitCountryInt, String unitName, int unitTypeInt) {
        return getUnitXmlIdFromNameAndTypeAndCountry(unitName, unitTypeInt, newUnitCountryInt) >= 0;
    }

    public boolean isDuplicate() {
        return unitXmlId >= 1000000;
    }

    private static boolean isExistsInList(UnitXml unitXml) {
        boolean exists = false;
        for (int i = 0; i < unitXmls.size(); i++) {
            UnitXml tempXml = unitXmls.get(i);
            //same id, or same name, type and country
            if(tempXml.isTheSame(unitXml)) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    private boolean isTheSame(UnitXml unitXml) {
        // Matching IDs alone count as the same unit; otherwise name, type and country must all
        // match.
        if(this.unitXmlId == unitXml.unitXmlId) {
            return true;
        }
        else {
            return this.unitName.contentEquals(unitXml.unitName) &&
                    this.unitTypeInt == unitXml.unitTypeInt &&
                    this.unitCountryInt == unitXml.unitCountryInt;
        }
    }

    public static void clear() {
        // Replaces the list instead of emptying it, so a reference obtained earlier keeps the old
        // contents, and the ID counter keeps counting.
        unitXmls = new ArrayList<>();
    }

    public static int getListSize() {
        return unitXmls.size();
    }

    public String getFullDescription() {
        String description = getTranslatedDescriptionWithoutTraitsText();

        if(!unitTraitsList.isEmpty()) {
            // Trait text goes before the base description; with no traits, the base description is
            // returned alone.
            description = getTraitText() + description;
        }

        return description;
    }

    public String getTranslatedDescriptionWithoutTraitsText() {
        // Looks up text keyed by the display name first, and falls back to translating
        // descriptionTag when that lookup gives null or empty text.
        String description =  UnitDescriptionXml.getUnitDescriptionTextFromName(getDisplayName());
        if (description != null && !description.isEmpty()) {
            return description;
        } else {
            return Strings.attemptTranslate(descriptionTag);
        }
    }

    public String getTraitText() {
        return TraitXml.getTraitDescriptions(this);
    }

    /**
     * Per-country sandbox orderings; this stays null until a buildSandboxUnitOrders overload runs,
     * and every box-ID method depends on it. The field shares its type's name, so the references
     * below mean this field.
     */
    private static SandboxUnitXmlOrderLists SandboxUnitXmlOrderLists;

    public static void buildSandboxUnitOrders() {
        buildSandboxUnitOrders(NationFilterList.getNewDefaultFilter());
    }

    public static void buildSandboxUnitOrders(Filter nationFilter) {
        SandboxUnitXmlOrderLists = new SandboxUnitXmlOrderLists();
        SandboxUnitXmlOrderLists.build(nationFilter);
    }

    public static int getTypeIntFromUnitId(int unitId) {
        for (int i = 0; i < unitXmls.size(); i++) {
            UnitXml unitXml = unitXmls.get(i);
            if(unitXml.unitXmlId == unitId) {
                // Derives the type from the stored type string rather than returning unitTypeInt.
                return UnitTypeXml.getTypeIntFromTypeString(unitXml.unitTypeString);
            }
        }
        return -1;
    }

    public static String getNameFromId(int unitId) {
        for (int i = 0; i < unitXmls.size(); i++) {
            UnitXml unitXml = unitXmls.get(i);
            if(unitXml.unitXmlId == unitId) {
                return unitXml.unitName;
            }
        }
        return "";
    }

    /**
     * Matches on the country name string; with no match, it falls back to the first registered
     * unit.
     */
    public static UnitXml getAnyUnitXmlForCountry(String country) {
        for (int i = 0; i < unitXmls.size(); i++) {
            UnitXml tempXml = unitXmls.get(i);
            if(tempXml.unitCountry.contentEquals(country)) {
                return tempXml;
            }
        }
        //shouldn't get here
        return unitXmls.get(0);
    }

    public static UnitXml getMilitiaUnitXmlForCountry(int country) {
        for (int i = 0; i < unitXmls.size(); i++) {
            UnitXml tempXml = unitXmls.get(i);
            // Returns the first unit of that country that carries trait code 11, or null when
            // there is none.
            if(tempXml.unitCountryInt == country && tempXml.hasTrait(11))
                return tempXml;
        }
        return null;
    }

    public static UnitXml getUnitXmlFromXmlId(int id) {
        // An empty registry returns a fresh instance, which also takes an ID from the counter; an
        // unknown ID is logged and answered with the first entry, so callers never get null.
        if(unitXmls.isEmpty()) {
            return new UnitXml();
        }
        for (int i = 0; i < unitXmls.size(); i++) {
            UnitXml unitXml = unitXmls.get(i);
            if(unitXml.unitXmlId == id) {
                return unitXml;
            }
        }
        LogErrorForId(id);
        return unitXmls.get(0);
    }

    private static void LogErrorForId(int id) {
        Loggy.Log("ERROR!!!!!!!!!!! getUnitXmlFromXmlId(int id) COULDN'T FIND ID IN LIST: "+id);
    }

    public static int getBoxIDFromNameAndTypeAndCountry(String unitName, int unitTypeInt, int country) {
        // The box ID is the position within the country's sandbox order list, matched by type and
        // name only because the list is already per country; -1 when absent.
        for (int i = 0; i < SandboxUnitXmlOrderLists.getList(country).size(); i++) {
            UnitXml tempXml = SandboxUnitXmlOrderLists.getList(country).get(i);
            if(tempXml.unitTypeInt == unitTypeInt && tempXml.unitName.contentEquals(unitName)) {
                return i;
            }
        }
        return -1;
    }

    public static UnitXml getUnitXmlFromNameAndTypeAndCountry(String unitName, int unitTypeInt, int country) {
        for (int i = 0; i < unitXmls.size(); i++) {
            UnitXml tempXml = unitXmls.get(i);
            if(tempXml.unitName.contentEquals(unitName) && tempXml.unitTypeInt == unitTypeInt && tempXml.unitCountryInt == country) {
                return tempXml;
            }
        }
        return null;
    }

    public static int getUnitXmlIdFromNameAndTypeAndCountry(String unitName, int unitTypeInt, int country) {
        UnitXml unitXml = getUnitXmlFromNameAndTypeAndCountry(unitName, unitTypeInt, country);
        if(unitXml != null) {
            return unitXml.unitXmlId;
        }
        else {
            return -1;
        }
    }

    public static int getBoxIdFromUnitXmlId(int id, int country) {
        for (int i = 0; i < SandboxUnitXmlOrderLists.getList(country).size(); i++) {
            UnitXml tempXml = SandboxUnitXmlOrderLists.getList(country).get(i);
            if(tempXml.unitXmlId == id) {
                return i;
            }
        }
        return -1;
    }

    public static int getUnitXmlIdFromBoxId(int id, int country) {
        try {
            // Any failure, such as an index outside the list or orders not yet built, yields -1.
            return SandboxUnitXmlOrderLists.getList(country).get(id).unitXmlId;
        }
        catch (Exception e) {
            return -1;
        }
    }

    public static int getCountryFromUnitXmlId(int unitXmlId) {
        for (int i = 0; i < unitXmls.size(); i++) {
            UnitXml tempXml = unitXmls.get(i);
            if(tempXml.unitXmlId == unitXmlId) {
                return tempXml.unitCountryInt;
            }
        }
        return -1;
    }

    public static ArrayList<UnitXml> getSandboxOrder(int country) {
        return SandboxUnitXmlOrderLists.getList(country);
    }

    public String getDisplayName() {
        return displayNameUnitXml.getDisplayNameForUnit(this);
    }

    /**
     * Finds the first unit whose type string is exactly "Troopship" and whose country ID equals
     * playerId, or null when there is none.
     */
    public static UnitXml getTroopShipUnitXml(int playerId) {
        for (int i = 0; i < unitXmls.size(); i++) {
            UnitXml tempXml = unitXmls.get(i);
            if(tempXml.unitTypeString.contentEquals("Troopship") && tempXml.unitCountryInt == playerId)
                return tempXml;
        }
        return null;
    }

    public boolean isUnitDlcPayWallLocked() {
        // Locked means the paywall checker does not report this unit as unlocked.
        return !unitXmlPaywallChecker.isUnitUnlocked(this);
    }

    public boolean hasTrait(int trait) {
        boolean hasTrait = false;
        for (int i = 0; i < unitTraitsList.size(); i++) {
            if(trait == unitTraitsList.get(i)) {
                hasTrait = true;
                break;
            }
        }
        return hasTrait;
    }

    public boolean isTrain() {
        return hasTrait(5);
    }

    /**
     * For a copy, returns the country of the definition it was cloned from, looked up by ID in the
     * registry, so it gives -1 if that source is no longer listed.
     */
    public int getNonDupeCountry() {
        if(isDuplicate()) {
            return UnitXml.getCountryFromUnitXmlId(unitXmlIdDuplicatedFrom);
        }
        else {
            return unitCountryInt;
        }
    }
}
