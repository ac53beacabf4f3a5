/*
 * Base for letters whose trigger should act once, tracked by a flag that subclasses set.
 */
package com.brarorio.operational.post.letters.PostTypes;

public abstract class PostOneUse {
    boolean isTriggered = false;

    public boolean isTriggered() {return isTriggered;}
    public void setTriggered() {isTriggered = true;}

    public abstract void trigger();
}
