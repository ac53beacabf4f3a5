/*
 * Contract for turning two grid endpoints into the ordered tiles of a line, as BresenhamLine does.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight;

import com.brarorio.pixelsoldiers.logic.lineofsight.woo.GridPoint;

import java.util.List;

public interface LineMakingAlgorithm {

    List<GridPoint> traceLine(int x0, int y0, int x1, int y1);
}
