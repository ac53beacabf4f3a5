/*
 * Decides, one unit per call, whether that unit dies. A retreating unit that has left its retreat
 * start tile dies in one of three ways. It goes missing on the map's outer ring of tiles,
 * surrenders on a tile holding an enemy, or goes missing on terrain deadly to it. Only then are
 * units with hp below 1 marked dead. All checks use the render position truncated to whole tiles.
 */
package com.brarorio.pixelsoldiers.gameworld;

import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.unit.Unit;

public class KillBrokeUnits
{
	//will destroy units if they retreat to edge of map
	private void destroyIfUnitRetreatsEdgeOfMap(Unit unit, GameWorld gameWorld)
	{
		int leftWorldEdgePosition = 0;
		// The edges are the outermost tile indices, so a 40-tile-wide map has its right edge at 39
		// and its left edge at 0.
		int rightWorldEdgePosition = gameWorld.tileHelper.getMapWidth();
		rightWorldEdgePosition--;
		int bottomWorldEdgePosition = 0;
		int topWorldEdgePosition = gameWorld.tileHelper.getMapHeight();
		topWorldEdgePosition--;
		int leftPosition = (int) (unit.getRenderPosition().x);
		int rightPosition = (int) (unit.getRenderPosition().x);
		int topPosition = (int) (unit.getRenderPosition().y);
		int bottomPosition = (int) (unit.getRenderPosition().y);
		// Beyond touching an edge, the logical position must match the truncated render position,
		// so the unit must have reached the edge tile.
		if( (leftPosition == leftWorldEdgePosition) || (rightPosition == rightWorldEdgePosition) || (bottomPosition == bottomWorldEdgePosition) || (topPosition == topWorldEdgePosition))
			if(unit.getPosition().x == leftPosition && unit.getPosition().y == bottomPosition)
			{
				unit.killByGoingMissing();
			}
	}
	
	private void destroyUnitsWithZeroHp(Unit unit)
	{
		// Catches zero and negative hp; the isDead guard leaves an already dead unit untouched.
		if(unit.getHp()< 1)
			if(!unit.isDead())
			{
				unit.setDead(true);
			}
	}
	
	private boolean isBrokeOntoDeadlyTerrain(Unit unit, GameWorld gameWorld)
	{
		int xTilePos = (int)(unit.getRenderPosition().x);
		int yTilePos = (int)(unit.getRenderPosition().y);
		
		// A rail-only unit off rail is deadly ground, whatever the terrain.
		if(unit.isRailOnly())
			if(!gameWorld.tileHelper.tileGrid.isRailAtTile(xTilePos, yTilePos))
				return true;
		
		// Impassability is judged from the unit's own movement cost at the tile, so it can differ
		// by unit.
		if(Terrain.isImpassable(gameWorld.tileHelper.getMPAtTileForUnit(xTilePos, yTilePos, unit)))
		{
			int terrain = gameWorld.tileHelper.getTerrainAtTile(xTilePos, yTilePos);
			switch(terrain)
			{
			// The two listed terrain codes do not kill even when impassable; the method then falls
			// through to false.
			case 12:
			case 21:
				break; //these impassable terrains are exempt
			default:
				return true;
			}
		}
		return false;
	}
	
	private boolean isEligibleToBeKilled(Unit unit)
	{
		int renderPositionX = (int)unit.getRenderPosition().x;
		int renderPositionY = (int)unit.getRenderPosition().y;
		int startingPositionX = (int)unit.getRetreatStartPosition().x;
		int startingPositionY = (int)unit.getRetreatStartPosition().y;
		
		// Returns false only when the unit is still drawn on its retreat start tile but its
		// logical position differs. Example: start (5,5), render (5,5), position (6,5) gives
		// false.
		if((renderPositionX == startingPositionX) && (renderPositionY== startingPositionY))
		{
			if((renderPositionX != unit.getPosition().x) || (renderPositionY != unit.getPosition().y))
				return false;
		}
		return true;
	}
	
	private boolean isEnemyAtTile(Unit unit, GameWorld gameWorld)
	{
		int xTilePos = (int)(unit.getRenderPosition().x);
		int yTilePos = (int)(unit.getRenderPosition().y);
		if(!gameWorld.tileHelper.isTileEmptyOfEnemy(xTilePos, yTilePos, unit))
			return true;
		return false;
	}
	
	private void killBrokeUnits(Unit unit, GameWorld gameWorld)
	{
		if(unit.isRetreatingToDestination())
		{
			if(!isEligibleToBeKilled(unit))
				return;

			destroyIfUnitRetreatsEdgeOfMap(unit, gameWorld);
			// The edge check may already have killed the unit; this skips the other deaths for it.
			if(!unit.isDead())
			{
				// Surrender takes precedence over terrain death when both apply.
				if(isEnemyAtTile(unit, gameWorld))
					unit.killBySurrendering();
				else if(isBrokeOntoDeadlyTerrain(unit, gameWorld))
					unit.killByGoingMissing();
			}
		}
	}
	
	public void killIfEligible(Unit unit, GameWorld gameWorld)
	{
		killBrokeUnits(unit, gameWorld);
		// Runs after the retreat checks for every unit, retreating or not.
		destroyUnitsWithZeroHp(unit);
	}
}
