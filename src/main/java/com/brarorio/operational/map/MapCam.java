/*
 * Wraps an orthographic camera in an ExtendViewport sized to a 512 by 256 world for the tiled
 * operational map. The constructor registers a PostBoxOpCam. That box passes posted camera
 * commands to this object, along with the tile map's tile size and map size, which set the bounds
 * that capCam enforces. Each update applies the steady movement set by startMovingCam, clamps
 * position and zoom, then applies the viewport and refreshes the camera matrices. panCam turns
 * screen pixel drags into world units, and the centering methods turn tile coordinates into world
 * positions.
 */
package com.brarorio.operational.map;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.assets.resolution.ResKt;

public class MapCam {

    /**
     * capCam keeps zoom between 1 and 5; a larger zoom shows more of the world.
     */
    private static final float MAX_ZOOM = 5f;
    private static final float MIN_ZOOM = 1f;
    private static final float DEFAULT_ZOOM = 1f;

    public static final float WORLD_WIDTH = 512;
    public static final float WORLD_HEIGHT = 256;
    public static final int WORLD_PIXEL_WIDTH = 512;
    public static final int WORLD_PIXEL_HEIGHT = 256;

    public static final float PPM = 1;
    public static final float MPP = 1;

    private final OrthographicCamera cam;
    private final Viewport viewport;

    private int mapWidth, mapHeight;
    private float tileWidth, tileHeight;

    /**
     * Translation applied once per update, in world units, kept until startMovingCam sets new
     * values.
     */
    private float moveCamX, moveCamY;

    MapCam() {
        cam = new OrthographicCamera();
        viewport = new ExtendViewport(WORLD_WIDTH, WORLD_HEIGHT, cam);
        // The viewport is sized to the current screen straight away, so panCam's ratios are valid
        // before the first resize call.
        viewport.update(ResKt.getWidth(), ResKt.getHeight());
        cam.zoom = DEFAULT_ZOOM;

        SortingOffice.getInstance().addPostBox(new PostBoxOpCam(this));
    }

    void update() {
        moveCam();
        // Clamping runs after the move, so a step past an edge is undone in the same update. It
        // runs before cam.update, so the matrices use the clamped position.
        capCam();
        viewport.apply();

        cam.update();
    }

    private void moveCam() {
        cam.translate(moveCamX, moveCamY);
    }

    void resize(int width, int height) {
        viewport.update(width, height);
    }

    public OrthographicCamera getCam() {
        return cam;
    }

    private void capCam() {
        if (cam.position.x < 0) {
            cam.position.x = 0;
        }
        // Until setTileSize and setMapSize are called, both upper bounds are 0, so the camera is
        // held at the origin.
        if (cam.position.x > tileWidth * mapWidth) {
            cam.position.x = tileWidth * mapWidth;
        }
        if (cam.position.y < 0) {
            cam.position.y = 0;
        }
        if (cam.position.y > tileHeight * mapHeight) {
            cam.position.y = tileHeight * mapHeight;
        }
        if (cam.zoom > MAX_ZOOM) {
            cam.zoom = MAX_ZOOM;
        }
        if (cam.zoom < MIN_ZOOM) {
            cam.zoom = MIN_ZOOM;
        }
    }

    public void centerCamOnTile(float x, float y) {
        cam.position.set(x * tileWidth, y * tileHeight, 0);
    }

    public void centerCamToMapObject(OpMapObject mapObject) {
        centerCamOnTile(mapObject.getTileObject().getX(), mapObject.getTileObject().getY());
    }

    public void centerCamToCenterOfMap(OpMap map) {
        centerCamOnTile(((float)map.getWidth())/2f, ((float)map.getHeight())/2f);
    }

    public void startMovingCam(float moveCamX, float moveCamY) {
        this.moveCamX = moveCamX;
        this.moveCamY = moveCamY;
    }

    public void panCam(float movePixelsX, float movePixelsY) {
        // Example: a 1024 pixel wide screen and a viewport 512 units wide give a ratio of 2. A 100
        // pixel drag then moves 50 units, or 100 units at zoom 2.
        float ratio = (float)ResKt.getWidth() /cam.viewportWidth;

        float distX = movePixelsX / ratio;
        distX *= cam.zoom;

        float ratioY = (float)ResKt.getHeight() /cam.viewportHeight;
        float distY = movePixelsY / ratioY;
        distY *= cam.zoom;
        cam.translate(distX, distY);
    }

    public void stopMovingCam(OpMap map) {

    }

    public float getTileHeight() {
        return tileHeight;
    }

    public float getTileWidth() {
        return tileWidth;
    }

    public void setTileSize(float tileWidth, float tileHeight) {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    public void setMapSize(int mapWidth, int mapHeight) {
        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;
    }
}
