/*
 * Loads a Tiled map chosen by game mode, sets up its orthogonal renderer and map dimensions, and
 * then serves as the read and write interface to the map's layers and cells. setup must run first:
 * it stores the file name, loads the map, creates the renderer, records the size from the first
 * layer and builds the MapLayersJp view that most layer lookups go through. Terrain grid building
 * is handed to TileGridBuilder, which calls back into this class for the size and for per-tile
 * road, rail and out-of-bounds queries. A missing cell reads as -1 and a cell without a tile reads
 * as EMPTY_CELL_ID; isTileEmpty treats both as empty.
 */
package com.brarorio.pixelsoldiers.testarea.tiles.tiled;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell;
import com.badlogic.gdx.maps.tiled.TiledMapTileSet;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.utils.Array;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

import java.util.Iterator;

public class MapProcessorTiled extends MapProcessor {
    private OrthogonalTiledMapRenderer tileRenderer;
    public static final int EMPTY_CELL_ID = 60;

    private TiledMap tiledMap;

    /**
     * Empty until setup. The path builders concatenate it directly, so it must be set before
     * loadTiledMap runs.
     */
    private String mapFileName = "";

    /**
     * Replaced in setup by a view built from the loaded map; before that it is a
     * default-constructed instance not built from any map.
     */
    private MapLayersJp mapLayersInUse = new MapLayersJp();

    BattleMapFilenameSuffixDebug battleMapFilenameSuffixDebug = new BattleMapFilenameSuffixDebug();

    /**
     * Build a tile grid using what is in the loaded map
     * And pass that to the tileData (@link TileObjectGrid)
     */
    private final TileGridBuilder tileGridBuilder;

    public MapProcessorTiled() {
        // Passing this lets the builder and its terrain and elevation readers call back into this
        // processor for layers and sizes.
        this.tileGridBuilder = new TileGridBuilder(this);
    }

    @Override
    public OrthogonalTiledMapRenderer getTileRenderer() {
        return tileRenderer;
    }

    @Override
    public void setup(String file, float unitScale, boolean isCnCOp, TiledMapGroupInfo tiledMapGroupInfo) {
        this.mapFileName = file;
        // Order matters: the renderer, setSize and MapLayersJp all read tiledMap, so the map must
        // be loaded first.
        loadTiledMap(isCnCOp);
        loadTiledRenderer(unitScale);
        setSize();
        mapLayersInUse = new MapLayersJp(this.tiledMap, tiledMapGroupInfo);
        antiAliaseTiles();
    }

    private void loadTiledMap(boolean isCnCOp) {

        // Sandbox mode is checked first and takes precedence over the operational and campaign
        // branches.
        if (GameMode.getInstance().isSandbox()) {
            tiledMap = getSandboxTileMap();
            return;
        }

        if (GameMode.getInstance().isOperational()) {
            // In operational mode, isCnCOp selects the maps/op folder with the operational debug
            // suffix, and otherwise maps/opb with the battle suffix. For a file name "alpha" with
            // no debug object, the paths are maps/op/alpha.tmx and maps/opb/alpha.tmx; outside
            // operational mode the path is maps/alpha.tmx.
            if (isCnCOp) {
                tiledMap = new TmxMapLoaderJp().load(operationalCampaignMapString());
            } else {
                tiledMap = getOpBattleTileMap();
            }
        } else {
            tiledMap = new TmxMapLoaderJp().load(campaignMapString());
        }
    }

    private void addFilterToTilemap(TiledMap tiledMap) {
        Iterator tileSetIterator = tiledMap.getTileSets().iterator();

        while (tileSetIterator.hasNext()) {
            TiledMapTileSet tileset = (TiledMapTileSet) tileSetIterator.next();
            Iterator tileIterator = tileset.iterator();

            while (tileIterator.hasNext()) {
                TiledMapTile tile = (TiledMapTile) tileIterator.next();
                Texture texture = tile.getTextureRegion().getTexture();
                texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
            }
        }
    }

    private TiledMap getSandboxTileMap() {
        return new SandboxTiledMapGetter().getSandboxTiledMap(this.mapFileName);
    }

    private String campaignMapString() {
        return "maps/" + this.mapFileName + getBattleMapFilenameSuffixDebug() + ".tmx";
    }

