/*
 * Terrain name constants sit in a companion object so callers such as OpBattleMapInfoList can
 * reference them by class name.
 */
package com.brarorio.pixelsoldiers.xml.levelXml.parser.op

class OpBattleMapTerrainNames //Terrain Type Contants
{
    companion object { //plus ocean/rivers terrain.
        const val ROCKY = ".rocky"
        const val Trees = ".trees"
        const val Clear = ".clear"
        const val Mountain = ".mountain"
        const val Stream = ".stream"
        const val Sea = ".sea"
    }
}
