/*
 * Holds the operational map's tile grid, the tile last selected and the countries found on the
 * loaded map. It hands drawing, resizing, winter tiles and object placement to a swappable
 * OpMapRenderer. Every constructor installs the text renderer and registers a PostBoxOpMap, which
 * switches winter tiles on turn and season posts. Taps arrive in tile coordinates through
 * tileJustTapped, which selects the tile and posts PostTileSelected, or posts UnselectAll when the
 * tap falls outside the grid.
 */
package com.brarorio.operational.map;

import com.brarorio.operational.Country;
import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.reference.terrain.TerrainText;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

import java.util.ArrayList;

public class OpMap{

    private String mapFileName;
    private TileObject selectedTile;

    private OpMapRenderer renderer;

    private TileObjectGrid tileGrid;

    private ArrayList<Country> countriesOnTiledMap;

    public OpMap(String mapFileName) {
        this.mapFileName = mapFileName;
        countriesOnTiledMap = new ArrayList<>();
        // The grid must exist before init, because installing a renderer calls setupMap, which can
        // read or replace it.
        tileGrid = new TileObjectGrid(100, 100);

        init();
    }

    public OpMap(int tileGridWidth, int tileGridHeight) {

        mapFileName = "noNameSet";
        countriesOnTiledMap = new ArrayList<>();
        tileGrid = new TileObjectGrid(100, 100);

        init();
        // The requested size replaces the 100 by 100 grid only after init, so a renderer set up
        // during init sees the default grid.
        tileGrid = new TileObjectGrid(tileGridWidth, tileGridHeight);
    }

    public OpMap() {
        mapFileName = "noNameSet";
        countriesOnTiledMap = new ArrayList<>();
        tileGrid = new TileObjectGrid(100, 100);

        init();
    }

    private void init() {
        setRendererComponent(new OpMapRendererText());

        SortingOffice.getInstance().addSingleInstancePostBox(new PostBoxOpMap(this));
    }

    public void render(OpRenderer renderer) {
        this.renderer.render(this, renderer);
    }

    public void update() {

    }

    public void renderTopLayer(OpRenderer renderer) {
        this.renderer.renderTopLayer(this, renderer);
    }

    public void setRendererComponent(OpMapRenderer renderer) {
        this.renderer = renderer;

        // setupMap runs before MapJustSetup is posted, so receivers of that post see whatever grid
        // and state the new renderer built.
        renderer.setupMap(this);

        SortingOffice.getInstance().sendPost(new Posts.MapJustSetup(this));
    }

    public String getMapFileName() {
        return mapFileName;
    }

    public String getGroupName() {
        return "";
    }

    public void dispose() {
        renderer.dispose();
    }

    public void resize(int width, int height) {
        renderer.resize(width, height);
    }

    public void tileJustTapped(int tileXCoordClicked, int tileYCoordClicked, OpWorld world) {
        // Only tiles inside the grid get selected. A tap outside keeps the old selectedTile and
        // only posts UnselectAll.
        if (isInbounds(tileXCoordClicked, tileYCoordClicked)) {
            setTileSelected(tileXCoordClicked, tileYCoordClicked);
            // Logging reads selectedTile, so it must follow setTileSelected.
            PrintTileInfo(tileXCoordClicked, tileYCoordClicked);

            SortingOffice.getInstance().sendPost(new Posts.PostTileSelected(selectedTile, world));
        } else {
            //unselect all
            SortingOffice.getInstance().sendPost(new Posts.UnselectAll());
        }
    }

    private void PrintTileInfo(int x, int y) {
        Loggy.Log(10, "setTileSelected: " + selectedTile.getX() + "," + selectedTile.getY() + ". Terrain:" + getTerrainTextAtTile(x, y) + ". Elevation:" + getElevationAtTile(x, y));
    }

    private void setTileSelected(int x, int y) {
        this.selectedTile = getTileObject(x, y);
    }

    /**
     * Coordinates start at zero: with a width of 5, x from 0 to 4 is inside and 5 is not.
     */
    boolean isInbounds(int x, int y) {
        return !(x >= getWidth() || x < 0 || y >= getHeight() || y < 0);
    }

    public TileObject getTileObject(int x, int y) {
        return tileGrid.getTileObject(x, y);
    }

    public TileObject getTileObject(PointJP point) {
        return tileGrid.getTileObject(point);
    }

    private int getElevationAtTile(int tileX, int tileY) {
        return getTileObject(tileX, tileY).getElevationAtTile();
    }

    public int getTerrainAtTile(int x, int y) {
        return getTileObject(x, y).getTerrainAtTile();
    }

    public String getTerrainTextAtTile(int x, int y) {
        // Unlike getTerrainAtTile, this reads the terrain from the grid directly before turning it
        // into text.
        return TerrainText.getTerrainText(tileGrid.getTerrainAtTile(x, y));
    }

    public int getWidth() {
        return tileGrid.getMapWidth();
    }
    public int getHeight() {
        return tileGrid.getMapHeight();
    }

    public void setTileGrid(TileObjectGrid tileObjectGrid) {
        this.tileGrid = tileObjectGrid;
    }

    public TileObject getTileSelected() {
        return selectedTile;
    }

    public void addTiledObjectsToWorld(OpWorld world) {
        renderer.addTiledObjectsToWorld(world);
    }

    public void setCountriesFromTiledMap(ArrayList<Country> countriesOnMap) {
        this.countriesOnTiledMap = countriesOnMap;
    }

    public ArrayList<Country> getCountriesFromTiledMap() {
        return countriesOnTiledMap;
    }

    public TileObjectGrid getTileGrid() {
        return tileGrid;
    }

    /**
     * The winter flag is kept by the renderer, so installing a new renderer replaces it with that
     * renderer's own state.
     */
    public void setWinterTiles(boolean isWinter) {
        renderer.showWinterTiles(isWinter);
    }

    public boolean isShowingWinterTiles() {
        return renderer.isShowingWinterTiles();
    }
}
