/*
 * Empty Posture implementation; PostureDecider lists it first in getPostureList.
 */
package com.brarorio.operational.ai.strategy.posture

class PostureAttack : Posture {}
