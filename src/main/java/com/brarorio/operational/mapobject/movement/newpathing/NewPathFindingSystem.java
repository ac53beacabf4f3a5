/*
 * Finds a least-cost path between two tiles with gdx-ai's indexed A*. The grid graph and the size
 * it was built for are static, so all instances share one graph, and it is rebuilt only when a
 * call brings a different map size. Each instance keeps its own finder and replaces it when the
 * shared graph changes. Before each search, getPath writes the move direction and the mp cost
 * source into the graph's UnitMoveInfo, which every connection reads when the finder asks for
 * costs.
 */
package com.brarorio.operational.mapobject.movement.newpathing;

import com.badlogic.gdx.ai.pfa.DefaultGraphPath;
import com.badlogic.gdx.ai.pfa.GraphPath;
import com.badlogic.gdx.ai.pfa.Heuristic;
import com.badlogic.gdx.ai.pfa.indexed.IndexedAStarPathFinder;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.path.MapSize;
import com.brarorio.pixelsoldiers.logic.path.mpcost.IMpCostAtTiles;

public class NewPathFindingSystem {
    private IndexedAStarPathFinder<Node> indexedAStarPathFinder;
    private A_Graph finderGraph;
    private static A_Graph graph;

    private final DistanceHeuristic dh = new DistanceHeuristic();

    private static MapSize mapSize = new MapSize(-1, -1);
    private void rebuild(MapSize mapSize) {
        if (NewPathFindingSystem.mapSize.isMapSizeDifferent(mapSize)) {
            NewPathFindingSystem.mapSize = mapSize;
            graph = new A_Graph(NewPathFindingSystem.mapSize);
        }

        // The finder is bound to the graph that exists when it is created, so it is recreated
        // whenever the shared graph has been replaced.
        if (indexedAStarPathFinder == null || finderGraph != graph) {
            finderGraph = graph;
            indexedAStarPathFinder = new IndexedAStarPathFinder<Node>(graph);
        }
    }

    public GraphPath<Node> getPath(MapSize mapSize, IMpCostAtTiles cost, PointJP start, PointJP target) {
        rebuild(mapSize);
        Node startNode = getNodeAtPos(start);
        Node endNode = getNodeAtPos(target);

        // The dominant axis decides the turn penalty in NodeConn. From (0,0) to (3,2), 3 > 2 gives
        // horizontal; a tie counts as vertical.
        graph.getUnitMoveInfo().setMovingHorizontally(Math.abs(start.x - target.x) > Math.abs(start.y - target.y));
        graph.getUnitMoveInfo().setMpCostAtTiles(cost);

        DefaultGraphPath<Node> graphPathJP = new DefaultGraphPath<Node>();
        indexedAStarPathFinder.searchNodePath(startNode, endNode, dh, graphPathJP);

        return graphPathJP;
    }

    private Node getNodeAtPos(PointJP pointJP) {
        // A linear scan over all nodes; it returns null when no node has the given position.
        for (Node node : graph.getNodes()) {
            if (node.pos.x == pointJP.x && node.pos.y == pointJP.y) { return node; }
        }
        return null;
    }

    public static class DistanceHeuristic implements Heuristic<Node> {
        @Override
        public float estimate (Node node, Node endNode) {
            return node.pos.getDistance(endNode.pos);
        }
    }
}
