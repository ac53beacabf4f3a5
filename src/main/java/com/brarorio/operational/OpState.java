/*
 * Runs the operational campaign-map game state: entering shows a loading screen whose task builds
 * the world, countries, victory conditions, first-turn or saved progress, camera and input, then
 * announces the built world through the post system. Until that task has run, the world, renderer,
 * stage and music fields stay null, which is why execute, render, resize and dispose check them.
 * Moves to battle, tile viewing, menu, campaign end and restart are triggered by posts handled in
 * PostBoxOpState, and the world is saved on exit and on phone pause.
 */
package com.brarorio.operational;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.utils.Array;
import com.brarorio.game.campaigns.OpCampaign;
import com.brarorio.operational.battle.battlebuilder.BattleBuilder;
import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.graphics.OpRendererGraphics;
import com.brarorio.operational.input.OpGestureInput;
import com.brarorio.operational.input.OpKeyInput;
import com.brarorio.operational.input.OpKeyInputTest;
import com.brarorio.operational.map.MapCamInitialFocus;
import com.brarorio.operational.map.OpMap;
import com.brarorio.operational.map.OpMapRendererGraphics;
import com.brarorio.operational.optotactical.OpStateToGameState;
import com.brarorio.operational.optotactical.info.OpStateToGameStateInfo;
import com.brarorio.operational.optotactical.info.OpStateToGameStateInfoBattle;
import com.brarorio.operational.optotactical.info.OpStateToGameStateInfoTileCheckOut;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.ui.OverWorldStage;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assets.music.AssetsMusic;
import com.brarorio.pixelsoldiers.endcampaign.EndCampaignExtraInfo;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeOperational;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.op.SettingsOperationSave;
import com.brarorio.pixelsoldiers.state.StateChangeEvent;
import com.brarorio.pixelsoldiers.state.StateChanger;
import com.brarorio.pixelsoldiers.state.StateInterface;
import com.brarorio.pixelsoldiers.state.StateManager;
import com.brarorio.pixelsoldiers.state.StateManager_I;
import com.brarorio.pixelsoldiers.state.load.LoadingScreen;
import com.brarorio.pixelsoldiers.state.menu.gameloader.OpStateLoader;
import com.brarorio.pixelsoldiers.tiles.TileObject;

public class OpState implements StateInterface {

    private final StateManager_I stateManager;
    private OpWorld opWorld;
    private LoadingScreen loadingScreen;
    private OpRenderer opRenderer;
    private double stateTime;
    private OpStateMusic opStateMusic;
    private OverWorldStage overWorldStage;
    private InputMultiplexer inputMultiplexer;

    public OpState(StateManager_I stateManager) {
        this.stateManager = stateManager;
    }

    @Override
    public void enter(Object extraInfoObject) {
        Loggy.Log("ENTERING OP STATE");

        stateTime = 0;
        // The first task builds the state and the second does nothing; when they run is decided by
        // LoadingScreen.
        loadingScreen = new LoadingScreen(
            "Loading Campaign",
            stateManager,
            () -> {
                setupState(extraInfoObject);
            },
            () -> {}
        );
    }

