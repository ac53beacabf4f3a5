/*
 * Swaps units between land form and troop-ship form by the terrain under them. A troop ship that
 * has stopped on a tile with no sea terrain becomes its land unit again, and a land unit able to
 * board that stands on plain sea becomes its country's troop ship at the level's scale.
 * convertIfApplicable runs both checks for one unit, with boarding gated on morale, while the two
 * level-wide methods apply one direction to every unit in the level's list.
 */
package com.brarorio.pixelsoldiers.unit.troopship;

import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.List;

public class TroopShipLogic
{
    public static void convertIfApplicable(Unit unit, GameWorld gameWorld)
    {
        //If troop ship is on a land tile then convert into land unit.
        convertToLandUnitIfTroopshipOnLand( unit, gameWorld );

        // Morale gates only boarding; landing above runs regardless of morale.
        if( TroopShipAbleKt.isUnitInGoodMoraleStateToGetOnTroopShip( unit ) )
        {
            //If land unit on sea then convert into troop ship
            convertToTroopshipIfUnitOnSea( unit, gameWorld );
        }

    }

    public static void convertToTroopshipsIfAnyUnitsOnSeaDontCheckMorale( GameWorld gameWorld )
    {
        List<Unit> units = gameWorld.level.getUnits();
        for( int i=0; i<units.size(); i++ )
        {
            Unit unit = units.get( i );
            convertToTroopshipIfUnitOnSea( unit, gameWorld );
        }
    }

    public static void convertToTroopshipIfUnitOnSea( Unit unit, GameWorld gameWorld )
    {
        // Only terrain 11 counts for boarding, while landing uses Terrain.isAnySea, so a unit on
        // other sea terrain neither boards nor, as a troop ship, lands.
        if( isAtSea( unit, gameWorld.tileHelper ) && TroopShipAbleKt.isUnitTypeAbleToGetOnTroopShip( unit )  )
        {
            convertToTroopship( gameWorld, unit );
        }
    }

    private static boolean isAtSea( Unit unit, TileHelper tileHelper )
    {
        // 11 is the sea terrain
        return tileHelper.getTerrainAtTile( unit.getPosition().x, unit.getPosition().y )
                == 11;
    }

    private static boolean isAtSeaOrSeaBridge( Unit unit, TileHelper tileHelper )
    {
        return Terrain.isAnySea(tileHelper.getTerrainAtTile( unit.getPosition().x, unit.getPosition().y ) );
    }

    private static void convertToTroopship(GameWorld gameWorld, Unit unit)
    {
        // The ship type is looked up from the unit's country, and the level scale is passed to the
        // vehicle swap.
        UnitXml unitXml = UnitXml.getTroopShipUnitXml( unit.getCountry() );
        unit.getIntoVehicle( unitXml, gameWorld.level.getScale() );
    }

    public static void convertToLandUnitsIfAnyTroopshipsOnLand( GameWorld gameWorld )
    {
        List<Unit> units = gameWorld.level.getUnits();
        for( int i=0; i<units.size(); i++ )
        {
            Unit unit = units.get( i );
            convertToLandUnitIfTroopshipOnLand( unit, gameWorld );
        }
    }

    private static void convertToLandUnitIfTroopshipOnLand(Unit unit, GameWorld gameWorld )
    {
        // main type 4 is the troop ship
        if( unit.getMainType() == 4 && !unit.isDead() && !unit.isMoveRendering() && isRenderPositionAtCentreOfTile( unit ) )
        {
            if( !isAtSeaOrSeaBridge( unit, gameWorld.tileHelper ) )
            {
                getOutOfTroopship( gameWorld, unit );
            }
        }
    }

    private static boolean isRenderPositionAtCentreOfTile(Unit unit)
    {
        // Whole-number render coordinates mean the troopship has stopped moving.
        float x = unit.getRenderPosition().x;
        float y = unit.getRenderPosition().y;
        // ceil leaves whole numbers unchanged, so (4.0, 2.0) passes while (4.5, 2.0) fails because
        // ceil gives 5.
        if( Math.ceil( x ) == x && Math.ceil( y ) == y ) return true;
        return false;
    }

    private static void getOutOfTroopship(GameWorld gameWorld, Unit unit)
    {
        unit.getOutVehicle( gameWorld.level.getScale() );
        // Unless an undo move is being rendered, landing also ends the unit's moves and actions
        // for this turn.
        if( !unit.isRenderingUndoMove() ) unit.notAllowedAnymoreMovesOrActionsThisTurn();
    }
}
