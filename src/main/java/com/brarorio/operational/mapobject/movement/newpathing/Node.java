/*
 * Holds one tile of the path graph: its position, its index in A_Graph's node list, and the
 * connections A_Graph adds to its neighbours.
 */
package com.brarorio.operational.mapobject.movement.newpathing;

import com.badlogic.gdx.ai.pfa.Connection;
import com.badlogic.gdx.utils.Array;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;

public class Node {
    public PointJP pos;
    int index;
    public Array<Connection<Node>> connections;

    public Node(PointJP pos, int index) {
        connections = new Array<>();
        this.pos = pos;
        this.index = index;
    }
}
