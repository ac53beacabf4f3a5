/*
 * Pairs a map name with a sprite built from a texture region; printName logs the name at level 0,
 * and dispose frees the sprite's underlying texture.
 */
package com.brarorio.pixelsoldiers.uihelpers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brarorio.pixelsoldiers.Loggy;

public class SandboxMapImage {

    private final String mapName;
    private final Sprite sprite;

    public SandboxMapImage(String mapName, TextureRegion textureRegion){
        this.mapName = mapName;
        this.sprite = new Sprite(textureRegion);
    }

    public void printName(){
        Loggy.Log(0, mapName);
    }

    public String getMapName() {
        return mapName;
    }
    public Sprite getSprite(){
        return sprite;
    }

    public void dispose() {
        this.sprite.getTexture().dispose();
    }
}
