/*
 * Creates ReinforcementTiles entries from unit placeholders with a positive reinforcementTurnEvery
 * and ignores all other placeholders. Each new entry is added to the level's list and then given
 * an edge through the level's edge assigner and a hold location through its hold-location
 * assigner.
 */
package com.brarorio.pixelsoldiers.level;

import com.brarorio.pixelsoldiers.entities.ReinforcementTiles;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.ArrayList;

public class PlaceReinforcementMultiTiles {
    Level level;
    GameState gameState;

    public PlaceReinforcementMultiTiles(Level level) {
        this.level = level;
        this.gameState = level.gameState;
    }

    public void place(ArrayList<UnitPlaceHolder> placeHolders) {
        for (int i = 0; i < placeHolders.size(); i++) {
            UnitPlaceHolder placeHolder = placeHolders.get(i);

            checkAndBuildMultiTileReinforcement(placeHolder);
        }
    }

    public void checkAndBuildMultiTileReinforcement(UnitPlaceHolder placeHolder) {
        if (isMultiReinforcementTileObject(placeHolder)) {
            buildReinforcementMultiTileFromMapObject(placeHolder);
        }
    }

    private boolean isMultiReinforcementTileObject(UnitPlaceHolder placeHolder) {
        // For example, a value of 3 qualifies, while 0 or any negative value does not.
        if (placeHolder.reinforcementTurnEvery > 0) {
            return true;
        }
        return false;
    }

    private void buildReinforcementMultiTileFromMapObject(UnitPlaceHolder placeHolder) {
        // Argument order must match the constructor: reinforcementTurnEvery, reinforcementMax, x,
        // y, country, type, name, then reinforcementTurn.
        ReinforcementTiles r = new ReinforcementTiles(
                placeHolder.reinforcementTurnEvery,
                placeHolder.reinforcementMax,
                placeHolder.x,
                placeHolder.y,
                placeHolder.country,
                placeHolder.type,
                placeHolder.name,
                placeHolder.reinforcementTurn
            );

        level.reinforcementTiles.add(r);
        // The edge uses the placeholder's country, which also picks the fallback edge when the
        // name matches no direction.
        r.setEdge(level.levelUnitEdgeAssign.getEdgeForObject(placeHolder.edge, placeHolder.country));
        level.levelUnitAhlAssign.assignAhlToReinforcementTile(placeHolder, r);
    }
}
