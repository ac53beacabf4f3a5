/*
 * Declares the defensive army stance, holding only a turn number.
 */
package com.brarorio.operational.ai.armystance

class AiArmyStanceDefensive(turnNum: Int) : IAiArmyStance(turnNum) {
}
