/*
 * A wrapping label that shows the display name of the unit setUnit last received.
 */
package com.brarorio.operational.ui.buttons;

import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.operational.ui.OpLabel;

public class LabelAddUnitToArmy extends OpLabel {

	public LabelAddUnitToArmy() {
		setWrap(true);

	}

	public void setUnit(OpUnit unit) {
		setText(unit.getDisplayName());
	}

}
