/*
 * Draws victory locations as tinted sprites. Star locations come first, and only when the level
 * says stars should render; then secondary locations are drawn as diamonds, so diamonds overlay
 * stars. Each sprite takes its owning team's colour, or white when unowned. With
 * onlyRenderIfNotInSight set, only locations on tiles hidden from the current player are drawn,
 * using the configured out-of-sight alpha. Otherwise every location is drawn fully opaque.
 */
package com.brarorio.pixelsoldiers.renderers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.level.Level;

import java.util.List;

public class RenderVicLocs {

    private final GameWorldRenderer gameWorldRenderer;

    public RenderVicLocs(GameWorldRenderer gameWorldRenderer) {
        this.gameWorldRenderer = gameWorldRenderer;
    }

    public void render(boolean onlyRenderIfNotInSight, Batch batch) {
        batch.begin();
        Level level = gameWorldRenderer.getGameState().gameWorld.level;
        drawStar(onlyRenderIfNotInSight, batch, level);
        drawDiamonds(onlyRenderIfNotInSight, batch, level);
        batch.end();
    }

    private void drawDiamonds(boolean onlyRenderIfNotInSight, Batch batch, Level level) {
        List<VictoryLocation> victoryLocationsSecondary = level.getVictoryLocationCollection().getVictoryLocationsSecondary();
        int number = victoryLocationsSecondary.size();
        for (int index = 0; index < number; index++) {
            VictoryLocation victoryLocation = victoryLocationsSecondary.get(index);
            PointJP point = victoryLocation.getPos();
            Sprite sprite = Assets.diamond;
            // Shifting by half a tile centres the 64-pixel sprite on the tile when tiles are 32
            // pixels. Tile x 3 gives 2.5*32 = 80, so the sprite spans 80 to 144 around the tile
            // centre at 112.
            float pixelX = (point.x - 0.5f) * gameWorldRenderer.getGameStateRender().getTilePixelWidth();
            float pixelY = (point.y - 0.5f) * gameWorldRenderer.getGameStateRender().getTilePixelHeight();
            // The size stays 64 pixels whatever the tile pixel width.
            sprite.setBounds(pixelX, pixelY, 64, 64);
            Color color = getColour(victoryLocation, level);
            sprite.setColor(color);
            // Reset to opaque each time, because the shared sprite may still hold the out-of-sight
            // alpha from an earlier draw.
            float alpha = 1;
            sprite.setAlpha(alpha);
            if (onlyRenderIfNotInSight) {
                if (!gameWorldRenderer.getGameState().gameWorld.lineOfSightManager.isTileVisibleToCurrentPlayerForRender(point.x, point.y)) {
                    sprite.setAlpha(gameWorldRenderer.getGameState().gameWorld.colour.alphaVictoryLocationNotInSight.getAlpha());
                    sprite.draw(batch);
                }
            } else {
                sprite.draw(batch);
            }
        }
    }

    private void drawStar(boolean onlyRenderIfNotInSight, Batch batch, Level level) {
        List<VictoryLocation> victoryLocationsStar = level.getVictoryLocationCollection().getVictoryLocationsStar();
        int number = victoryLocationsStar.size();
        if (level.isShouldRenderStar()) {
            for (int index = 0; index < number; index++) {
                VictoryLocation victoryLocation = victoryLocationsStar.get(index);
                PointJP point = victoryLocation.getPos();
                Sprite sprite = Assets.star;
                // Unlike drawDiamonds, the star uses a fixed 32-pixel tile size instead of the
                // render's tile size.
                int tileSize = 32;
                int spriteSizeInPixels = 64;
                float pixelX = (point.x - 0.5f) * tileSize;
                float pixelY = (point.y - 0.5f) * tileSize;
                sprite.setBounds(pixelX, pixelY, spriteSizeInPixels, spriteSizeInPixels);
                Color color = getColour(victoryLocation, level);
                sprite.setColor(color);
                float alpha = 1;
                sprite.setAlpha(alpha);
                if (onlyRenderIfNotInSight) {
                    if (!gameWorldRenderer.getGameState().gameWorld.lineOfSightManager.isTileVisibleToCurrentPlayerForRender(point.x, point.y)) {
                        sprite.setAlpha(gameWorldRenderer.getGameState().gameWorld.colour.alphaVictoryLocationNotInSight.getAlpha());
                        sprite.draw(batch);
                    }
                } else {
                    sprite.draw(batch);
                }
            }
        }
    }

    private Color getColour(VictoryLocation victoryLocation, Level level) {
        Color color = Color.WHITE;
        int owner = victoryLocation.getOwner();
        // -1 means the location has no owner
        if (owner != -1) {
            // The owner value is used as the index into the teams' colours.
            color = level.getTeams().getTeamColour(owner);
        }
        return color;
    }

}
