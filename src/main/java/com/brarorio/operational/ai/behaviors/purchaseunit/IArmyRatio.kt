/*
 * Empty base class that NormalLandArmyRatio extends; it declares no members.
 */
package com.brarorio.operational.ai.behaviors.purchaseunit

abstract class IArmyRatio
