/*
 * Tracks the turn number and which country is acting within it, and announces changes through
 * SortingOffice posts. Ending a turn runs the world economy's end-of-turn step, posts UnselectAll
 * and checks for game over. Only if the game continues does the turn advance and a NewTurn post go
 * out. The season is never stored but recomputed from the turn number, turns per season and season
 * order. Saving and loading go through OpTurnSettings, which stores the acting country's id rather
 * than its turn-order index.
 */
package com.brarorio.operational.turn;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.Country;
import com.brarorio.operational.economy.EconomyOutput;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;

public class OpTurn {
    private final OpWorld world;
    private TurnNum turnNum = new TurnNum();
    private int turnsPerSeason;
    /**
     * Holds only summer until setSeasons replaces it; turnsPerSeason is 0 until then.
     */
    private Seasons[] seasonOrder = {Seasons.SUMMER};

    public OpTurn(OpWorld world) {
        this.world = world;
    }

    public void endTurnForCountryRequest() {
        // finishTurn runs before the game-over check, so the economy step and the game-over event
        // also happen on the final turn.
        finishTurn();
        if (!world.isGameOver()) {
            startNextTurn();
        }
    }

    public void setupTurnOne() {
        setSeasons(GameJP.getPsGame().getOpCampaign().getSeasonChanger());
        SortingOffice.getInstance().sendPost(new Posts.NewTurn(world, this));
    }

    private void startNextTurn() {
        turnNum.switchTurn(world.getCountries().size());
        Loggy.Log("Switching turn to " + getCountry().getCountryName() + ". "
                + new EconomyOutput().outputText(world));

        SortingOffice.getInstance().sendPost(new Posts.NewTurn(world, this));
    }

    private void finishTurn() {
        world.worldEconomy.turnEnded(this, world);
        SortingOffice.getInstance().sendPost(new Posts.UnselectAll());

        if (world.isGameOver()) world.eventGameOver();
    }

    public int getTurn() {
        return turnNum.getTurn();
    }

    public Country getCountry() {
        return world.getCountryByIndex(turnNum.getTurnPart());
    }

    public int getTurnPart() {
        return turnNum.getTurnPart();
    }

    public void setSeasons(SeasonChanger seasonChanger) {
        turnsPerSeason = seasonChanger.getTurnsPerSeason();
        seasonOrder = seasonChanger.getSeasonOrder();
        SortingOffice.getInstance().sendPost(new Posts.SeasonsChanged(this));
    }

    /**
     * Replays turns 1 up to the current one. Each season lasts turnsPerSeason turns, then the
     * index moves on, wrapping to 0 past the end of seasonOrder. With 2 turns per season and order
     * {SUMMER, WINTER}, turns 1–2 give SUMMER, 3–4 WINTER and 5 SUMMER again. A value of 0 or 1
     * changes season every turn. The loop's cost grows with the turn number.
     */
    public Seasons getSeason() {
        int seasonsIndex = 0;
        int currentNumOfSeasonsCycled = 1;
        for (int i = 1; i < turnNum.getTurn(); i++) {
            if (currentNumOfSeasonsCycled >= turnsPerSeason) {
                currentNumOfSeasonsCycled = 1;
                if (seasonsIndex >= seasonOrder.length - 1) {
                    seasonsIndex = 0;
                } else {
                    seasonsIndex++;
                }
            } else {
                currentNumOfSeasonsCycled++;
            }
        }
        return seasonOrder[seasonsIndex];
    }

    public void save(Preferences prefs) {
        OpTurnSettings settings = new OpTurnSettings(prefs, this);
        settings.save();
    }

    public void load(Preferences prefs) {
        OpTurnSettings settings = new OpTurnSettings(prefs, this);
        turnNum = new TurnNum(settings.getTurn());
        // The saved value is a country id, so it is mapped back to that country's position in the
        // world's turn order before being used as the turn part.
        turnNum.setTurnPart(getTurnOrderForThisCountry(settings.getCountryTurn()));
        // Seasons are reapplied from the campaign after the turn is restored, which also posts
        // SeasonsChanged.
        setSeasons(GameJP.getPsGame().getOpCampaign().getSeasonChanger());
    }

    private int getTurnOrderForThisCountry(int countryId) {
        return world.getTurnOrderForThisCountry(countryId);
    }

    public boolean isHumanTurn() {
        return world.getPlayerCountryId() == getCountry().getId();
    }

    public boolean isAiTurn() {
        return !isHumanTurn();
    }

    /**
     * Ends turns until it is the given country's turn, or until the game is over.
     */
    public void skipToCountrysNextTurn(Country countryToTurnNext) {
        // This call always ends the current turn, even when the given country is already acting,
        // so it is that country's next turn that is reached. The loop also stops on game over,
        // because turns no longer advance then and the acting country would never change.
        endTurnForCountryRequest(); //end current country's turn
        while (!world.isGameOver() && getCountry().getId() != countryToTurnNext.getId()){
            endTurnForCountryRequest();
        }
    }
}
