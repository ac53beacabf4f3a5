/*
 * At the end of a country's turn, walks every unit in the shared UnitCollection and deals
 * attrition damage to those of that country whose position the unit reports as attrition-causing.
 */
package com.brarorio.pixelsoldiers.level.unitcollection;

import com.brarorio.pixelsoldiers.unit.Unit;

public class AttritionLossesToUnits {
    private final UnitCollection unitCollection;
    public AttritionLossesToUnits(UnitCollection unitCollection){
        this.unitCollection = unitCollection;
    }

    public void turnEndAttritionLossesToUnits(int country){
        for(int i = 0; i < unitCollection.getUnits().size(); i++){
            Unit unit = unitCollection.getUnits().get(i);
            if (unit.getCountry() == country){
                if (unit.isWillUnitTakeAttritionAtPosition(unitCollection.getLevel().gameState.gameWorld)){
                    // Damage is 5% of current hp cast to int, so it truncates: hp 30 gives 1 and
                    // any hp under 20 gives 0.
                    unit.takeAttritionDamage(unitCollection.getLevel().gameState, (int)(unit.getHp()*.05f));
                }
            }
        }
    }

}
