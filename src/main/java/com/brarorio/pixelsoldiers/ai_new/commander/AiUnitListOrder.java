/*
 * Decides the order in which a commander's units act during a turn and tracks which have finished.
 * At turn start every unit in the level is passed through a sequence of conditions, and each unit
 * joins the list at the first condition it meets, so earlier conditions act earlier. Callers then
 * pull units one at a time, cycling through the list, and get null for a unit that is dead, no
 * longer this country's, or already completed. The turn is ready to end after three full passes or
 * when the country has no living ground units.
 */
package com.brarorio.pixelsoldiers.ai_new.commander;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions.LieutenantAbilities;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;

class AiUnitListOrder{
    private GameState gameState;

    private int country;

    private ArrayList<Unit> unitActionTurnList;
    private ArrayList<Unit> unitTurnCompletedList;

    /**
     * Wraps to 0 each time it passes the end of the list, which is also when the pass counter
     * grows.
     */
    private int indexOfNextUnitToAction = 0;
    private int timesLoopedThroughListSoFarThisTurn = 0;
    private static final int MAX_TIMES_TO_TIMES_LOOP_THROUGH_LIST = 3;

    LieutenantAbilities abilities;

    AiUnitListOrder(GameState gameState, Commander commander){
        this.gameState = gameState;
        this.country = commander.getCountry();

        unitActionTurnList = new ArrayList<>();
        unitTurnCompletedList = new ArrayList<>();

        abilities = new LieutenantAbilities(gameState);
    }

    /**
     * Must run before any unit is pulled for the turn, since the completed list, index and pass
     * count all carry over from the previous turn otherwise.
     */
    void resetAndBuildOrderListForNewTurn(){
        Loggy.Log(8,"AiUnitListOrder resetAndBuildOrderListForNewTurn()");
        clearLists();
        buildUnitActionTurnList();
        indexOfNextUnitToAction = 0;
        timesLoopedThroughListSoFarThisTurn = 0;
    }

    /**
     * Order of calls is the acting order: morale state not 0, recovering units, main type 7, main
     * types 2 to 4, then the rest with morale state 0, and finally every unit still left, so each
     * living unit of this country ends up listed exactly once.
     */
    private void buildUnitActionTurnList(){
        Loggy.Log(8,"AiUnitListOrder buildUnitActionTurnList()");
        placeOnListIfConditionIsSatisfied(new ConditionDisorderOrRouted());
        placeOnListIfConditionIsSatisfied(new ConditionShouldRecover());
        placeOnListIfConditionIsSatisfied(new ConditionHQ());
        placeOnListIfConditionIsSatisfied(new ConditionArtilleryOrShip());
        // the conditions above are placed first so those units act first
        placeOnListIfConditionIsSatisfied(new ConditionGoodMoraleAndHp());
        placeOnListIfConditionIsSatisfied(new ConditionAnyRemainingUnits());
    }

    private void clearLists() {
        unitActionTurnList.clear();
        unitTurnCompletedList.clear();
    }

    private void placeOnListIfConditionIsSatisfied(ConditionForAdd conditionForAdd) {
        // units already on the list are skipped, so each unit is added at most once
        for (Unit unit : gameState.gameWorld.level.getUnits()){
            if(isEligible(unit)){
                if(conditionForAdd.checkCondition(unit)){
                    add(unit);
                }
            }
        }
    }

    /**
     * The id check against the action list is what keeps a unit matched by several conditions at
     * its first, earliest position.
     */
    private boolean isEligible(Unit unit) {
        return !unit.isDead()
                && unit.getCountry() == country
                && !isUnitOnList(unit);
    }

    private boolean isUnitOnList(Unit unit) {
        for (int i = 0; i< unitActionTurnList.size(); i++){
            Unit listUnit = unitActionTurnList.get(i);
            if(listUnit.getId() == unit.getId()){
                return true;
            }
        }
        return false;
    }

    private void add(Unit unit) {
        unitActionTurnList.add(unit);
    }

    /**
     * Example with three units: after the unit at index 2 is returned the index is 3, so the next
     * call resets it to 0 and counts one more pass. The index still advances when null is
     * returned, so the caller just asks again for the next unit.
     */
    Unit getNextUnitInTurnOrderListAndIncrementTheIndexForNextTime(){

        //check for end of list
        if(indexOfNextUnitToAction >= unitActionTurnList.size()){
            startNewLoopThroughList();
        }

        Unit toReturn = unitActionTurnList.get(indexOfNextUnitToAction);

        indexOfNextUnitToAction++;

        if(isUnitStillNeedToTakeTurn(toReturn)) {
            return toReturn;
        }

        return null;
    }

