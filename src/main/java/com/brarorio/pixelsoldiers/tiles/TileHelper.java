/*
 * Answers tile-level questions about the loaded map for the rest of the game: terrain, elevation,
 * movement-point cost, fire defence, and where units, enemies and particular terrain lie. The
 * constructor sizes a TileObjectGrid from the map processor's width and height and fills it from
 * the loaded map; most later terrain queries read that grid behind an isInBounds guard. Unit
 * queries scan gameState.gameWorld.level's unit list on every call and skip dead units, while
 * isTileEmptyOfEnemyGridBuilder precomputes an enemy-occupancy grid once so movement code can look
 * tiles up directly. Winter, summer and random-map conversions rewrite the same grid in place.
 */
package com.brarorio.pixelsoldiers.tiles;

import com.badlogic.gdx.math.Vector2;
import com.brarorio.operational.map.randommap.mapmaker.RandomiseMap;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.entities.breach.BreachTile;
import com.brarorio.pixelsoldiers.entities.trench.TrenchTile;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacer;
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacerForced;
import com.brarorio.pixelsoldiers.level.tilereplacer.TileIdsGw;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.reference.terrain.TerrainDefence;
import com.brarorio.pixelsoldiers.reference.terrain.TerrainText;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessorTiled;
import com.brarorio.pixelsoldiers.tiles.mpcost.MpCostForTerrainAircraft;
import com.brarorio.pixelsoldiers.tiles.mpcost.MpCostForTerrainArtillery;
import com.brarorio.pixelsoldiers.tiles.mpcost.MpCostForTerrainLandUnit;
import com.brarorio.pixelsoldiers.tiles.mpcost.MpCostForTerrainLightMoveTrait;
import com.brarorio.pixelsoldiers.tiles.mpcost.MpCostForTerrainTank;
import com.brarorio.pixelsoldiers.tiles.mpcost.MpCostForTerrainTroopship;
import com.brarorio.pixelsoldiers.tiles.mpcost.MpCostForTerrainWarship;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.finder.UnitFinder;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

import java.util.ArrayList;
import java.util.List;

public class TileHelper {

    /**
     * Built over the map processor with TileIdsGw ids; the winter and summer conversions delegate
     * to it and it edits tileGrid directly.
     */
    public TerrainReplacer terrainReplacer;
    /**
     * Owned terrain and elevation store for the whole map; created once in the constructor and
     * refilled in place by rebuildTerrainGrid, the random-map pass and the season conversions.
     */
    public TileObjectGrid tileGrid;
    GameState gameState;
    public static final int TILE_PIXEL_WIDTH = 32;
    public static final int TILE_PIXEL_HEIGHT = 32;
    /**
     * Both half sizes work out to 32 / 2 = 16 pixels.
     */
    public static final int TILE_PIXEL_HALF_WIDTH = TILE_PIXEL_WIDTH / 2;
    public static final int TILE_PIXEL_HALF_HEIGHT = TILE_PIXEL_HEIGHT / 2;
    /**
     * Reused buffer for isTileEmptyOfEnemyGridBuilder: allocated on first use and then cleared and
     * refilled on every later call.
     */
    private boolean[][] isTileEmptyOfEnemyGrid;

    // the following will return how much MP it costs for a certain unit to traverse this terrain
    private final MpCostForTerrainWarship mpCostForTerrainWarship = new MpCostForTerrainWarship();
    /**
     * Each cost table is created once per TileHelper and shared by every movement-cost query.
     */
    private final MpCostForTerrainAircraft mpCostForTerrainAircraft = new MpCostForTerrainAircraft();
    private final MpCostForTerrainTroopship mpCostForTerrainTroopship = new MpCostForTerrainTroopship();
    private final MpCostForTerrainArtillery mpCostForTerrainArtillery = new MpCostForTerrainArtillery();
    private final MpCostForTerrainTank mpCostForTerrainTank = new MpCostForTerrainTank();
    private final MpCostForTerrainLandUnit mpCostForTerrainLandUnit = new MpCostForTerrainLandUnit();
    private final MpCostForTerrainLightMoveTrait mpCostForTerrainLightMoveTrait = new MpCostForTerrainLightMoveTrait();

