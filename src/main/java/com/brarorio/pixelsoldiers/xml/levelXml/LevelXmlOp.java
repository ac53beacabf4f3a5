/*
 * Builds an op battle LevelXml from a map file. The file name without its extension serves as both
 * level name and file name, and OpLevelFilenameParser parses the level id from it.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

import com.badlogic.gdx.files.FileHandle;
import com.brarorio.pixelsoldiers.xml.levelXml.parser.op.OpLevelFilenameParser;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;

public class LevelXmlOp {
    LevelXml levelXml;

    LevelXmlOp(FileHandle opMapFile) {
        levelXml = new LevelXml();

        String fileNameWithoutExtension = opMapFile.nameWithoutExtension();
        levelXml.setLevelName(fileNameWithoutExtension);
        levelXml.setFileName(fileNameWithoutExtension);
        levelXml.setLevelId(getOpLevelId(fileNameWithoutExtension));
        levelXml.setLevelType(LevelType.OP_BATTLE);

        // Turns, team edges and victory condition are fixed values, the same for every op battle
        // map.
        levelXml.setTurns(9999);
        levelXml.setTeamAedge(1);
        levelXml.setTeamBedge(0);
        levelXml.setVictoryCondition(7);
    }

    public LevelXml getLevelXml() {
        return levelXml;
    }

    private static int getOpLevelId(String fileNameWithoutExtension) {
        return OpLevelFilenameParser.Companion.getOpLevelIdFromMapFilename(fileNameWithoutExtension);
    }
}
