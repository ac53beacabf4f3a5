/*
 * Picks a living unit biased towards higher hp by drawing two at random and keeping the one with
 * more hp.
 */
package com.brarorio.operational.armies;

import com.brarorio.operational.armies.units.ArrayListOfUnits;
import com.brarorio.operational.armies.units.OpUnit;

public class RandomLivingUnitWeightedTowardsLargerUnits {

	private final ArrayListOfUnits opArmy;

	public RandomLivingUnitWeightedTowardsLargerUnits(ArrayListOfUnits opArmy){
		this.opArmy = opArmy;
	}

	public OpUnit getRandomLivingUnitWeightedTowardsLargerUnits(){

		OpUnit opUnit = opArmy.getRandomLivingUnit();
		OpUnit opUnitSecond = opArmy.getRandomLivingUnit();

		// If either draw is null, the first draw is returned, which may itself be null.
		if (opUnit == null || opUnitSecond == null){
			return opUnit;
		}

		// On equal hp the second draw wins; for example, hp 300 against 500 returns the 500 unit.
		if (opUnit.getHp() > opUnitSecond.getHp()){
			return opUnit;
		}else{
			return opUnitSecond;
		}
	}
}
