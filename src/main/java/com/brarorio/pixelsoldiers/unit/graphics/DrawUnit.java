/*
 * Draws one unit each frame by handing the work to helper drawers, each built with a
 * back-reference to this object so that it can read the public fields. draw first records the
 * current renderer and game state, then turns the unit's interpolated tile position into pixel
 * coordinates. It then picks one of three paths: the fly-over drawer, the big-sprite sequence, or
 * the per-soldier renderer. gameState and gameStateRender are set only by setup, which runs inside
 * draw, so the getters need at least one draw call first.
 */
package com.brarorio.pixelsoldiers.unit.graphics;

import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.GameStateRender;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.graphics.gunsmoke.GunFire;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.DrawMan;

public class DrawUnit {
    public Unit unit;
    public GunFire gunFire;
    public GameStateRender gameStateRender;
    public GameState gameState;
    public DrawUnitBig drawUnitBig;
    public DrawUnitSmokeDamage drawUnitSmokeDamage;
    public DrawUnitAirFlyOver drawUnitAirFlyOver;
    public DrawMan drawMan;

    public DrawUnit(Unit unit) {
        this.unit = unit;
        drawUnitBig = new DrawUnitBig(this);
        drawUnitSmokeDamage = new DrawUnitSmokeDamage(this);
        drawUnitAirFlyOver = new DrawUnitAirFlyOver(this);
        drawMan = new DrawMan(this);
    }

    /**
     * The renderer and game state are refreshed on every draw, but gunFire is fetched only while
     * it is null, so the first renderer's instance is kept for all later frames.
     */
    private void setup(GameStateRender gameStateRender) {
        this.gameStateRender = gameStateRender;
        gameState = gameStateRender.gameState;
        if (gunFire == null) {
            gunFire = gameStateRender.gameWorldRenderer.gunFire;
        }
    }

    /**
     * Needs gameState, which is assigned only when draw runs setup.
     */
    public float getStateTime() {
        return gameState.getStateTime();
    }

    public void draw(GameStateRender gameStateRender) {
        setup(gameStateRender);
        float stateTime = gameState.getStateTime();
        // Tile coordinates are scaled by the tile size in pixels; x = 2.5 with a tile width of 16
        // gives 40.
        float drawPosY = unit.getInterpolatedRenderPos().y * gameStateRender.getTilePixelHeight();
        float drawPosX = unit.getInterpolatedRenderPos().x * gameStateRender.getTilePixelWidth();

        // main type 5 is drawn as a fly-over
        if (unit.getMainType() != 5) {
            // A non-null big sprite selects this path. The calls run in this order, so the crew
            // comes before the sprite, and smoke damage and gunsmoke come after it.
            if (drawUnitBig.getSpriteBig(stateTime) != null) {
                drawUnitBig.doArtilleryMen(stateTime, drawMan, drawPosX, drawPosY);
                drawUnitBig.doBigSprite(stateTime, drawPosX, drawPosY);
                drawUnitSmokeDamage.drawSmokeDamage(stateTime, drawPosX, drawPosY);
                drawUnitBig.doGunsmokeBig(stateTime, gunFire);
            } else {
                // Units without a big sprite are rendered soldier by soldier instead.
                drawMan.renderSoldiersOfInfantryAndCavalryUnit(unit);
            }
        } else {
            drawUnitAirFlyOver.draw();
        }
    }

    /**
     * Like getStateTime, this depends on setup having run through draw.
     */
    public int getScale() {
        return gameState.gameWorld.level.getScale();
    }
}