    /**
     * gameState must be stored before anything else, because getMapProcessor reads the map
     * processor through it.
     */
    public TileHelper(GameState gameState) {
        this.gameState = gameState;

        int mapHeight = getMapProcessor().getMapHeight();
        int mapWidth = getMapProcessor().getMapWidth();

        // The grid has to exist before rebuildTerrainGrid, which fills this object rather than
        // creating a new one.
        tileGrid = new TileObjectGrid(mapWidth, mapHeight);
        terrainReplacer = new TerrainReplacerForced(getMapProcessor(), new TileIdsGw());
        rebuildTerrainGrid();
    }

    /**
     * Refills the existing tileGrid from the loaded map, so anything holding a reference to
     * tileGrid sees the new terrain.
     */
    public void rebuildTerrainGrid() {
        gameState.gameWorld.mapProcessor.setupTileGridFromLoadedMap(tileGrid);
    }

    public int getMPAtTileForUnit(int xTile, int yTile, Unit unit) {
        // The trait check comes first, so a unit with trait 10 always uses the light-move table
        // whatever its main type.
        if (unit.isHasTrait(10)) {    // if light move trait, use this routine.
            return mpCostForTerrainLightMoveTrait.cost(getTerrainAtTile(xTile, yTile));
        }
        return getMPAtTileForMainType(xTile, yTile, unit.getMainType());
    }

    /**
     * Picks a cost table by main type: 5 aircraft, 4 troopship, 3 warship, 6 tank, 2 artillery;
     * any other value, including 0, 1 or a negative, falls through to the land-unit table.
     */
    public int getMPAtTileForMainType(int xTile, int yTile, int mainType) {

        // Out-of-bounds coordinates arrive here as terrain 2, so an off-map tile is priced as that
        // terrain rather than rejected.
        int terrain = getTerrainAtTile(xTile, yTile);

        if (mainType == 5) {
           return mpCostForTerrainAircraft.cost(terrain);
        } else if (mainType == 4) {
            return mpCostForTerrainTroopship.cost(terrain);
        }else if (mainType == 3) {
           return mpCostForTerrainWarship.cost(terrain);
        } else if (mainType == 6) {
            return mpCostForTerrainTank.cost(terrain);
        } else if (mainType == 2) {
            return mpCostForTerrainArtillery.cost(terrain);
        }
        return mpCostForTerrainLandUnit.cost(terrain);
    }

    public int getElevationAtTile(int x, int y) {
        //do not allow any overbounds checking.  If it's out of bounds, the answer cannot be provided.
        if (!isInBounds(x, y)) return 0;

        return tileGrid.getElevationAtTile(x, y);
    }

    public int getTerrainAtTile(int x, int y) {
        //do not allow any overbounds checking.  If it's out of bounds, terrain 2 is returned.
        if (!isInBounds(x, y)) return 2;

        return tileGrid.getTerrainAtTile(x, y);
    }
    /**
     * The float-to-int cast truncates toward zero, so (3.7, -0.5) reads tile (3, 0) and a position
     * just left of or above the map is treated as on it.
     */
    public int getTerrainAtTile(Vector2 xy) {
        return getTerrainAtTile((int)xy.x, (int)xy.y);
    }
    public int getTerrainAtTile(PointJP point) {
        return getTerrainAtTile(point.x, point.y);
    }

    /**
     * True when the world's trench collection returns any TrenchTile at (x, y).
     */
    public boolean isTrenchHere(int x, int y) {
        if (getTrenchHere(x, y) == null)
            return false;
        else
            return true;
    }

    private TrenchTile getTrenchHere(int x, int y) {
        return gameState.gameWorld.trenchTileCollection.getTrench(x, y);
    }

    /**
     * Combines three inputs: the terrain type, the breach level from the world's breach tiles and
     * the trench level at the same tile. Only the terrain lookup is bounds-guarded; off-map
     * terrain comes back as 2.
     */
    public float getFireDefenceAtTile(int x, int y) {
        int breach = BreachTile.getBreachLevelAtTile(gameState.gameWorld.breachTiles, x, y);
        int trench = gameState.gameWorld.trenchTileCollection.getTrenchLevelAtTile(x, y);

        return TerrainDefence.getTotalFireDefenceHere(
                getTerrainAtTile(x, y),
                breach,
                trench);
    }

