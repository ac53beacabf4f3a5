/*
 * Holds the flag image for a sandbox unit box. It looks up the sprite by flag name and falls back
 * to Assets.deadPixel when none is found. It also scales the image 2.5 times, pins it to the box's
 * top-left corner, and tints it by DLC state through a fresh ColourDlcSand.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.box;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.AssetsFlags;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

public class SandboxUnitBoxFlag {

    private final Image flagImage;

    public SandboxUnitBoxFlag(String flagName){
        Sprite flagSprite = AssetsFlags.getFlag(flagName);
        if(flagSprite!=null) {
            flagImage = new Image(flagSprite);
        }
        else{
            flagImage = new Image(Assets.deadPixel);
        }
    }

    public void setColourForSpriteBasedOnIfDlcPaid(UnitXml unitXml) {
        new ColourDlcSand().setColourForSpriteBasedOnIfDlcPaid(unitXml,flagImage);
    }

    /**
     * Reads boxX, boxY and boxH, so call it after setBoxBoundsWithBorder; each call multiplies the
     * current size by 2.5 again.
     */
    public void sizeAndPositionForSandboxUnitBox(SandboxUnitBox sandboxUnitBox){
        float scale = 2.5f;
        flagImage.setSize(flagImage.getWidth() * scale, flagImage.getHeight() * scale);
        // Places the top edge 2 below the inner box's top, with y = boxY + boxH - height - 2, and
        // the left edge 2 in from boxX.
        flagImage.setPosition(sandboxUnitBox.boxX + 2, sandboxUnitBox.boxY+ sandboxUnitBox.boxH - flagImage.getHeight() - 2);
    }

    public Image getActor(){
        return flagImage;
    }
}
