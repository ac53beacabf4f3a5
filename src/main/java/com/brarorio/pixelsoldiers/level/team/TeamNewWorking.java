/*
 * Holds a team as a list of Player objects, with a colour that starts as white. The team leader is
 * the first human player in the order players were added, or else the first player added.
 */
package com.brarorio.pixelsoldiers.level.team;

import com.badlogic.gdx.graphics.Color;
import com.brarorio.pixelsoldiers.level.Level;

import java.util.ArrayList;

public class TeamNewWorking {
    private Color color = Color.WHITE;
    private ArrayList<Player> players = new ArrayList<>();
    private static int nextTeamId = 0;
    /**
     * Copied from the static counter when each instance is created.
     */
    private final int teamId = nextTeamId;

    public void addPlayer(Player player){
        players.add(player);
    }

    public Color getTeamColour() {
        return color;
    }

    private void setTeamColour(Color color) {
        this.color = color;
    }

    /**
     * Throws IndexOutOfBoundsException when no player has been added, because the search falls
     * through to get(0).
     */
    public Player getTeamLeaderPlayer(Level level){
        for (int i = 0; i < players.size(); i ++){
            if (players.get(i).isHuman()){
                return players.get(i);
            }
        }
        return players.get(0);
    }

    public Player getFirstPlayer(){
        return players.get(0);
    }

}
