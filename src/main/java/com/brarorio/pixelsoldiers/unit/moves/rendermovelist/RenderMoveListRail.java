/*
 * Draws the rush highlight on a tile only while the owning unit is quick marching or rail-only.
 * The unit is kept by reference and queried on each call, so the highlight follows those flags
 * without rebuilding this object.
 */
package com.brarorio.pixelsoldiers.unit.moves.rendermovelist;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.renderers.tilesprite.TileSprite;
import com.brarorio.pixelsoldiers.unit.Unit;

public class RenderMoveListRail implements RenderMoveList
{
    private final TileSprite tileSprite;
    private final Unit unit;

    public RenderMoveListRail(Unit unit)
    {
        this.tileSprite = new TileSprite( Assets.possibleRush );
        this.unit = unit;
    }

    @Override
    public void render(Batch batch, double stateTime, float renderAlpha, PointJP moveList)
    {
        // Either flag is enough; with both false the call draws nothing.
        if( unit.isQuickMarch() || unit.isRailOnly() )
            tileSprite.draw( batch, moveList, stateTime, renderAlpha );
    }
}
