/*
 * Declares LeaderXmlCollection, a class with no fields or methods.
 */
package com.brarorio.pixelsoldiers.xml.leader;

public class LeaderXmlCollection {
}
