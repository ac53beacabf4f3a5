/*
 * Holds payload classes that have no behavior of their own. Each nested class either carries
 * nothing, so only its type tells it apart, or keeps the references given to its constructor. The
 * nested classes are not inner, so they are built without a Posts instance, as in
 * Posts.WorldBuilt(world). Posts is internal and declares nothing but these classes, so it serves
 * only as a namespace visible within the module.
 */
package com.brarorio.operational.post

import com.brarorio.operational.armies.MapObjectAndUnit
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.battle.AutoBattleResult
import com.brarorio.operational.battle.battlebuilder.BattleBuilder
import com.brarorio.operational.economy.Economy
import com.brarorio.operational.map.OpMap
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.supply.OpSupplySource
import com.brarorio.operational.turn.OpTurn
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.endcampaign.EndCampaignExtraInfo
import com.brarorio.pixelsoldiers.leadership.Leader
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessorTiled
import com.brarorio.pixelsoldiers.tiles.TileList
import com.brarorio.pixelsoldiers.tiles.TileObject

internal class Posts {
    class CenterCamOnFriendlyArmy

    class GotoGameCompletedState(val endCampaignExtraInfo: EndCampaignExtraInfo)

    class SelectFriendlyArmyAndCenterCam

    class FontsReloaded

    /**
     * opTurn is a var, so whoever holds the object can replace the reference after construction,
     * while the val-based classes keep theirs fixed from creation.
     */
    class SeasonsChanged(var opTurn: OpTurn)

    /**
     * Both world and opTurn are vars and can be reassigned after the object is built.
     */
    class NewTurn(var world: OpWorld, var opTurn: OpTurn)

    class PostEndTurnForCountryRequest

    class LanguageChange

    class GoBackToMainMenu

    class TilemapProcessorDone(val mapProcessorTiled: MapProcessorTiled)

    class WorldBuilt(val world: OpWorld)

    class MapJustSetup(val opMap: OpMap)

    class PostReloadGame

    class PostRestartOpState

    class EconomyChanged(val economy: Economy)

    class LeaderAddedToMapObject(val leader: Leader, val mapObject: OpMapObject)

    class AddSupplySourceToWorld(val supplySource: OpSupplySource)

    class AddArmyToWorld(val army: OpArmy)

    class FinishTurn

    /**
     * This class carries bare integer coordinates, not a TileObject, and nothing here checks their
     * range.
     */
    class PostOpMapTileTapped(val x: Int, val y: Int)

    /**
     * This class holds both the TileObject and an OpWorld reference, so the receiver gets the
     * world alongside the tile.
     */
    class PostTileSelected(val tile: TileObject, val world: OpWorld)

    class PostTileUnselected



    class ArmyNotSelected

    class AutomatedBattleJustFinished(val automatedBattleResult: AutoBattleResult)

    class UnselectAll

    class CloseMsgBox

    class MinimizeMsgBox

    class SelectMapObject(val mapObject: OpMapObject)

    class ArmyJustSelected(val mapObject: OpMapObject)

    class CityJustSelected(val mapObject: OpMapObject)

    class ShowTheseTilesAsNonVisible(val tilesOutOfSight: TileList)

    class ArmyJustMoved(val mapObject: OpMapObject)

    class CenterCamOnSelectedArmy

    class CityNotSelected

    class ShowCityUi

    class PlayerNameChanged

    /**
     * battleBuilder is a var, so the builder held here can be swapped after construction.
     */
    class PlayerChoseToGoToTiledBattleWithTheseTwoUnits(var battleBuilder: BattleBuilder)

    /**
     * tile is a var and can be replaced after construction.
     */
    class PlayerChoseToGoToCheckTheTiledTerrainHereInBattleView(var tile: TileObject)

    class UnitJustAddedToArmy(val mapObjectAndUnit: MapObjectAndUnit)

    class ArmyAddedToWorld(val army: OpArmy)

    class PostConvertSelectedOpArmyToTroopShip

    class ShowArmyOrganization(val mapObject: OpMapObject)


}
