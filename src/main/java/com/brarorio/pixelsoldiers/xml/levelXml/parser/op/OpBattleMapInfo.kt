package com.brarorio.pixelsoldiers.xml.levelXml.parser.op

//represents an individual Map in an OP level
class OpBattleMapInfo(map: String)
