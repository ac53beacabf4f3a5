package com.brarorio.pixelsoldiers.logic.lineofsight.woo;

import com.brarorio.pixelsoldiers.logic.lineofsight.LineMakingAlgorithm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the cells crossed by the segment between two cell centres. Each step moves one cell along
 * x or y only, never diagonally, so consecutive cells always share an edge.
 */
public class AmanatidesWooTraversal implements LineMakingAlgorithm {


    private final int mapWidth;
    private final int mapHeight;

    public AmanatidesWooTraversal(int mapWidth, int mapHeight) {
        // Bounds are fixed here. They are used to reject endpoints and to cut traces short.
        if (mapWidth <= 0 || mapHeight <= 0) {
            throw new IllegalArgumentException("Map dimensions must be positive.");
        }
        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;
    }

    @Override
    public List<GridPoint> traceLine(int x0, int y0, int x1, int y1) {
        // Uses the direction-dependent trace, so A to B and B to A can return different cells when
        // there are ties.
        return traceLineNonCanonical(x0, y0, x1, y1);
    }

    public List<GridPoint> traceLineNonCanonical(int x0, int y0, int x1, int y1) {
        List<GridPoint> traversedCells = new ArrayList<>();

        // Check if start or end points are outside the map boundaries from the beginning
        if (!isValidGridCell(x0, y0) || !isValidGridCell(x1, y1)) {
            System.err.println("Warning: Start or end grid cell is outside map boundaries for traceLine: (" + x0 + "," + y0 + ") to (" + x1 + "," + y1 + ")");
            return traversedCells;
        }

        // Let P0 = (x0,y0), P1 = (x1,y1). We conceptually work with real coordinates starting at cell centers.
        double startXReal = x0 + 0.5;
        double startYReal = y0 + 0.5;
        double endXReal = x1 + 0.5;
        double endYReal = y1 + 0.5;

        double vx = endXReal - startXReal; // Ray's x-component
        double vy = endYReal - startYReal; // Ray's y-component

        traversedCells.add(new GridPoint(x0, y0)); // Start cell is always included

        // If start and end are the same cell, we are done.
        if (x0 == x1 && y0 == y1) {
            return traversedCells;
        }

        // Step direction: +1 if traversing positive axis, -1 if negative.
        int stepX = (vx > 0) ? 1 : (vx < 0) ? -1 : 0; // stepX is determined by the sign of vx
        int stepY = (vy > 0) ? 1 : (vy < 0) ? -1 : 0; // stepY is determined by the sign of vy

        // tDeltaX: distance 't' along the ray to traverse one full cell in the X direction.
        // If vx is 0, the ray is parallel to the Y-axis and never crosses a vertical grid line.
        double tDeltaX = (vx == 0) ? Double.POSITIVE_INFINITY : Math.abs(1.0 / vx); // 1.0 represents one cell width

        // tDeltaY: distance 't' along the ray to traverse one full cell in the Y direction.
        // If vy is 0, the ray is parallel to the X-axis and never crosses a horizontal grid line.
        double tDeltaY = (vy == 0) ? Double.POSITIVE_INFINITY : Math.abs(1.0 / vy); // 1.0 represents one cell height

        // tMaxX: the value of 't' at which the ray first crosses a vertical grid line.
        // This is the 't' value to reach the *next* vertical grid line.
        double tMaxX;
        if (vx > 0) { // Moving in +X direction
            // The next vertical line is at (floor(startXReal) + 1)
            // 't' is calculated as (target_line_coordinate - start_coordinate) / direction_component
            tMaxX = (Math.floor(startXReal) + 1 - startXReal) / vx;
        } else if (vx < 0) { // Moving in -X direction
            // The next vertical line is at floor(startXReal)
            tMaxX = (Math.floor(startXReal) - startXReal) / vx;
        } else { // vx == 0, parallel to Y axis, never crosses in X direction for tMaxX logic
            tMaxX = Double.POSITIVE_INFINITY;
        }

        // tMaxY: the value of 't' at which the ray first crosses a horizontal grid line.
        // This is the 't' value to reach the *next* horizontal grid line.
        double tMaxY;
        if (vy > 0) { // Moving in +Y direction
            // The next horizontal line is at (floor(startYReal) + 1)
            tMaxY = (Math.floor(startYReal) + 1 - startYReal) / vy;
        } else if (vy < 0) { // Moving in -Y direction
            // The next horizontal line is at floor(startYReal)
            tMaxY = (Math.floor(startYReal) - startYReal) / vy;
        } else { // vy == 0, parallel to X axis, never crosses in Y direction for tMaxY logic
            tMaxY = Double.POSITIVE_INFINITY;
        }

        int currentX = x0;
        int currentY = y0;

        // Continue traversal until we reach the target cell (x1, y1)
        while (!(currentX == x1 && currentY == y1)) {
            // Standard Amanatides & Woo: check which t is smaller.
            // If tMaxX < tMaxY, it means we hit a vertical line first.
            if (tMaxX < tMaxY) {
                tMaxX += tDeltaX;
                currentX += stepX;
            } else { // tMaxY <= tMaxX, or one is infinite. If tMaxY is smaller or equal, step Y.
                tMaxY += tDeltaY;
                currentY += stepY;
            }

            // Ensure the newly calculated cell is valid before adding.
            if (!isValidGridCell(currentX, currentY)) {
                // This case implies the line tried to go outside the map boundaries, so the trace stops here.
                System.err.println("Trace exited map boundaries at " + currentX + "," + currentY + " when tracing from (" + x0 + "," + y0 + ") to (" + x1 + "," + y1 + ")");
                break;
            }
            // Cells are in travel order, with the start first and, on a full trace, the end last.
            traversedCells.add(new GridPoint(currentX, currentY));
        }

        return traversedCells;
    }


