/*
 * Draws the hangar building as a touchable actor at a fixed offset from the airfield table, with
 * an animated crew in front of it. The crew depends on the slots helper: when location 1 has no
 * free slot the working-crew frames are drawn, otherwise the resting ones. Touching the hangar
 * deselects units through the air logic.
 */
package com.brarorio.pixelsoldiers.state.game.air;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assets.Assets;

public class GameState_State_Air_Entity_Hanger extends Actor {
    /**
     * START offsets are added to the airfield table's stage position: an airfield at (0,0) gives
     * hangar bounds (325, 150, 225, 150). The container reuses AIRCRAFT_X and AIRCRAFT_Y to place
     * aircraft inside the hangar.
     */
    public static final float HEIGHT = 150f;
    public static final int WIDTH = 225;
    public static final int START_X = 325;
    public static final int START_Y = 150;
    public static final int AIRCRAFT_X = 35;
    public static final int AIRCRAFT_Y = -25;

    private GameState_State_Air gameState_state_air;

    GameState_State_Air_Entity_Hanger(GameState_State_Air gameState_state_air, int x, int y) {
        super();
        this.gameState_state_air = gameState_state_air;
        setName("hanger");
        setStartPos(x, y);
        setupActions();
    }

    private void setStartPos(float actor_pos_x, float actor_pos_y) {
        setBounds(actor_pos_x + START_X, actor_pos_y + START_Y, WIDTH, HEIGHT);
    }

    private void setupActions() {
        setTouchable(Touchable.enabled);
        addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Loggy.Log(getName() + " touchDown");
                gameState_state_air.logic.deSelectedUnits();
                // Returning true marks the touch as handled by the hangar.
                return true;
            }
        });
    }

    @Override
    protected void positionChanged() {
        super.positionChanged();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The crew frames follow the ship animation clock, so they advance in step with the other
        // animations driven by it.
        float animationTime = (float) gameState_state_air.gameState.animationTimeShip.getAnimationTime();

        Sprite hanger = Assets.hanger;
        hanger.setBounds(getX(), getY(), getWidth(), getHeight());
        hanger.draw(batch);

        boolean isFreeSlots = gameState_state_air.slots.isAnySlotsAvailableForLocation(1);
        if (!isFreeSlots) {
            Sprite crewSprite = Assets.hangerCrew.getKeyFrame(animationTime, 0);
            drawCrew(crewSprite, batch, false);
        } else {
            Sprite crewSprite = Assets.hangerCrewRest.getKeyFrame(animationTime, 0);
            drawCrew(crewSprite, batch, true);
        }
    }

    private void drawCrew(Sprite sprite, Batch batch, boolean isCrewRest) {
        float x = getX() + AIRCRAFT_X;
        float y = getY() + AIRCRAFT_Y;
        // Crew frames are scaled by the same ratio as the hangar sprite: a 30-pixel-wide frame
        // against a 90-pixel hangar region is drawn 30/90 × 225 = 75 pixels wide.
        float offsetWidth = ((float) sprite.getRegionWidth() / Assets.hanger.getRegionWidth() * WIDTH);
        float offsetHeight = ((float) sprite.getRegionHeight() / Assets.hanger.getRegionHeight() * HEIGHT);
        float xCrewOffset = x + 85;
        float yCrewOffset = y + 85f / 3;

        // Resting crew stand 10 pixels above the hangar's bottom edge. In the working case, the
        // first figure moves left by its own drawn width, and the second is drawn 85 pixels right
        // and about 28 pixels up from the aircraft offset.
        if (isCrewRest) {
            y = getY() + 10;
            yCrewOffset = getY() + 10;
        } else {
            x -= offsetWidth;
        }
        sprite.setBounds(x, y, offsetWidth, offsetHeight);
        sprite.draw(batch);

        // Working crew: the second figure faces the other way
        if (!isCrewRest) sprite.setFlip(true, false);

        sprite.setBounds(xCrewOffset, yCrewOffset, offsetWidth, offsetHeight);
        sprite.draw(batch);

        // Clears the flip so the frame sprite is not left mirrored for its next use.
        sprite.setFlip(false, false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

}
