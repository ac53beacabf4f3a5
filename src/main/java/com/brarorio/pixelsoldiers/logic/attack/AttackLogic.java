/*
 * Runs one attack at a time between an attacker and a defender unit, from request through
 * confirmation, per-tick resolution and clean-up. A request goes to AttackRequest. Confirmation by
 * the player or the AI sets the state to in progress and picks charge or fire, and fire splits
 * into air and ground by the attacker's main type. While in progress, update hands each tick to
 * the matching helper, and the helpers call back here for fire results, morale and finally
 * attackFinishedAndFinalize. The helpers share this object's attacker, defender, state and
 * casualty log, so those fields must stay set until finalize clears them.
 */
package com.brarorio.pixelsoldiers.logic.attack;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.AttackResultsOnTerrainTest;
import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.logic.forcasting.AttackLogicCasualtyLog;
import com.brarorio.pixelsoldiers.logic.forcasting.FireForecaster;
import com.brarorio.pixelsoldiers.logic.forcasting.meleenew.MeleeForecastString;
import com.brarorio.pixelsoldiers.logic.forcasting.meleenew.MeleeTempGoBetween;
import com.brarorio.pixelsoldiers.logic.leaderattack.LeaderAttackLogic;
import com.brarorio.pixelsoldiers.logic.morale.MoraleTest;
import com.brarorio.pixelsoldiers.logic.morale.RetreatDestinationWorker;
import com.brarorio.pixelsoldiers.logic.morale.RetreatMove;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class AttackLogic {

	/**
	 * Attack state values: 0 when idle, 1 once a request has passed and a forecast can be shown, 2
	 * after confirmation while the helpers resolve the attack.
	 */
	public static final int ATTACK_STATE_REQUESTED_AND_IS_POSSIBLE = 1;
	private static final int ATTACK_CONFIRMED_AND_IN_PROGRESS = 2;
	private static final int ATTACK_STATE_NO_ONE_ATTACKING = 0;

	public GameState gameState;
	public Unit attacker;
	public Unit defender;

	private final AttackRequest attackRequest;

	public static final int ATTACK_TYPE_CHARGE = 1;
	public static final int ATTACK_TYPE_FIRE = 2;

	public static final int CHARGE_WINNER_ATTACKER = 0;
	public static final int CHARGE_WINNER_DEFENDER = 1;
	/**
	 * Stays -1 until a charge result is recorded, so isLastChargeSuccessful returns false before
	 * any charge has been decided.
	 */
	private int lastChargeWinner = -1;

	private int attackState;
	public int attackType;
	/**
	 * Set only when a fire attack is confirmed with an air attacker. Both update and finalize read
	 * it to choose the air path and the mode, and it is cleared at the end of finalize.
	 */
	public boolean isAttackTypeAir = false;

	/**
	 * These positions are passed to RetreatDestinationWorker when a routed attacker retreats in
	 * moraleTestAttacker.
	 */
	public PointJP posOfAttackerPreAttack;
	public PointJP posOfDefenderPreAttack;

	public AttackLogicCasualtyLog casualtyLog;

	public MeleeTempGoBetween meleeTempGoBetween;

	public AttackLogicFlanking attackLogicFlanking;
	RetreatMove retreatMove;

	FireForecaster fireForecaster;

	private final AttackLogicChargeUpdater attackLogicChargeUpdater;
	private final AttackLogicAir attackLogicAir;

	final static int GUN_SMOKE_TIME = 30;

	private final MeleeForecastString chargeForcastString;

	private final LeaderAttackLogic leaderAttackLogic;

	AttackLogicFireResultsCalculator resultsCalculator;
	AttackLogicGroundFireAttack attackLogicGroundFireAttack;

	public AttackLogic(GameState gameState){
		retreatMove = new RetreatMove();

		attackRequest = new AttackRequest(this);

		attackState = ATTACK_STATE_NO_ONE_ATTACKING;
		attackType = -1;

		this.gameState = gameState;

		casualtyLog = new AttackLogicCasualtyLog();

		this.meleeTempGoBetween = new MeleeTempGoBetween(this);
		this.fireForecaster = new FireForecaster(this.gameState);
		this.attackLogicAir = new AttackLogicAir(this);
		this.attackLogicChargeUpdater = new AttackLogicChargeUpdater(this);
		this.attackLogicGroundFireAttack = new AttackLogicGroundFireAttack(this);
		this.leaderAttackLogic = new LeaderAttackLogic(gameState);
		this.chargeForcastString = new MeleeForecastString(this);
		this.resultsCalculator = new AttackLogicFireResultsCalculator(this);
		this.attackLogicFlanking = new AttackLogicFlanking(this);
	}

	public GameState getGameState(){
		return gameState;
	}

	public void setGameState(GameState gameState){
		this.gameState = gameState;
	}

	public Unit getAttacker(){
		return attacker;
	}

	public void setAttacker(Unit attacker){
		this.attacker = attacker;
	}

	public Unit getDefender(){
		return defender;
	}

	public void setDefender(Unit defender){
		this.defender = defender;
	}

	public AttackLogicCasualtyLog getCasualtyLog(){
		return casualtyLog;
	}

	public void setCasualtyLog(AttackLogicCasualtyLog casualtyLog){
		this.casualtyLog = casualtyLog;
	}

	public PointJP getPosOfAttackerPreAttack(){
		return posOfAttackerPreAttack;
	}

	public void setPosOfAttackerPreAttack(PointJP posOfAttackerPreAttack){
		this.posOfAttackerPreAttack = posOfAttackerPreAttack;
	}

	public PointJP getPosOfDefenderPreAttack(){
		return posOfDefenderPreAttack;
	}

	public void setPosOfDefenderPreAttack(PointJP posOfDefenderPreAttack){
		this.posOfDefenderPreAttack = posOfDefenderPreAttack;
	}

	public void setAttackState(int state){
		attackState = state;
	}

	public int getAttackState(){
		return attackState;
	}

	public AttackLogicFlanking getAttackLogicFlanking(){
		return attackLogicFlanking;
	}

	public MeleeTempGoBetween getMeleeTempGoBetween(){
		return meleeTempGoBetween;
	}

	public AttackLogicAir getAttackLogicAir(){
		return attackLogicAir;
	}

	/**
	 * True only in state 2 with both units still set. Finalize nulls the units first, so updates
	 * stop even before the state is reset.
	 */
	public boolean isAttackInProgress(){
		if (attackState != ATTACK_CONFIRMED_AND_IN_PROGRESS) return false;

		return !isEitherUnitNull(attacker, defender);
	}

	private boolean isEitherUnitNull(Unit unit1, Unit unit2){
		return unit1 == null || unit2 == null;
	}

	public boolean isForecastAvailable(){
		if (attacker == null || defender == null) return false;
		return attackState == ATTACK_STATE_REQUESTED_AND_IS_POSSIBLE;
	}

	/**
	 * Sends one tick to the helper for the confirmed attack type. The charge updater takes no
	 * delta, while both fire paths do. Nothing runs in the idle or requested states.
	 */
	public void update(double delta){
		if (isAttackInProgress()){
			switch (attackType){
				case ATTACK_TYPE_CHARGE:
					attackLogicChargeUpdater.update();
					break;
				case ATTACK_TYPE_FIRE:
					if (isAttackTypeAir){
						attackLogicAir.update(delta);
					}else{
						attackLogicGroundFireAttack.update(delta);
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Gives the losses recorded in the casualty log as a percentage of the unit's hp, truncated
	 * toward zero. For example, 30 losses against hp 120 gives 25.
	 */
	public int getPercentageLostDuringAttackForAttacker(){
		return (int) ((float) casualtyLog.getTotalAttackerLosses() / attacker.getHp() * 100f);
	}

	public int getPercentageLostDuringAttackForDefender(){
		return (int) ((float) casualtyLog.getTotalAttackerDefender() / defender.getHp() * 100f);
	}

	/**
	 * Order matters here. The leader test, flank registration and the attacker's target and move
	 * refresh all read attacker and defender, so they run before both are nulled. The mode change
	 * reads isAttackTypeAir before it is cleared at the end, and it happens only on a human turn.
	 */
	public void attackFinishedAndFinalize(){
		//Check for leader/attack bonuses
		leaderAttackLogic.attackCompletedSoTestImpactToLeader();

		// Uses up one attack, then rebuilds targets and moves so the unit's options match the
		// reduced count.
		attacker.setAttacksPerTurnRemaining(attacker.getAttacksPerTurnRemaining() - 1);
		attacker.collectTargets(gameState.gameWorld);
		attacker.setupMoves(gameState.gameWorld.movementLogic);
		attackLogicFlanking.registerFlankAttack();
		attacker.setRetreatingToDestination(false);
		defender.setRetreatingToDestination(false);
		defender = null;
		attacker = null;

		attackLogicAir.finish();

		if (gameState.gameWorld.getTurnManager().isHumanTurn()){
			if (isAttackTypeAir){
				gameState.changeMode(18);
			}else{
				gameState.changeMode(1);
			}
		}

		attackState = ATTACK_STATE_NO_ONE_ATTACKING;
		isAttackTypeAir = false;
	}

	/**
	 * Returns true if any living unit's render position differs from its logical position, meaning
	 * it is still drawn somewhere other than its grid spot. Dead units are skipped.
	 */
	public boolean isAnyUnitsRetreating(){
		boolean isAnyLeaderGoneOffScreen = false;
		for (Unit unit : gameState.gameWorld.level.getUnits()){
			if (unit.isDead()) continue;
			if (unit.getPosition().x != unit.getRenderPosition().x
					|| unit.getPosition().y != unit.getRenderPosition().y){
				isAnyLeaderGoneOffScreen = true;
			}
		}
		return isAnyLeaderGoneOffScreen;
	}

	public boolean attackRequested(Unit attacker, Unit defender){
		return attackRequest.attackRequested(attacker, defender);
	}

	/**
	 * Air-to-air fire needs a weapon that can fire, at least one attack left, and both units in
	 * the sky.
	 */
	public boolean isAirToAirFirePossible(Unit attacker, Unit defender) {
		if (!attacker.canWeaponFire()) return false;
		if (attacker.getAttacksPerTurnRemaining() < 1) return false;

		// 2 = in the sky
		if (attacker.getAirLocation() != 2) return false;
		if (defender.getAirLocation() != 2) return false;

		return true;
	}

	/**
	 * Ground fire is refused against air units. Otherwise the defender must be in the attacker's
	 * collected target list.
	 */
	public boolean isGroundFirePossible(Unit attacker, Unit defender){
		if (!attacker.canWeaponFire()) return false;
		if (attacker.getAttacksPerTurnRemaining() < 1) return false;

		// 5 = air unit
		if (defender.getMainType() == 5) return false;

		return attacker.targets.isTarget(defender);
	}

	public boolean isChargePossible(Unit attacker, Unit defender){
		return new ChargePossible().isChargePossible(attacker, defender);
	}

	public String getChargeForecastString(){
		return chargeForcastString.getString();
	}

	/**
	 * Forecasts the attacker's loss, passing the negated forecast defender loss as the third
	 * argument. The text is capped at the attacker's current hp, so a forecast of 50 against hp 40
	 * shows 40.
	 */
	public String getAttackerLossForecastString(){
		int attackerLoss = fireForecaster.getFireForecastLossesForAttacker(
				attacker,
				defender,
				- fireForecaster.getFireForecastedLossesForDefender(attacker, defender));

		if (attackerLoss > attacker.getHp()){
			return attacker.getHp() + "";
		}
		return attackerLoss + "";
	}

	/**
	 * Uses the same cap for the defender: the forecast loss is shown, but never more than the
	 * defender's hp.
	 */
	public String getDefenderLossForecastString(){
		int defenderLoss = fireForecaster.getFireForecastedLossesForDefender(attacker, defender);

		if (defenderLoss > defender.getHp()){
			return defender.getHp() + "";
		}
		return defenderLoss + "";
	}

	private void chargeAttackConfirmed() {
		attackState = ATTACK_CONFIRMED_AND_IN_PROGRESS;
		attackType = ATTACK_TYPE_CHARGE;
		attackLogicChargeUpdater.setupNewChargeAttack();
	}

	/**
	 * Player path: resets camera centring and fling input, starts the chosen attack, then allows
	 * the mode change. Any type other than charge is treated as fire.
	 */
	public void attackConfirmedByPlayer(int attackType){
		gameState.gameStateRender.centreCamHelper.centreCamOnReset();
		gameState.gameStateInput.flingReset();
		if (attackType == ATTACK_TYPE_CHARGE){
			chargeAttackConfirmed();
		}else{
			fireAttackConfirmed();
		}
		gameStateToGoToAfterAttackConfirmed(false);
	}

	/**
	 * When the flag is false, air-to-air attacks switch to mode 18 and all others to mode 2. When
	 * it is true, the mode is left alone. This reads airAttackType, which fireAttackConfirmed sets
	 * before this runs.
	 */
	private void gameStateToGoToAfterAttackConfirmed(boolean doNotLetAnimationViewScreenChangeModeFromAttackScreen){
		if (!doNotLetAnimationViewScreenChangeModeFromAttackScreen){
			if (isAttackTypeAir && attackLogicAir.airAttackType == AttackLogicAir.AIR_TO_AIR){
				gameState.changeMode(18);
			}else{
				gameState.changeMode(2);
			}
		}
	}

	/**
	 * AI path: skips the input reset, centres the camera on the attacker instead, and passes true
	 * so the mode stays as it is.
	 */
	public void attackConfirmedByAi(int attackType){
		if (attackType == ATTACK_TYPE_CHARGE){
			chargeAttackConfirmed();
		}else{
			fireAttackConfirmed();
		}
		centreCamOnNewAiAttackUnit(attacker);
		gameStateToGoToAfterAttackConfirmed(true);
	}

	/**
	 * Skips centring for air units (main type 5).
	 */
	private void centreCamOnNewAiAttackUnit(Unit newUnit){
		if (newUnit.getMainType() == 5) return;
		gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(newUnit);
	}

	/**
	 * The camera follows the unit only for main types 2 and 3.
	 */
	void beginCentreCamFollowIfValidUnit(Unit unit){
		boolean valid = unit.getMainType() == 2 || unit.getMainType() == 3;
		if (valid){
			gameState.gameStateRender.centreCamHelper.centreCamOnNewUnitWithFollow(unit);
		}
	}

	/**
	 * Moves are finalised before the fire attack starts. An air attacker goes to AttackLogicAir,
	 * which picks air-to-air or air-to-ground, and any other attacker starts a ground fire attack.
	 */
	private void fireAttackConfirmed() {
		attackState = ATTACK_CONFIRMED_AND_IN_PROGRESS;
		attackType = ATTACK_TYPE_FIRE;

		gameState.gameWorld.movementLogic.finaliseMoves();

		if (attacker.getMainType() == 5){
			isAttackTypeAir = true;
			attackLogicAir.beginNewAirAttack(attacker, defender);
			return;
		}

		isAttackTypeAir = false;
		attackLogicGroundFireAttack.beginNewGroundFireAttack();
	}

	/**
	 * Applies the attacker's fire. The calculator acts on the results and returns the defender's
	 * hp loss, which is added to the casualty log. Selection is cleared if the attacker has died.
	 * Returns early if either unit has already been cleared.
	 */
	void resolveAndDisplayFireResultsAttacker(){
		if (attacker == null) return;
		if (defender == null) return;
		int loss = resultsCalculator.calculateAndActionResultsAttackerAndGetHpLossForDefender(attacker, defender);
		casualtyLog.addFireLossesDefender(loss);

		if (attacker.isDead()){
			gameState.gameWorld.unitSelectionLogic.unselectUnits();
		}
	}

	/**
	 * Applies the defender's return fire to the attacker, then clears selection if the attacker
	 * died.
	 */
	void resolveAndDisplayFireResultsDefender(){
		if (attacker == null) return;
		if (defender == null) return;
		calculateFireResultsDefender(attacker, defender);

		if (attacker.isDead()){
			gameState.gameWorld.unitSelectionLogic.unselectUnits();
		}
	}

	/**
	 * The terrain test takes the defender first because it is the one firing here. The forecast
	 * attacker loss is scaled by a dice multiplier that depends on whether the attacker belongs to
	 * a human country, then truncated; for example, 12 times 0.75 gives 9. The value returned by
	 * addCasualtiesNew is what gets logged and morale-tested.
	 */
	private void calculateFireResultsDefender(Unit attacker, Unit defender){
		AttackResultsOnTerrainTest.test(gameState, defender, attacker);
		float mul = resultsCalculator.attackLogicDice.casualtyMultiplierDiceRoll(Settings.isHumanCountry(attacker.getCountry(), gameState.gameWorld.level));
		int chanceOfLoss = fireForecaster.getFireForecastLossesForAttacker(attacker, defender);
		int loss = (int) (chanceOfLoss * mul);
		loss = attacker.unitCasualtyStats.addCasualtiesNew(loss, gameState);
		casualtyLog.addFireLossesAttacker(loss);

		moraleTestAttacker(attacker, defender, loss);
	}

	/**
	 * No test is made for a dead attacker or when no loss was taken. Disorder only moves a unit
	 * from state 0 to 1, so an already disordered or routed unit is unchanged, while a rout always
	 * sets state 2.
	 */
	private void moraleTestAttacker(Unit unitAttacker, Unit unitDefender, int loss){
		if (unitAttacker.isDead()) return;
		if (loss <= 0) {
			return;
		}

		int unitMoraleResult = MoraleTest.moraleTestWithResult(gameState, unitAttacker, unitDefender, attackType == ATTACK_TYPE_CHARGE, false);

		// 1 = disorder, 2 = rout
		if (unitMoraleResult == 1){
			if (unitAttacker.unitMorale.getState() == 0){
				unitAttacker.unitMorale.setState(1);
				unitAttacker.setSpeechBubble(SpeechBubble.SpeechBubbleType.DAMAGE_DISORDER);
			}
		}else if (unitMoraleResult == 2){
			unitAttacker.unitMorale.setState(2);
			unitAttacker.setSpeechBubble(SpeechBubble.SpeechBubbleType.JUST_ROUTED);
			// A retreatable routed unit looks for a destination using its start movement points
			// and the pre-attack positions. The retreating flag is set even when no destination is
			// found, and finalize clears it.
			if (unitAttacker.isRetreatable()){
				PointJP dest = RetreatDestinationWorker.getRetreatDestinationWithoutDirection(
						unitAttacker,
						unitAttacker,
						posOfAttackerPreAttack,
						posOfDefenderPreAttack,
						unitAttacker.getStartMp(),
						true,
						false,
						gameState.gameWorld.tileHelper);

				if (dest != null){
					retreatMove.retreatUnit(unitAttacker, dest.x, dest.y, gameState.gameWorld.movementLogic);
				}
				unitAttacker.setRetreatingToDestination(true);
			}
		}
	}

	public void setLastChargeWinner(int lastChargeWinner){
		this.lastChargeWinner = lastChargeWinner;
	}

	/**
	 * True only for a charge whose last recorded winner is the attacker.
	 */
	public boolean isLastChargeSuccessful(){
		if (attackType != ATTACK_TYPE_CHARGE) return false;
		return lastChargeWinner == CHARGE_WINNER_ATTACKER;
	}

	public int getPercentOddsForAttackerChargeSuccess(){
		return meleeTempGoBetween.getPercentOddsForAttackerSuccess();
	}

	/**
	 * Gives the defender's share of total forecast losses as a percentage. For example, a defender
	 * loss of 30 and an attacker loss of 10 gives 30 / 40 * 100 = 75.
	 */
	public float fireWinPercentChance(){
		return fireForecaster.getFireForecastedLossesForDefender(attacker, defender) /
				((float) fireForecaster.getFireForecastLossesForAttacker(attacker, defender)
				+ fireForecaster.getFireForecastedLossesForDefender(attacker, defender))
					* 100f;
	}

}
