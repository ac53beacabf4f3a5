/*
 * Wraps one targetable unit and draws the attack marker on its tile. The position is read from the
 * unit on each call rather than stored, so the marker follows the unit.
 */
package com.brarorio.pixelsoldiers.unit.target;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.unit.Unit;

public class Target
{
    private Unit targetUnit;

    Target(Unit targetUnit)
    {
        this.targetUnit = targetUnit;
    }

    PointJP getPos()
    {
        return targetUnit.getPosition();
    }

    Unit getTargetUnit()
    {
        return targetUnit;
    }

    public void render(Batch batch, double stateTime, float renderAlpha, float tileWidth, float tileHeight )
    {
        // Alpha and bounds are set on the chosen frame just before drawing; tile coordinates scale
        // by tile size, so tile (3,2) with 16x16 tiles draws at (48,32).
        Sprite sprite = Assets.possibleAttack.getKeyFrame(stateTime, 0);
        sprite.setAlpha(renderAlpha);
        sprite.setBounds( getPos().x * ( tileWidth ), getPos().y * tileHeight, tileWidth, tileHeight);
        sprite.draw(batch);
    }

    //For checking if the target is on the given tile
    public boolean isPosition(int tileX, int tileY)
    {
        // Both coordinates must match the unit's current position.
        if (getPos().x == tileX && getPos().y == tileY) return true;
        return false;
    }
}