    private TiledMap getOpBattleTileMap() {
        return new TmxMapLoaderJp().load("maps/opb/" + this.mapFileName + getBattleMapFilenameSuffixDebug() + ".tmx");
    }

    private String operationalCampaignMapString() {
        return "maps/op/" + this.mapFileName + getOpMapFilenameSuffixDebug() + ".tmx";
    }

    String getBattleMapFilenameSuffixDebug() {
        return battleMapFilenameSuffixDebug.getBattleMapFilenameSuffixDebug();
    }

    private String getOpMapFilenameSuffixDebug() {

        // Same pattern as BattleMapFilenameSuffixDebug, but reads the operational suffix.
        if (GameJP.getDebugJP() != null) {
            return GameJP.getDebugJP().getOpMapFilenameSuffix();
        }
        return "";
    }

    private void loadTiledRenderer(float unitScale) {
        this.tileRenderer = new OrthogonalTiledMapRenderer(tiledMap, unitScale);
    }

    private void setSize() {
        // The first layer must be a tile layer or this cast fails. Its width and height in tiles,
        // and its tile pixel size, become the map dimensions used by the grid builder.
        TiledMapTileLayer mapLayer = (TiledMapTileLayer) this.tiledMap.getLayers().get(0);
        setMapHeight(mapLayer.getHeight());
        setMapWidth(mapLayer.getWidth());
        setTileHeight(mapLayer.getTileHeight());
        setTileWidth(mapLayer.getTileWidth());
    }

    /**
     * Generates a terrain grid from the loaded Tiled Map.
     */
    @Override
    public void setupTileGridFromLoadedMap(TileObjectGrid tileObjectGrid) {
        // Re-reads the size so the builder's loops cover the map that is currently loaded.
        setSize();
        tileGridBuilder.getTerrainGridFromLoadedTiledMap(tileObjectGrid);

    }

    @Override
    public void dispose() {
        // Requires setup to have run, since both fields are null before then.
        tileRenderer.dispose();
        tiledMap.dispose();
    }

    @Override
    public boolean isLayerNameExist(String layerName) {
        return mapLayersInUse.isContainsLayerName(layerName);
    }

    @Override
    public MapObjects getMapObjectsFromLayer(String layerName) {
        // The layer is looked up through mapLayersInUse, so only layers held by that view are
        // found.
        return getObjectLayer(layerName).getObjects();
    }

    public MapLayer getLayerOfAnyType(int index) {
        // Unlike the private lookups, both getLayerOfAnyType overloads read the map's own layer
        // list rather than mapLayersInUse.
        return this.tiledMap.getLayers().get(index);
    }

    @Override
    public MapLayer getLayerOfAnyType(String layerName) {
        return this.tiledMap.getLayers().get(layerName);
    }

    public void setView(OrthographicCamera cam) {
        this.tileRenderer.setView(cam);
    }

    public void render(int[] layers) {
        // The array holds the indices of the layers to draw; setView must be called with the
        // camera first so the renderer knows which region to draw.
        this.tileRenderer.render(layers);
    }

    public int getNumLayers() {
        return this.tiledMap.getLayers().getCount();
    }

    public boolean isTerrainRoad(int gridTileX, int gridTileY) {
        return isTerrainTextOnAnyLayer(gridTileX, gridTileY, "road");
    }

    public boolean isTerrainRail(int gridTileX, int gridTileY) {
        return isTerrainTextOnAnyLayer(gridTileX, gridTileY, "rail");
    }

    @Override
    public boolean isOutOfBounds(int gridTileX, int gridTileY) {
        return isTerrainTextOnAnyLayer(gridTileX, gridTileY, "out of bounds");
    }

    @Override
    public boolean isTerrainTextOnAnyLayer(int gridTileX, int gridTileY, String text) {
        // Passes this so MapLayersJp can read tiles back through this processor. The road, rail
        // and out-of-bounds checks are all this call with a fixed text.
        return mapLayersInUse.isTerrainTextOnAnyLayer(gridTileX, gridTileY, text, this);
    }

