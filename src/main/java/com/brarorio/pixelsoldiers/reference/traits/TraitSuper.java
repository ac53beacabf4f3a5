/*
 * Base for unit traits: each holds a fixed numeric ID and a database key, and reacts when attached
 * to a unit.
 */
package com.brarorio.pixelsoldiers.reference.traits;

import com.brarorio.pixelsoldiers.unit.Unit;

public abstract class TraitSuper {
    private final int id;
    private final String databaseKey;

    TraitSuper(int id, String key) {
        this.id = id;
        this.databaseKey = key;
    }

    public int getID() {
        return id;
    }

    public String getDatabaseKey() {
        return databaseKey;
    }

    /**
     * Runs once when the trait is given to a unit, letting the trait change that unit's state.
     */
    public abstract void justAddedToUnit(Unit unit);
}
