/*
 * Draws a city as its owning country's flag, sized 32 by 32 and placed at the bottom-left of the
 * city's tile. draw() does nothing, so all drawing happens in drawOnTopOfTerrain. The flag is
 * looked up by country name on every draw. When there is no flag for that name, the shared white
 * pixel sprite is used instead.
 */
package com.brarorio.operational.cities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.operational.armies.renderer.position.SpriteWithinTilePositioner;
import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.renderers.graphics.MapObjectRendererComponentGraphics;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.AssetsFlags;

public class CityRendererComponentGraphics extends MapObjectRendererComponentGraphics {
    private static final int HEIGHT = 32;
    private static final int WIDTH = 32;
    public SpriteWithinTilePositioner spritePositioner = new SpriteWithinTilePositioner();

    public void draw(OpMapObject mapObject, OpRenderer renderer) {
    }

    public void drawOnTopOfTerrain(OpMapObject mapObject, OpRenderer renderer) {
        Sprite flagSprite = getSprite(mapObject);
        // The position is set on every draw, because the same sprite object may be placed for
        // other map objects in between.
        spritePositioner.setSpritePositionToBottomLeftOfTile(flagSprite, renderer, mapObject.getPosition());
        flagSprite.draw(renderer.getBatch());
    }

    private Sprite getSprite(OpMapObject mapObject) {
        Sprite flagSprite = getFlagSprite(mapObject.getCountry().getCountryName());
        flagSprite.setSize(WIDTH, HEIGHT);
        return flagSprite;
    }

    private Sprite getFlagSprite(String countryName) {
        Sprite flagPixel = AssetsFlags.getOpFlag(countryName);
        if (flagPixel == null) {
            // The fallback is the Assets.whitePixel object itself, so setting its colour here
            // changes that sprite for every other user of it too.
            flagPixel = Assets.whitePixel;
            flagPixel.setColor(Color.WHITE);
        }
        return flagPixel;
    }
}
