package com.brarorio.pixelsoldiers.reference.colour;

import java.util.ArrayList;

/**
 * Holds the changers that Colour advances together, in the order they were added.
 */
class AlphaChangerCollection {

    private final ArrayList<AlphaChanger> alphaChangers = new ArrayList<>();

    void add(AlphaChanger alphaChanger) {
        alphaChangers.add(alphaChanger);
    }

    /**
     * Advances every changer by one update.
     */
    void update() {
        for (AlphaChanger alphaChanger : alphaChangers) {
            alphaChanger.update();
        }
    }
}
