/*
 * Owns the one InputMultiplexer the menu installs as libGDX's input processor, holding the global
 * desktop handler first and then both menu stages. The back key is caught on each install.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.brarorio.pixelsoldiers.controls.GlobalInputDesktop;

class MenuStateInputs {
    private final InputMultiplexer inputMultiplexer = new InputMultiplexer();
    private final GlobalInputDesktop globalInputDesktop = new GlobalInputDesktop();

    MenuStateInputs(){
        refreshInputs();
    }

    public void refreshInputs(){
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }


    public void addInputsFromStages(MenuStateStage menuStateStage){
        // Clearing first stops repeated calls from stacking duplicate processors, and adding the
        // global handler first means it sees each event before the stages do.
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(globalInputDesktop);
        menuStateStage.addInputsFromStages(inputMultiplexer);
        refreshInputs();
    }
}