    private void startNewLoopThroughList() {
        Loggy.Log(8, "startNewLoopThroughList()");
        indexOfNextUnitToAction = 0;
        timesLoopedThroughListSoFarThisTurn++;
    }

    private boolean isUnitStillNeedToTakeTurn(Unit toReturn) {
        return !toReturn.isDead()
                && toReturn.getCountry() == country
                && !isUnitOnTurnCompleteList(toReturn);
    }

    /**
     * Three passes is the cap, so a unit whose turn never completes cannot keep the turn going
     * forever.
     */
    boolean readyToEndTurn(){
        return isReachedMaxLoopsThoughUnitList() || isAllCommandersUnitsDead();
    }

    private boolean isReachedMaxLoopsThoughUnitList() {
        return timesLoopedThroughListSoFarThisTurn >= MAX_TIMES_TO_TIMES_LOOP_THROUGH_LIST;
    }

    private boolean isAllCommandersUnitsDead() {
        return gameState.gameWorld.level.unitCollection.getNumLivingGroundUnits(country) < 1;
    }

    /**
     * True while the current pass is the last one before the cap: with a cap of 3, that is once
     * two passes have been counted.
     */
    boolean isOnFinalUnitUpdateLoop(){
        int pretendNum = timesLoopedThroughListSoFarThisTurn +1;
        return pretendNum >= MAX_TIMES_TO_TIMES_LOOP_THROUGH_LIST;
    }

    /**
     * Null is ignored and a unit with the same id is not added twice.
     */
    void addUnitToTurnCompleteList(Unit unit){
        if(unit != null){
            if(isUnitOnTurnCompleteList(unit)) {
                return;
            }

            unitTurnCompletedList.add(unit);
        }
    }

    private boolean isUnitOnTurnCompleteList(Unit unit){
        for(int i=0; i < unitTurnCompletedList.size(); i++){
            Unit listUnit = unitTurnCompletedList.get(i);
            if(unit.getId() == listUnit.getId()) return true;
        }
        return false;
    }

    /**
     * Each subclass is one step of the ordering built in buildUnitActionTurnList.
     */
    abstract class ConditionForAdd{
        abstract boolean checkCondition(Unit unit);
    }

    class ConditionDisorderOrRouted extends ConditionForAdd{
        @Override
        boolean checkCondition(Unit unit) {
            return unit.unitMorale.getState() != 0;
        }
    }

    private class ConditionShouldRecover extends ConditionForAdd{
        @Override
        boolean checkCondition(Unit unit) {
            // Recovering units meet this before the HQ and type checks below exclude them, so they
            // always act ahead of those.
            return unit.unitMorale.getState() == 0
                    && abilities.isCasualtiesHighAndShouldRecoverUnit(unit);
        }
    }

    private class ConditionArtilleryOrShip extends ConditionForAdd{
        @Override
        boolean checkCondition(Unit unit) {
            return (unit.getMainType() == 2
                    || unit.getMainType() == 3
                    || unit.getMainType() == 4)
                    && unit.unitMorale.getState() == 0
                    && !abilities.isCasualtiesHighAndShouldRecoverUnit(unit);
        }
    }

    class ConditionHQ extends ConditionForAdd{
        @Override
        boolean checkCondition(Unit unit) {
            return unit.getMainType() == 7
                    && unit.unitMorale.getState() == 0
                    && !abilities.isCasualtiesHighAndShouldRecoverUnit(unit);
        }
    }

    private class ConditionChosenUnitToInspire extends ConditionForAdd{
        @Override
        boolean checkCondition(Unit unit) {
            return unit.unitMorale.getState() == 0
                    && !abilities.isCasualtiesHighAndShouldRecoverUnit(unit);
        }
    }

    private class ConditionGoodMoraleAndHp extends ConditionForAdd{
        @Override
        boolean checkCondition(Unit unit) {
            // Same test as the recovery-free part of the earlier conditions, so it catches the
            // remaining morale state 0 units that are not main type 2, 3, 4 or 7.
            return unit.unitMorale.getState() == 0
                    && !abilities.isCasualtiesHighAndShouldRecoverUnit(unit);
        }
    }

    private class ConditionAnyRemainingUnits extends ConditionForAdd{
        @Override
        boolean checkCondition(Unit unit) {
            // Picks up whatever no earlier condition took, such as units with morale state not 0
            // already placed, which the eligibility check then skips.
            return true;
        }
    }
}
