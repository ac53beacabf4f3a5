/*
 * Label showing the unit's name followed by its hp in parentheses, e.g. "Infantry (75)".
 */
package com.brarorio.operational.ui.custommsgboxtables

import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.ui.OpLabel

internal class UnitLabel(unit: OpUnit) : OpLabel(unit.displayName + " (" + unit.hp + ")", true)
