package com.brarorio.pixelsoldiers.state.menu;

/**
 * Choices made on the single-battle screens, kept until the difficulty screen starts the battle.
 * The scenario is an index into the campaign order of the player's country.
 */
public class MenuState_OptionsChosen_SingleBattle {

    /**
     * Only one-player battles go through the difficulty screen; two-player battles start straight
     * from the single-battle screen.
     */
    private int humanPlayers = 1;
    private int scenario;
    private int playerCountry;

    public int getHumanPlayers() {
        return humanPlayers;
    }

    public int getScenario() {
        return scenario;
    }

    public void setScenario(int scenario) {
        this.scenario = scenario;
    }

    public int getPlayerCountry() {
        return playerCountry;
    }

    public void setPlayerCountry(int playerCountry) {
        this.playerCountry = playerCountry;
    }
}
