/*
 * Holds the tiles a unit can reach this turn as a list of points, filled by buildMoveTileList or
 * addRailTiles and then queried by AI and rendering code. When built with createInnerPotentialList
 * true, it creates one inner list of the same kind on first use, and that list never has an inner
 * list of its own. Clearing, rebuilding and changing the MP cost getter are passed on to the inner
 * list. The movement cost object is created on first use from the current getter and dropped
 * whenever the getter changes. AI code stores a chosen destination and its distance to the
 * ultimate destination area here, and setAiDestinationToDefault resets both.
 */
package com.brarorio.pixelsoldiers.unit.moves

import com.badlogic.gdx.audio.Sound
import com.badlogic.gdx.graphics.g2d.Batch
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationTo
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.datatypes.point.ClosestPoint
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.datatypes.point.isPointInList
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.logic.movement.MovementLogic
import com.brarorio.pixelsoldiers.logic.movement.UnitMovesBuilder
import com.brarorio.pixelsoldiers.logic.movement.rail.AddRailTilesToMove
import com.brarorio.pixelsoldiers.logic.path.block.ITileBlockedChecker
import com.brarorio.pixelsoldiers.logic.path.mpcost.IMpCostAtTiles
import com.brarorio.pixelsoldiers.logic.path.mpcost.MpCostAtTilesGetter
import com.brarorio.pixelsoldiers.tiles.TileHelper
import com.brarorio.pixelsoldiers.unit.Unit
import com.brarorio.pixelsoldiers.unit.UnitMoveHelper
import com.brarorio.pixelsoldiers.unit.moves.applymode.ApplyUnitListMode
import com.brarorio.pixelsoldiers.unit.moves.moveattack.CanMoveAndAttack
import com.brarorio.pixelsoldiers.unit.moves.movetypeallowed.MovementTypeAllowed
import com.brarorio.pixelsoldiers.unit.moves.rendermovelist.RenderMoveList

/**
 * Default for UDA (unit distance towards ultimate destination area, for ai to decide which move to take)
 */
private const val UDA_DEFAULT = 99999

