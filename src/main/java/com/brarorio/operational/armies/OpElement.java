/*
 * Gives each element a unique integer id and a destroyed flag. The id counters are static and
 * shared by every instance. An element takes the next free id the first time getId is called,
 * unless forceSetId has already given it one.
 */
package com.brarorio.operational.armies;

public class OpElement {

    private static int highestIdUsed = -1;
    /**
     * forceSetId(5) raises the highest id to 5, so the next lazily assigned id is 6; forcing a
     * lower id afterwards does not lower these counters.
     */
    private static int nextId; //it will always be highestIdUsed + 1
    private boolean isDestroyed = false;

    private int id = -1;

    private static void setNextIdToHighestIdPlusOne(){
        nextId = highestIdUsed + 1;
    }

    public void forceSetId( int setId ){
        id = setId;
        if ( highestIdUsed < id ) highestIdUsed = id;
        setNextIdToHighestIdPlusOne();
    }

    private void setId(){
        id = OpElement.nextId;
        if ( highestIdUsed < id ) highestIdUsed = id;
        setNextIdToHighestIdPlusOne();
    }

    public int getId(){
        // The value -1 means no id has been assigned yet, so the first call assigns one and later
        // calls return the same value.
        if ( id == -1 ) setId();
        return id;
    }

    public boolean isDestroyed(){
        return isDestroyed;
    }

    public void setDestroyed( boolean destroyed ){
        this.isDestroyed = destroyed;
    }

}
