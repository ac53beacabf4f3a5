/*
 * Base manager unchanged; it has only a no-arg constructor, so call setup first.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi;

public class TileVisiManagerBattle extends TileVisiManager {
}
