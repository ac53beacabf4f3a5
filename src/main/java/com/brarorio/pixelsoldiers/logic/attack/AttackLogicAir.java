/*
 * Picks and drives the two kinds of air attack for AttackLogic. beginNewAirAttack chooses
 * air-to-air when the defender is an air unit and air-to-ground otherwise, then stores that
 * choice. update uses the stored choice to forward each tick to the matching helper, and finish
 * resets it so update does nothing until the next attack.
 */
package com.brarorio.pixelsoldiers.logic.attack;

import com.brarorio.pixelsoldiers.unit.Unit;

public class AttackLogicAir{

	public static final int AIR_TO_GROUND = 0;
	public static final int AIR_TO_AIR = 1;
	public static final int NO_ATTACK = -1;

	/**
	 * Holds -1 (NO_ATTACK) until the first attack. AttackLogic also reads it right after
	 * confirmation to pick the mode.
	 */
	int airAttackType = -1;

	AttackLogic attackLogic;
	AttackLogicAirToGround attackLogicAirToGround;
	AttackLogicAirToAir attackLogicAirToAir;

	AttackLogicAir(AttackLogic attackLogic){
		this.attackLogic = attackLogic;

		this.attackLogicAirToAir = new AttackLogicAirToAir(attackLogic);
		this.attackLogicAirToGround = new AttackLogicAirToGround(attackLogic);
	}

	void update(double delta){
		switch (airAttackType){
			case AIR_TO_GROUND:
				attackLogicAirToGround.update(delta);
				break;
			case AIR_TO_AIR:
				attackLogicAirToAir.update();
				break;
		}
	}

	void beginNewAirAttack(Unit attacker, Unit defender){
		// 5 = air unit
		if (defender.getMainType() == 5){
			airAttackType = AIR_TO_AIR;
			attackLogicAirToAir.init(attacker, defender);
		}else{
			airAttackType = AIR_TO_GROUND;
			attackLogicAirToGround.beginNewAirAttack(attacker, defender);
		}
	}

	public int getAirAttackType(){
		return airAttackType;
	}

	public AttackLogicAirToGround getAttackLogicAirToGround(){
		return attackLogicAirToGround;
	}

	public void finish(){
		airAttackType = NO_ATTACK;
	}
}
