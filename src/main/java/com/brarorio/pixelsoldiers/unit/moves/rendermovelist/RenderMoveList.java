/*
 * Contract for drawing one kind of move highlight for a unit at a tile, given animation time and
 * alpha.
 */
package com.brarorio.pixelsoldiers.unit.moves.rendermovelist;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;

public interface RenderMoveList
{
    void render(Batch batch, double stateTime, float renderAlpha, PointJP movelist );


}
