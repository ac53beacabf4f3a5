/*
 * Plays out an air-to-air fight as a tick-driven state machine. The attacker fires, a smoke pause
 * follows, the defender returns fire if still alive, another pause follows, and then the attack is
 * finalized. init must be called before update, which AttackLogic calls each tick while the attack
 * is in progress. Each loss is the FireForecaster forecast scaled by a dice multiplier and applied
 * directly to the target's casualty stats.
 */
package com.brarorio.pixelsoldiers.logic.attack;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.unit.Unit;

public class AttackLogicAirToAir{
	private static final int STATE_NONE = 2;
	private static final int STATE_READY_FOR_ATTACKER_TO_ATTACK = 4;
	private static final int STATE_READY_FOR_DEFENDER_TO_ATTACK = 5;
	private static final int STATE_WAITING_FOR_DEFENDER_ATTACK_TO_FINISH = 7;
	private static final int STATE_WAITING_FOR_ATTACKER_ATTACK_TO_FINISH = 6;
	private static final int STATE_READY_TO_END = 3;

	private static final int GUN_SMOKE_TIME = 25;


	int state;

	/**
	 * Counts update calls, not elapsed time. resolveAttack and each state change reset it to 0,
	 * and update then adds one.
	 */
	private float numUpdatesSinceStartOfState = 0f;

	private Unit attacker, defender;

	private AttackLogic attackLogic;

	public AttackLogicAirToAir(AttackLogic attackLogic){
		this.attackLogic = attackLogic;
		this.state = STATE_NONE;
	}

	void init(Unit attacker, Unit defender){
		this.attacker = attacker;
		this.defender = defender;
		this.numUpdatesSinceStartOfState = 0f;
		state = STATE_READY_FOR_ATTACKER_TO_ATTACK;
	}

	public void update(){
		switch (state){
			default:
			case STATE_NONE:
				break;
			case STATE_READY_FOR_ATTACKER_TO_ATTACK:
				resolveAttack(true);
				break;
			case STATE_READY_FOR_DEFENDER_TO_ATTACK:
				resolveAttack(false);
				break;
			case STATE_WAITING_FOR_DEFENDER_ATTACK_TO_FINISH:
			case STATE_WAITING_FOR_ATTACKER_ATTACK_TO_FINISH:
				waitingForSmokeToClear();
				break;
			case STATE_READY_TO_END:
				readyToEnd();
				break;
		}

		numUpdatesSinceStartOfState++;
	}

	/**
	 * Each shot uses the forecast loss for the target's side, scaled by a dice roll that depends
	 * on whether the target belongs to a human country, then truncated. The attacker's remaining
	 * attacks drop to zero after its shot.
	 */
	private void resolveAttack(boolean isAttacker){
		Unit target;
		if (isAttacker){
			target = defender;
		}else{
			target = attacker;
		}

		Assets.playSound(Assets.airToAirFireSound);
		int chanceOfLoss;
		if (isAttacker){
			chanceOfLoss = attackLogic.fireForecaster.getFireForecastedLossesForDefender(attacker, defender);
		}else{
			chanceOfLoss = attackLogic.fireForecaster.getFireForecastLossesForAttacker(attacker, defender);
		}

		float mul = attackLogic.resultsCalculator.attackLogicDice.casualtyMultiplierDiceRoll(Settings.isHumanCountry(target.getCountry(), attackLogic.gameState.gameWorld.level));
		int loss = (int) (chanceOfLoss * mul);
		target.unitCasualtyStats.addCasualtiesNew(loss, attackLogic.gameState);

		if (isAttacker){
			attacker.setAttacksPerTurnRemaining(0);
		}

		if (isAttacker){
			state = STATE_WAITING_FOR_ATTACKER_ATTACK_TO_FINISH;
		}else{
			state = STATE_WAITING_FOR_DEFENDER_ATTACK_TO_FINISH;
		}
		numUpdatesSinceStartOfState = 0f;
	}

	/**
	 * A pause ends on the update where the counter exceeds GUN_SMOKE_TIME. After a shot the
	 * counter starts at 1, so the 26th waiting update moves on. After the attacker's shot, a dead
	 * defender skips the return fire.
	 */
	private void waitingForSmokeToClear(){
		if (numUpdatesSinceStartOfState > GUN_SMOKE_TIME){
			if (state == STATE_WAITING_FOR_ATTACKER_ATTACK_TO_FINISH){
				if (defender.isDead()){
					state = STATE_READY_TO_END;
				}else{
					state = STATE_READY_FOR_DEFENDER_TO_ATTACK;
				}
			}else{
				state = STATE_READY_TO_END;
			}
			numUpdatesSinceStartOfState = 0f;
		}
	}

	/**
	 * Finalizing clears AttackLogic's attacker and defender, which stops further updates. The
	 * state returns to none so any late update does nothing.
	 */
	private void readyToEnd(){
		Loggy.Log(8, "a-a done ");
		attackLogic.attackFinishedAndFinalize();
		this.state = STATE_NONE;

		attackLogic.getAttackLogicAir().finish();
	}

}
