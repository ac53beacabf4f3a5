package com.brarorio.pixelsoldiers.ai_new.lieutenant;

/*
A manager of all lieutenants
 */
public class LieutenantManager {

    /**
     * Holds no fields, so construction has nothing to set up.
     */
    public LieutenantManager() {
    }
}
