/*
 * Reports whether the army list's current selection is marked destroyed, and answers false when
 * nothing is selected.
 */
package com.brarorio.operational.armies;

public class WasSelectedArmyDestroyed {

	private final OpArmyList armyList;

	public WasSelectedArmyDestroyed(OpArmyList armyList){
		this.armyList = armyList;
	}


	boolean isWasSelectedArmyDestroyed() {

		if (armyList.isAnySelected()){
			return armyList.getSelected().isDestroyed();
		}else {
			return false;
		}
	}


}
