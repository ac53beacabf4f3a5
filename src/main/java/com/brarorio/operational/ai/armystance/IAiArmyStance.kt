package com.brarorio.operational.ai.armystance

/**
 * e.g. aggressive, normal, defensive
 */
abstract class IAiArmyStance(val turnNum: Int) {

}
