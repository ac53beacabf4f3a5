package com.brarorio.pixelsoldiers.logic.lineofsight;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.tiles.TileHelper;

import java.util.ArrayList;

/**
 * For one tile, flood fills the visible area connected to it, then prunes visible tiles the flood
 * could not reach.
 */
class FloodAndTidy {

	private boolean[][] floodGrid;

	private TileVisiManager tileVisiManager;

	private final PointJP north = new PointJP();
	private final PointJP south = new PointJP();
	private final PointJP east = new PointJP();
	private final PointJP west = new PointJP();

	private final ArrayList <PointJP> q_pointList = new ArrayList<>();

	int mapWidth, mapHeight;

	public FloodAndTidy(){

	}

	/**
	 * Queue-driven scanline fill: each popped point fills a horizontal run west from itself, then
	 * east from x+1, queuing the visible, unfilled tiles just north and south of every filled
	 * tile.
	 */
	private void flood(int tileX, int tileY, TileVisi tileVisi){
		//Scanline flood fill over the visible tiles, starting at the given tile
		q_pointList.clear();
		q_pointList.add(new PointJP(tileX, tileY));

		while(!q_pointList.isEmpty()){
			PointJP n = q_pointList.get(0);
			q_pointList.remove(0);

			// Bounds are checked before indexing, because isPositionVisible does not check them.
			if (n.x >= mapWidth || n.x < 0 || n.y >= mapHeight || n.y < 0) continue;//out of bounds
			// The same tile can be queued more than once, so already-filled tiles are skipped
			// here.
			if (!tileVisi.isPositionVisible(n.x, n.y) || floodGrid[n.x][n.y] == true) continue;//can skip as either not visible or already flood filled


			west.x = n.x;
			west.y = n.y;

			// Starting one past n keeps the east run from revisiting the start tile that the west
			// run fills.
			east.x = n.x + 1;
			east.y = n.y;

			while(west.x < mapWidth && west.x >= 0 && west.y < mapHeight && west.y >= 0 && tileVisi.isPositionVisible(west.x, west.y) && floodGrid[west.x][west.y] == false){//can skip as either not visible or already flood filled

				floodGrid[west.x][west.y] = true;// fill

				north.x = west.x;
				north.y = west.y + 1;

				//north

				if (north.x < mapWidth && north.x >= 0 && north.y < mapHeight && north.y >= 0 && tileVisi.isPositionVisible(north.x, north.y) && floodGrid[north.x][north.y] == false){//can skip as either not visible or already flood filled
					q_pointList.add(new PointJP(north.x, north.y));
				}

				//south
				south.x = west.x;
				south.y = west.y - 1;

				if (south.x < mapWidth && south.x >= 0 && south.y < mapHeight && south.y >= 0 && tileVisi.isPositionVisible(south.x, south.y) && floodGrid[south.x][south.y] == false){//can skip as either not visible or already flood filled
					q_pointList.add(new PointJP(south.x, south.y));
				}

				west.x--;
			}

			//check eastern row
			while(east.x < mapWidth && east.x >= 0 && east.y < mapHeight && east.y >= 0 && tileVisi.isPositionVisible(east.x, east.y) && floodGrid[east.x][east.y] == false){

				floodGrid[east.x][east.y] = true;

				north.x = east.x;
				north.y = east.y + 1;

				//north

				if (north.x < mapWidth && north.x >= 0 && north.y < mapHeight && north.y >= 0 && tileVisi.isPositionVisible(north.x, north.y) && floodGrid[north.x][north.y] == false){//can skip as either not visible or already flood filled
					q_pointList.add(new PointJP(north.x, north.y));
				}

				//south
				south.x = east.x;
				south.y = east.y - 1;

				if (south.x < mapWidth && south.x >= 0 && south.y < mapHeight && south.y >= 0 && tileVisi.isPositionVisible(south.x, south.y) && floodGrid[south.x][south.y] == false){//can skip as either not visible or already flood filled
					q_pointList.add(new PointJP(south.x, south.y));
				}

				east.x++;
			}	
		}

	}

	private TileVisi getTilesVisibleToTile(int x, int y){
		return tileVisiManager.getTilesVisi(x, y);

	}

	private void removeWhereFloodDidntReach(int tileX, int tileY, TileHelper tileHelper, TileVisi tileVisi){
		//Visible positions the flood did not reach are removed depending on the elevations of both tiles
		float thisTileElevation = tileHelper.getElevationAtTile(tileX, tileY);

		for (int x = 0; x < mapWidth; x++) {
			for (int y = 0; y < mapHeight; y++) {

				//Only check visible positions not reached by the flood
				if (floodGrid[x][y] == false && tileVisi.isPositionVisible(x, y) == true){

					float adjacentTileElevation = tileHelper.getElevationAtTile(x, y);

					// For example, own elevation 2 and other 0.5 is removed; own 0 and other 1 is
					// kept.
					if ((thisTileElevation < 1f && adjacentTileElevation < 1f) || (thisTileElevation > 0f && adjacentTileElevation < 1f)){
						tileVisi.removeFromVisibleList(x, y);
						// Also blocks this tile in the other tile's list, so the other tile cannot
						// add it back later.
						TileVisi visible = getTilesVisibleToTile(x, y);
						visible.addToDoNotIncludeList(tileX, tileY);
					}
				}
			}
		}
	}

	private void resetGridTemp(int mapWidth, int mapHeight){

		for (int x = 0; x < mapWidth; x++) {
			for (int y = 0; y < mapHeight; y++) {
				floodGrid[x][y] = false;
			}
		}
	}

	public void work(TileVisi tileVisi, int tileX, int tileY, int mapWidth, int mapHeight, TileHelper tileHelper, TileVisiManager tilesVisi_list_holder){

		this.tileVisiManager = tilesVisi_list_holder;

		this.mapWidth = mapWidth;
		this.mapHeight = mapHeight;

		// Allocated once, at the first call's size; later calls must pass the same or a smaller
		// width and height.
		if (floodGrid == null){
			floodGrid = new boolean[mapWidth][mapHeight];
		}

		// The grid is reused between calls, so earlier fills must be cleared first.
		resetGridTemp(mapWidth, mapHeight);
		flood(tileX, tileY, tileVisi);

		//Where the flood didn't reach but the tile is marked visible, it may need to be made invisible
		removeWhereFloodDidntReach(tileX, tileY, tileHelper, tileVisi);

	}

}
