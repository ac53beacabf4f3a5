package com.brarorio.pixelsoldiers.xml.game

//Marker for special behaviours switched on from the game XML.
interface GameXmlSpecial
