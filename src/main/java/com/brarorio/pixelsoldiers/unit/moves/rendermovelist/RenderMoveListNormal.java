/*
 * Draws the plain possible-move highlight with no condition on unit state; the TileSprite is built
 * once from the shared possibleMove asset and reused on every call.
 */
package com.brarorio.pixelsoldiers.unit.moves.rendermovelist;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.renderers.tilesprite.TileSprite;

public class RenderMoveListNormal implements RenderMoveList
{
    TileSprite tileSprite;

    public RenderMoveListNormal()
    {
        tileSprite = new TileSprite( Assets.possibleMove );
    }

    @Override
    public void render(Batch batch, double stateTime, float renderAlpha, PointJP moveList)
    {
        tileSprite.draw( batch, moveList, stateTime, renderAlpha );
    }
}
