/*
 * Routes battle posts to the player-control game state. Each recognised post type calls one
 * matching handler on the wrapped GameState_State_PlayerControl. Unrecognised posts, including
 * null, pass without effect. The checks form an else-if chain, so a post matching several types
 * triggers only the first handler.
 */
package com.brarorio.pixelsoldiers.state.game

import com.brarorio.operational.post.PostBox
import com.brarorio.operational.post.PostsBattle
import com.brarorio.operational.post.SortingOffice

class GameStateStatePlayerControlPostBox(
    val gameState_state_playerControl: GameState_State_PlayerControl
) : PostBox {

    /**
     * Both parameters are nullable, and the sorting office is never read.
     */
    override fun update(sortingOffice: SortingOffice?, post: Any?) {
        if (post is PostsBattle.PlayerDeploymentFinishConfirmed) {
            gameState_state_playerControl.playerDeploymentFinishConfirmed()
        } else if (post is PostsBattle.UnitUnselected) {
            gameState_state_playerControl.justUnselected()
        } else if (post is PostsBattle.TileUnselected) {
            gameState_state_playerControl.justUnselected()
        } else if (post is PostsBattle.JustMovedUnfinalized) {
            gameState_state_playerControl.justMovedUnfinalized()
        } else if (post is PostsBattle.PlayerRequestedPlaneSelectionView) {
            gameState_state_playerControl.player_requested_plane_selection_view()
        } else if (post is PostsBattle.TileJustSelected) {
            gameState_state_playerControl.tile_just_selected()
        } else if (post is PostsBattle.UnitJustSelected) {
            gameState_state_playerControl.unit_just_selected()
        } else if (post is PostsBattle.PlayerJustMadeAttackForecast) {
            gameState_state_playerControl.player_just_made_attack_forecast()
        } else if (post is PostsBattle.PlayerClickedLeadButton) {
            gameState_state_playerControl.player_clicked_lead_button()
        }
    }
}
