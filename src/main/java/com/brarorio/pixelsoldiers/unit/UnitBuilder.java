/*
 * Creates units, copies their stats, traits, weapon, sounds and flags from XML data, and adds them
 * to a level's ground or air unit list. createUnit returns a Unit only for certain main types,
 * setUnitAttributesFromXml fills in a unit's values, and addNewUnitToLevel files it by main type.
 */
package com.brarorio.pixelsoldiers.unit;

import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.assets.AssetsFlags;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.reference.traits.TraitSuper;
import com.brarorio.pixelsoldiers.reference.traits.UnitTrait;
import com.brarorio.pixelsoldiers.xml.TraitXml;
import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.List;

public class UnitBuilder
{
    public static void addNewUnitToLevel(Unit unit, Level level)
    {
        List<Unit> units = level.getUnits();
        // main type 5 units go to the air unit list
        if (unit.getMainType() == 5)
        {
            units = level.getAirUnits();
        }

        addNewUnitToLevel(unit, units);
    }

    public static void addNewUnitToLevel(Unit unit, List<Unit> units)
    {
        units.add(unit);
    }

    public static Unit createUnit(int id, String country, int type, int startTileX, int startTileY, int team)
    {
        int mainType = UnitTypeXml.getMainTypeFromSubType(type);
        // Stays null for main types outside the listed set, such as 4, so callers get null for
        // those types.
        Unit unit = null;
        if (mainType == 0 ||
                mainType == 1 ||
                mainType == 2 ||
                mainType == 3 ||
                mainType == 5 ||
                mainType == 6 ||
                mainType == 7)
        {
            unit = new Unit(team, country, type, startTileX, startTileY, id);
        }
        return unit;
    }

    public static void setUnitAttributesFromXml(Unit unit, UnitXml unitXml)
    {
        int mainType = UnitTypeXml.getMainTypeFromSubType(unit.getType());

        unit.setTrenchAble(unitXml.trenchable);
        // Formation must be set before the fire sound below is chosen, since the volley-fire check
        // reads getFormation().
        unit.setFormation(unitXml.formation);
        unit.setDescription(unitXml.getDescription());
        unit.setAccuracy(unitXml.accuracy);
        unit.setCloseCombat(unitXml.melee);
        unit.unitMorale.setMoraleStatistic(unitXml.morale);
        unit.setStartMp(unitXml.mp);

        // Traits
        unit.removeTraits();
        for (int i = 0; i < unitXml.unitTraitsList.size(); i++) {
            final int traitId = unitXml.unitTraitsList.get(i);
            if (traitId != UnitTrait.NONE) {
                final TraitSuper trait = TraitXml.getTraitFromId(traitId);
                if (trait != null) {
                    unit.addTrait(trait);
                }
            }
        }

        // Weapon
        unit.weaponXml = UnitTypeXml.getWeaponFromType(unit.getType());
        unit.setMoveSound(UnitTypeXml.getMoveSoundFromType(unit.getType()));
        unit.fireSound = UnitTypeXml.getFireSoundFromType(unit.getType(), Unit.isVolleyFireUnit(mainType, unit.getFormation()));
        unit.weaponString = UnitTypeXml.getWeaponStringFromType(unit.getType());

        // A new Vector2 is built from x and y, so the unit gets its own vector rather than a
        // reference into unitXml.
        unit.gunSmokePos = new Vector2(unitXml.gunSmoke.x, unitXml.gunSmoke.y);

        // Weapon max range
        unit.setMaxWeaponRange(unit.weaponXml.longDistance);

        // Flags
        unit.sprites.getFlag().setFlagSprite(AssetsFlags.getFlag(unitXml.flag));
        // The faction flag is looked up by the country's name, while the unit flag above uses the
        // flag key from unitXml.
        unit.sprites.getFlag().setFactionFlagSprite(AssetsFlags.getFlag(CountryXml.getCountryName(unit.country)));
    }
}
