/*
 * Coordinates one charge from forecast through resolution. before loads each side's UnitMelee from
 * its unit and creates fresh forecast, result and casualty objects. setupForecast then computes
 * the forecast casualties, while calculateResultsCharge rolls the result, applies casualties,
 * removes a defender that was routing, picks the winner and refreshes a surviving attacker's
 * options. The two UnitMelee objects and the casualty calculator are read by the resolvers and by
 * the forecast string, so before or setupForecast must run for the current pair before odds or
 * results are read.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.logic.attack.AttackLogic;
import com.brarorio.pixelsoldiers.logic.forcasting.meleenew.casualties.MeleeCasualtiesCalculator;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

/**
 * Links AttackLogic with the melee forecast, result and casualty calculations.
 */
public class MeleeTempGoBetween {

    AttackLogic logic;

    private final ResolveAttackerWinningMelee resolveAttackerWinningMelee;
    private final ResolveDefenderWinningMelee resolveDefenderWinningMelee;
    private final UnitMeleeSetup unitMeleeSetup;
    private MeleeForecast meleeForecast;
    private MeleeResults meleeResults;
    /**
     * Replaced on every before call; the attacker resolver reads its captured count after
     * calculateResultsCharge has stored this charge's casualties.
     */
    MeleeCasualtiesCalculator meleeCasualtiesCalculator;

    /**
     * The same two instances are passed to UnitMeleeSetup on each before call, and the resolvers
     * read their pre-attack positions.
     */
    UnitMelee attackerMelee = new UnitMelee();
    UnitMelee defenderMelee = new UnitMelee();

    public MeleeTempGoBetween(AttackLogic logic) {
        this.logic = logic;
        resolveAttackerWinningMelee = new ResolveAttackerWinningMelee(this, logic);
        resolveDefenderWinningMelee = new ResolveDefenderWinningMelee(this);
        unitMeleeSetup = new UnitMeleeSetup(logic);
    }

    private boolean isPlayerTurn() {
        return getGameState().gameWorld.getTurnManager().isHumanTurn();
    }

    GameState getGameState() {
        return logic.gameState;
    }

    public void before(Unit attacker, Unit defender) {
        setAttackerMelee(attacker);
        setDefenderMelee(defender);
        // The forecast is built from the units just loaded, and a new result and calculator
        // replace any left from an earlier charge.
        this.meleeForecast = new MeleeForecast(attackerMelee, defenderMelee);
        this.meleeResults = new MeleeResults();
        this.meleeCasualtiesCalculator = new MeleeCasualtiesCalculator();
    }

    private void setAttackerMelee(Unit attacker) {
        unitMeleeSetup.setUnitMelee(attacker, attackerMelee);
    }

    private void setDefenderMelee(Unit defender) {
        unitMeleeSetup.setUnitMelee(defender, defenderMelee);
    }

    public void setupForecast(Unit attacker, Unit defender) {
        this.before(attacker, defender);
        // Forecast casualties use the unrolled melee points, whereas calculateResultsCharge uses
        // the rolled and adjusted total.
        int meleePoints = meleeForecast.getMeleePointsForecast();
        meleeCasualtiesCalculator.calculateAndStore(meleePoints, attackerMelee, defenderMelee);
        Loggy.Log(7, "Total Melee Points For this charge: " + meleePoints);
        Loggy.Log(7, "Attacker Casualties For this charge: " + meleeCasualtiesCalculator.getAttackerCasualties());
        Loggy.Log(7, "Defender Casualties For this charge: " + meleeCasualtiesCalculator.getDefenderCasualties());
    }

    public int getChargeForecastedLossesForAttacker(Unit attacker, Unit defender) {
        // Reruns the whole setup each time, so asking for attacker losses and then defender losses
        // computes the forecast twice for the same pair.
        setupForecast(attacker, defender);
        return meleeCasualtiesCalculator.getAttackerCasualties();
    }

    public int getChargeForecastedLossesForDefender(Unit attacker, Unit defender) {
        setupForecast(attacker, defender);
        return meleeCasualtiesCalculator.getDefenderCasualties();
    }