    public Cell buildNewEmptyCellHere(String layerName, int x, int y) {
        // The new cell gets the tile with id EMPTY_CELL_ID. The cell is read back from the layer
        // after being set, so the caller gets what the layer now holds.
        Cell newCell = new Cell();
        newCell.setTile(getEmptyTile());
        getTileLayer(layerName).setCell(x, y, newCell);
        return getTileLayer(layerName).getCell(x, y);
    }

    private TiledMapTile getEmptyTile() {
        // Looks the id up across all of the map's tilesets.
        return this.tiledMap.getTileSets().getTile(EMPTY_CELL_ID);
    }

    @Override
    public Array<TiledMapTileLayer> getTileLayers() {
        return mapLayersInUse.getByType(TiledMapTileLayer.class);
    }

    /**
     * Look up a layer by name and return it as a tile layer
     */
    private TiledMapTileLayer getTileLayer(String layerName) {
        // The cast assumes the named layer is a tile layer; the name of an object layer makes it
        // throw ClassCastException.
        return (TiledMapTileLayer) mapLayersInUse.get(layerName);
    }


    private MapLayer getObjectLayer(String layerName) {
        return mapLayersInUse.get(layerName);
    }

    @Override
    public boolean isTileEmpty(int x, int y, String layer) {
        // Covers both results getTileId gives when there is no tile: -1 for a missing cell and 60
        // for a cell whose tile is null. A cell that actually holds tile id 60 also counts as
        // empty.
        if (getTileId(x, y, layer) == -1 || getTileId(x, y, layer) == 60) {
            return true;
        }
        return false;
    }

    @Override
    public int getTileId(int gridTileX, int gridTileY, String layerName) {

        Cell cell = getCell(layerName, gridTileX, gridTileY);
        if (cell != null) {
            return getCellTileId(cell);
        }

        return -1;
    }

    private Cell getCell(String layerName, int gridx, int gridy) {
        return getTileLayer(layerName).getCell(gridx, gridy);
    }

    @Override
    public void changeTileToNewTile(String layerName, int x, int y, int tileId) {
        // Coordinates outside the layer are ignored without notice; on a 20×15 layer, x=20 or y=-1
        // returns with no change.
        if (!inBounds(x, y, getTileLayer(layerName).getWidth(), getTileLayer(layerName).getHeight())) {
            return;
        }

        Cell newCell = getCell(layerName, x, y);
        // The layer holds null for a cell that was never painted, so one is created before its
        // tile is set.
        if (newCell == null) {
            newCell = buildNewEmptyCellHere(layerName, x, y);
        }
        newCell.setTile(this.tiledMap.getTileSets().getTile(tileId));
    }

    @Override
    public void changeTileToNewTile(String layerName, int x, int y, int tileId, int rotationAngle, boolean flip) {
        if (!inBounds(x, y, getTileLayer(layerName).getWidth(), getTileLayer(layerName).getHeight())) {
            return;
        }

        // The four-argument call guarantees a cell exists here, so the read below is not null.
        changeTileToNewTile(layerName, x, y, tileId);
        Cell newCell = getCell(layerName, x, y);
        newCell.setRotation(rotationAngle);
        newCell.setFlipHorizontally(flip);
    }

    @Override
    public TileInfo getTileInfo(int x, int y, String layerName) {
        Cell cell = getCell(layerName, x, y);
        if (cell == null) {
            // Uses the same sentinel as getTileId: -1, with no rotation or flip, for a missing
            // cell.
            return new TileInfo(-1, 0, false);
        }

        return new TileInfo(getCellTileId(cell), cell.getRotation(), cell.getFlipHorizontally());
    }

    /**
     * Check {@link Cell} has a {@link com.badlogic.gdx.maps.tiled.TiledMapTile}
     * If not, return the empty cell id
     */
    private int getCellTileId(Cell cell) {
        // A cell can exist with no tile. It is reported as EMPTY_CELL_ID so that it reads as
        // empty.
        if (cell.getTile() != null) {
            return cell.getTile().getId();
        }

        return EMPTY_CELL_ID;
    }

    public String getMapFileName() {
        return mapFileName;
    }

    private void antiAliaseTiles() {
    }

    private boolean inBounds(int x, int y, int width, int height) {
        // Lower bounds are inclusive and upper bounds exclusive, so valid x runs from 0 to
        // width-1.
        return (x < width && x >= 0) && (y < height && y >= 0);
    }
}
