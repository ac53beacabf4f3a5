package com.brarorio.pixelsoldiers.xml.levelXml.parser.op

class OpLevelFilenameParser {
    //takes the filename and returns the ID number
    //filename EG "04_PolandEarly" returns 04
    companion object {
        fun getOpLevelIdFromMapFilename(fileName: String): Int {
            // Shorter names or non-digit prefixes throw; "04_PolandEarly" yields 4.
            val opLevelId = fileName.substring(0, 2)
            return opLevelId.toInt()
        }
    }
}
