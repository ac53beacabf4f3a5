/*
 * Groups battle-side signal classes in an internal holder. Most are empty and are told apart only
 * by their type. Only two carry a value, the Unit passed to their constructor.
 */
package com.brarorio.operational.post

import com.brarorio.pixelsoldiers.unit.Unit

internal class PostsBattle {

    class PlayerJustMadeAttackForecast

    class JustMovedUnfinalized

    class UnitJustSelected

    class TileUnselected

    class TileJustSelected

    class UnitUnselected

    class PlayerRequestedPlaneSelectionView

    class MidLevelSaveStarted

    class PlayerClickedLeadButton

    /**
     * Unit here is the imported game class, which shadows Kotlin's own Unit type throughout this
     * file.
     */
    class UnitJustMadeMultiSelectReferenceUnit(val unit: Unit)

    class UnitArrivedAtDestinationAfterMove(val unit: Unit)

    class GoStraightToMainMenu

    class PlayerDeploymentFinishConfirmed

    class VicLocOwnerChangedMidGame
}
