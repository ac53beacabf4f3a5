/*
 * Holds a commander's stance as one of three int codes. decideState delegates to a
 * CommanderStateDecider created once per instance, and getState returns the last result.
 */
package com.brarorio.pixelsoldiers.ai_new.commander.state;

import com.brarorio.pixelsoldiers.ai_new.commander.Commander;

public class CommanderState {
    public static final int STATE_DEFEND = 0;
    public static final int STATE_ATTACK = 1;
    public static final int STATE_WITHDRAW = 2;

    /**
     * Starts at STATE_DEFEND and changes only when decideState runs, so reading it before the
     * first decision gives defend.
     */
    private int state = 0;
    private Commander commander;
    private CommanderStateDecider commanderStateDecider;

    public CommanderState(Commander commander) {
        this.commander = commander;
        this.commanderStateDecider = new CommanderStateDecider();
    }

    public void decideState() {
        state = commanderStateDecider.decide(commander);
    }

    public int getState() {
        return state;
    }
}
