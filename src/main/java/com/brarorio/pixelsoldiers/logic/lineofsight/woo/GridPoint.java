package com.brarorio.pixelsoldiers.logic.lineofsight.woo;

/**
 * One grid cell of a traced line, as listed by the line making algorithms.
 */
public record GridPoint(int x, int y) {
}
