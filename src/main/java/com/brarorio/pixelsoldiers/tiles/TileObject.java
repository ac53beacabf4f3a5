/*
 * Represents one map cell: its grid coordinates, an elevation, a terrain code, and road, rail and
 * out-of-bounds flags. The position is set only by the constructors, so a tile never moves. The
 * methods that take an OpWorld do not store anything on the tile. They look up armies, cities and
 * neighbouring tiles through the world's lists and tile grid, and build fresh helper objects on
 * each call.
 */
package com.brarorio.pixelsoldiers.tiles;

import com.brarorio.operational.Country;
import com.brarorio.operational.armies.ArmyStack;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.operational.cities.City;
import com.brarorio.operational.map.randommap.selectopmap.OpSelectedBattleMap;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;

import java.util.ArrayList;

public class TileObject {

    /**
     * Stays at (-1, -1) when the no-argument constructor is used, because only the other
     * constructors call setLocation.
     */
    private final PointJP position = new PointJP(-1, -1);
    private int elevationAtTile = 0;
    /**
     * New tiles get terrain code 2 unless the three-argument constructor or setTerrainAtTile
     * supplies another value.
     */
    private int terrainAtTile = 2;
    private boolean isRoad = false;
    private boolean isRail = false;
    private boolean isOutOfBounds = false;

    /**
     * Leaves the position at (-1, -1); TileObjectGrid keeps one such tile to return for off-grid
     * lookups.
     */
    public TileObject() {

    }

    public TileObject(int x, int y) {
        position.setLocation(x, y);
    }

    public TileObject(int x, int y, int terrainAtTile) {
        position.setLocation(x, y);
        this.terrainAtTile = terrainAtTile;
    }

    public int getX() {
        return position.x;
    }

    public int getY() {
        return position.y;
    }

    public int getElevationAtTile() {
        return elevationAtTile;
    }

    public int getTerrainAtTile() {
        return terrainAtTile;
    }

    public void setElevationAtTile(int elevationAtTile) {
        this.elevationAtTile = elevationAtTile;
    }

    public void setTerrainAtTile(int terrainAtTile) {
        this.terrainAtTile = terrainAtTile;
    }

    private PointJP getPosition() { return this.position; }

    public boolean isOutOfBounds() {
    	return isOutOfBounds;
    }

    public void setOutOfBounds(boolean flag) {
    	this.isOutOfBounds = flag;
    }

    public boolean isRoadAtTile() {
    	return isRoad;
    }

    public void setRoadAtTile(boolean flag) {
    	this.isRoad = flag;
    }

    public boolean isRail() {
    	return isRail;
    }

    public void setRail(boolean flag) {
    	this.isRail = flag;
    }

    public boolean isAdjacent(TileObject tileObject) {
        return position.isAdjacent(tileObject.position);
    }

    public int getDistance(TileObject tileObject) {
        return PointJP.distance(this.getX(), this.getY(), tileObject.getX(), tileObject.getY());
    }

    public boolean isSamePosition(int x, int y) {
        return(position.x == x && position.y == y);
    }

    /**
     * A null tile counts as a different position, so this returns false instead of throwing.
     */
    public boolean isSamePosition(TileObject tileObject) {
        if (tileObject == null) {
            return false;
        }
        return isSamePosition(tileObject.getX(), tileObject.getY());
    }

    /**
     * Prints the coordinates only, for example "3,7"; no terrain or flags are included.
     */
    public String toString() {
        return(position.x + "," + position.y);
    }

    /**
     * A field army on the tile is preferred over a city garrison. The result is null only when
     * there is no army here and no city here.
     */
    public OpArmy getAnArmyAtTile(OpWorld world) {
        OpArmy armyAtTile = getArmyAtTile(world);
        if (armyAtTile != null) {
            return armyAtTile;
        } else {
            return getCityGarrisonAtTile(world);
        }
    }

    /**
     * A new ArmyStack is built on every call, so repeated calls repeat the world lookup.
     */
    public ArrayList<OpUnit> getAllUnitsAtTile(OpWorld world) {
        return getArmyStackAtTile(world).getAllUnits();
    }

    public OpArmy getCityGarrisonAtTile(OpWorld world) {
        // The cast expects the city list to hold City objects; a null result means no city on this
        // tile.
        City city = (City)world.getCityList().getMapObjectAtTile(this);

        if (city != null) {
            return city.getGarrisonArmy();
        } else {
            return null;
        }
    }

    public OpArmy getArmyAtTile(OpWorld world) {
        return (OpArmy)world.getArmyList().getMapObjectAtTile(this);
    }

    public ArmyStack getArmyStackAtTile(OpWorld world) {
        return new ArmyStack(world, this);
    }

    /**
     * Returns the in-bounds orthogonal neighbours from the world's grid, for example two tiles for
     * corner (0,0).
     */
    public TileList getAdjacentTiles(OpWorld world) {
        return new TilesAdjacent(world.getTileGrid()).getTilesAdjacent(this);
    }

    public ArrayList<ArmyStack> getEnemyStacksAdjacentToTile(Country country, OpWorld world) {
        return getArmyStackAtTile(world).getEnemyStacksAdjacentToTile(country, world, this);
    }

    /**
     * True as soon as at least one enemy stack is found next to this tile for the given country.
     */
    public boolean isEnemyAdjacentToTile(Country country, OpWorld world) {
        return (!getEnemyStacksAdjacentToTile(country, world).isEmpty());
    }

    /**
     * Matches by coordinates, not by object identity, so any TileObject at the capital's position
     * counts. The result is false when the country has no capital city.
     */
    public boolean isAtCapital(OpWorld world, Country country) {

        City capitalCity = world.getCityList().getCapitalCity(country);

        if (capitalCity != null) {
            return this.isSamePosition(capitalCity.getTileObject());
        }

        return false;
    }

    public OpSelectedBattleMap getBattleMapForTile(OpWorld world) {
        return new OpSelectedBattleMap(this, world);
    }
}
