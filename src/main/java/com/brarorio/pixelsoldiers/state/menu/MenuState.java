/*
 * Menu screen state, driven by StateManager through the StateInterface calls. enter builds the
 * per-visit objects (post box, two sandbox unit lists, loaders, stages, state machine, world) and
 * starts the menu music. execute advances the machine and world by deltaTime. render clamps the
 * interpolation, polls input, acts the stages, then draws the scene and the machine's output.
 * Input processors gathered from both stages live in MenuStateInputs, which is reinstalled
 * whenever the state resumes from a message box or a fade-in.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.assets.AssetsAmbience;
import com.brarorio.pixelsoldiers.assets.music.AssetsMusic;
import com.brarorio.pixelsoldiers.controls.ControllerSupport;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.StateInterface;
import com.brarorio.pixelsoldiers.state.StateManager;
import com.brarorio.pixelsoldiers.state.menu.gameloader.MenuState_DebugGameLauncher;
import com.brarorio.pixelsoldiers.state.menu.gameloader.MenuState_GameStateLoader;
import com.brarorio.pixelsoldiers.state.menu.gameloader.MenuState_GameStateLoader_SandboxAndOpBattle;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.LevelBuildEventsSandbox;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;
import com.brarorio.pixelsoldiers.state.menu.sandbox.SandboxUnitList;
import com.brarorio.pixelsoldiers.state.versionoverlay.VersionString;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;

public class MenuState implements StateInterface {

    /**
     * Static and set true at the end of every execute; nothing here clears it, so it stays true
     * for the rest of the process once any menu frame has run.
     */
    public static boolean isHasExecutedMenuStateAtLeastOnce;
    /**
     * Created with the MenuState itself, and its constructor installs its still-empty multiplexer
     * as Gdx's input processor, so merely constructing a MenuState redirects input.
     */
    private final MenuStateInputs menuStateInputs = new MenuStateInputs();
    MenuWorld menuWorld;
    public StateManager stateManager;
    public MenuState_Machine menu_state_machine;
    private OptionsChosen_Sandbox_Op optionsChosenSandbox;
    private MenuState_DebugGameLauncher debugGameLauncher;
    MenuStateInput menuStateInput = new MenuStateInput(this);
    private SandboxUnitList[] sandboxUnitList;
    float stateTime;
    public double curInterpolation;
    public MenuStateStage menuStateStage;
    public MenuState_OptionsChosen_SingleBattle menuState_OptionsChosen_SingleBattle;
    /**
     * Created at construction, so its SpriteBatch exists before enter; it reads stateTime and
     * menuWorld back through this reference.
     */
    public MenuStateRender menuStateRender = new MenuStateRender(this);
    public MenuState_GameStateLoader gameStateLoader;
    public MenuState_GameStateLoader_SandboxAndOpBattle gameStateLoader_sandbox;

    public MenuState(StateManager stateManager) {
        this.stateManager = stateManager;
    }

    public OptionsChosen_Sandbox_Op optionsChosenSandboxGetter(){
        return optionsChosenSandbox;
    }

    @Override
    public void enter(Object object) {
        // Registers a fresh PostBoxMenuState with the SortingOffice singleton each time the state
        // is entered.
        SortingOffice.getInstance().addPostBox(new PostBoxMenuState(this));
        // Slots 0 and 1 hold sandbox numbers 1 and 2; getSandboxUnitList converts the 1-based
        // number.
        sandboxUnitList = new SandboxUnitList[2];
        sandboxUnitList[0]=new SandboxUnitList();
        sandboxUnitList[1]=new SandboxUnitList();

        gameStateLoader = new MenuState_GameStateLoader(this);
        menuStateStage = new MenuStateStage();
        optionsChosenSandbox= new OptionsChosen_Sandbox_Op(LevelXmlCollection.getSandboxOrder(),new LevelBuildEventsSandbox());
        // Needs optionsChosenSandbox from the line above, so these two must stay in this order.
        gameStateLoader_sandbox = new MenuState_GameStateLoader_SandboxAndOpBattle(stateManager,optionsChosenSandbox);
        menuState_OptionsChosen_SingleBattle = new MenuState_OptionsChosen_SingleBattle();
        // Until setup runs, menuStateStage is null before the first enter, which is why dispose
        // and resize check it.
        menuStateStage.setup();
        debugGameLauncher= new MenuState_DebugGameLauncher(stateManager);

        ControllerSupport.ControllerSupportToMenuState();

        menuWorld = new MenuWorld(this);
        AssetsMusic.playMenuMusic();
        menu_state_machine = new MenuState_Machine(this);
        // The machine starts in state 0 right away. execute and render use menu_state_machine and
        // menuWorld unchecked, so enter must run before the first frame.
        menu_state_machine.changeState(0);

        // show the change log once after the game version changes
        final String currentVersion = new VersionString().getCurrentVersion();
        // Comparison is by exact content, so any change, older or newer, updates the stored
        // version before the log box is created.
        if (!Settings.lastVersionUsed.contentEquals(currentVersion)) {
            Settings.lastVersionUsed = currentVersion;
            new ChangeLogTable();
        }
    }

    @Override
    public void exit() {
        AssetsMusic.stopAllMusic();
        AssetsAmbience.stopAll();
    }

    @Override
    public void execute(double deltaTime) {
        // The compound assignment narrows the double into the float field. This running time picks
        // the animation frames in MenuStateRender.
        stateTime += deltaTime;
        menu_state_machine.update(deltaTime);
        menuWorld.update(deltaTime);


        // The debug launcher hooks are checked every frame, after the machine and the world have
        // updated.
        debugGameLauncher.debugGoStraightToSandboxUnitsScreen(this);
        debugGameLauncher.debugGoStraightToGamestateMap(gameStateLoader);
        isHasExecutedMenuStateAtLeastOnce =true;
    }

    @Override
    public void render(double accumulator, double curInterpolation) {
        this.curInterpolation=curInterpolation;
        // Only negative values are clamped, to zero; values above 1 pass through unchanged.
        if (this.curInterpolation<0){
            this.curInterpolation=0;
        }

        // MenuStateRender clears the screen, so it must draw before the machine renders on top of
        // it.
        menuStateInput.update();
        menuStateStage.act();
        menuStateRender.render();
        menu_state_machine.render();
    }

    @Override
    public void dispose() {
        if (menuStateStage!=null){
            menuStateStage.dispose();
        }

    }

    @Override
    public void resumeFromMessageBox() {
        // Points Gdx back at the existing multiplexer without rebuilding its processors, restoring
        // menu input after a message box or fade has taken it.
        menuStateInputs.refreshInputs();
    }

    @Override
    public void resumeFromFadeIn() {
        menuStateInputs.refreshInputs();
    }

    @Override
    public void resize(int width, int height) {
        if (menuStateStage!=null){
            menuStateStage.resize(width, height);
        }
    }

    @Override
    public String getStateName() {
        return "MenuState";
    }

    /**
     * sandboxNumber is 1-based, so only 1 and 2 are valid. 0 or 3 throws
     * ArrayIndexOutOfBoundsException, and any call before enter throws NullPointerException.
     */
    public SandboxUnitList getSandboxUnitList(int sandboxNumber){
        return sandboxUnitList[(sandboxNumber-1)];
    }

    public void addInputsFromStages(){
        // The multiplexer starts empty, so stage widgets get no input until this has been called
        // after the stages exist.
        menuStateInputs.addInputsFromStages(menuStateStage);
    }

    public void addToNewStage(Actor actor){
        menuStateStage.addToNewStage(actor);
    }

    public void addToOldStage(Actor actor){
        menuStateStage.addToOldStage(actor);
    }

}