    private void setupState(Object extraInfoObject){
        opStateMusic = new OpStateMusic();

        // Stays null when nothing or some other type was passed; the helpers below then treat
        // entry as a new game for country id 0 with no return from battle or tile view.
        OpStateExtraInfo opStateExtraInfo = null;
        if (extraInfoObject instanceof OpStateExtraInfo) {
            opStateExtraInfo = (OpStateExtraInfo) extraInfoObject;
        }

        GameMode.getInstance().setGameModeType(new GameModeTypeOperational());

        final int playerCountryId;
        if(opStateExtraInfo != null){
            playerCountryId = opStateExtraInfo.getPlayerCountry();
        } else {
            playerCountryId = 0;
        }
        Settings.playerCurrentCountry = playerCountryId;

        opRenderer = new OpRendererGraphics();

        //Set up world map
        OpMap map = new OpMap("world");
        opWorld = new OpWorld(map);
        opWorld.setCurrentPlayerCountry(playerCountryId);
        // Applied after the real id, so the world's player country becomes -1 while
        // Settings.playerCurrentCountry keeps the real id.
        if(GameJP.getDebugJP().isAiPlaysAllOp()){
            opWorld.setCurrentPlayerCountry(-1);
        }
        overWorldStage = new OverWorldStage(opWorld);

        //Countries
        OpCampaign gameCampaign = GameJP.getPsGame().getOpCampaign();
        // Needs opWorld to exist already, because it clears and refills the world's country list.
        setCountriesInOrder(playerCountryId, gameCampaign);

        //Victory conditions
        for (int i = 0; i < gameCampaign.getVictoryConditionList().size(); i++) {
            opWorld.addVictoryCondition(gameCampaign.getVictoryConditionList().get(i));
        }

        map.setRendererComponent(new OpMapRendererGraphics());
        opWorld.addTiledObjectsToWorld();

        if (isNewGame(opStateExtraInfo)) {
            opWorld.getOpTurn().setupTurnOne(); //Important that this occurs after TiledObjects are added Above.
        } else {
            // The saved preferences are looked up by the world's player country id, read after the
            // debug override above may have changed it.
            Preferences opPreferences = SettingsOperationSave.getPrefs(opWorld.getPlayerCountryId());
            loadSave(opPreferences);
        }

        // The tile-view return is checked first, so if the info reports both kinds of return, only
        // the tile-view adaptation runs.
        if(isComingBackFromTileViewing(opStateExtraInfo)){
            adaptWorldFromTileView(opStateExtraInfo);
        }
        else if (isComingBackFromTacticalBattle(opStateExtraInfo)) {
            adaptWorldFromTacticalBattle(opStateExtraInfo);
        }

        // Camera focus is set only after the world has been loaded or adapted, using the same
        // extra info.
        camSetUp(opStateExtraInfo);

        setupInput();

        //Setup messages
        SortingOffice.getInstance().addPostBox(new PostBoxOpState(this));
        // Sent after every step above, including input setup and post-box registration, so
        // receivers get a fully set-up world.
        SortingOffice.getInstance().sendPost(new Posts.WorldBuilt(opWorld));
    }

    private boolean isComingBackFromTacticalBattle(OpStateExtraInfo extraInfo) {
        if(extraInfo != null){
            return extraInfo.isComingBackFromTacticalBattle();
        } else {
            return false;
        }
    }

    private boolean isComingBackFromTileViewing(OpStateExtraInfo opStateExtraInfo) {
        if(opStateExtraInfo != null){
            return opStateExtraInfo.isComingBackFromTileCheckOut();
        } else {
            return false;
        }
    }

    private void camSetUp(OpStateExtraInfo opStateExtraInfo){
        MapCamInitialFocus mapCamInitialFocus = new MapCamInitialFocus();
        mapCamInitialFocus.focus(opWorld, opStateExtraInfo);
    }

    /**
     * Clears the world's list, adds the player's country in a first pass, then adds every campaign
     * country in campaign order in a second pass; if no campaign country has the player's id, the
     * first pass adds nothing.
     */
    private void setCountriesInOrder(int playerCountryId, OpCampaign gameCampaign) {
        Array<Country> allCountries = gameCampaign.getCountries();

        opWorld.removeCountries();
        //The player's country is added first.
        for (int i = 0; i < allCountries.size; i++) {
            Country country = allCountries.get(i);
            if (playerCountryId == country.getId()) {
                opWorld.addCountryToWorld(country);
            }
        }

        for (int i = 0; i < allCountries.size; i++) {
            Country country = allCountries.get(i);
            opWorld.addCountryToWorld(country);
        }

    }

    private void adaptWorldFromTacticalBattle(OpStateExtraInfo opStateExtraInfo) {
        opWorld.adaptWorldFromTacticalBattle(opStateExtraInfo);
    }

    private void adaptWorldFromTileView(OpStateExtraInfo opStateExtraInfo){
        opWorld.adaptWorldFromTileCheckOut(opStateExtraInfo);
    }

    private boolean isNewGame(OpStateExtraInfo opStateExtraInfo){
        if(opStateExtraInfo == null){
            return true;
        } else {
            return opStateExtraInfo.isNewGame();
        }
    }

