/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

class LevelXmlConstructor {}
