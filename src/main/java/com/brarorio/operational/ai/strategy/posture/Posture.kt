/*
 * Memberless interface shared by the attack, defencive and normal posture classes.
 */
package com.brarorio.operational.ai.strategy.posture

interface Posture {

}
