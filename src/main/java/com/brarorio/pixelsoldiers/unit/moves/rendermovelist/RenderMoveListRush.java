/*
 * Draws the rush highlight on a tile only while the owning unit is quick marching, reading that
 * flag from the unit on every call.
 */
package com.brarorio.pixelsoldiers.unit.moves.rendermovelist;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.renderers.tilesprite.TileSprite;
import com.brarorio.pixelsoldiers.unit.Unit;

public class RenderMoveListRush implements RenderMoveList
{
    private final TileSprite tileSprite;
    private final Unit unit;

    public RenderMoveListRush( Unit unit )
    {
        this.tileSprite = new TileSprite( Assets.possibleRush );
        this.unit = unit;
    }

    @Override
    public void render(Batch batch, double stateTime, float renderAlpha, PointJP moveList)
    {
        // Unlike the rail variant, being rail-only alone does not show the highlight here.
        if( unit.isQuickMarch() )
            tileSprite.draw( batch, moveList, stateTime, renderAlpha );
    }
}
