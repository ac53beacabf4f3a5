/*
 * Draws one unit per call, choosing among three paths: aircraft fly-over for main type 5, a big
 * sprite when one exists, and individual soldiers otherwise. The helper drawers are created once
 * per unit and read this object's public fields. setup() must run at the start of each draw() so
 * that gameState and gameStateRender are current before any helper uses them.
 */
package com.brarorio.pixelsoldiers.unit.graphics;

import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.reference.terrain.Marshlands;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.GameStateRender;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.graphics.gunsmoke.GunFire;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.DrawMenOfUnit;

public class UnitRenderer {

    /**
     * USE WITH CAUTION - only for drawing smoke Sprites
     */
    public GunFire gunFire;
    /**
     * The public fields are shared with the helper drawers, which read unit, gameState,
     * gameStateRender and gunFire directly.
     */
    public Unit unit;
    public GameState gameState;
    public GameStateRender gameStateRender;

    public DrawUnitBig drawUnitBig;
    public DrawUnitSmokeDamage drawUnitSmokeDamage;
    public DrawUnitAirFlyOver drawUnitAirFlyOver;
    public DrawMenOfUnit drawMenOfUnit;


    public UnitRenderer(Unit unit) {
        this.unit = unit;
        drawUnitBig = new DrawUnitBig(this);
        drawUnitSmokeDamage = new DrawUnitSmokeDamage(this);
        drawUnitAirFlyOver = new DrawUnitAirFlyOver(this);
        drawMenOfUnit = new DrawMenOfUnit(this);

    }

    private void setup(GameStateRender gameStateRender) {
        this.gameStateRender = gameStateRender;
        gameState = gameStateRender.gameState;

        // gunFire is taken from the world renderer only on the first draw and kept afterwards.
        if (gunFire == null) {
            gunFire = gameStateRender.gameWorldRenderer.gunFire;
        }
    }

    /**
     * Valid only after setup() has run at least once, since gameState is null before that.
     */
    public float getStateTime() {
        return gameState.getStateTime();
    }

    public void draw(GameStateRender gameStateRender) {
        setup(gameStateRender);
        float stateTime = getStateTime();
        // arrayX uses the interpolated position, so units slide smoothly between tiles.
        float arrayX = unit.getInterpolatedRenderPos().x * gameStateRender.getTilePixelWidth();

        if (unit.getMainType() == 5) {
            drawUnitAirFlyOver.draw();
        } else if (drawUnitBig.getSpriteBig(stateTime, 2) != null) {

            //don't do small sprites if Hide Small Unit Sprites trait
            if (unit.isHideSmallUnitSpritesTrait() == false) {
                // The crew are drawn before the big sprite, so the sprite overlaps them, and they
                // use the small-figure marsh offset.
                drawUnitBig.doArtilleryMen(stateTime, drawMenOfUnit, arrayX, getRenderYsoldier(), getTerrain(gameStateRender));
            }

            drawUnitBig.doBigSprite(stateTime, arrayX, getRenderYbig(), getTerrain(gameStateRender));
            // The smoke receives the big y, marsh offset included, and subtracts that offset
            // itself.
            drawUnitSmokeDamage.drawSmokeDamage(stateTime, arrayX, getRenderYbig(), getTerrain(gameStateRender));
            drawUnitBig.doGunsmokeBig(stateTime, gunFire, getTerrain(gameStateRender));
        } else {
            drawMenOfUnit.renderSoldiersOfInfantryAndCavalryUnit(this.unit, getTerrain(gameStateRender));
        }
    }

    private int getTerrain(GameStateRender gameStateRender) {
        // The terrain lookup uses the truncated render position, not the interpolated one, so a
        // moving unit takes its tile's terrain.
        Vector2 unitPos = unit.getRenderPosition();
        int terrain = gameStateRender.gameState.gameWorld.tileHelper.getTerrainAtTile((int) unitPos.x, (int) unitPos.y);
        return terrain;
    }

    public int getScale() {
        int scale = gameState.gameWorld.level.getScale();
        return scale;
    }

    private float getRenderYbig() {
        // The marsh terrain offset is added in pixels after converting the row to pixels.
        return (unit.getInterpolatedRenderPos().y * gameStateRender.getTilePixelHeight()) + Marshlands.getBigOffsetY(getTerrain(gameStateRender));
    }

    private float getRenderYsoldier() {
        return (unit.getInterpolatedRenderPos().y * gameStateRender.getTilePixelHeight()) + Marshlands.getSmallOffsetY(getTerrain(gameStateRender));
    }

}
