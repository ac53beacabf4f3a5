/*
 * Experience point awards for a basic action and for a successful charge.
 */
package com.brarorio.pixelsoldiers.logic.leaderpromotion

const val XP_ACTION_BASIC = 10

const val XP_ACTION_SUCCESSFUL_CHARGE = 15
