/*
 * Reads and writes the turn number and the acting country's id in a Preferences store under fixed
 * keys. Each getter falls back to the live OpTurn value when its key is absent.
 */
package com.brarorio.operational.turn;

import com.badlogic.gdx.Preferences;

class OpTurnSettings {
    private final static String TURN_KEY = "_TURN";
    private final static String COUNTRY_TURN_KEY = "_COUNTRY_TURN";

    private final Preferences prefs;
    private final OpTurn opTurn;

    OpTurnSettings(Preferences prefs, OpTurn opTurn){
        this.prefs = prefs;
        this.opTurn = opTurn;
    }

    int getTurn() {
        return prefs.getInteger(TURN_KEY, opTurn.getTurn());
    }

    int getCountryTurn() {
        return prefs.getInteger(COUNTRY_TURN_KEY, opTurn.getCountry().getId());
    }

    void save(){
        prefs.putInteger(TURN_KEY, opTurn.getTurn());
        prefs.putInteger(COUNTRY_TURN_KEY, opTurn.getCountry().getId());
    }
}