    private void setupInput() {
        OpGestureInput opGestureInput = new OpGestureInput();
        // libGDX arguments: 40 px half tap square, 0.4 s between taps of a multi-tap, 0.45 s for a
        // long press, 0.15 s maximum fling delay.
        GestureDetector gestureDetector = new GestureDetector(40, 0.4f, 0.45f, 0.15f, opGestureInput);

        // Processors are tried in the order added, and the first that handles an event stops it,
        // so stage widgets get touches before map gestures, and keys reach the key handler only if
        // neither earlier processor takes them.
        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(overWorldStage.getStage());
        inputMultiplexer.addProcessor(gestureDetector);
        if(GameJP.getDebugJP().isOpTestKeyInput()){
            inputMultiplexer.addProcessor(new OpKeyInputTest());
        } else{
            inputMultiplexer.addProcessor(new OpKeyInput());
        }
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Keeps Android's back key from going to the system, so the app receives it instead.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    @Override
    public void exit() {
        // Saving comes first, while the world and stage are still intact.
        saveToSettings();

        if (overWorldStage != null) {
            overWorldStage.dispose();
        }
        AssetsMusic.stopAllMusic();
    }

    @Override
    public void execute(double delta) {
        // Accumulates frame deltas; the music logic and the renderer use this running total, not
        // the single delta.
        stateTime += delta;

        // Updated every frame for the life of the state; nothing here clears the loading screen
        // after setup.
        if(loadingScreen != null){
            loadingScreen.update();
        }

        if (opRenderer != null) {
            opRenderer.update();
        }

        if (opWorld != null) {
            opWorld.execute();
        }

        if (opStateMusic != null) {
            opStateMusic.updateMusic(stateTime);
        }

    }

    public void goBackToMenuState() {
        StateChanger.addStateChangeEvent(new StateChangeEvent(0, stateManager.getMenuState(), null));
    }

    public void goToGameCompletedState(EndCampaignExtraInfo endCampaignExtraInfo) {
        StateChanger.addStateChangeEvent(new StateChangeEvent(0, stateManager.getEndCampaignState(), endCampaignExtraInfo));
    }

    @Override
    public void render(double delta, double interpolation) {
        // Drawing order is the world first, then the overlay stage, then the loading screen on
        // top.
        if (opRenderer != null) {
            opRenderer.setStateTime(stateTime);
            opRenderer.setInterpolation(interpolation);
            opWorld.render(opRenderer);
        }
        if (overWorldStage != null) {
            overWorldStage.render();
        }
        if(loadingScreen != null){
            loadingScreen.render();

        }
    }

    @Override
    public void dispose() {
        if (opWorld != null) {
            opWorld.dispose();
        }
        if(loadingScreen != null){
            loadingScreen.dispose();
        }
    }

    @Override
    public void resumeFromMessageBox() {
        // Reinstalls the same input multiplexer and back-key capture as setup does, when a message
        // box hands control back.
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    @Override
    public void resumeFromFadeIn() {
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    @Override
    public void resize(int width, int height) {
        if (overWorldStage != null) {
            overWorldStage.resize(width, height);
        }

        if (opWorld != null) {
            opWorld.resize(width, height);
        }
    }

    @Override
    public String getStateName() {
        return "OpState";
    }

    public void phonePause() {
        saveToSettings();
    }

    public void saveToSettings() {
        // Shared by exit and phonePause.
        SettingsOperationSave.saveOp(opWorld);
    }

    public void setWorld(OpWorld opWorld){
        this.opWorld = opWorld;
    }

    public void setRenderer(OpRenderer renderer) {
        this.opRenderer = renderer;
    }

    /**
     * Both convenience overloads wrap their argument in a transition info object and pass it to
     * the info-based overload.
     */
    public void goToGameState(BattleBuilder battleBuilder) {
        goToGameState(new OpStateToGameStateInfoBattle(battleBuilder));
    }

    public void goToGameState(TileObject tileObject){
        goToGameState(new OpStateToGameStateInfoTileCheckOut(tileObject, opWorld));
    }

    public void goToGameState(OpStateToGameStateInfo opStateToGameStateInfo) {
        OpStateToGameState opStateToGameState = new OpStateToGameState();
        opStateToGameState.goToGameState(opStateToGameStateInfo, opWorld, stateManager);
    }

    private void loadSave(Preferences opPreferences){
        // The settings-side load for the player id runs before the world reads its own state from
        // the preferences.
        SettingsOperationSave.load(opWorld.getPlayerCountryId());
        opWorld.load(opPreferences);
    }

    public void restartState(){
        // Requires the state manager given to the constructor to be a StateManager; otherwise this
        // cast throws ClassCastException.
        OpStateLoader opStateLoader = new OpStateLoader((StateManager) stateManager);
        opStateLoader.loadNewOpGame(opWorld.getPlayerCountryId());
    }

}