    public String getTerrainTextAtTile(int x, int y) {
        // Reads the terrain through the world's tileHelper reference and maps the id to display
        // text.
        return TerrainText.getTerrainText(gameState.gameWorld.tileHelper.getTerrainAtTile(x, y));
    }

    /**
     * Distances start capped at 99, so a friendly unit 99 or more tiles away is never chosen, and
     * the result is null when no living unit of this country is closer. On equal distances the
     * first unit in the level's list wins.
     */
    public Unit closestFriendlyUnitToTile(int x, int y, int country) {
        Unit closestUnit = null;
        int nearestDistance = 99;
        int newDistance;
        for (Unit iterUnit : gameState.gameWorld.level.getUnits()) {
            if (iterUnit.getCountry() != country) continue;
            if (iterUnit.isDead()) continue;
            newDistance = DistanceAndRelativePositions.getDistance(iterUnit.getPosition().x, iterUnit.getPosition().y, x, y);
            if (newDistance < nearestDistance) {
                nearestDistance = newDistance;
                closestUnit = iterUnit;
            }
        }
        return closestUnit;
    }

    /**
     * Returns 99 when no living unit of the country is within 98 tiles, including when the country
     * has no units.
     */
    public int closestFriendlyDistanceToTile(int x, int y, int country) {
        // this will return the distance between the closest friendly unit
        int newDistance;
        int nearestDistance = 99;
        for (Unit iterUnit : gameState.gameWorld.level.getUnits()) {
            if (iterUnit.getCountry() != country) continue;
            if (iterUnit.isDead()) continue;
            newDistance = DistanceAndRelativePositions.getDistance(iterUnit.getPosition().x, iterUnit.getPosition().y, x, y);
            if (newDistance < nearestDistance)
                nearestDistance = newDistance;
        }
        return nearestDistance;
    }

    public Unit closestEnemyUnitToTile(int x, int y, int country) {
        // Sandbox mode is passed to CountryXml.isEnemies, so who counts as an enemy can differ
        // between sandbox and other modes.
        boolean isSandbox = GameMode.getInstance().isSandbox();
        Unit closestUnit = null;
        int nearestDistance = 99;
        int newDistance;
        for (Unit iterUnit : gameState.gameWorld.level.getUnits()) {
            if (CountryXml.isEnemies(country, iterUnit.getCountry(), isSandbox) == false) continue;
            if (iterUnit.isDead()) continue;
            newDistance = DistanceAndRelativePositions.getDistance(iterUnit.getPosition().x, iterUnit.getPosition().y, x, y);
            if (newDistance < nearestDistance) {
                nearestDistance = newDistance;
                closestUnit = iterUnit;
            }
        }
        return closestUnit;
    }

    public int closestEnemyDistanceToTile(PointJP target, int country) {
        return closestEnemyDistanceToTile(target.x, target.y, country);
    }

    /**
     * Starts from 99999 rather than 99, so with no living enemy the result is 99999; callers
     * comparing against a minimum safe distance then treat every tile as safe.
     */
    public int closestEnemyDistanceToTile(int x, int y, int country) {
        boolean isSandbox = GameMode.getInstance().isSandbox();
        int newDistance;
        int nearestDistance = 99999;
        List<Unit> allUnits = gameState.gameWorld.level.getUnits();
        int numUnits = allUnits.size();
        for (int i = 0; i < numUnits; i++) {
            Unit iterUnit = allUnits.get(i);
            if (CountryXml.isEnemies(country, iterUnit.getCountry(), isSandbox) == false) continue;
            if (iterUnit.isDead()) continue;
            newDistance = DistanceAndRelativePositions.getDistance(iterUnit.getPosition().x, iterUnit.getPosition().y, x, y);
            if (newDistance < nearestDistance) {
                nearestDistance = newDistance;
            }
        }
        return nearestDistance;
    }

    public boolean isTileEmpty(int x, int y) {
        return UnitFinder.isTileEmpty(gameState.gameWorld, x, y);
    }

