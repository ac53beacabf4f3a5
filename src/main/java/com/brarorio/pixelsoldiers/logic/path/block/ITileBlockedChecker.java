/*
 * Lets path searches ask whether a tile blocks passing through or stopping.
 */
package com.brarorio.pixelsoldiers.logic.path.block;

public interface ITileBlockedChecker {
    boolean isTileBlockingPassThrough(int xPos, int yPos);

    boolean isTileBlockingFinishingOnTile(int x, int y);
}
