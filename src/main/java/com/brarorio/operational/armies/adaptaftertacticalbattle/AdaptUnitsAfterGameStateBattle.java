/*
 * Copies tactical battle results onto operational units. Each battle unit is matched to the
 * operational unit whose id equals its op id, and that unit then takes the battle unit's hp and
 * display name.
 */
package com.brarorio.operational.armies.adaptaftertacticalbattle;

import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

public class AdaptUnitsAfterGameStateBattle {

	public void adapt(List<Unit> gsUnits, List<OpUnit> opUnits) {
		for (int i = 0; i < gsUnits.size(); i++) {
			Unit gsUnit = gsUnits.get(i);
			OpUnit opUnit = getOpUnitFromGsUnit(gsUnit, opUnits);
			// Battle units with no matching operational unit are skipped.
			if (opUnit != null) {
				opUnit.adaptFromGsUnit(gsUnit);
			}
		}
	}

	private OpUnit getOpUnitFromGsUnit(Unit gsUnit, List<OpUnit> opUnits) {
		for (int i = 0; i < opUnits.size(); i++) {
			OpUnit opUnit = opUnits.get(i);
			// Linear search in which the first match wins if ids repeat.
			if (gsUnit.getOpId() == opUnit.getId()) {
				return opUnit;
			}
		}
		return null;
	}
}
