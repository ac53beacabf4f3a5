/*
 * Holds a fixed array of three maps: rocky, clear and trees terrain.
 */
package com.brarorio.pixelsoldiers.xml.levelXml.parser.op

class OpBattleMapInfoList
{
    val list = arrayOf(OpBattleMapInfo(OpBattleMapTerrainNames.ROCKY), OpBattleMapInfo(OpBattleMapTerrainNames.Clear), OpBattleMapInfo(OpBattleMapTerrainNames.Trees))
}
