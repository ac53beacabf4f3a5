/*
 * Empty marker added for the string "sandboxMasterFilters", with no data.
 */
package com.brarorio.pixelsoldiers.xml.game

class GameXmlSpecialShowSandboxMasterFilters : GameXmlSpecial
