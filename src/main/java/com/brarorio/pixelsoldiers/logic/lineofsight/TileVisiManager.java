/*
 * Lazily creates one TileVisi per tile. setup must be called first, and it discards all earlier
 * entries.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight;

class TileVisiManager {

	private TileVisi[][] tilesVisibleToTile;

	private int mapWidth;
	private int mapHeight;

	public TileVisiManager(){}

	public TileVisi getTilesVisi(int x, int y){

		if (tilesVisibleToTile[x][y] == null){
			tilesVisibleToTile[x][y] = new TileVisi(mapWidth, mapHeight);
		}

		// Each lookup marks the tile as visible to itself, unless that position is excluded.
		tilesVisibleToTile[x][y].addToVisibleList(x, y);

		return tilesVisibleToTile[x][y];
	}

	public void setup(int mapWidth, int mapHeight){
		this.mapWidth = mapWidth;
		this.mapHeight = mapHeight;

		tilesVisibleToTile = new TileVisi[mapWidth][mapHeight];
	}

}
