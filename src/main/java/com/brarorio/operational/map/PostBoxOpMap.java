/*
 * Keeps the map's winter tiles in step with the season, checking on every new turn and every
 * season change post.
 */
package com.brarorio.operational.map;

import com.brarorio.operational.post.PostBox;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.turn.OpTurn;
import com.brarorio.operational.turn.Seasons;

public class PostBoxOpMap implements PostBox {

    private OpMap opMap;

    PostBoxOpMap(OpMap opMap) {
        this.opMap = opMap;
    }

    @Override
    public void update(SortingOffice sortingOffice, Object item) {

        if (item instanceof Posts.NewTurn) {
            checkWinterTiles(((Posts.NewTurn) item).getOpTurn());
        }

        if (item instanceof Posts.SeasonsChanged) {
            checkWinterTiles(((Posts.SeasonsChanged) item).getOpTurn());
        }
    }

    private void checkWinterTiles(OpTurn opTurn) {
        // Only a mismatch triggers a switch. A winter turn while summer tiles show calls
        // setWinterTiles(true), and any other season while winter tiles show calls
        // setWinterTiles(false); when the two already match, the map is left alone.
        if (opTurn.getSeason() == Seasons.WINTER) {
            if (!opMap.isShowingWinterTiles()) {
                opMap.setWinterTiles(true);
            }
        }

        if (opTurn.getSeason() != Seasons.WINTER) {
            if (opMap.isShowingWinterTiles()) {
                opMap.setWinterTiles(false);
            }
        }
    }
}
