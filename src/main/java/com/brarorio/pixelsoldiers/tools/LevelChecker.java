/*
 * Declares an empty tools class with no fields or methods.
 */
package com.brarorio.pixelsoldiers.tools;

public class LevelChecker {
}
