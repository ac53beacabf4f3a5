/*
 * Builds a grid graph for the gdx-ai indexed A* finder, with one node per map tile linked to its
 * orthogonal neighbours. Every connection holds the graph's single UnitMoveInfo, so changing that
 * object changes the cost of every edge at once. The path finder sets it before each search.
 */
package com.brarorio.operational.mapobject.movement.newpathing;

import com.badlogic.gdx.ai.pfa.Connection;
import com.badlogic.gdx.ai.pfa.indexed.IndexedGraph;
import com.badlogic.gdx.utils.Array;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.path.MapSize;

public class A_Graph implements IndexedGraph<Node> {
    private Array<Node> nodes;

    private final UnitMoveInfo unitMoveInfo = new UnitMoveInfo();

    public A_Graph(MapSize mapSize) {
        generateGraph(mapSize);
    }

    public UnitMoveInfo getUnitMoveInfo() {
        return unitMoveInfo;
    }

    @Override
    public int getIndex(Node node) {
        return node.index;
    }

    @Override
    public int getNodeCount() {
        return nodes.size;
    }

    @Override
    public Array<Connection<Node>> getConnections(Node fromNode) {
        return fromNode.connections;
    }

    public Array<Node> getNodes() {
        return nodes;
    }

    private void generateGraph(MapSize mapSize) {
        nodes = new Array<>();
        // Nodes are added row by row, so a tile's index is y * width + x. On a 3-wide map, (1, 2)
        // gets index 7, which matches its slot in nodes as getIndex requires.
        int tileNum = 0;
        for (int y = 0; y < mapSize.getMapHeight(); y++) {
            for (int x = 0; x < mapSize.getMapWidth(); x++) {
                nodes.add(new Node(new PointJP(x, y), tileNum));
                tileNum++;
            }
        }

        // Each node is compared with every node and gets one connection per neighbour one step
        // left, right, up or down. Edge tiles therefore get fewer than four, and each link exists
        // in both directions as two separate connections.
        for (Node node : nodes) {
            for (int i = 0; i < nodes.size; i++) {
                Node nodeToConnect = nodes.get(i);
                if ((node.pos.x + 1 == nodeToConnect.pos.x && node.pos.y == nodeToConnect.pos.y) ||
                    (node.pos.x - 1 == nodeToConnect.pos.x && node.pos.y == nodeToConnect.pos.y) ||
                    (node.pos.x == nodeToConnect.pos.x && node.pos.y + 1 == nodeToConnect.pos.y) ||
                    (node.pos.x == nodeToConnect.pos.x && node.pos.y - 1 == nodeToConnect.pos.y)) {
                    // If the nodes are side by side we make a connection between them
                    node.connections.add(new NodeConn(node, nodeToConnect, unitMoveInfo));
                }

            }
        }
    }


}
