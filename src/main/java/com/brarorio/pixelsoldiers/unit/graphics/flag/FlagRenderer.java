/*
 * Draws the flag of every visible unit, with a border underlay and status overlays, in two passes
 * split by whether the unit has a standard bearer. For each unit it first fills the shared bounds,
 * the underlay bounds and the alpha field. The border, flag-sprite and overlay helpers then read
 * those fields and the batch from this object, in that order. Each pass fetches the tile
 * renderer's batch and wraps all its draws in a single begin/end pair, so the helpers must only be
 * called from inside renderFlags.
 */
package com.brarorio.pixelsoldiers.unit.graphics.flag;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.datatypes.Bounds;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Hq;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.graphics.FlagSpriteContainer;

import java.util.List;

public class FlagRenderer {

    /**
     * Added to the flag's y when the colour settings raise flags for units that have a leader
     * attached.
     */
    private static final int PIXELS_TO_RAISE_LEADER_FLAG = 2;

    /**
     * Refreshed at the start of each pass; the helper renderers draw into it.
     */
    Batch batch;
    float spriteFlagAndUnderlayAlpha; //used for transparency colours (e.g. HQ)
    GameState gameState;
    Bounds bounds;
    Bounds boundsUnderlay;

    private FlagRendererOverlay flagRendererOverlay;
    private FlagRendererFlagSprite flagRendererFlagSprite;
    private FlagRendererBorder flagRendererBorder;

    public FlagRenderer(GameState gameState) {
        this.gameState = gameState;
        bounds = new Bounds();
        boundsUnderlay = new Bounds();

        flagRendererOverlay = new FlagRendererOverlay(this);
        flagRendererFlagSprite = new FlagRendererFlagSprite(this);
        flagRendererBorder = new FlagRendererBorder(this);
    }

    public void renderStandardBearerFlags() {
        renderFlags(true);
    }

    public void renderOtherFlags() {
        renderFlags(false);
    }
    
    /**
     * Renders only the flags of units whose standard bearer state matches,
     * so units with and without standard bearers are drawn in separate passes.
     */
    private void renderFlags(boolean isStandardBearer) {
        batch = gameState.gameWorld.mapProcessor.getTileRenderer().getBatch();
        batch.begin();

        List<Unit> units = gameState.gameWorld.level.getUnits();
        // Units are visited in list order, so a later unit's flag draws over an earlier one where
        // the two overlap.
        for (int i = 0; i < units.size(); i++) {
            Unit u = units.get(i);
            if (u.sprites.isHasStandardBearer() != isStandardBearer) {
                continue;
            }
            if (isShouldRenderThisUnitFlag(u)) {
                renderUnitFlagAndOverlay(u);
            }
        }
        batch.end();
    }

    /**
     * Dead units and units hidden from the current player get no flag.
     */
    private boolean isShouldRenderThisUnitFlag(Unit unit) {
        if (unit.isDead()) {
            return false;
        }

        if (!gameState.gameWorld.lineOfSightManager.isShouldRenderThisUnitForCurrentPlayer(unit)) {
            return false;
        }

        return true;
    }

    private void renderUnitFlagAndOverlay(Unit unit) {
        setupSpriteBounds(unit);
        setupFlagAndUnderlayAlpha(unit);

        // The underlay is drawn first, then the flag, then the overlays, so each layer covers the
        // one before it.
        flagRendererBorder.render(unit);
        flagRendererFlagSprite.render(unit);
        flagRendererOverlay.render(unit);
    }

    private void setupSpriteBounds(Unit unit) {
        FlagSpriteContainer flag = unit.sprites.getFlag();
        Sprite sprite = flag.getSprite();

        float spriteWidth = (float)(sprite.getRegionWidth());
        float spriteHeight = (float) sprite.getRegionHeight();

        // Both positions come from the unit's flag container, with 32 passed as given.
        float xPos = flag.getFlagX(32.0F);
        float yPos = flag.getFlagY(32.0F);

        if (isShouldRaiseFlagForUnit(unit)) {
            yPos += PIXELS_TO_RAISE_LEADER_FLAG;
        }

        bounds.setBounds(xPos, yPos, spriteWidth, spriteHeight);
        // The underlay is one pixel larger on every side. A 16 by 12 flag at (100, 50) gets an 18
        // by 14 underlay at (99, 49), which leaves a one-pixel frame.
        boundsUnderlay.setBounds(xPos - 1, yPos - 1, spriteWidth + 2, spriteHeight + 2);
    }

    private void setupFlagAndUnderlayAlpha(Unit unit) {
        // Reset for each unit so that an HQ's reduced alpha does not carry over to the next unit.
        spriteFlagAndUnderlayAlpha = 1; //default
        if (Hq.isHq(unit)) {
            spriteFlagAndUnderlayAlpha = gameState.gameWorld.colour.alphaFlag.getAlpha();
        }
    }

    private boolean isShouldRaiseFlagForUnit(Unit unit) {
        return gameState.gameWorld.colour.isFlagRaisedForLeader && unit.isLeaderAttached();
    }
}
