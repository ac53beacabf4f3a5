/*
 * Integer codes for how an option was triggered: a plain press, or a step to the next or previous
 * value.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options;

public class ActivationCode {
    public static final int PRESSED = 0;
    public static final int NEXT = 1;
    public static final int PREVIOUS = 2;
}
