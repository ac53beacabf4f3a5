/*
 * Owns the battle camera and draws every frame of the map. The viewport is a fixed number of
 * 32-pixel tiles chosen by aspect ratio, and each frame the camera takes input fling, centring and
 * turn-start zoom before zoom is clamped. render then draws tiled map layers in three passes, with
 * grid, trench, casualty, flag, unit, border and selection overlays between them, so later calls
 * paint over earlier ones. Ground and air unit positions are interpolated before any unit is
 * drawn. Setup that needs the map waits for the first render call.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.reference.graphics.AspectRatio;
import com.brarorio.pixelsoldiers.renderers.GameWorldRenderer;
import com.brarorio.pixelsoldiers.renderers.Interpolator;
import com.brarorio.pixelsoldiers.renderers.LeaderLine.LeaderLine;
import com.brarorio.pixelsoldiers.renderers.MapBorder;
import com.brarorio.pixelsoldiers.renderers.MapGridRenderer;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;
import com.brarorio.pixelsoldiers.uihelpers.CentreCamHelper;
import com.brarorio.pixelsoldiers.uihelpers.TurnStartZoomCamHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

public class GameStateRender {
    public static final float ZOOM_CAM_DEFAULT = 1.9150021f;
    private static final float ZOOM_ON_LEVEL_START = ZOOM_CAM_DEFAULT;
    private static final float ZOOM_CAM_MIN = 1.0f;

    // width of Pixelsoldiers tile
    public static final float TILE_PIXEL_SIZE = 32;

    /**
     * Multiplied by TILE_PIXEL_SIZE these give the viewport in world units, e.g. 16x9 gives 8 × 32
     * = 256 by 4.5 × 32 = 144.
     */
    private static final float TILES_ON_SCREEN_X_16x9 = 8.0f;
    private static final float TILES_ON_SCREEN_Y_16x9 = 4.5f;
    private static final float TILES_ON_SCREEN_X_4x3 = 8.0f;
    private static final float TILES_ON_SCREEN_Y_4x3 = 6f;
    private static final float TILES_ON_SCREEN_X_18x9 = 8.0f;
    private static final float TILES_ON_SCREEN_Y_18x9 = 4.0f;

    public GameState gameState;
    private final OrthographicCamera cam;
    /**
     * Tiled layer indices drawn in three passes: before the grid, behind units, and over units.
     */
    private final int[] layersToRenderRoadsGrass = {0, 5};
    private final int[] layersToRenderOnTopUnits = {4};
    private final int[] layersToRenderHillsBridgesBehindUnits = {1, 2, 3, 6, 7};
    public GameWorldRenderer gameWorldRenderer;
    public CentreCamHelper centreCamHelper;
    TurnStartZoomCamHelper turnStartZoomCamHelper;
    private final MapBorder mapBorder;
    private final MapGridRenderer mapGridRenderer;
    private final LeaderLine leaderLine;

    /**
     * Set by firstRenderSetup; render runs that setup only while this is false.
     */
    private boolean setup = false;

    GameStateRender(GameState gameState){
        super();
        this.gameState = gameState;
        cam = new OrthographicCamera();
        cam.zoom = ZOOM_CAM_DEFAULT;
        setupViewport();
        gameWorldRenderer = new GameWorldRenderer(this);
        centreCamHelper = new CentreCamHelper(gameState);
        turnStartZoomCamHelper = new TurnStartZoomCamHelper(gameState);
        mapBorder = new MapBorder(gameState);
        mapGridRenderer = new MapGridRenderer();
        leaderLine = new LeaderLine(gameState);
    }

    /**
     * Shares the tile renderer's batch, so other draws follow the same camera view and need
     * gameWorld.mapProcessor to exist.
     */
    public Batch getBatch(){
        return gameState.gameWorld.mapProcessor.getTileRenderer().getBatch();
    }

    /**
     * The viewport object is not kept; the camera's viewport size is also set directly in
     * firstRenderSetup and justResized.
     */
    private void setupViewport(){
        float width = getTilesOnX() * TILE_PIXEL_SIZE;
        float height = getTilesOnY() * TILE_PIXEL_SIZE;
        new StretchViewport(width, height, cam);
    }

    /**
     * Runs on the first render call rather than in the constructor, because GameState builds this
     * renderer before it rebuilds the world, and mapProcessor must come from the new world.
     */
    private void firstRenderSetup(){
        gameState.gameWorld.mapProcessor.getTileRenderer().setView(cam);
        cam.viewportWidth = getTilesOnX() * TILE_PIXEL_SIZE;
        cam.viewportHeight = getTilesOnY() * TILE_PIXEL_SIZE;
        cam.zoom = ZOOM_ON_LEVEL_START;
        centreCamHelper.setup();
        centreCamHelper.centreCamOnVictoryLocation();
        gameWorldRenderer.firstRenderSetup();
        setup = true;
    }

    /**
     * Acts only while zoom equals the default exactly, so any other zoom value leaves the view
     * alone.
     */
    private void showWholeMapForAiPlaysAll(){
        if (GameJP.getDebugJP().isAiPlaysAll()){
            if (cam.zoom == ZOOM_CAM_DEFAULT){
                maxZoomAndCentre();
            }
        }
    }

    /**
     * For a 20 by 16 tile map on aspect type 1: zoom = 16 / 4.1 ≈ 3.90, x = 10 × 32 + 16 = 336, y
     * = 8 × 32 + 16 = 272.
     */
    public void maxZoomAndCentre(){
        gameState.gameStateRender.cam.zoom = gameState.gameStateRender.getMaxZoom();
        gameState.gameStateRender.cam.position.x = ((float) mapWidth() / 2) * TILE_PIXEL_SIZE + TILE_PIXEL_SIZE/2;
        gameState.gameStateRender.cam.position.y = ((float) mapHeight() / 2) * TILE_PIXEL_SIZE + TILE_PIXEL_SIZE/2;
    }

    public void render(double interpolation){
        if (!setup)firstRenderSetup();
        // The interpolator is told whether a message box is up as well as the frame fraction.
        Interpolator.setInterpolation(interpolation, gameState.stateManager.isMessageBoxActive());
        Gdx.gl.glClearColor(Color.DARK_GRAY.r, Color.DARK_GRAY.g, Color.DARK_GRAY.b, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        gameState.gameStateInput.interpolateFlingAndAddToCam();
        // While a message box is active the centring helper is neither advanced nor snapped, so
        // the camera holds its position.
        if (!gameState.stateManager.isMessageBoxActive()) {
            centreCamHelper.updateCamPositionAndInterpolate();
            centreCamHelper.stopAndSnapCenteringCamIfReachedFinalPosition();
        }
        // Zoom is overwritten every frame from the turn-start helper and only then adjusted and
        // clamped.
        cam.zoom = turnStartZoomCamHelper.interpolate();

        showWholeMapForAiPlaysAll();
        capZoom();
        // The camera matrices must be updated before setView below, or tiles would be drawn with
        // the previous frame's view.
        cam.update();

        MapProcessor mapProcessor = gameState.gameWorld.mapProcessor;

        // render tiles
        mapProcessor.getTileRenderer().setView(cam);
        // Everything up to the casualty tiles is drawn before the units and so sits beneath them.
        mapProcessor.getTileRenderer().render(layersToRenderRoadsGrass);
        mapGridRenderer.render(mapProcessor, TILE_PIXEL_SIZE);
        gameWorldRenderer.renderVc(false);
        gameWorldRenderer.renderTrenchTiles(false);

        mapProcessor.getTileRenderer().render(layersToRenderHillsBridgesBehindUnits);
        gameState.gameWorld.casualtyTileCollection.renderTiles(getBatch());

        // interpolate units before rendering them
        List<Unit> units = gameState.gameWorld.level.getUnits();
        int size = units.size();
        // Both loops finish before any unit is drawn, so every draw call below reads positions
        // blended between last and current render position.
        for (int i = 0; i < size; i++) {
            Unit unit = units.get(i);
            unit.setInterpolatedRenderPos(Interpolator.getInterpolatedPosition(unit.getLastRenderPosition().x, unit.getRenderPosition().x),
                    Interpolator.getInterpolatedPosition(unit.getLastRenderPosition().y, unit.getRenderPosition().y));
        }
        List<Unit> airUnits = gameState.gameWorld.level.getAirUnits();
        int sizeAir = airUnits.size();
        for (int i = 0; i < sizeAir; i++) {
            Unit unit = airUnits.get(i);
            unit.setInterpolatedRenderPos(Interpolator.getInterpolatedPosition(unit.getLastRenderPosition().x, unit.getRenderPosition().x),
                    Interpolator.getInterpolatedPosition(unit.getLastRenderPosition().y, unit.getRenderPosition().y));
        }

        // render units
        gameWorldRenderer.flagRenderer.renderOtherFlags();
        gameWorldRenderer.gameWorldUnitRenderer.renderGroundUnits();
        gameWorldRenderer.flagRenderer.renderStandardBearerFlags();
        gameWorldRenderer.renderTrenchTiles(true);
        mapProcessor.getTileRenderer().render(layersToRenderOnTopUnits);
        mapBorder.render(getBatch());
        gameWorldRenderer.renderExplosionTile();

        // possibly on top of units:
        gameWorldRenderer.renderBreachTiles();
        gameWorldRenderer.gameWorldUnitRenderer.renderAirToGroundAttackingPlane();
        gameWorldRenderer.renderReinforcementTiles();
        gameWorldRenderer.renderAlwaysOnWithdrawTiles();
        gameWorldRenderer.renderOutOfSightTiles();

        // unit selection and turn tiles:
        gameWorldRenderer.renderVc(true);
        gameWorldRenderer.renderPossibleMoveTilesForSelectedUnit();
        gameWorldRenderer.renderTargetTilesForSelectedUnit();
        gameWorldRenderer.renderBlinkingTileForSelectedTile();
        gameWorldRenderer.renderBlinkingTileForSelectedUnit();
        leaderLine.drawLineFromSelectedLeaderToSelectedUnit();

        // on top of all tiles:
        gameWorldRenderer.renderSpeeches();
        gameWorldRenderer.renderRecentRecoveredOrCasualties();
    }

    public OrthographicCamera getCam(){
        return cam;
    }

    /**
     * Returns 8 for every aspect type, since both constants read here equal 8.
     */
    public static float getTilesOnX(){
        int type = AspectRatio.getAspectRatioType();
        if (type == 1){
            return TILES_ON_SCREEN_X_16x9;
        }
        return TILES_ON_SCREEN_X_18x9;
    }

    /**
     * Type 0 gives 4 tiles, type 1 gives 4.5, and any other type gives 6.
     */
    public static float getTilesOnY(){
        int type = AspectRatio.getAspectRatioType();
        if (type == 0){
            return TILES_ON_SCREEN_Y_18x9;
        }
        if (type == 1){
            return TILES_ON_SCREEN_Y_16x9;
        }
        return TILES_ON_SCREEN_Y_4x3;
    }

    /**
     * Scales with map height, e.g. a 20-tile map allows about 5.56 on type 0, 4.88 on type 1 and
     * 3.60 otherwise.
     */
    private float getMaxZoom(){
        int type = AspectRatio.getAspectRatioType();
        if (type == 0){
            return (float) mapHeight() / 3.6f;
        }
        if (type == 1){
            return (float) mapHeight() / 4.1f;
        }
        return (float) mapHeight() / 5.55f;
    }

    /**
     * Width and height are not used: the viewport keeps its fixed tile count whatever the screen
     * size.
     */
    void justResized(int width, int height){
        cam.viewportWidth = getTilesOnX() * TILE_PIXEL_SIZE;
        cam.viewportHeight = getTilesOnY() * TILE_PIXEL_SIZE;
    }

    /**
     * Clamps the camera centre to 0..width × 32 and 0..height × 32, e.g. x tops out at 640 on a
     * 20-wide map.
     */
    private void capCamPosition(){
        Vector3 pos =gameState.gameStateRender.cam.position;
        if (pos.x <= 0){
            pos.x = 0;
        }
        if (pos.x >= mapWidth() * TILE_PIXEL_SIZE){
            pos.x = mapWidth() * TILE_PIXEL_SIZE;
        }
        if (pos.y <= 0){
            pos.y = 0;
        }
        if (pos.y >= mapHeight() * TILE_PIXEL_SIZE){
            pos.y = mapHeight() * TILE_PIXEL_SIZE;
        }
    }

    private int mapWidth(){
        return gameState.gameWorld.mapProcessor.getMapWidth();
    }

    private int mapHeight(){
        return gameState.gameWorld.mapProcessor.getMapHeight();
    }

    /**
     * Moves by a delta, while setCamPosition sets absolute values; both clamp afterwards.
     */
    public void adjustCamPosition(float x, float y){
        cam.position.x += x;
        cam.position.y += y;
        capCamPosition();
    }

    public void adjustCamZoom(double zoom){
        cam.zoom += zoom;
        capZoom();
    }

    /**
     * The maximum is checked first, so on a map short enough that it falls below ZOOM_CAM_MIN
     * (height 3 on type 1 gives about 0.73) a larger zoom is set to that value.
     */
    private void capZoom(){
        float zoom = cam.zoom;
        if (zoom > getMaxZoom()){
            cam.zoom = getMaxZoom();
        } else if (zoom < ZOOM_CAM_MIN){
            cam.zoom = ZOOM_CAM_MIN;
        }
    }

    void setCamPosition(float x, float y){
        cam.position.x = x;
        cam.position.y = y;
        capCamPosition();
    }

    void setCamZoom(float zoom){
        cam.zoom = zoom;
        capZoom();
    }

    /**
     * Both deprecated getters return the same square TILE_PIXEL_SIZE.
     */
    @Deprecated
    public float getTilePixelWidth(){
        return TILE_PIXEL_SIZE;
    }

    @Deprecated
    public float getTilePixelHeight(){
        return TILE_PIXEL_SIZE;
    }

    public void dispose(){
    }
}
