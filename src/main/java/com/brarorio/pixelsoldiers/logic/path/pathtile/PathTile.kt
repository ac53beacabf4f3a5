/*
 * One path step: tile coordinates plus movement-point cost from the previous tile.
 */
package com.brarorio.pixelsoldiers.logic.path.pathtile

class PathTile(val x: Int, val y: Int, val mpCostFromLastTile: Int)
