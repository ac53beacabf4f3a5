package com.brarorio.pixelsoldiers.state.game.input;

import com.brarorio.pixelsoldiers.assets.resolution.ResKt;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.GameStateRender;

/**
 * Converts screen pixels to a map tile. The same PointJP is returned on every call, so a caller's
 * copy is overwritten by the next tap.
 */
class GameStateInputScreenTouchToTile {

    private static final float TILE_SIZE = 32.0F;

    private PointJP tappedTile = new PointJP(-1,-1);      // -1 default params prevent it from overriding on a previous tile and you can check for it not being -1. 'Nulls' don't exist on primitives which is unfortunate.
    private GameState gameState;

    /**
     * Scratch values for one conversion, recomputed on every call.
     */
    private float camZoom, tileMapOriginX, tileMapOriginY, camX, camY, convertedX, convertedY;

    GameStateInputScreenTouchToTile(GameState gameState) {
        this.gameState = gameState;
    }

    PointJP getTileJustTapped(float screenX, float screenY) {

        setZoom();
        setOriginOfTileMap();

        int mapWidth = gameState.gameWorld.mapProcessor.getMapWidth();
        int mapHeight = gameState.gameWorld.mapProcessor.getMapHeight();

        camX = gameState.gameStateRender.getCam().position.x;
        camY = gameState.gameStateRender.getCam().position.y;

        convertAndSynchroniseCoords(screenX, screenY);

        if (isTappedTileOutsideMapBounds(mapWidth, mapHeight, convertedX, convertedY)) {
            tappedTile.x = -1;      // Quickly set x y to -1 so we can ask if TouchDown returned an in-game value or if we should just ignore it.
            tappedTile.y = -1;
        } else {
            setTheTileTapped(mapWidth, mapHeight, convertedX, convertedY);
        }

        return tappedTile;
    }

    private void setZoom() {
        camZoom = gameState.gameStateRender.getCam().zoom;
    }

    private void setOriginOfTileMap() {
        // Half the visible area in world pixels. For example, 20 tiles on X at zoom 1 gives 20 * 1
        // / 2 * 32 = 320.
        tileMapOriginX = ((GameStateRender.getTilesOnX() * camZoom) / 2) * TILE_SIZE;
        tileMapOriginY = ((GameStateRender.getTilesOnY() * camZoom) / 2) * TILE_SIZE;
    }

    private void convertAndSynchroniseCoords(float screenX, float screenY) {

        // The camera position is its centre, so these shift camX to the left edge and camY to the
        // top edge.
        camX -= tileMapOriginX;
        camY += tileMapOriginY;

        // sizeXCam is how many pixels the camera can see on the X or Y.
        float sizeXCam = ((GameStateRender.getTilesOnX() * camZoom) * TILE_SIZE);
        float sizeYCam = ((GameStateRender.getTilesOnY() * camZoom) * TILE_SIZE);
        // xConverted and yConverted can now be 'scaled' to how much the camera can see... if that makes sense.
        convertedX = (sizeXCam / (float) ResKt.getWidth()) * screenX;
        convertedY = (sizeYCam / (float) ResKt.getHeight()) * screenY;
        convertedX += camX;
        // Screen Y grows downward, so convertedY is the negated world Y. On-map values run from 0
        // down to -(mapHeight * 32).
        convertedY -= camY;
    }

    private void setTheTileTapped(int mapWidth, int mapHeight, float x, float y) {
        // The cast truncates toward zero.
        tappedTile.x = (int) (x / TILE_SIZE);
        tappedTile.y = (int) (y / TILE_SIZE);
        // Together with the next line this works out to y = -y. For example, convertedY -70
        // truncates to -2 and ends as 2.
        tappedTile.y = tappedTile.y + mapHeight - 1;    // LibGdx's origin starts primarily from the bottom left of the map.
        tappedTile.y = mapHeight - (tappedTile.y+1);     // We do a bit of counting and invert the Y axis so it is relative to the top left of the map.
        // The bounds check treats the far edges as inside. x == mapWidth * 32 would give tile
        // mapWidth, and the cap pulls it back to mapWidth - 1.
        cap(mapWidth, mapHeight);
    }

    private void cap(int mapWidth, int mapHeight) {
        // We make sure we don't set it to any values out of the bounds of the screen. This is because later on we will
        // use this tappedTile to do a quick capture of its pixel properties from the map. If it returns garbage, we get an error.
        if (tappedTile.x < 0) {
            tappedTile.x = 0;
        }
        if (tappedTile.x > mapWidth-1) {
            tappedTile.x = mapWidth-1;
        }
        if (tappedTile.y < 0) {
            tappedTile.y = 0;
        }
        if (tappedTile.y > mapHeight-1) {
            tappedTile.y = mapHeight-1;
        }
    }

    /**
     * Comparisons are strict, so x == mapWidth * 32 and y == 0 count as on the map.
     */
    private boolean isTappedTileOutsideMapBounds(float mapWidth, float mapHeight, float x, float y) {
        if (x < 0) {
            return true;
        } else if (x > (mapWidth * TILE_SIZE)) {
            return true;
        } else if (y > 0) {
            return true;
        } else if (y < -(mapHeight * TILE_SIZE)) {
            return true;
        }
        return false;
    }
}
