/*
 * The three kinds of level: sandbox, single campaign battle, op battle.
 */
package com.brarorio.pixelsoldiers.xml.levelXml.tes

enum class LevelType {
    SANDBOX, CAMPAIGN_SINGLE_BATTLE, OP_BATTLE
}
