/*
 * Draws the move-range tiles of the selected unit using the shared tile animation time and the
 * move-tile alpha from the game world. Nothing is drawn while no unit is selected or while an
 * attack is in progress.
 */
package com.brarorio.pixelsoldiers.renderers.renderMoveToTiles;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class RenderPossibleMoveTilesForSelectedUnit {

    private final GameState gameState;

    public RenderPossibleMoveTilesForSelectedUnit(GameState gameState) {
        this.gameState = gameState;
    }

    public void render(Batch batch, Unit selectedUnit) {
        if (selectedUnit == null) {
            return;
        }

        if (gameState.gameWorld.attackLogic.isAttackInProgress()) {
            return;
        }

        // The batch is begun and ended here, so callers must not pass a batch that is already
        // between begin and end.
        batch.begin();
        selectedUnit.unitMoveLists.
                renderMoveLists(batch,
                        gameState.animationTimeTile.getAnimationTime(),
                        gameState.gameWorld.colour.alphaMoveTiles.getAlpha());

        batch.end();
    }

}
