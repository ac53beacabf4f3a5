/*
 * Buys a new unit for an army that stands on a city tile. isApplicable defers to
 * QuestionIsCanAndShouldPurchaseUnitHere. doAction stores the army in a field, finds the city on
 * the army's tile, asks AiPurchaseUnitFromCityForArmy to choose a unit using a fresh
 * UnitPurchaser, and hands any chosen unit back to that same purchaser for the army's country. The
 * private helpers read the army field, so doAction must set it before calling them.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors;

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior;
import com.brarorio.operational.ai.behaviors.purchaseunit.AiPurchaseUnitFromCityForArmy;
import com.brarorio.operational.ai.decisiontree.question.QuestionIsAtCity;
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCanAndShouldPurchaseUnitHere;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.operational.cities.City;
import com.brarorio.operational.economy.UnitPurchaser;
import com.brarorio.operational.world.OpWorld;

public class AiArmyAddUnitToArmy implements IAiArmyBehavior {

    private City city;
    private OpArmy army;
    QuestionIsCanAndShouldPurchaseUnitHere questionIsCanAndShouldPurchaseUnitHere;
    private QuestionIsAtCity questionIsAtCity;

    /**
     * Fields start as fresh objects so they are non-null; doAction replaces army on every call but
     * replaces city only when a city is found.
     */
    public AiArmyAddUnitToArmy() {
        city = new City();
        army = new OpArmy();
        questionIsCanAndShouldPurchaseUnitHere = new QuestionIsCanAndShouldPurchaseUnitHere();
        questionIsAtCity = new QuestionIsAtCity();
    }

    @Override
    public void doAction(OpArmy army, OpWorld world) {
        this.army = army;
        if (isCityAtArmyTile(world)) {
            city = getCityAtArmyTile(world);
            UnitPurchaser unitPurchaser = new UnitPurchaser(world);
            OpUnit constructedUnit = getNewUnitForArmy(unitPurchaser, world);
            // A null unit means none was chosen, so no purchase is attempted.
            if (constructedUnit != null) {
                unitPurchaser.attemptPurchaseToArmy(constructedUnit, army, army.getCountry());
            }
        }
    }

    @Override
    public boolean isApplicable(OpArmy army, OpWorld world) {
        return questionIsCanAndShouldPurchaseUnitHere.isTrue(army, world);
    }

    private boolean isCityAtArmyTile(OpWorld world) {
        return world.getCityList().isMapObjectAtTile(army.getTileObject());
    }

    private City getCityAtArmyTile(OpWorld world) {
        return (City) world.getCityList().getMapObjectAtTile(army.getTileObject());
    }

    private OpUnit getNewUnitForArmy(UnitPurchaser unitPurchaser, OpWorld world) {
        return new AiPurchaseUnitFromCityForArmy(city, unitPurchaser, world).getNewUnitForArmy(army);
    }
}
