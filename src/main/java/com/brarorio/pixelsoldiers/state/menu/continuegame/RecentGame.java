/*
 * Holds one found save, with its kind code, country index, save time and completed flag, so saves
 * can be compared by how recent they are.
 */
package com.brarorio.pixelsoldiers.state.menu.continuegame;

class RecentGame{
    int gameType;
    int country;
    long saveTime;
    boolean completed;

    RecentGame(int gameType, int country, long saveTime, boolean completed){
        this.gameType = gameType;
        this.country = country;
        this.saveTime = saveTime;
        this.completed = completed;
    }
}
