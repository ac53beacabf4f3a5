/*
 * A burst of 80 sparks sharing one colour and start point: callers place it with newPosition,
 * optionally set a colour, fire it with setActive, then call update and renderFireWorks each
 * frame. The sparks are created once and reused for every burst, and the firework reports inactive
 * once rendering finds a spark fully faded.
 */
package com.brarorio.pixelsoldiers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.assets.Assets;

import java.util.ArrayList;

public class Firework {

    ArrayList<FireWorkPixel> fireWorkPixels;
    Color color;
    Vector2 startPos;
    boolean active;
    public static final Color RED = new Color(1,0,0,1);
    public static final Color PURPLE = new Color(1,0,1,1);
    public static final Color BLUE = new Color(0,0,1,1);
    public static final Color YELLOW = new Color(1,1,0,1);
    public static final Color GREEN = new Color(0,1,0,1);

    public Firework() {
        active = false;
        startPos = new Vector2();
        // The default colour is opaque red.
        color = new Color(1,0,0,1);
        fireWorkPixels = new ArrayList<>();
        for(int i = 0; i < FireWorkPixel.NUM_PIXELS_PER_FIREWORK; i++) {
            FireWorkPixel firework = new FireWorkPixel();
            fireWorkPixels.add(firework);
        }
    }

    public void newPosition(float x, float y) {
        startPos.x = x;
        startPos.y = y;
        for(int i = 0; i < FireWorkPixel.NUM_PIXELS_PER_FIREWORK; i++) {
            fireWorkPixels.get(i).setPosition(startPos);
        }
    }

    public void setColor(Color color) {
        // Keeps the given Color object itself, so later changes to that object alter this
        // firework's colour.
        this.color = color;
    }

    public void setActive() {
        for(int i = 0; i < FireWorkPixel.NUM_PIXELS_PER_FIREWORK; i++) {
            // Positions are reset here too, so a reused firework restarts from startPos even if
            // newPosition was not called again.
            fireWorkPixels.get(i).setPosition(startPos);
            fireWorkPixels.get(i).activate();
        }
        active = true;
    }

    public boolean isActive() {
        return active;
    }

    public void update() {
        for(int i = 0; i < FireWorkPixel.NUM_PIXELS_PER_FIREWORK; i++) {
            fireWorkPixels.get(i).update();
        }
    }

    public void renderFireWorks(SpriteBatch batch) {
        // One shared sprite is recoloured and resized for every spark before it is drawn, so it
        // keeps the last tint after this call.
        Sprite sprite = Assets.whitePixel;
        int size = fireWorkPixels.size();
        for (int i = 0; i < size; i++) {
            FireWorkPixel firework = fireWorkPixels.get(i);
            if(firework.getAlpha() > 0) {
                sprite.setColor(color.r, color.g, color.b, firework.getAlpha());
                sprite.setBounds(firework.pos.x, firework.pos.y, FireWorkPixel.WIDTH, FireWorkPixel.HEIGHT);
                sprite.draw(batch);
            } else {
                // Any spark at zero alpha clears active; all sparks are activated together and
                // fade at the same rate, so they reach zero on the same update.
                active = false;
            }
        }

    }
}