    public int getPercentOddsForAttackerSuccess() {
        // Rebuilds the forecast from the current UnitMelee state without reloading it from units,
        // so the odds reflect whichever pair before last loaded.
        this.meleeForecast = new MeleeForecast(attackerMelee, defenderMelee);
        return meleeForecast.getPercentOddsForAttackerSuccess();
    }

    public void calculateResultsCharge(Unit attacker, Unit defender) {
        if (attacker == null || defender == null) {
            return;
        }
        // Uses the UnitMelee state loaded by before; meleeResults and meleeCasualtiesCalculator
        // must also come from that call.
        this.meleeForecast = new MeleeForecast(attackerMelee, defenderMelee);
        meleeResults.calculateResult(meleeForecast, isPlayerTurn());
        // Casualties use the rolled total, so the losses match the outcome just decided.
        meleeCasualtiesCalculator.calculateAndStore(meleeResults.getAttackerDiceModifiedMeleePoints(), attackerMelee, defenderMelee);
        addMeleeCasualties(attacker, defender);
        // A defender that was already routing before the charge is destroyed
        destroyDefenderIfWasRoutingBeforeCharge(defender);
        // Checked before resolving so that a unit killed by casualties or by the routing rule
        // cannot be declared the winner; for example, a defender killed here turns a defender win
        // into an attacker win.
        if (isEitherUnitWipedOut(attacker, defender)) {
            meleeResults.setWinnerToWhichEverUnitIsNotDead(attacker, defender);
        }
        resolveWinner(attacker, defender);
        // Repeated after resolution so the stored result matches which unit is alive once the
        // resolver has run.
        if (isEitherUnitWipedOut(attacker, defender)) {
            meleeResults.setWinnerToWhichEverUnitIsNotDead(attacker, defender);
        }
        updateAttackerOptionsIfHeSurvivesAfterMeleeResolved(attacker);
    }

    private boolean isEitherUnitWipedOut(Unit attacker, Unit defender) {
        return attacker.isDead() || defender.isDead();
    }

    private void addMeleeCasualties(Unit attacker, Unit defender) {
        int defenderCas =  meleeCasualtiesCalculator.getDefenderCasualties();
        // The figure returned by addCasualtiesNew, not the requested count, is what goes into the
        // casualty log.
        int actualCasDef = defender.unitCasualtyStats.addCasualtiesNew(defenderCas, getGameState());
        logic.casualtyLog.addMeleeLossesDefender(actualCasDef);

        int attackerCas =  meleeCasualtiesCalculator.getAttackerCasualties();
        int actualCasAtt = attacker.unitCasualtyStats.addCasualtiesNew(attackerCas, getGameState());
        logic.casualtyLog.addMeleeLossesAttacker(actualCasAtt);
    }

    // Morale state 2 is routing
    private void destroyDefenderIfWasRoutingBeforeCharge(Unit defender) {
        if (!defender.isDead() && defender.unitMorale.getState() == 2) {
            // Its remaining hit points are recorded as missing before it is marked dead.
            defender.unitCasualtyStats.addMissing(defender.getHp());
            defender.setDead(true);
        }
    }

    private void updateAttackerOptionsIfHeSurvivesAfterMeleeResolved(Unit attacker) {
        GameState gameState = getGameState();
        if (!attacker.isDead()) {
            // Runs after resolveWinner, so targets and moves are computed from the attacker's
            // position once any retreat has been applied.
            attacker.collectTargets(gameState.gameWorld);
            attacker.setupMoves(getGameState().gameWorld.movementLogic);
        } else {
            // The charging unit is dead, so clear the selection
            gameState.gameWorld.unitSelectionLogic.unselectUnits();
        }

    }

    private void resolveWinner(Unit attacker, Unit defender) {
        if (meleeResults.isAttackerWon()) {
            // 0 and 1 match the ATTACKER_WON and DEFENDER_WON codes used in MeleeResults.
            logic.setLastChargeWinner(0);
            resolveAttackerWinningMelee.resolve(attacker, defender);
        } else {
            logic.setLastChargeWinner(1);
            resolveDefenderWinningMelee.resolve(attacker, defender);
        }
    }

    public UnitMelee getAttackerMelee() {
        return attackerMelee;
    }

    public UnitMelee getDefenderMelee() {
        return defenderMelee;
    }
}
