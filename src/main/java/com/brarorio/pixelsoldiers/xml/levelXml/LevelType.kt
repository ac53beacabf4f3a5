/*
 * Names the four kinds of level as enum constants.
 */
package com.brarorio.pixelsoldiers.xml.levelXml

enum class LevelType {
    SANDBOX,
    CAMPAIGN_SINGLE_BATTLE,
    OP_BATTLE,
    OP_TILE_CHECK
}
