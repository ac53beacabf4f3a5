/*
 * Runs the shortest-path search of NewPathFindingSystem over the map with the given tile costs,
 * and converts the resulting nodes into a PathTileListOp of path tiles in walking order.
 */
package com.brarorio.pixelsoldiers.logic.path;

import com.badlogic.gdx.ai.pfa.GraphPath;
import com.brarorio.operational.mapobject.movement.newpathing.NewPathFindingSystem;
import com.brarorio.operational.mapobject.movement.newpathing.Node;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.path.mpcost.IMpCostAtTiles;
import com.brarorio.pixelsoldiers.logic.path.pathtile.PathTile;
import com.brarorio.pixelsoldiers.logic.path.pathtile.PathTileListOp;

public class PathWorker {

    /**
     * One search system per worker, reused across calls.
     */
    NewPathFindingSystem pathSystem = new NewPathFindingSystem();

    public PathWorker() {

    }

    public PathTileListOp getPathToDestination(int xPos, int yPos, int xDest, int yDest, IMpCostAtTiles mpCostAtTiles, MapSize mapSize) {

        GraphPath<Node> shortestPath = pathSystem.getPath(mapSize, mpCostAtTiles, new PointJP(xPos, yPos), new PointJP(xDest, yDest));

        PathTileListOp pathTileListOp = new PathTileListOp();

        Node lastNode = null;
        for (int i = 0; i < shortestPath.getCount(); i++) {
            // The first node is the start tile and gets cost 0; each later tile carries the cost
            // of stepping from the previous node, so three nodes give costs 0, c1, c2.
            int mpCost = 0;
            Node currentNode = shortestPath.get(i);
            if (lastNode != null) {
                mpCost = mpCostAtTiles.mpCostBetweenConnectedNodes(lastNode, currentNode);
            }
            PathTile pathTile = new PathTile(currentNode.pos.x, currentNode.pos.y, mpCost);
            pathTileListOp.add(pathTile);
            lastNode = shortestPath.get(i);
        }

        return pathTileListOp;
    }
}
