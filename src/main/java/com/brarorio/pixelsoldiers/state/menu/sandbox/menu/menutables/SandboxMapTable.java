/*
 * Builds and refreshes the sandbox menu's map selector: one row with a left arrow button, the
 * scenario's map image and a right arrow button, on a parchment background. The arrows only play a
 * click sound and pass the press to the shared SandboxMenuButtonEvents. The image is read again
 * from those events on refresh and tinted dark when the paywall check reports its level as locked.
 * build must run before refresh, because refresh writes into the image actor that build creates.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.dlc.LevelXmlPaywallChecker;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox;
import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.SandboxMenuButtonEvents;

public class SandboxMapTable implements SandboxMenuTable {

    /**
     * Image actor created in build and reused by refresh; it stays null until build has run.
     */
    private ImageActorJp map;

    @Override
    public void refresh(MenuState_State_Sandbox sandboxState, final SandboxMenuButtonEvents buttonEvents) {
        map.setSprite(getScenarioMapImage(buttonEvents));
    }

    /**
     * Fetches the current scenario's sprite, applies the lock tint to that same object, then
     * returns it.
     */
    private Sprite getScenarioMapImage(SandboxMenuButtonEvents buttonEvents){
        Sprite spriteImage = buttonEvents.getScenarioMapImage();
        darkenOrBrightenSpriteDependingOnLockedBehindDlcOrNot(buttonEvents, spriteImage);
        return spriteImage;
    }

    private static void darkenOrBrightenSpriteDependingOnLockedBehindDlcOrNot(SandboxMenuButtonEvents events, Sprite spriteImage) {
        // A new checker is made on each call and asked about the current level's XML, so the tint
        // follows whichever scenario is selected at that moment.
        if(!new LevelXmlPaywallChecker().isLevelUnlocked(events.getLevelXml())){
            spriteImage.setColor(0.15f, 0.15f, 0.15f, 1);
        }else{
            // Resetting to white is needed because a colour set on a sprite stays on it; without
            // this, a sprite object darkened on an earlier call would stay dark after its level
            // becomes unlocked.
            spriteImage.setColor(Color.WHITE);
        }
    }

    @Override
    public Table build(final SandboxMenuButtonEvents buttonEvents) {
        Table menuTable = new Table(Assets.skin);

        map = new ImageActorJp();
        map.setSprite(getScenarioMapImage(buttonEvents));

        TextButtonJP mapButtonLeft = new TextButtonJP("<", Styles.textButtonStyles.getTextButtonStyle());
        TextButtonJP mapButtonRight = new TextButtonJP(">", Styles.textButtonStyles.getTextButtonStyle());

        mapButtonLeft.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                Assets.playSound(Assets.clickSound);
                buttonEvents.scenarioSelectorButtonDecreasePressed();
            }
        });

        mapButtonRight.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                Assets.playSound(Assets.clickSound);
                buttonEvents.scenarioSelectorButtonIncreasePressed();
            }
        });

        // Column 1 = map button left
        // Column 2 = Map image
        // Column 3 = map button right
        float imageWidth = 100f * 2.2f;
        // The image is square: 100 * 2.2 gives 220 for both sides. The table default makes every
        // cell in the row 220 tall, and with the two 100-wide buttons the row asks for 420 in
        // width.
        float imageHeight = imageWidth;
        menuTable.defaults().height(imageHeight);
        menuTable.add(mapButtonLeft).width(100f);
        menuTable.add(map).expand().fill().colspan(1).width(imageWidth);
        menuTable.add(mapButtonRight).width(100f);

        menuTable.setBackground(Assets.parchmentButtonPatch);
        return menuTable;
    }
}
