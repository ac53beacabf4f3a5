/*
 * Empty Posture implementation; PostureDecider assigns it to every army on a front.
 */
package com.brarorio.operational.ai.strategy.posture

class PostureDefencive : Posture {}
