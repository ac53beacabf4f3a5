/*
 * An edge between two neighbouring nodes whose cost is read from the graph's shared UnitMoveInfo
 * at search time, so the same connection can cost differently from one search to the next.
 */
package com.brarorio.operational.mapobject.movement.newpathing;

import com.badlogic.gdx.ai.pfa.Connection;
import com.brarorio.pixelsoldiers.logic.path.mpcost.IMpCostAtTiles;

public class NodeConn implements Connection<Node> {

    private final Node fromNode;
    private final Node toNode;

    private final UnitMoveInfo unitMoveInfo;

    public NodeConn(Node fromNode, Node toNode, UnitMoveInfo unitMoveInfo) {
        this.fromNode = fromNode;
        this.toNode = toNode;
        this.unitMoveInfo = unitMoveInfo;
    }

    @Override
    public float getCost() {
        // A step across the dominant axis adds 0.1. When moving horizontally, a vertical step with
        // mp cost 2 costs 2.1, so among paths with equal mp the one with fewer such steps wins.
        float estimatedCornerNumber = 0f;
        if (unitMoveInfo.isMovingHorizontally()) {
            if (isVerticalNode(fromNode, toNode)) {
                estimatedCornerNumber = 0.1f;
            }
        } else { // vertical
            if (isHorizontalNode(fromNode, toNode)) {
                estimatedCornerNumber = 0.1f;
            }
        }

        // Without a cost source, every step costs 1.
        int mpCost = 1;
        IMpCostAtTiles mpCostAtTiles = unitMoveInfo.getMpCostAtTiles();
        if (mpCostAtTiles != null) {
            mpCost = mpCostAtTiles.mpCostBetweenConnectedNodes(fromNode, toNode);
        }

        return mpCost + estimatedCornerNumber;
    }

    private boolean isVerticalNode(Node from, Node toNode) {
        return from.pos.y != toNode.pos.y;
    }

    private boolean isHorizontalNode(Node from, Node toNode) {
        return from.pos.y == toNode.pos.y;
    }

    @Override
    public Node getFromNode() {
        return fromNode;
    }

    @Override
    public Node getToNode() {
        return toNode;
    }
}
