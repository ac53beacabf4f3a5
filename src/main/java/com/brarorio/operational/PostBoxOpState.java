/*
 * Routes posts from the sorting office to OpState: battle and tile-view choices enter the tactical
 * game state, and campaign-end, main-menu and restart posts call the matching state methods; any
 * other post is ignored.
 */
package com.brarorio.operational;

import com.brarorio.operational.post.PostBox;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;

class PostBoxOpState implements PostBox {

    private final OpState state;

    PostBoxOpState(OpState state) {
        this.state = state;
    }

    @Override
    public void update(SortingOffice sortingOffice, Object post) {
        // These are separate ifs rather than else-ifs, so an object matching several post types
        // would trigger each matching action in this order.
        if (post instanceof Posts.PlayerChoseToGoToTiledBattleWithTheseTwoUnits) {
            Posts.PlayerChoseToGoToTiledBattleWithTheseTwoUnits gotoTacticalState = (Posts.PlayerChoseToGoToTiledBattleWithTheseTwoUnits) post;
            state.goToGameState(gotoTacticalState.getBattleBuilder());
        }

        if (post instanceof Posts.PlayerChoseToGoToCheckTheTiledTerrainHereInBattleView) {
            Posts.PlayerChoseToGoToCheckTheTiledTerrainHereInBattleView watchTheTileView = (Posts.PlayerChoseToGoToCheckTheTiledTerrainHereInBattleView) post;
            state.goToGameState(watchTheTileView.getTile());
        }

        if(post instanceof Posts.GotoGameCompletedState){
            state.goToGameCompletedState(((Posts.GotoGameCompletedState) post).getEndCampaignExtraInfo());
        }

        if(post instanceof Posts.GoBackToMainMenu){
            state.goBackToMenuState();
        }

        if(post instanceof Posts.PostRestartOpState){
            state.restartState();
        }
    }
}
