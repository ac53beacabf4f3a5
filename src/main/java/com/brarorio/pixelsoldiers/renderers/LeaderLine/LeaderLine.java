/*
 * Draws a dashed line linking the selected unit to the selected leader whenever both exist. The
 * unit end is the selected unit's pixel position offset by 16 on each axis. The leader end is the
 * centre of the leader's current animation frame when the leader's unit has a soldier sprite for
 * indexes 0 and 2 at its facing. Otherwise it is the leader unit's render position offset by 16.
 * Both endpoints go to LeaderLineRenderer, which owns the ShapeRenderer.
 */
package com.brarorio.pixelsoldiers.renderers.LeaderLine;

import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class LeaderLine {

    private final LeaderLineRenderer leaderLineRenderer;
    private final GameState gameState;

    public LeaderLine(GameState gameState) {
        this.gameState = gameState;
        leaderLineRenderer = new LeaderLineRenderer(gameState);
    }

    public void drawLineFromSelectedLeaderToSelectedUnit() {
        if (isShouldDraw()) {
            // Draw to the leader sprite if the unit shows one, otherwise to the centre of the leader's unit
            float unitX = getSelectedUnitX();
            float unitY = getSelectedUnitY();
            Unit unitWithSelectedLeader = gameState.gameWorld.level.getLeaderCollection().getUnitWithSelectedLeader();
            float leaderX;
            float leaderY;
            if (isShouldDrawLeaderSpriteForThisUnit(unitWithSelectedLeader)) {
                leaderX = getSelectedLeaderSpriteX();
                leaderY = getSelectedLeaderSpriteY();
            } else {
                leaderX = getCentreOfLeaderUnitX();
                leaderY = getCentreOfLeaderUnitY();
            }
            // Argument order matters: the renderer starts every dash from the second point, which
            // is the leader end.
            leaderLineRenderer.drawLine(unitX, unitY, leaderX, leaderY);
        }
    }

    /**
     * Guards the rest of the class, since the sprite and centre helpers assume a leader unit
     * exists. Drawing is skipped when no leader or no unit is selected.
     */
    private boolean isShouldDraw() {
        Unit selectedLeaderUnit = gameState.gameWorld.level.getLeaderCollection().getUnitWithSelectedLeader();
        boolean DoesLeaderExist = selectedLeaderUnit != null;
        boolean isUnitSelected = gameState.gameWorld.unitSelectionLogic.isAnyUnitSelected();
        return isUnitSelected && (DoesLeaderExist);
    }

    private boolean isShouldDrawLeaderSpriteForThisUnit(Unit unit) {
        return unit.sprites.getUnitSoldierSprite(0, 2, unit.getFacing()) != null;
    }

    private float getSelectedUnitX() {
        Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
        float x = 0;
        if (selectedUnit != null) {
            // Uses the logical pixel position, while the leader side uses the render position.
            x = selectedUnit.getPositionInPixels().getX();
            x += 16;
        }
        return x;
    }

    private float getSelectedUnitY() {
        Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
        float y = 0;
        if (selectedUnit != null) {
            y = selectedUnit.getPositionInPixels().getY();
            y += 16;
        }
        return y;
    }

    private float getCentreOfLeaderUnitX() {
        Unit unitWithLeader = gameState.gameWorld.level.getLeaderCollection().getUnitWithSelectedLeader();

        float unitX = 0;
        if (unitWithLeader != null) {
            // The int cast drops the fractional part, so a render x of 100.7 becomes 100 and the
            // method returns 116.
            unitX = (int) unitWithLeader.getRenderPositionInPixels().getX();
        }
        return unitX + 16f;
    }

    private float getCentreOfLeaderUnitY() {
        Unit unitWithLeader = gameState.gameWorld.level.getLeaderCollection().getUnitWithSelectedLeader();

        float unitY = 0;
        if (unitWithLeader != null) {
            unitY = (int) unitWithLeader.getRenderPositionInPixels().getY();
        }
        return unitY + 16f;
    }

    private float getSelectedLeaderSpriteX() {
        // Sprite position plus half the current frame width; a position of 200 with a 24-pixel
        // frame gives 212.
        return gameState.gameWorld.level.getLeaderCollection().selected.getSelectedLeaderSpritePositionX() + getLeaderSpriteWidth() /  2f;
    }

    private float getSelectedLeaderSpriteY() {
        return gameState.gameWorld.level.getLeaderCollection().selected.getSelectedLeaderSpritePositionY() + getLeaderSpriteHeight() / 2f;
    }

    private float getLeaderSpriteWidth() {
        Leader selectedLeader = gameState.gameWorld.level.getLeaderCollection().selected.getSelectedLeader();
        // The frame is chosen by the leader's country and the game state time, so the width
        // follows the current animation frame.
        return Assets.leaderSprite[selectedLeader.getCountry()].getKeyFrame(gameState.getStateTime(), 0).getRegionWidth();
    }

    private float getLeaderSpriteHeight() {
        Leader selectedLeader = gameState.gameWorld.level.getLeaderCollection().selected.getSelectedLeader();
        return Assets.leaderSprite[selectedLeader.getCountry()].getKeyFrame(gameState.getStateTime(), 0).getRegionHeight();
    }

}
