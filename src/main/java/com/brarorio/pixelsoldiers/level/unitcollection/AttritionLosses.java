/*
 * Decides whether a unit should take attrition where it stands. It looks up the terrain id at the
 * unit's tile and answers no for non-attrition terrain. Otherwise it answers yes, unless the
 * terrain is 25 and the unit has trait 12, or the terrain is 26 and the unit has trait 13.
 */
package com.brarorio.pixelsoldiers.level.unitcollection;

import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.unit.Unit;

public class AttritionLosses {
    public AttritionLosses(){
    }

    public boolean isWillUnitTakeAttritionAtPosition(Unit unit, GameWorld gameWorld){
        int terrainAtTile = gameWorld.tileHelper.getTerrainAtTile(unit.getPosition().x, unit.getPosition().y);
        if (Terrain.isAttritionTerrain(terrainAtTile)){
            // some attrition terrains are ignored by units with the matching trait
            if (terrainAtTile == 25){
                if (unit.isHasTrait(12)){
                    return false;
                }
            } else if (terrainAtTile == 26){
                if (unit.isHasTrait(13)){
                    return false;
                }
            }

            return true;
        }

        return false;
    }

}
