package com.brarorio.pixelsoldiers.xml.levelXml.parser.op;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class OpLevelFilenameParserTest {

    @Test
    public void opBattleMapNameGivesItsLevelIdAndRejectsNamesWithoutOne() {
        assertEquals(4, OpLevelFilenameParser.Companion.getOpLevelIdFromMapFilename("04_PolandEarly.trees.opb.tmx"));
        assertThrows(NumberFormatException.class, () -> OpLevelFilenameParser.Companion.getOpLevelIdFromMapFilename("Poland.opb.tmx"));
    }
}
