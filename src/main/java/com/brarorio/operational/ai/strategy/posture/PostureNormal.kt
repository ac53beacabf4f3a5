/*
 * Empty Posture implementation; PostureDecider lists it last in getPostureList.
 */
package com.brarorio.operational.ai.strategy.posture

class PostureNormal : Posture {
}
