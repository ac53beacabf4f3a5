/*
 * Draws tinted layers over a unit's flag, each one using the shared white pixel placed at the flag
 * bounds. Several layers can stack in one call: a turn-state layer for the current country's
 * units, then the morale layers, then the recovery layer, each drawn over the one before.
 */
package com.brarorio.pixelsoldiers.unit.graphics.flag;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

/*
 * Flag overlays are different colours, used for different situations (e.g. unit has attacked, morale flash, recovering flash)
 *
 */

class FlagRendererOverlay {

    private FlagRenderer flagRenderer;
    private GameState gameState;
    private Sprite spriteInspire;
    private Sprite spriteOverlay;

    FlagRendererOverlay(FlagRenderer flagRenderer) {
        this.flagRenderer = flagRenderer;
        this.gameState = flagRenderer.gameState;
    }

    void render(Unit unit) {
        spriteInspire = Assets.inspireIcon;
        spriteOverlay = Assets.whitePixel;

        flagRenderer.bounds.setSpriteBounds(spriteInspire); //positioning done completely by bounds
        flagRenderer.bounds.setSpriteBounds(spriteOverlay); //positioning done completely by bounds

        int currCountry = gameState.gameWorld.getTurnManager().getCurrCountry();
        int unitCountry = unit.getCountry();

        boolean anyPlayerDeploying = gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying();

        // Turn-state shading shows only for units of the country whose turn it is, and never
        // during deployment. The full-exhaustion check runs first, so a unit with no movement
        // points but with attacks or abilities left gets the lighter moved shade.
        if (unitCountry == currCountry && anyPlayerDeploying == false) {
            if (isUnitMovedAndAttacked(unit)) {
                renderOverlaySpriteUnitAttacked();
            } else if (unit.getMp() == 0) {
                renderOverlaySpriteUnitMoved();
            }
        }
        //morale status
        if (unit.unitMorale.getState() == 1) {
            renderOverlaySprite(Color.RED);
        }
        if (unit.unitMorale.getState() == 2) {
            renderOverlaySprite(Color.WHITE);
        }

        // The green recovery tint is drawn only while the colour settings' isAlphaBlinking flag is
        // set.
        if (unit.isRecovering() && gameState.gameWorld.colour.isAlphaBlinking) {
            renderOverlaySprite(Color.GREEN);
        }
    }

    /**
     * All three conditions must hold: no attacks left, fewer than one movement point, and no
     * abilities available this turn.
     */
    private boolean isUnitMovedAndAttacked(Unit unit) {
        return unit.getAttacksPerTurnRemaining() < 1 &&
                unit.getMp() < 1 &&
                !unit.isAbilitiesAvailableThisTurn();
    }

    private void renderOverlaySpriteUnitAttacked() {
        spriteOverlay.setColor(Color.BLACK);
        // Scaled by the per-unit alpha, so with an HQ alpha of 0.5 this draws at 0.3, and at 0.6
        // for any other unit.
        spriteOverlay.setAlpha(flagRenderer.spriteFlagAndUnderlayAlpha * 0.6F);
        spriteOverlay.draw(flagRenderer.batch);
    }

    private void renderOverlaySpriteUnitMoved() {
        spriteOverlay.setColor(Color.LIGHT_GRAY);
        // Uses the same scaling with 0.7, so an ordinary unit at full alpha gets 0.7.
        spriteOverlay.setAlpha(flagRenderer.spriteFlagAndUnderlayAlpha * 0.7F);
        spriteOverlay.draw(flagRenderer.batch);
    }

    private void renderOverlaySprite(Color color) {
        spriteOverlay.setColor(color);
        spriteOverlay.setAlpha(getOverlayAlpha());
        spriteOverlay.draw(flagRenderer.batch);
    }

    private void renderInspireSprite() {
        spriteInspire.setAlpha(getOverlayAlpha());
        spriteInspire.draw(flagRenderer.batch);
    }

    private float getOverlayAlpha() {
        return gameState.gameWorld.colour.alphaFlag.getAlpha();
    }
}
