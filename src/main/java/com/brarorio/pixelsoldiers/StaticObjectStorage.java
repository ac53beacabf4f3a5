/*
 * One shared Random for the game, seeded from the current time.
 */
package com.brarorio.pixelsoldiers;

import java.util.Random;

public class StaticObjectStorage {

    public static final Random RANDOM = new Random(System.currentTimeMillis());

}
