/*
 * Empty base type with no members; UnitXml in this package extends it.
 */
package com.brarorio.pixelsoldiers.xml.unit;

public class XmlElement {
}
