package com.brarorio.pixelsoldiers.ai_new;

import com.brarorio.pixelsoldiers.ai_new.commander.Commander;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.ArrayList;
import java.util.List;

// So commanders are a service link which is AI that will control the units for the specified country.
// The commander is not a Unit on the map instance.
// The commanders value will be to oversee units for the specified country.
class CommanderManager {
    private GameState gameState;
    private ArrayList<Commander> commandersList;


    CommanderManager(GameState gameState){
        this.gameState = gameState;
    }

    /**
     * Builds one commander per country in the teams list. Call this before any turn update,
     * because commandersList is null until it runs.
     */
    void createCommanders(){
        List<Integer> countriesListt = gameState.gameWorld.level.getTeams().getCountriesListt();
        commandersList = new ArrayList<>();
        for (int i = 0; i < countriesListt.size(); i++) {
            Commander commander = new Commander(gameState, countriesListt.get(i));
            commandersList.add(commander);
        }
    }


    /**
     * Throws NullPointerException if no commander matches the current country, since the lookup
     * then returns null.
     */
    void updateTurnForCurrentCommander(){
        Commander commander = getCommanderWhoseTurnItIs();
        commander.updateYourTurn();
    }

    Commander getCommanderWhoseTurnItIs(){
        int country = gameState.gameWorld.getTurnManager().getCurrCountry();
        return getCommanderAssignedToCountry(country);
    }

    private Commander getCommanderAssignedToCountry(int country){
        for (int i = 0; i < commandersList.size(); i++) {
            Commander commander = commandersList.get(i);
            if (commander.getCountry() == country){
                return commander;
            }
        }
        // Null when no commander exists for this country; if two share a country, the first in the
        // list wins.
        return null;
    }
}
