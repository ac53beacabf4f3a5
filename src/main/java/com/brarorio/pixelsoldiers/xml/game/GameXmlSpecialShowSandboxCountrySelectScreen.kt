/*
 * Empty marker added for the string "sandboxCountryScreen", with no data.
 */
package com.brarorio.pixelsoldiers.xml.game

class GameXmlSpecialShowSandboxCountrySelectScreen : GameXmlSpecial
