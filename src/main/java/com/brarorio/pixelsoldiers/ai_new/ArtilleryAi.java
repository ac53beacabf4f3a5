/*
 * Holds only a distance constant, three, and an empty constructor.
 */
package com.brarorio.pixelsoldiers.ai_new;

public class ArtilleryAi {
    public static final int ARTILLERY_SAFE_DISTANCE_FROM_AN_ENEMY_TO_MOVE = 3;

    public ArtilleryAi() {
    }

}
