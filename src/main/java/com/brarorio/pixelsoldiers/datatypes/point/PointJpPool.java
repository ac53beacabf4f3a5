/*
 * Recycles PointJP objects. obtainPoint pops the most recently released point, or constructs one
 * when the pool is empty. releasePoint pushes points back and ignores null.
 */
package com.brarorio.pixelsoldiers.datatypes.point;

import java.util.ArrayDeque;
import java.util.Deque;

public class PointJpPool {

    /**
     * This is only the deque's starting capacity. The pool grows without limit.
     */
    private final static int INITIAL_POOL_SIZE = 128;

    private final Deque<PointJP> pointPool = new ArrayDeque<>(INITIAL_POOL_SIZE);

    public PointJpPool() {
    }

    public PointJP obtainPoint(int x, int y) {
        if (pointPool.isEmpty()) {
            return new PointJP(x, y);
        } else {
            PointJP pointToReuse = pointPool.pollLast();
            pointToReuse.x = x;
            pointToReuse.y = y;
            return pointToReuse;
        }
    }

    public void releasePoint(PointJP point) {
        if (point != null) {
            pointPool.offerLast(point);
        }
    }

}
