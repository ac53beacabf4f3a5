/*
 * Handles a tap on the map for the army list and turns it into one action. The checks run in a
 * fixed order: merge with the army on the tile, move the selected army, attack, and finally select
 * the army on the tile. The first check that passes decides the action. A null tile, or a tap that
 * matches none of the checks, sends an ArmyNotSelected post.
 */
package com.brarorio.operational.armies;

import com.brarorio.operational.armies.merge.ArmyMergePossible;
import com.brarorio.operational.armies.merge.ArmyMerger;
import com.brarorio.operational.battle.InitiateBattleTable;
import com.brarorio.operational.battle.battlebuilder.BattleBuilder;
import com.brarorio.operational.map.OpMap;
import com.brarorio.operational.mapobject.OpMapObjectSelected;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

public class OpArmyListTileTapEvent extends OpMapObjectSelected {

    private final OpArmyList armyList;

    OpArmyListTileTapEvent(OpArmyList armyList) {
        this.armyList = armyList;
    }

    @Override
    public boolean justSelected(TileObject tileObject, OpMap map, OpWorld world) {
        boolean validObject = false;
        if (tileObject != null) {
            validObject = handleObject(tileObject, map, world);
        }
        if (!validObject)
            SortingOffice.getInstance().sendPost(new Posts.ArmyNotSelected());
        return validObject;
    }

    /**
     * The order matters: a tile where both a merge and a move are possible is treated as a merge,
     * and an attack is tried only when the selected army cannot move there.
     */
    private boolean handleObject(TileObject tileObject, OpMap map, OpWorld world) {
        ArmyMerger armyMerger = new ArmyMerger(armyList);
        ArmyMergePossible armyMergeChecker = new ArmyMergePossible(armyList);
        if (armyMergeChecker.isMergePossibleForSelectedArmy(tileObject, armyList)) {
            armyMerger.mergeSelectedArmyWithArmyHere(tileObject);
            return true;
        } else if (isCanSelectedArmyGoHere(tileObject)) {
            moveSelectedArmy(tileObject, map.getTileGrid(), world);
            return true;
        } else if (isAnEnemyThatCanBeAttackedAtTile(tileObject, world)) {
            attackEnemyAtTile(tileObject, world);
            return true;
        } else if (isCanSelectArmyAtTile(tileObject, world)) {
            selectArmyAtTile(tileObject, world);
            return true;
        }
        return false;
    }

    /**
     * Player attacks always open the battle table; automated battles come only from
     * OpArmy.initiateBattle.
     */
    private void attackEnemyAtTile(TileObject tileObject, OpWorld world) {
        OpArmy attacker = (OpArmy) armyList.getSelected();
        OpArmy defender = getAnArmyAtTile(tileObject, world);
        if (defender == null) return;
        BattleBuilder battleBuilder = new BattleBuilder(attacker, defender, world, tileObject);
        new InitiateBattleTable().initiate(battleBuilder);
    }

    /**
     * Returns false when no army is selected; whether the target counts as an enemy rests on the
     * selected army's attack check.
     */
    private boolean isAnEnemyThatCanBeAttackedAtTile(TileObject tileObject, OpWorld world) {
        boolean enemyThatCanBeAttacked = false;
        OpArmy defenderAtTile = getAnArmyAtTile(tileObject, world);
        if (defenderAtTile == null) return false;
        if (armyList.isAnySelected()) {
            enemyThatCanBeAttacked = armyList.getSelected().isCanAttackTargetFromCurrentPosition(defenderAtTile);
        }
        return enemyThatCanBeAttacked;
    }

    private void moveSelectedArmy(TileObject tileObject, TileObjectGrid tileObjectGrid, OpWorld world) {
        armyList.moveSelectedArmyHere(tileObject, tileObjectGrid, world);
    }

    /**
     * The army comes from this list by coordinates, and it can be selected only if the player
     * whose country holds the current turn may control it.
     */
    private boolean isCanSelectArmyAtTile(TileObject tileObject, OpWorld world) {
        OpArmy army = getArmyListArmyAtTile(tileObject);
        if (army == null) return false;
        return army.isCanBeManipulatedByCurrentHumanPlayer(world.getOpTurn().getCountry());
    }

    private void selectArmyAtTile(TileObject tileObject, OpWorld world) {
        armyList.setSelected(getArmyListArmyAtTile(tileObject), world.getTileGrid(), world);
    }

    private OpArmy getArmyListArmyAtTile(TileObject tileObject) {
        return (OpArmy) armyList.getMapObjectAtTile(tileObject.getX(), tileObject.getY());
    }

    /**
     * Asks the tile for any army in the world, unlike getArmyListArmyAtTile, which searches only
     * this list.
     */
    private OpArmy getAnArmyAtTile(TileObject tileObject, OpWorld world) {
        return tileObject.getAnArmyAtTile(world);
    }

    /**
     * The army's own tile is never treated as a move, so a tap there falls through to the attack
     * and select checks.
     */
    private boolean isCanSelectedArmyGoHere(TileObject tileObject) {
        boolean selectedArmyCanMoveHere = false;
        if (armyList.isAnySelected()) {
            OpArmy selectedArmy = (OpArmy) armyList.getSelected();
            if (selectedArmy.isPossibleMoveTile(tileObject)) {
                TileObject selectedNewTile = tileObject;
                boolean isTilesInSamePosition = selectedArmy.getTileObject().isSamePosition(selectedNewTile);
                if (isTilesInSamePosition) {
                    selectedArmyCanMoveHere = false;
                } else {
                    selectedArmyCanMoveHere = true;
                }
            }
        }
        return selectedArmyCanMoveHere;
    }

}
