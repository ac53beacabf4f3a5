/*
 * Builds units and connects them to their XML data. Test code first registers a unit type, a
 * country and a unit XML in the shared static XML lists, then constructs a UnitForTests. Game code
 * uses createUnit, which picks UnitForReal based on the main type looked up for the subtype. New
 * units go into the air or ground list of a level, and setUnitAttributesFromXml copies stats,
 * traits, weapon, sounds and flags onto an existing unit.
 */
package com.brarorio.pixelsoldiers.unit;

import com.badlogic.gdx.math.Vector2;
import com.brarorio.operational.Country;
import com.brarorio.pixelsoldiers.assets.AssetsFlags;
import com.brarorio.pixelsoldiers.level.CountryBattle;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.reference.traits.TraitSuper;
import com.brarorio.pixelsoldiers.reference.traits.UnitTrait;
import com.brarorio.pixelsoldiers.xml.TraitXml;
import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXmlFactory;

import java.util.List;

public class UnitFactory {

    /**
     * Registration comes before construction, so the XML lists already hold the type, country and
     * unit entries for this name, type and country when the unit is built.
     */
    public static Unit createUnitForTestsAddingXmlsToListsWhereNeeded(int playerNo, String unitName, int type, int mainType, int xPos, int yPos, CountryBattle countryBattle) {

        addXmlsForTest(unitName, type, countryBattle.getCountryInt(), mainType);

        return createUnitForTests(playerNo, unitName, type, mainType, xPos, yPos, countryBattle);
    }

    public static Unit createUnitForTests(int playerNo, String unitName, int type, int mainType, int xPos, int yPos, CountryBattle countryBattle) {
        return new UnitForTests(unitName, type, xPos, yPos, playerNo, countryBattle);
    }

    /**
     * The unit type is added first, then the country, then the unit XML, which takes its country
     * id from a Country built from the same int.
     */
    public static void addXmlsForTest(String unitName, int type, int countryInt, int mainTypeInt) {
        // need this method to add the required relevant xmls
        addUnitTypeToXmlListForTest(type, mainTypeInt);
        CountryXml.addCountryXmlForTest(countryInt, "C");
        Country country = new Country(countryInt);
        addUnitXmlToXmlListForTests(unitName, country, type);
    }

    private static void addUnitXmlToXmlListForTests(String unitName, Country country, int unitTypeInt) {
        UnitXmlFactory unitXmlFactory = new UnitXmlFactory();
        UnitXml unitXmlForTests = unitXmlFactory.getNewBasicUnitXmlForTests(country);
        unitXmlForTests.unitTypeInt = unitTypeInt;
        unitXmlForTests.unitName = unitName;
        unitXmlForTests.unitCountryInt = country.getId();
        UnitXml.addUnitXml(unitXmlForTests);
    }

    /**
     * The type is named "Type" plus its number, for example "Type3", and its main type is stored
     * as a string, such as "Infantry" for 0.
     */
    private static void addUnitTypeToXmlListForTest(int unitTypeInt, int mainTypeInt) {
        UnitTypeXml unitTypeXml = new UnitTypeXml();
        unitTypeXml.typeName = "Type" + unitTypeInt;
        unitTypeXml.type = unitTypeInt;
        unitTypeXml.mainType = UnitMainType.getMainTypeStringFromInt(mainTypeInt);
        UnitTypeXml.addToList(unitTypeXml);
    }

    /**
     * Main types 0-3 and 5-7 yield a UnitForReal; any other value, including troopship (4), yields
     * null, so callers must handle a null result.
     */
    public static Unit createUnit(int unitNo, String unitName, int type, int xPos, int yPos, int faction) {
        int mainType = UnitTypeXml.getMainTypeFromSubType(type);
        switch (mainType) {
            case 0,1,2,3,5,6,7 -> {return new UnitForReal(unitName, type, xPos, yPos, unitNo, new CountryBattle(faction));}
            default -> {
                return null;
            }
        }
    }

    public static void addNewUnitToLevel(Unit unit, List<Unit> listToAddTo) {
        listToAddTo.add(unit);
    }

    /**
     * Aircraft go into the level's air-unit list; every other main type goes into the ordinary
     * unit list.
     */
    public static void addNewUnitToLevel(Unit unit, Level level) {
        List<Unit> unitList;
        if (unit.getMainType() == UnitMainType.MAIN_TYPE_AIRCRAFT) {
            unitList = level.getAirUnits();
        } else {
            unitList = level.getUnits();
        }
        addNewUnitToLevel(unit, unitList);
    }

    public static void setUnitAttributesFromXml(Unit unit, UnitXml unitXml) {
        int mainType = UnitTypeXml.getMainTypeFromSubType(unit.getType());

        unit.setTrenchAble(unitXml.trenchable);
        unit.setFormation(unitXml.formation);
        unit.setDescription(unitXml.getFullDescription());
        unit.setAccuracy(unitXml.accuracy);
        unit.setCloseCombat(unitXml.melee);
        unit.unitMorale.setMoraleStatistic(unitXml.morale);
        unit.setStartMp(unitXml.mp);

        // traits
        unit.removeTraits();
        for (int i=0; i<unitXml.unitTraitsList.size(); i++) {
            int trait = unitXml.unitTraitsList.get(i);
            // NONE entries are skipped, and so are ids that the trait lookup does not resolve.
            if (trait != UnitTrait.NONE) {
                TraitSuper traitSuper = TraitXml.getTraitFromId(trait);
                if (traitSuper != null) {
                    unit.addTrait(traitSuper);
                }
            }
        }
        unit.weaponXml = UnitTypeXml.getWeaponFromType(unit.getType());
        unit.setMoveSound(UnitTypeXml.getMoveSoundFromType(unit.getType()));

        // Volley fire depends on main type and formation, so the formation set above must already
        // be in place before the fire sound is chosen.
        boolean rangedVolleyFire = Unit.isVolleyFireUnit(mainType, unit.getFormation());
        unit.fireSound = UnitTypeXml.getFireSoundFromType(unit.getType(), rangedVolleyFire);
        unit.weaponString = UnitTypeXml.getWeaponStringFromType(unit.getType());



        unit.gunSmokePos = new Vector2(unitXml.gunSmoke.x, unitXml.gunSmoke.y);
        // weaponXml is assigned above, so the maximum range reads the long distance of the current
        // type's weapon.
        unit.setMaxWeaponRange(unit.weaponXml.longDistance);

        // The unit flag comes from the XML flag name, and the faction flag comes from the
        // country's name.
        unit.sprites.getFlag().setFlagSprite(AssetsFlags.getFlag(unitXml.flag));
        unit.sprites.getFlag().setFactionFlagSprite(AssetsFlags.getFlag(CountryXml.getCountryName(unit.getCountry())));
    }
}