    /**
     * Walks the whole unit list; a tile holding only dead enemies or friendly units counts as
     * empty. No bounds check is made, so an off-map coordinate is reported empty unless a unit is
     * recorded there.
     */
    public boolean isTileEmptyOfEnemy(int x, int y, Unit unit) {
        List<Unit> allUnits = gameState.gameWorld.level.getUnits();
        int numUnits = allUnits.size();
        for (int i = 0; i < numUnits; i++) {
            Unit iterUnit = allUnits.get(i);
            if (iterUnit.getPosition().x == x && iterUnit.getPosition().y == y) {
                if (unit.isEnemy(iterUnit) && !iterUnit.isDead()) return false;
            }
        }
        return true;
    }

    //use this method instead to speed up calls to finding if there is an enemy on an adjacent tile (eg. during movement calcs)
    public boolean isTileEmptyOfEnemy(int x, int y, Unit unit, boolean[][] isTileEmptyOfEnemyGrid) {
        return isTileEmptyOfEnemyGrid[x][y];
    }

    /**
     * Make a grid showing which tiles are free of enemies for this unit.
     * */
    public boolean[][] isTileEmptyOfEnemyGridBuilder(Unit unit) {
        int mapX = getMapProcessor().getMapWidth();
        int mapY = getMapProcessor().getMapHeight();

        // The returned array is this shared field, so a later call for another unit overwrites a
        // grid an earlier caller still holds.
        if (isTileEmptyOfEnemyGrid == null) isTileEmptyOfEnemyGrid = new boolean[mapX][mapY];
        //clear the grid back to true  (empty of enemy)
        for (int x = 0; x < mapX; x++) {
            for (int y = 0; y < mapY; y++) {
                isTileEmptyOfEnemyGrid[x][y] = true;
            }
        }

        List<Unit> allUnits = gameState.gameWorld.level.getUnits();
        int numUnits = allUnits.size();

        // cycle through all units and find out where enemies are
        for (int i = 0; i < numUnits; i++) {
            Unit iterUnit = allUnits.get(i);
            if (!unit.isEnemy(iterUnit) || iterUnit.isDead()) continue;
            // Enemies with off-map positions are skipped so the array write below cannot go out of
            // range.
            if (!isInBounds(iterUnit.getPosition().x, iterUnit.getPosition().y)) continue;

            // ok it's the enemy of this unit.  Mark the tile as false (not empty)
            isTileEmptyOfEnemyGrid[iterUnit.getPosition().x][iterUnit.getPosition().y] = false;
        }
        return isTileEmptyOfEnemyGrid;
    }


    /**
     * Any living unit that the given unit does not count as an enemy blocks the tile.
     */
    public boolean isTileEmptyOfFriendly(int x, int y, Unit unit) {
        List<Unit> allUnits = gameState.gameWorld.level.getUnits();
        int numUnits = allUnits.size();
        for (int i = 0; i < numUnits; i++) {
            Unit iterUnit = allUnits.get(i);
            if (unit.isEnemy(iterUnit)) continue;
            if (iterUnit.isDead()) continue;
            if (iterUnit.getPosition().x == x && iterUnit.getPosition().y == y) return false;
        }
        return true;
    }

    /**
     * Checks only the four orthogonal neighbours, not diagonals or the tile itself: a unit at
     * (4,5) makes (5,5) true but not (5,6) or (4,5).
     */
    public boolean isTileAdjacentToSameCountryUnit(int x, int y, int country) {
        List<Unit> allUnits = gameState.gameWorld.level.getUnits();
        int numUnits = allUnits.size();
        for (int i = 0; i < numUnits; i++) {
            Unit iterUnit = allUnits.get(i);
            if (iterUnit.getCountry() != country) continue;
            if (iterUnit.isDead()) continue;
            if (iterUnit.getPosition().x == x - 1 && iterUnit.getPosition().y == y) return true;
            if (iterUnit.getPosition().x == x + 1 && iterUnit.getPosition().y == y) return true;
            if (iterUnit.getPosition().x == x && iterUnit.getPosition().y == y - 1) return true;
            if (iterUnit.getPosition().x == x && iterUnit.getPosition().y == y + 1) return true;
        }
        return false;
    }

