/*
 * Decides, once per call for one unit, whether it should die, first from breaking or retreating
 * and then from running out of hit points. The retreat checks apply only to a unit retreating to a
 * destination. They start only once its drawn tile has left its retreat start tile or has reached
 * its logical position. The edge-of-map check runs first, and the enemy and terrain checks are
 * skipped if the unit is already dead by then. Every tile check truncates the unit's render
 * position to whole tile coordinates.
 */
package com.brarorio.pixelsoldiers.gameworld.killunits;

import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.unit.Unit;

public class KillBrokeUnits {

    /**
     * The hit-point check runs last, so a unit still alive after the retreat checks but at 0 hp is
     * marked dead on the same call.
     */
    public void killIfEligible(Unit unit, GameWorld gameWorld) {
        killBrokeUnits(unit,gameWorld);
        destroyUnitsWithZeroHp(unit);
    }

        private void destroyUnitsWithZeroHp(Unit unit) {
            // Any hp of 0 or below counts as destroyed; a unit that is already dead is left as it
            // is.
            if (unit.getHp() < 1) {
                if (!unit.isDead()) {
                    unit.setDead(true);
                }
            }
        }


        private void killBrokeUnits(Unit unit,GameWorld gameWorld) {

            if (unit.isRetreatingToDestination()) {
                if (isEligibleToBeKilled(unit)) {
                    destroyIfUnitRetreatsEdgeOfMap(unit,gameWorld);
                    if (!unit.isDead()) {
                        if (isEnemyAtTile(unit,gameWorld)) {
                            unit.killBySurrendering();
                        } else if (isBrokeOntoDeadlyTerrain(unit,gameWorld)) {
                            unit.killByGoingMissing();
                        }
                    }
                }
            }
        }

            private boolean isEnemyAtTile(Unit unit, GameWorld gameWorld) {
                int x, y;
                x = (int) unit.getRenderPosition().x;
                y = (int) unit.getRenderPosition().y;
                return !gameWorld.tileHelper.isTileEmptyOfEnemy(x, y, unit);
            }

            private boolean isEligibleToBeKilled(Unit unit) {
                int x, y;
                x = (int) unit.getRenderPosition().x;
                y = (int) unit.getRenderPosition().y;
                // True when the unit has left its retreat start tile or its drawn tile matches its
                // logical position, so a unit still sitting on its start tile is only judged once
                // it is standing still there.
                if (x != (int) unit.getRetreatStartPosition().x || y != (int) unit.getRetreatStartPosition().y || (x==(int)unit.getPosition().x && y==(int)unit.getPosition().y)) {
                    return true;
                } else {
                    return false;
                }
            }

            private void destroyIfUnitRetreatsEdgeOfMap(Unit unit, GameWorld gameWorld) {
                int mapWidth, mapHeight, x, y;
                mapWidth = gameWorld.tileHelper.getMapWidth();
                mapHeight = gameWorld.tileHelper.getMapHeight();
                x = (int) unit.getRenderPosition().x;
                y = (int) unit.getRenderPosition().y;
                // The last valid index is one less than the size, so on a 20-wide map the edge
                // columns are 0 and 19.
                mapWidth--;
                mapHeight--;
                if (x == 0 || x == mapWidth || y == 0 || y == mapHeight) {
                    // Only a unit whose logical position is exactly the edge tile is removed, not
                    // one merely drawn over it.
                    if (unit.getPosition().x==x && unit.getPosition().y==y) {
                        unit.killByGoingMissing();
                    }
                }
            }

            private boolean isBrokeOntoDeadlyTerrain(Unit unit, GameWorld gameWorld) {
                int x, y;
                x = (int) unit.getRenderPosition().x;
                y = (int) unit.getRenderPosition().y;

                // A rail-only unit off a rail tile dies whatever the terrain is.
                if (unit.isRailOnly()) {
                    if (!gameWorld.tileHelper.tileGrid.isRailAtTile(x,y)){
                        return true;
                    }
                }

                // Impassability is judged from the movement cost for this unit, so the same tile
                // can be deadly to one unit and harmless to another.
                if (Terrain.isImpassable(gameWorld.tileHelper.getMPAtTileForUnit(x, y, unit))) {
                    int terrainId = gameWorld.tileHelper.getTerrainAtTile(x, y);
                    // terrain ids 12 and 21 don't kill a broken unit even when impassable
                    if (terrainId == 12) {
                        return false;
                    }
                    if (terrainId == 21) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
}
