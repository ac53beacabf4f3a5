/*
 * Runs a 15-second countdown on System.nanoTime: reset marks the start, update stores the elapsed
 * time and sends the remaining seconds to the box, and isCountdownComplete reads the stored value,
 * so update must run before it.
 */
package com.brarorio.pixelsoldiers.state.message;

public class UpdateCountDownMsgBox {

    private static final int SECONDS_TOTAL = 15;
    private long timeAtStartInNano = 0, timeSinceStartInNano = 0;

    public void reset() {
        timeAtStartInNano = System.nanoTime();
        timeSinceStartInNano = System.nanoTime();
    }

    public void update(MsgBox msgBox) {
        timeSinceStartInNano = System.nanoTime() - timeAtStartInNano;
        msgBox.updateCountdownText("" + secondsRemaining());
    }

    private int getTimeSinceStartInSeconds() {
        // Integer division drops the fraction: 14.9 s elapsed gives 14, so the box shows 1 and is
        // not yet complete.
        return (int) (timeSinceStartInNano / 1000000000L);
    }

    private int secondsRemaining() {
        return SECONDS_TOTAL - getTimeSinceStartInSeconds();
    }

    boolean isCountdownComplete() {
        return getTimeSinceStartInSeconds() >= SECONDS_TOTAL;
    }
}
