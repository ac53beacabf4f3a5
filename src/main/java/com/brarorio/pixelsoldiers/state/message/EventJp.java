package com.brarorio.pixelsoldiers.state.message;

/**
 * An action handed to a button, key or message box, run when it is triggered.
 */
public interface EventJp {
    void triggered();
}
