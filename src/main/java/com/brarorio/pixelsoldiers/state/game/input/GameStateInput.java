/*
 * Translates touch gestures on the game map into camera movement and unit or tile selection. A
 * gesture detector calls the listener methods. tap and longPress turn the screen point into a tile
 * and pass it to the map-tap resolver, and longPress also selects an own unit and may show its
 * info table. pan and pinch move or zoom the camera, while fling hands its velocity to a helper
 * that decays it step by step. update must run every frame: it applies the four camera offsets
 * that desktop input writes into this object, then advances the fling.
 */
package com.brarorio.pixelsoldiers.state.game.input;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assets.resolution.ResKt;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.settings.minisetting.optionsetting.doubleclick.DoubleClickEvent;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.unitinfo.UnitInfoTableGlobal;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.finder.UnitFinder;

public class GameStateInput implements GestureDetector.GestureListener {

    public static final float HALF_TAP_SQUARE_SIZE = 40;
    public static final float LONG_PRESS_DURATION = 0.45f;
    public static final float MAX_FLING_DELAY = 0.15f;
    public static final float TAP_COUNT_INTERVAL = 0.4f;       //used for double tap etc

    /**
     * Camera offsets applied on every update until something sets them back to zero; the desktop
     * input sets the key pair on arrow-key down and zeroes it on key up, and zeroes the mouse pair
     * on every mouse move.
     */
    float mouseDesktopChangeCamX, mouseDesktopChangeCamY, keyDesktopChangeCamX, keyDesktopChangeCamY;
    private DoubleClickEvent doubleClickEvent;
    GameState gameState;

    private GameStateInputResolveMapTap gameStateInputResolveMapTap;
    private GameStateInputScreenTouchToTile gameStateInputScreenTouchToTile;
    private GameStateInputZoom gameStateInputZoom;
    private GameStateInputFling gameStateInputFling;

    public GameStateInput(GameState gameState) {
        doubleClickEvent = new DoubleClickEvent();
        this.gameState = gameState;
        gameStateInputResolveMapTap = new GameStateInputResolveMapTap(gameState);
        gameStateInputScreenTouchToTile = new GameStateInputScreenTouchToTile(gameState);
        // The zoom and fling helpers get this object rather than the game state; the fling helper
        // uses it to reach isCamOnMapEdge and the game state.
        gameStateInputZoom = new GameStateInputZoom(this);
        gameStateInputFling = new GameStateInputFling(this);
    }

    /**
     * Applies both held camera offsets, then advances the fling by one decay step, so fling speed
     * depends on how often update is called.
     */
    public void update() {
        updateDesktopEdgeCam();
        gameStateInputFling.updateFling();
    }

    private void updateDesktopEdgeCam() {
        //this is used by MouseEdgeScroll
        gameState.gameStateRender.adjustCamPosition(mouseDesktopChangeCamX, mouseDesktopChangeCamY);
        // Both pairs are added separately, so holding an arrow key while edge scrolling moves the
        // camera by the sum of both offsets.
        gameState.gameStateRender.adjustCamPosition(keyDesktopChangeCamX, keyDesktopChangeCamY);    //TODO - consider integrating them?
    }

    @Override
    public boolean touchDown(float screenX, float screenY, int pointer, int button) {
        //TODO: used to stop camera following unit when player starts to scroll
        //but not sure that is good UX so may delete the scroll code in here
        //tap might need tweaking depending on if we keep it.
        gameStateInputFling.flingReset();
        // Any new touch stops a running fling and resets camera centring before the gesture is
        // classified; returning false leaves the event unreported as handled.
        gameState.gameStateRender.centreCamHelper.centreCamOnReset();
        return false;
    }


    /**
     * Any count above one, such as 2 for a double tap or 3 for a triple tap, is treated as a
     * double tap and logged.
     */
    private boolean isDoubleTap(int count) {
        if (count > 1) {
            Loggy.Log(8, "DOUBLE TAP! taps: " + count);
            return true;
        }
        return false;
    }


    @Override
    public boolean tap(float x, float y, int count, int button) {

        PointJP tileTapped = gameState.gameStateInput.gameStateInputScreenTouchToTile.getTileJustTapped(x, y);
        // The tap is always resolved as a normal map tap first; on a multi-tap the double-click
        // event then fires for the same tile, after that tap has been handled.
        gameStateInputResolveMapTap.resolveMapTap(tileTapped);

        if (isDoubleTap(count)) {
            doubleClickEvent.trigger(gameState, tileTapped);
        }

        return true;
    }