class UnitMoveList(
    val unit: Unit,
    private val movementTypeAllowed: MovementTypeAllowed,
    private val applyUnitListMode: ApplyUnitListMode,
    private val canMoveAndAttack: CanMoveAndAttack,
    private var mpCostAtTilesGetter: MpCostAtTilesGetter,
    private val createInnerPotentialList: Boolean,
    private val renderMoveList: RenderMoveList
        ): ArrayList<PointJP>() {

    // NOTE - one for normal MoveList (potentialList=null) and one for potential list allowing units to
    // path around
    private var mpCostAtTiles: IMpCostAtTiles? = null
    /**
     * Only getPotentialList assigns this, and it stays null when createInnerPotentialList is
     * false.
     */
    private var potentialList: UnitMoveList? = null

    var moveSound: Sound = Assets.unitSelectedSound

    val aiDestination = PointJP() // used by AI
    /**
     * Changed only by setDestinationIfPossibleThisTurn and setAiDestinationToDefault, and it holds
     * UDA_DEFAULT after a reset.
     */
    var aiDestinationDistanceToUltimateDestinationArea = UDA_DEFAULT
        private set
    private val closestPoint = ClosestPoint()
    private val unitMovesBuilder = UnitMovesBuilder()
    private val addRailTilesToMove = AddRailTilesToMove()

    override val size: Int
        get() = super.size

    /**
     * Creates the cost object on the first call from the current getter and reuses it after that.
     * The given blocker is set on every call, so the most recent caller's blocker is the one in
     * effect.
     */
    fun getMpCostAtTiles(tileBlockedChecker: ITileBlockedChecker, tileHelper: TileHelper): IMpCostAtTiles {
        if (mpCostAtTiles == null) {
            mpCostAtTiles = mpCostAtTilesGetter.getMpCostAtTilesObject(unit, tileHelper)
        }
        mpCostAtTiles!!.setBlocker(tileBlockedChecker)
        return mpCostAtTiles!!
    }

    /**
     * Dropping the cached cost object makes the next getMpCostAtTiles build one from the new
     * getter. Calling getPotentialList here creates the inner list if it doesn't exist yet, and it
     * gets the same getter.
     */
    fun setMpCostAtTilesGetter(mpCostAtTilesGetter: MpCostAtTilesGetter) {
        mpCostAtTiles = null
        this.mpCostAtTilesGetter = mpCostAtTilesGetter
        getPotentialList()?.setMpCostAtTilesGetter(mpCostAtTilesGetter)
    }

    fun isCanMoveAndAttack(): Boolean {
        return canMoveAndAttack.isCanMoveAndAttack()
    }

    /**
     * Recurses into the inner list, so both levels are emptied together.
     */
    fun clearMovesFromLists() {
        super.clear()
        getPotentialList()?.clearMovesFromLists()
    }

    fun isMoveTypeAllowed(gameWorld: GameWorld): Boolean {
        return movementTypeAllowed.isAllowed(gameWorld, unit)
    }

    /**
     * Use where destination point must be in moveList but destination isn't standing there
     */
    fun isCanMoveHereAi(testPos: PointJP, gameWorld: GameWorld): Boolean {
        // The unit's own tile counts as reachable before any move type, AI or range check is made.
        if (unit.getPosition().isPosition(testPos)) { return true }
        return isMoveTypeAllowed(gameWorld) &&
        movementTypeAllowed.isAiHappyWithThisMove(gameWorld, unit, testPos) &&
        UnitMoveHelper.isPositionAvailableAndInMoveRange(unit, testPos, this, gameWorld)
    }

    /**
     * Returns false when the destination object gives no tile for this list; otherwise that tile
     * goes through the same checks as isCanMoveHereAi.
     */
    fun isCanMoveToAiDestinationTo(aiDestinationTo: AiDestinationTo, gameWorld: GameWorld): Boolean {
        val dest = aiDestinationTo.getDestinationForMoveList(this) ?: return false
        return isCanMoveHereAi(dest, gameWorld)
    }

    /**
     * Copies the coordinates into the existing aiDestination point rather than keeping the
     * returned point, then records the path distance from it. On a null destination both fields
     * are left unchanged and false is returned.
     */
    fun setDestinationIfPossibleThisTurn(aiDestinationTo: AiDestinationTo): Boolean {
        val destination = aiDestinationTo.getDestinationForMoveList(this)
        if (destination != null) {
            aiDestination.x = destination.x
            aiDestination.y = destination.y
            aiDestinationDistanceToUltimateDestinationArea = aiDestinationTo.getDistanceFromTileToUltimateDestinationAreaUsingPathLogic(this, aiDestination)
            return true
        }
        return false
    }

    fun setAiDestinationToDefault() {
        aiDestination.x = unit.getPosition().x
        aiDestination.y = unit.getPosition().y
        aiDestinationDistanceToUltimateDestinationArea = UDA_DEFAULT
    }

    /**
     * Find the closest move tile (normally destination) to given tile
     */
    fun getClosestMoveTileToTile(tile: PointJP): PointJP {
        // Falls back to the unit's own position when the lookup returns null.
        return closestPoint.getClosestPointInList(tile, this) ?: unit.getPosition()
    }

    fun putUnitInCorrectModeForMove(gameWorld: GameWorld) {
        applyUnitListMode.applyModeToUnit(unit, gameWorld)
    }

    fun isInList(x: Int, y: Int): Boolean {
        return isPointInList(this, x, y)
    }

    fun isTerrainInList(terrain: Int, gameWorld: GameWorld): Boolean {
        for (pos in this) {
            if (gameWorld.tileHelper.getTerrainAtTile(pos) == terrain) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the first tile in list order whose terrain matches. If none matches, as with an
     * empty list, it returns the unit's position.
     */
    fun getAnyTileMatchingTerrainInList(terrain: Int, gameWorld: GameWorld): PointJP {
        for (pos in this) {
            if (gameWorld.tileHelper.getTerrainAtTile(pos) == terrain) {
                return pos
            }
        }
        return unit.getPosition()
    }

    fun render(batch: Batch, animationTime: Double, alpha: Float) {
        for (jp in this) {
            renderMoveList.render(batch, animationTime, alpha, jp)
        }
    }

    fun getPotentialList(): UnitMoveList? {
        if (potentialList == null && createInnerPotentialList) {
            // The inner list is made with createInnerPotentialList false, so nesting stops at one
            // level. It shares this list's strategy objects and the current cost getter.
            potentialList = UnitMoveList(unit, movementTypeAllowed, applyUnitListMode, canMoveAndAttack, mpCostAtTilesGetter, false, renderMoveList)
        }
        return potentialList
    }

    fun isCanMoveHereAiPotentially(testPos: PointJP, gameWorld: GameWorld): Boolean {
        // Returns false when there is no inner list.
        return getPotentialList()?.isCanMoveHereAi(testPos, gameWorld) ?: false
    }

    fun buildMoveTileList(
        includeOccupiedTiles: Boolean,
        rush: Boolean,
        movementLogic: MovementLogic,
        tileHelper: TileHelper
    ) {
        // Rail-only units return before anything is built, so this list and the inner list are
        // left as they are.
        if (unit.isRailOnly()) { return }
        unitMovesBuilder.buildMove(includeOccupiedTiles, rush, movementLogic, tileHelper, unit, this)
        val pl = getPotentialList()
        if (pl != null) {
            // The inner list is always built with occupied tiles included, whatever
            // includeOccupiedTiles this call received.
            pl.buildMoveTileList(true, rush, movementLogic, tileHelper)
        }
    }

    fun addRailTiles(tileHelper: TileHelper, includeOccupiedTiles: Boolean, tilesMoveable: UnitMoveList) {
        // The inner list's call gets the same tilesMoveable list, and it always includes occupied
        // tiles.
        addRailTilesToMove.addRailTiles(tileHelper, unit, includeOccupiedTiles, this, tilesMoveable)
        val pl = getPotentialList()
        if (pl != null) {
            pl.addRailTiles(tileHelper, true, tilesMoveable)
        }
    }
}
