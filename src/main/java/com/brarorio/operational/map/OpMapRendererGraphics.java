/*
 * Draws the operational map from a Tiled file through MapProcessorTiled and its own MapCam.
 * setupMap must run first. It creates the camera and loads the file named by the map. It keeps
 * only countries whose people name is a layer in that file, then posts TilemapProcessorDone so the
 * camera learns tile and map sizes. Last, it builds and fills a tile grid from the file, hands the
 * grid to the map and centers the camera. Each render clears the screen, updates the camera and
 * draws the lower layers; renderTopLayer then draws the top layers with that same view.
 */
package com.brarorio.operational.map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;
import com.brarorio.operational.CountriesOp;
import com.brarorio.operational.Country;
import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.map.tiledbuilder.PlaceTiledObjectsOnOpWorld;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.level.tiledref.TiledConstantsOp;
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacerForced;
import com.brarorio.pixelsoldiers.level.tilereplacer.TileIdsOp;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessorTiled;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.TiledMapGroupInfo;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

import java.util.ArrayList;

public class OpMapRendererGraphics implements OpMapRenderer {

    private TileObjectGrid tileGrid;
    private MapProcessorTiled mapProcessorTiled;
    private MapCam mapCam;

    private TerrainReplacerForced terrainReplacer;

    private boolean showingWinterTiles = false;

    public OpMapRendererGraphics() {

    }

    @Override
    public void setupMap(OpMap map) {
        // Created first, so its post box is registered before TilemapProcessorDone is sent below.
        mapCam = new MapCam();

        mapProcessorTiled = new MapProcessorTiled();
        float mapScale = 1f;
        boolean debugDrawBox = true;
        mapProcessorTiled.setup(map.getMapFileName(), mapScale, debugDrawBox, new TiledMapGroupInfo(map.getGroupName()));

        setCountriesOnTiledMap(map);

        SortingOffice.getInstance().sendPost(new Posts.TilemapProcessorDone(mapProcessorTiled));
        terrainReplacer = new TerrainReplacerForced(mapProcessorTiled, new TileIdsOp());


        int mapHeight = mapProcessorTiled.getMapHeight();
        int mapWidth = mapProcessorTiled.getMapWidth();
        Loggy.Log(10, "mapSize=" + mapWidth + "," + mapHeight);

        // The grid is sized from the loaded file rather than from the map's existing grid, and it
        // replaces that grid in the map.
        tileGrid = new TileObjectGrid(mapWidth, mapHeight);

        rebuildTerrainGrid();

        map.setTileGrid(tileGrid);

        // Centering must follow setTileGrid because it reads the map's width and height from that
        // grid.
        mapCam.centerCamToCenterOfMap(map);
    }

    private void setCountriesOnTiledMap(OpMap map) {
        Array<Country> allCountries = CountriesOp.getAllCountries();
        ArrayList<Country> countries = new ArrayList<>();
        for(int i = 0; i < allCountries.size; i++) {
            Country country = allCountries.get(i);
            // A country is kept when the Tiled file has a layer named after its people name.
            if (mapProcessorTiled.isLayerNameExist(country.getPeopleName())) {
                countries.add(country);
            }
        }

        map.setCountriesFromTiledMap(countries);
    }

    private void rebuildTerrainGrid() {
        mapProcessorTiled.setupTileGridFromLoadedMap(tileGrid);
    }

    @Override
    public void render(OpMap map, OpRenderer opRenderer) {

        clearScreen();
        mapCam.update();

        // The view is set from the freshly updated camera on each render. renderTopLayer draws
        // without setting it again, so it relies on this call having run.
        mapProcessorTiled.setView(mapCam.getCam());
        mapProcessorTiled.render(TiledConstantsOp.INSTANCE.getLowerLayers());
    }

    @Override
    public void renderTopLayer(OpMap map, OpRenderer opRenderer) {
        mapProcessorTiled.render(TiledConstantsOp.INSTANCE.getTopLayers());
    }

    private void clearScreen() {
        Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void dispose() {
        if (mapProcessorTiled != null) {
            mapProcessorTiled.dispose();
        }
    }

    @Override
    public void addTiledObjectsToWorld(OpWorld world) {
        PlaceTiledObjectsOnOpWorld placeTiledObjectsOnOpWorld
                = new PlaceTiledObjectsOnOpWorld(mapProcessorTiled);
        placeTiledObjectsOnOpWorld.putMapObjectsOnWorld(world);
    }

    @Override
    public void showWinterTiles(boolean isWinter) {
        // The replacer runs only when the season really changes, so repeated calls with the same
        // value leave the tiles as they are; the flag is stored either way. terrainReplacer and
        // tileGrid come from setupMap, which must have run first.
        if (isWinter == true) {
            if (!isShowingWinterTiles()) {//check if it's not already on winter
                terrainReplacer.changeTilesToWinter(tileGrid);
            }
        } else {
            if (isShowingWinterTiles()) {
                terrainReplacer.changeTilesToSummer(tileGrid);
            }
        }

        showingWinterTiles = isWinter;
    }

    @Override
    public boolean isShowingWinterTiles() {
        return showingWinterTiles;
    }

    @Override
    public void resize(int width, int height) {
        mapCam.resize(width, height);
    }
}