    @Override
    public boolean longPress(float x, float y) {

        // Read before the selection is cleared; it decides below whether the pressed unit becomes
        // selected.
        int currentCountry = gameState.gameWorld.getTurnManager().getCurrCountry();

        //if previous stuff was selected before...long press will clear it
        gameState.gameWorld.unitSelectionLogic.unselectEverything();

        PointJP tileTapped = gameStateInputScreenTouchToTile.getTileJustTapped(x, y);
        gameStateInputResolveMapTap.resolveMapTap(tileTapped);

        //if player pressed outside the map, nothing is selected
        if (gameStateInputResolveMapTap.isTappedTileOutsideMapBounds(tileTapped)) {
            return true;
        }

        //update selected tile
        gameState.gameWorld.unitSelectionLogic.tileSelectionLogic.setSelectedTile(tileTapped.x, tileTapped.y);

        //select unit if we tapped on one of our own
        Unit unit = UnitFinder.getAliveUnitAtTile(gameState.gameWorld, tileTapped.x, tileTapped.y);
        // A null result means no unit at the tile; the tile stays selected and nothing else
        // happens.
        if (unit == null || unit.isDead()) {
            return true;
        }

        // Only own units become selected, but the info table below can still open for other
        // countries' units that pass the visibility test.
        if (unit.getCountry() == currentCountry) {
            gameState.gameWorld.unitSelectionLogic.setSelectedUnit(unit);
        }

        if (isPlayerCanSeeUnitForUnitInfo(unit)) {
            UnitInfoTableGlobal unitInfoTableGlobal = new UnitInfoTableGlobal();
            unitInfoTableGlobal.buildNewTableAndShowMsgBox(unit.getUnitXml(), unit.hp, unit.unitNameComponent);
        }

        return true;
    }

    /**
     * Own units always pass; other units fail while any player is deploying, and otherwise pass
     * only if line of sight reports their tile as visible to the current country.
     */
    private boolean isPlayerCanSeeUnitForUnitInfo(Unit _unit) {

        //TODO - this method probably belongs in a different class

        int currentCountry = gameState.gameWorld.getTurnManager().getCurrCountry();

        if (_unit.getCountry() == currentCountry) {
            return true;
        }

        //while anyone is choosing where to deploy, units of other countries stay hidden

        if (gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying()) {
            return false;
        }

        return gameState.gameWorld.lineOfSightManager.isTileVisibleToCountry(currentCountry, _unit.getPosition().x, _unit.getPosition().y);
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return gameStateInputFling.fling(velocityX, velocityY);
    }


    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {

        // Converts the screen-pixel drag into camera units: divide by the screen-to-viewport
        // ratio, then scale by zoom. Example: a 1920 px wide screen, a 960 wide viewport and zoom
        // 2 turn a 100 px drag into 100 / 2 * 2 = 100.
        float finalDeltaX, finalDeltaY;

        final float zoom = gameState.gameStateRender.getCam().zoom;

        finalDeltaX = (float) deltaX / ((float) ResKt.getWidth() / gameState.gameStateRender.getCam().viewportWidth);
        finalDeltaX *= zoom;

        finalDeltaY = (float) deltaY / ((float) ResKt.getHeight() / gameState.gameStateRender.getCam().viewportHeight);
        finalDeltaY *= zoom;

        // X is negated so the map follows the finger; Y keeps its sign, as the fling movement does
        // too.
        gameState.gameStateRender.adjustCamPosition(-finalDeltaX, finalDeltaY);

        return true;
    }

    /**
     * True when the camera centre is at or past any map edge, the far edges being the map size
     * times 32; for a 50 tile wide map the right edge is at 1600. The fling helper stops a fling
     * when this is true.
     */
    boolean isCamOnMapEdge() {
        float mapWidthInTiles = gameState.gameWorld.mapProcessor.getMapWidth();
        float mapHeightInTiles = gameState.gameWorld.mapProcessor.getMapHeight();

        Vector3 pos = gameState.gameStateRender.getCam().position;

        if (pos.x <= 0) {
            return true;
        }

        if (pos.x >= mapWidthInTiles * 32.0f) {
            return true;
        }

        if (pos.y <= 0) {
            return true;
        }

        if (pos.y >= mapHeightInTiles * 32.0f) {
            return true;
        }

        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }


    /**
     * Returns false because camera zoom is driven by pinch instead.
     */
    @Override
    public boolean zoom(float initialDistance, float distance) {
        //not used
        return false;
    }



    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return gameStateInputZoom.pinch(initialPointer1, initialPointer2, pointer1, pointer2);
    }
    @Override
    public void pinchStop() {
    }


    /**
     * These two forward to the fling helper so callers can drive or stop the fling without holding
     * it.
     */
    public void interpolateFlingAndAddToCam() {
        gameStateInputFling.interpolateFlingAndAddToCam();
    }

    public void flingReset() {
        gameStateInputFling.flingReset();
    }
}
