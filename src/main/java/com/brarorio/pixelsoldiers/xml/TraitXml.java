/*
 * Links unit traits in the data files to the TraitSuper objects listed by UnitTrait. buildXmls
 * loads "traits" elements, each mapping a database key to a description handle, and caches
 * UnitTrait's trait list. A unit's traits are read from up to three columns, trait0 to trait2, and
 * converted from database keys to ids. Descriptions go the other way: id to key, key to a TraitXml
 * entry, then handle to text through Strings. buildXmls must run before the other static methods,
 * because all of them scan these two lists.
 */
package com.brarorio.pixelsoldiers.xml;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.reference.traits.TraitSuper;
import com.brarorio.pixelsoldiers.reference.traits.UnitTrait;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;

public class TraitXml {

    /**
     * Read from "ID", but description lookups match entries by key, not by this id.
     */
    public int id;
    private String descriptionHandle;//Handle is the key to the strings
    private String databaseShortHandStringKey;

    private static ArrayList<TraitXml> traitXmls;
    private static ArrayList<TraitSuper> listOfTraits;

    /**
     * Columns are read as "trait0", "trait1" and "trait2".
     */
    private static final int UNIT_TRAIT_COLUMNS_IN_DATABASE = 3;

    public TraitXml(){}

    public static void buildXmls(){
        listOfTraits = new UnitTrait().getListOfTraits();

        Array<XmlReader.Element> elements = Assets.traitXmlRoot.getChildrenByName("traits");

        traitXmls = new ArrayList<>();

        for (int i=0;i<elements.size;i++){
            TraitXml newUnitXml = new TraitXml();

            XmlReader.Element el = elements.get(i);
            newUnitXml.id = el.getInt("ID",0);
            newUnitXml.descriptionHandle = el.get("description","");
            // get without a default throws if "key" is missing. Description lookups compare
            // against this value.
            newUnitXml.databaseShortHandStringKey = el.get("key");
            traitXmls.add(newUnitXml);

        }

    }

    /** Gets the description text from a trait ID **/
    private static String getDescriptionFromTraitID(int traitID){
        String traitStringKey = getTraitKeyFromId(traitID);
        for (int i=0;i<traitXmls.size();i++){
            TraitXml traitXml = traitXmls.get(i);
            if (traitXml.databaseShortHandStringKey.contentEquals(traitStringKey)){
                String handle = traitXml.descriptionHandle;
                String rawPulledDescription = Strings.get(handle);
                return rawPulledDescription;
            }
        }

        // Returns the text "null", not a null reference.
        return "null";
    }

    /** Builds the description text of each trait on the given UnitXml, separated by blank lines. **/
    public static String getTraitDescriptions(UnitXml unitXml){

        StringBuilder stringToReturn = new StringBuilder();
        // Traits whose text is empty are skipped. Every appended text is followed by a blank line,
        // including the last one, e.g. two traits give "A\n\nB\n\n". An empty trait list gives "".
        for (int i=0; i< unitXml.unitTraitsList.size();i++) {
            int trait = unitXml.unitTraitsList.get(i);
            String traitDescription = getTraitTextAsString(trait);
            if(!traitDescription.isEmpty()) {
                stringToReturn.append(traitDescription).append("\n\n");
            }
        }
        return stringToReturn.toString();
    }

    /** Adds the traits of the UnitTypeXml to the traits already on the unitXml... **/
    public static void addUnitXmlTraitsFromTypeXml(UnitXml unitXmlToAddTo, UnitTypeXml unitTypeXml){
        // Keeps the unit's existing order and appends new type traits in the type's order.
        for (int i=0; i< unitTypeXml.unitTraitsList.size();i++) {
            int trait = unitTypeXml.unitTraitsList.get(i);

            if (!unitXmlToAddTo.unitTraitsList.contains(trait)){//Avoid adding duplicate traits
                unitXmlToAddTo.unitTraitsList.add(trait);
            }
        }
    }

    /** Sets the traits of the UnitXml from the trait columns of the element... **/
    public static void populateUnitXmlTraitsFromXmlElement(UnitXml unitXml, XmlReader.Element el){
        ArrayList<Integer> list = getListOfTraitsFromXml(el);
        // Replaces any earlier list, so traits added before this call are discarded.
        unitXml.unitTraitsList = new ArrayList<>();
        unitXml.unitTraitsList.addAll(list);
    }

    /** Here it remains general and just uses a transferable XML element.  Then the individual traits
     * stored as strings are converted to ints and stored in an arraylist,
     * which can then be added to a unit. **/
    static ArrayList<Integer> getListOfTraitsFromXml(XmlReader.Element el){
        ArrayList<Integer> list = new ArrayList<>();

        for (int i = 0; i< UNIT_TRAIT_COLUMNS_IN_DATABASE; i++){
            // Empty columns are skipped. A key with no matching trait becomes UnitTrait.NONE and
            // is still added, e.g. trait0="X", trait1="", trait2="Y" gives two entries.
            String traitString = el.get("trait" + i,"");
            if(!traitString.isEmpty()){
                int trait = getTraitFromXmlKeyString(traitString);
                list.add(trait);
            }
        }

        return list;
    }

    private static String getTraitTextAsString(int traitID){
        String textToReturn;

        // NONE gives "", which getTraitDescriptions leaves out.
        if (traitID != UnitTrait.NONE){

            textToReturn = getDescriptionFromTraitID(traitID);

            if (!textToReturn.isEmpty()){
                return textToReturn;
            }
        }
        return "";
    }

    /**
     * Returns the first trait whose database key matches, or NONE if none does.
     */
    private static int getTraitFromXmlKeyString(String traitStringKey){
        for(int i = 0; i< listOfTraits.size(); i++){
            TraitSuper tempTrait = listOfTraits.get(i);
            if (tempTrait.getDatabaseKey().contentEquals(traitStringKey)){
                return tempTrait.getID();
            }
        }

        return UnitTrait.NONE;
    }

    /**
     * Returns "" for an unknown id.
     */
    private static String getTraitKeyFromId(int id){
        for(int i = 0; i< listOfTraits.size(); i++){
            TraitSuper tempTrait = listOfTraits.get(i);
            if (tempTrait.getID() == id){
                return tempTrait.getDatabaseKey();
            }
        }

        return "";
    }

    /**
     * Returns null when no trait in UnitTrait's list has the id.
     */
    public static TraitSuper getTraitFromId(int id){
        for(int i = 0; i< listOfTraits.size(); i++){
            TraitSuper tempTrait = listOfTraits.get(i);
            if (tempTrait.getID() == id){
                return tempTrait;
            }
        }

        return null;
    }

}