    /**
     * Checks the tile and its four orthogonal neighbours with the list-scanning overload, so this
     * costs five passes over all units.
     */
    public boolean isAdjacentTilesAndThisTileEmptyOfEnemy(int x, int y, Unit unit) {
        if (!isTileEmptyOfEnemy(x, y, unit)) return false;
        if (!isTileEmptyOfEnemy(x, y + 1, unit)) return false;
        if (!isTileEmptyOfEnemy(x + 1, y, unit)) return false;
        if (!isTileEmptyOfEnemy(x, y - 1, unit)) return false;
        if (!isTileEmptyOfEnemy(x - 1, y, unit)) return false;
        return true;
    }

    public boolean isInBounds(int xTile, int yTile) {
        return tileGrid.isInBounds(xTile, yTile);
    }

    public int getMapWidth() {
        return tileGrid.getMapWidth();
    }
    public int getMapHeight() {
        return tileGrid.getMapHeight();
    }



    /**
     * Static helpers that measure from the units' current positions with
     * DistanceAndRelativePositions.
     */
    public static int distanceFromUnitToTile(Unit unit, PointJP point) {
        return DistanceAndRelativePositions.getDistance(unit.getPosition(), point);
    }

    public static int distanceFromUnitToUnit(Unit unit, Unit otherUnit) {
        return DistanceAndRelativePositions.getDistance(unit.getPosition(), otherUnit.getPosition());
    }

    public MapProcessor getMapProcessor() {
        return gameState.gameWorld.mapProcessor;
    }

    /**
     * Finds the empty tile nearest (x, y) whose closest living enemy is at least minSafeDistance
     * away. Returns (-1, -1) when no tile qualifies.
     */
    public PointJP getNearestSafestEmptyTile(int x, int y, int minSafeDistance, int country) {
        int mapWidth = getMapProcessor().getMapWidth();
        int mapHeight = getMapProcessor().getMapHeight();

        int bestDistanceFromHere = 9999;
        int xOfBestSpot = -1;
        int yOfBestSpot = -1;
        int distanceFromHere;

        for (int i = 0; i < mapWidth; i++) {
            for (int j = 0; j < mapHeight; j++) {
                distanceFromHere = DistanceAndRelativePositions.getDistance(x, y, i, j);
                // The cheap distance test runs first, so the emptiness check and the enemy scan
                // are skipped for any tile no closer than the best so far. Using >= keeps the
                // first tile found on ties; tiles are visited x by x, then y.
                if (distanceFromHere >= bestDistanceFromHere) continue;
                if (isTileEmpty(i, j) == false) continue;
                if (closestEnemyDistanceToTile(i, j, country) < minSafeDistance) continue;
                xOfBestSpot = i;
                yOfBestSpot = j;
                bestDistanceFromHere = distanceFromHere;
            }
        }
        return new PointJP(xOfBestSpot, yOfBestSpot);
    }

    /**
     * Returns the nearest tile of the given terrain id, or (-1, -1) when the map has none; ties
     * keep the first tile found scanning x then y.
     */
    public PointJP getClosestTerrainToPosition(int xPosUnit, int yPosUnit, int terrain) {
        int mapWidth = getMapProcessor().getMapWidth();
        int mapHeight = getMapProcessor().getMapHeight();

        float bestDistance = 99999;
        int distFromHere;
        int xOfBestSpot = -1;
        int yOfBestSpot = -1;

        for (int i = 0; i < mapWidth; i++) {
            for (int j = 0; j < mapHeight; j++) {
                if (getTerrainAtTile(i, j) != terrain) continue;
                distFromHere = DistanceAndRelativePositions.getDistance(xPosUnit, yPosUnit, i,j);
                if(distFromHere >= bestDistance) continue;
                bestDistance = distFromHere;
                xOfBestSpot = i;
                yOfBestSpot = j;
            }

        }
        return new PointJP(xOfBestSpot, yOfBestSpot);
    }
    /**
     * Clamps the given point in place and returns that same object, so the caller's point changes
     * too. On a 20x15 map, (-3, 17) becomes (0, 14).
     */
    public PointJP getClosestTileInBounds(PointJP point) {
        if (point.x < 0) point.x = 0;
        if (point.y < 0) point.y = 0;
        if (point.x >= tileGrid.getMapWidth()) point.x = tileGrid.getMapWidth() - 1;
        if (point.y >= tileGrid.getMapHeight()) point.y = tileGrid.getMapHeight() - 1;
        return point;
    }

