/*
 * Keeps a running total, such as recent casualties or recovered men, for one unit, so it can float
 * above the unit for a limited number of update ticks. add() starts or extends the total and
 * restarts the timer. update() advances the timer once per call and clears the total when the show
 * time runs out. render() hands the current tick to the graphics helper, which turns it into a
 * fade and a rise. The show time is shortened by the game's render-speed multiplier, which may
 * differ on turns that are not a human country's.
 */
package com.brarorio.pixelsoldiers.unit.floatingNumbers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class UnitFloatingNumberIndicator {
    static final float CASUALTY_NUMBERS_SPEED = 80.0f;
    public static final int CASUALTY_NUMBERS_TIME = 30;
    /**
     * -1 means nothing to show; any other value is the accumulated total.
     */
    private int numberToShow = -1;
    private int timeShown = 0;
    Unit unit;
    Color color;
    String preString;

    private UnitFloatingNumberIndicatorGraphics graphics;

    public UnitFloatingNumberIndicator(Unit unit, Color color, String preString) {
        this.unit = unit;
        this.color = color;
        this.preString = preString;

        graphics = new UnitFloatingNumberIndicatorGraphics();
    }

    public boolean isHasSomethingToShow() {
        // A dead unit reports nothing to show, so update() stops advancing its timer.
        return numberToShow != -1 && unit.isDead() == false;
    }

    /**
     * Non-positive amounts are ignored. A positive amount restarts the display: adding 3 and then
     * 2 before it expires shows 5 from tick 0 again.
     */
    public void add(int numberAdded) {
        if (numberAdded > 0) {
            timeShown = 0;
            if (numberToShow != -1) {
                this.numberToShow += numberAdded;
            } else {
                this.numberToShow = numberAdded;
            }
        }
    }

    private void reset() {
        this.numberToShow = -1;
        timeShown = 0;
    }

    private boolean isTimeToStopShowing(GameWorld gameWorld) {
        // The turn counts as AI when the current country is not a human country, and that choice
        // picks which speed multiplier applies.
        boolean isAiTurn = Settings.isHumanCountry(gameWorld.getTurnManager().getCurrCountry(), gameWorld.level) == false;
        float timeToStopShowing = getNumbersTotalShowTime(isAiTurn);
        // Strictly greater, so with a 15-tick show time the reset happens on the 16th update.
        return timeShown > timeToStopShowing;
    }

    public void update(GameWorld gameWorld) {
        if (isHasSomethingToShow()) {
            ++timeShown;
            if (isTimeToStopShowing(gameWorld)) {
                reset();
            }
        }
    }

    public float getTime() {
        return timeShown;
    }

    public Unit getUnit() {
        return unit;
    }

    public Color getColor() {
        return color;
    }

    public String getString() {
        return preString + numberToShow;
    }

    public void render(Batch batch, GameState gameState) {
        float alpha = UnitFloatingNumberIndicatorGraphics.getAlpha(gameState, timeShown);
        graphics.renderRecentRecoveredOrCasualtiesForUnit(batch, this, alpha);
    }

    /**
     * The base of 30 ticks is divided by the speed multiplier. For example, a multiplier of 2
     * gives 15 ticks and 0.5 gives 60.
     */
    static float getNumbersTotalShowTime(boolean isAiTurn) {
        float baseNumberTime = CASUALTY_NUMBERS_TIME;
        float time = baseNumberTime / Settings.gameSpeed.getRenderSpeedMultiplier(isAiTurn);
        return time;
    }

}