    private boolean isValidGridCell(int x, int y) {
        return x >= 0 && x < mapWidth && y >= 0 && y < mapHeight;
    }


    /**
     * Sorts the index (x1, y1) and (x2, y2) in such that
     * x1 is always <= x2, because otherwise it can give a different line
     */
    public List<GridPoint> traceLineCanonical(int x1, int y1, int x2, int y2) {
        boolean reversed = false;

        int currentX1 = x1;
        int currentY1 = y1;
        int currentX2 = x2;
        int currentY2 = y2;

        if (currentX1 > currentX2 || (currentX1 == currentX2 && currentY1 > currentY2)) {
            // If x1 > x2, or if x1 == x2 and y1 > y2, swap them.
            // This ensures x1 is preferred, and if x1 are equal, y1 is preferred.
            int temp;

            // Swap x coordinates
            temp = currentX1;
            currentX1 = currentX2;
            currentX2 = temp;

            // Swap y coordinates
            temp = currentY1;
            currentY1 = currentY2;
            currentY2 = temp;

            reversed = true;
        }

        List<GridPoint> canonicalEndpoints = traceLineNonCanonical(currentX1, currentY1, currentX2, currentY2);

        if (reversed) {
            // Restores the caller's order after a swap. Example: (4,4) to (1,1) returns the path
            // of (1,1) to (4,4) backwards.
            Collections.reverse(canonicalEndpoints);
        }
        return canonicalEndpoints;
    }

    // --- Example Usage ---
    public static void main(String[] args) {
        // Each pair traces both directions through traceLine, so tie-breaking differences show up
        // in the printed paths.
        AmanatidesWooTraversal tracer = new AmanatidesWooTraversal(10, 10);

        System.out.println("--- Testing getCanonicalLine ---");

        // Pair 1: Horizontal
        System.out.println("\nTest Case A: (1,1) to (5,1) vs (5,1) to (1,1)");
        List<GridPoint> lineA1 = tracer.traceLine(1, 1, 5, 1);
        System.out.println("Path (1,1) to (5,1):");
        for(GridPoint cell : lineA1) System.out.print(cell + " ");
        System.out.println();
        List<GridPoint> lineA2 = tracer.traceLine(5, 1, 1, 1);
        System.out.println("Path (5,1) to (1,1):");
        for(GridPoint cell : lineA2) System.out.print(cell + " ");
        System.out.println();

        // Pair 2: Diagonal
        System.out.println("\nTest Case B: Diagonal (1,1) to (4,4) vs (4,4) to (1,1)");
        List<GridPoint> lineB1 = tracer.traceLine(1, 1, 4, 4);
        System.out.println("Path (1,1) to (4,4):");
        for(GridPoint cell : lineB1) System.out.print(cell + " ");
        System.out.println();
        List<GridPoint> lineB2 = tracer.traceLine(4, 4, 1, 1);
        System.out.println("Path (4,4) to (1,1):");
        for(GridPoint cell : lineB2) System.out.print(cell + " ");
        System.out.println();

        // Pair 3: General diagonal
        System.out.println("\nTest Case C: General Diagonal (0,0) to (3,5) vs (3,5) to (0,0)");
        List<GridPoint> lineC1 = tracer.traceLine(0, 0, 3, 5);
        System.out.println("Path (0,0) to (3,5):");
        for(GridPoint cell : lineC1) System.out.print(cell + " ");
        System.out.println();
        List<GridPoint> lineC2 = tracer.traceLine(3, 5, 0, 0);
        System.out.println("Path (3,5) to (0,0):");
        for(GridPoint cell : lineC2) System.out.print(cell + " ");
        System.out.println();

        // Test case for identical points
        System.out.println("\nTest Case D: Single Point (3,3) to (3,3)");
        List<GridPoint> lineD = tracer.traceLine(3, 3, 3, 3);
        System.out.println("Path (3,3) to (3,3):");
        for(GridPoint cell : lineD) System.out.print(cell + " ");
        System.out.println();


        System.out.println("\n--- Original traceLine for comparison (may show differences) ---");
        System.out.println("Original trace (0,0) to (3,5):");
        List<GridPoint> traceO1 = tracer.traceLine(0,0,3,5);
        for(GridPoint cell : traceO1) System.out.print(cell + " ");
        System.out.println();
        System.out.println("Original trace (3,5) to (0,0):");
        List<GridPoint> traceO2 = tracer.traceLine(3,5,0,0);
        for(GridPoint cell : traceO2) System.out.print(cell + " ");
        System.out.println();

    }
}