    /** Checks if >20% of the tiles are sea */
    public boolean isSeaMap() {
        // Worked example: a 40x30 map has 1200 tiles; 300 tiles of terrain 11 give 25 percent and
        // return true, while 240 give exactly 20 and return false.
        float totalTiles = tileGrid.getMapWidth() * tileGrid.getMapHeight();
        float seaTiles = 0;
        for (int x = 0; x < tileGrid.getMapWidth(); x++) {
            for (int y = 0; y < tileGrid.getMapHeight(); y++) {
                if (tileGrid.getTerrainAtTile(x, y) == 11) seaTiles++;
            }
        }
        float oceanPercentage = (seaTiles / totalTiles) * 100;
        return oceanPercentage > 20;
    }

    public ArrayList<Integer> getCountriesOnCampaignMap() {
        // look through each country, if they are present on this map then they will be included in the selectable list.
        MapProcessorTiled mapProcessor = (MapProcessorTiled)getMapProcessor();
        ArrayList<Integer> countriesOnTheMap = new ArrayList<>();
        String[] countryNames = CountryXml.getCountryNames();
        for (int i = 0; i < countryNames.length; i++){
            // The index runs over the country-name array, but the layer lookup uses each country's
            // people name, so map layers must be named that way.
            String countryName = CountryXml.getCountryPeopleName(i);
            if (mapProcessor.isLayerNameExist(countryName)){
                // this country seems to be present as a layer name.  Therefore it's on the map.
                countriesOnTheMap.add(i);
            }
        }
        return countriesOnTheMap;
    }

    public float getTilePixelWidth() {
        return TILE_PIXEL_WIDTH;
    }
    public float getTilePixelHeight() {
        return TILE_PIXEL_HEIGHT;
    }

    public void randomiseOpBattleMap() {
        // The settings are read from SettingsSkirmishSave's static fields at call time, and the
        // randomiser then rewrites tileGrid in place.
        RandomiseMap randomiseMap = new RandomiseMap(
                getMapProcessor(),
                SettingsSkirmishSave.worldMapPosition,
                SettingsSkirmishSave.tileOp,
                SettingsSkirmishSave.worldMapSize);
        randomiseMap.randomise(tileGrid);
    }

    public void convertTilesToWinter() {
        terrainReplacer.changeTilesToWinter(tileGrid);
    }

    public void convertTilesToSummer() {
        terrainReplacer.changeTilesToSummer(tileGrid);
    }

    /** Beach = 12, 21 = dock */
    public boolean isBeachOrDockAtObject(int x, int y) {
        // Goes through the bounds-guarded lookup, so off-map coordinates give terrain 2 and return
        // false.
        int terrain = getTerrainAtTile(x, y);
        return terrain == 12 || terrain == 21;
    }

    /**
     * Dock positions come back in scan order, x by x and then y within each column; an empty list
     * means no dock.
     */
    public ArrayList<PointJP> positionOfAllDockTiles() {
        ArrayList<PointJP> docks = new ArrayList<>();

        for (int x = 0; x < tileGrid.getMapWidth(); x++) {
            for (int y = 0; y < tileGrid.getMapHeight(); y++) {
                if (getTerrainAtTile(x, y) == 21) docks.add(new PointJP(x, y));
            }
        }
        return docks;
    }

    /**
     * Stops at the first rail tile, so only a map without rail costs a full scan.
     */
    public boolean isAnyRailOnMap() {
        for (int x = 0; x < tileGrid.getMapWidth(); x++) {
            for (int y = 0; y < tileGrid.getMapHeight(); y++) {
                if (tileGrid.isRailAtTile(x, y)) return true;
            }
        }
        return false;
    }

    /**
     * Like the rail check, it returns on the first tile that Terrain.isAttritionTerrain accepts.
     */
    public boolean isAnyAttritionTileOnMap() {
        for (int x = 0; x < tileGrid.getMapWidth(); x++) {
            for (int y = 0; y < tileGrid.getMapHeight(); y++) {
                if (Terrain.isAttritionTerrain(tileGrid.getTerrainAtTile(x, y))) return true;
            }
        }
        return false;
    }
}
