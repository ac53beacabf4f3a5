/*
 * Draws the coloured frame behind a unit's flag by tinting the shared white pixel sprite and
 * placing it at the underlay bounds that FlagRenderer prepared. The colour depends on whether the
 * unit counts as the viewing player's and on whether a leader is attached.
 */
package com.brarorio.pixelsoldiers.unit.graphics.flag;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.logic.Players;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

class FlagRendererBorder {

    private static final Color PLAYER_COLOR = Color.LIGHT_GRAY;
    private static final Color PLAYER_COLOR_USING_PROXIMITY_LP = Color.DARK_GRAY;
    private static final Color NON_PLAYER_COLOR = Color.DARK_GRAY;
    private static final Color COLOR_LEADER = Color.GOLD;
    private static final Color PLAYER_COLOR_WITHIN_COMMAND = Color.ORANGE;

    private FlagRenderer flagRenderer;
    private GameState gameState;

    FlagRendererBorder(FlagRenderer flagRenderer) {
        this.flagRenderer = flagRenderer;
        this.gameState = flagRenderer.gameState;
    }

    void render(Unit unit) {
        Sprite spriteUnderlay = Assets.whitePixel;
        // The white pixel sprite is also used by the overlay renderer, so its bounds, colour and
        // alpha are all set here before drawing.
        flagRenderer.boundsUnderlay.setSpriteBounds(spriteUnderlay);
        spriteUnderlay.setColor(getBorderColour(unit));
        spriteUnderlay.setAlpha(flagRenderer.spriteFlagAndUnderlayAlpha);
        spriteUnderlay.draw(flagRenderer.batch);
    }

    /**
     * An attached leader gives gold for either side. Otherwise player units are orange inside
     * leader control and light gray outside it, and all other units are dark gray.
     */
    private Color getBorderColour(Unit unit) {
        if (isPlayerUnit(unit)) {
            //PLAYER
            if (unit.isLeaderAttached()) {
                return COLOR_LEADER;
            }
            if (unit.isWithinLeaderControl()) {
                return PLAYER_COLOR_WITHIN_COMMAND;
            } else {
                return PLAYER_COLOR;
            }
        } else {
            //NON PLAYER
            if (unit.isLeaderAttached()) {
                return COLOR_LEADER;
            } else {
                return NON_PLAYER_COLOR;
            }
        }
    }

    /**
     * In a single-player level any human country counts as the player. Otherwise only the country
     * whose turn it is counts, so border colours follow the turn.
     */
    private boolean isPlayerUnit(Unit unit) {
        Level level = gameState.gameWorld.level;
        if (Players.isSinglePlayerGame(level)) {
            return Players.isHumanCountry(unit.getCountry(), level);
        } else {
            return unit.getCountry() == gameState.gameWorld.getTurnManager().getCurrCountry();
        }
    }
}
