/*
 * Runs the battle screen as one state of the state manager: execute advances the timers, the mode
 * state machine and the game world each tick, and render draws the map renderer, the stage and the
 * state machine's output. Entering registers a post box, stores the chosen options, builds a fresh
 * state machine and switches to the load-screen mode. The input, stage, renderer and a new world
 * are built in constructGameStateAfterLoadRendered after that screen has been drawn once. Leaving
 * the battle works by queueing StateChangeEvents on StateChanger, and saving happens only in seven
 * listed modes while a human country has the turn.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.operational.OpStateExtraInfo;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assets.AssetsAmbience;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.gamestatetests.GameStateTestRunner;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.logic.endgame.endstats.EndBattleStats;
import com.brarorio.pixelsoldiers.renderers.AnimationTimeKeeper;
import com.brarorio.pixelsoldiers.renderers.RenderSaveDisk;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.settings.SettingsLevelSave;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.settings.leaders.SettingsLeaderSaveTacticalBattle;
import com.brarorio.pixelsoldiers.state.StateChangeEvent;
import com.brarorio.pixelsoldiers.state.StateChanger;
import com.brarorio.pixelsoldiers.state.StateInterface;
import com.brarorio.pixelsoldiers.state.StateManager_I;
import com.brarorio.pixelsoldiers.state.game.input.GameStateInput;
import com.brarorio.pixelsoldiers.state.game.input.GameStateInputDesktop;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosenForGameState;

public class GameState implements StateInterface {
    /**
     * Rebuilt on every enter, so mode state from a previous battle does not carry into the next
     * one.
     */
    protected GameState_State_Machine gameState_state_machine;

    // turn states
    public static final int MODE_MENU = 0;
    /**
     * Mode ids passed to changeMode and compared by equality only; the values are not contiguous.
     */
    public static final int MODE_GAME_PLAYER_CONTROL = 1;
    public static final int MODE_GAME_ATTACK_IN_PROGRESS = 2;
    public static final int MODE_GAME_TURN_START_HUMAN_PLAYER = 6;
    public static final int MODE_GAME_BRIEFING = 7;
    public static final int MODE_GAME_LOAD_SCREEN = 13;

    public static final int MODE_GAME_AI_TURN = 16;
    public static final int MODE_GAME_ROUTING_MOVES = 17;
    public static final int MODE_GAME_BATTLE_STATS = 20;

    public static final int GAMESTATE_LEFT_RIGHT_PAD = 10;
    public static final int MODE_GAME_TUTORIAL = 9;

    public static final int MODE_GAME_2_PLAYER_PASS = 14;
    public static final int MODE_GAME_AIR_SELECTION = 18;

    /**
     * Accumulates execute's delta and is reset to 0 at the end of each enter.
     */
    float stateTime;
    public GameStateRender gameStateRender;
    public GameStateStage gameStateStage;
    public GameStateInput gameStateInput;
    /**
     * Copied from the camera each tick outside the load-screen mode; it is null until
     * constructGameStateAfterLoadRendered creates it from the renderer's camera.
     */
    public Vector2 camLastPos;
    public GameWorld gameWorld;
    public StateManager_I stateManager;
    public AnimationTimeKeeper animationTimeTile;
    public AnimationTimeKeeper animationTimeShip;
    /**
     * Replaced by setOptions on enter, and handed back unchanged by gotoGameState so a restart
     * reuses it.
     */
    public OptionsChosenForGameState options = new OptionsChosenForGameState();

    InputMultiplexer inputMultiplexer;
    GestureDetector gestureDetector;
    GameStateInputDesktop gameStateInputDesktop;
    RenderSaveDisk renderSaveDisk = new RenderSaveDisk();

    /**
     * Builds a state machine and a world at construction so getMode and gameWorld are usable
     * before enter; enter and the post-load setup replace both again.
     */
    public GameState(StateManager_I stateManager){
        super();
        this.stateManager = stateManager;
        animationTimeTile = new AnimationTimeKeeper();
        animationTimeShip = new AnimationTimeKeeper();

        setupGameStateStateMachine();
        constructGameWorld();
    }

    /**
     * Protected so a subclass can supply its own machine; the constructor and enter both call it.
     */
    protected void setupGameStateStateMachine() {
        gameState_state_machine = new GameState_State_Machine(this);
    }

    @Override
    public void execute(double delta) {
        // Timers and the state machine advance in every mode, including the load screen, while the
        // world itself is frozen there.
        stateTime += delta;
        animationTimeTile.update(delta);
        animationTimeShip.update(delta);
        gameState_state_machine.update(delta);

        // The code below needs the stage, renderer and camLastPos, which only exist after the load
        // screen has run its setup.
        if (getMode() != MODE_GAME_LOAD_SCREEN) {
            renderSaveDisk.execute(gameStateStage);
            interpolationCam();    // remember cam positions for render interpolation
            gameWorld.update(delta);

            // Checked right after the world update, so a game-over reached in this tick triggers
            // the transition in the same tick.
            if (gameWorld.level.getVictoryCondition().isGameOver()) {
                gameOverSoGoToNextState();
            }

            if (GameJP.getDebugJP().isRunGameStateTest()){
                GameStateTestRunner.execute(this);
            }
        }
    }

    private void interpolationCam(){
        camLastPos.x = gameStateRender.getCam().position.x;
        camLastPos.y = gameStateRender.getCam().position.y;
    }

    /**
     * In a debug run where the AI plays all sides, play drops back to player control instead of
     * the battle stats screen.
     */
    public void gameOverSoGoToNextState(){
        if (GameJP.getDebugJP().isAiPlaysAll()){
            changeMode(MODE_GAME_PLAYER_CONTROL);
        } else {
            changeMode(MODE_GAME_BATTLE_STATS);
        }
    }


    @Override
    public void render(double delta, double interpolation) {
        if (gameStateRender != null) {
            gameStateRender.render(interpolation);
        }
        if (gameStateStage != null) { // doesn't exist on first load
            gameStateStage.act();
            gameStateStage.render();
        }
        if (gameState_state_machine != null) {
            gameState_state_machine.render();
        }
    }

    /**
     * Any other object, including null, falls back to fresh default options.
     */
    private void setOptions(Object options){
        if (options instanceof OptionsChosenForGameState){
            this.options = (OptionsChosenForGameState) options;
        } else {
            this.options = new OptionsChosenForGameState();
        }
    }

    @Override
    public void enter(Object options) {
        SortingOffice.getInstance().addPostBox(new PostBoxGameState(this));   // make sure the SortingOffice knows to post to this object
        setOptions(options);
        GameStateTestRunner.newGameStateCreated(this);
        // The new machine is built before the switch to the load screen, so that mode change lands
        // on it rather than on the one left from the last battle.
        setupGameStateStateMachine();
        changeMode(MODE_GAME_LOAD_SCREEN);
        stateTime = 0;
    }

    void constructGameStateAfterLoadRendered(){    // called after loading screen rendered once
        if (GameMode.getInstance().isCampaign()){
            // Stamps the current time into whichever save type matches the active game mode.
            SettingsCampaignSave.timeLastPlayed = System.currentTimeMillis();
        } else {
            SettingsSkirmishSave.timeLastPlayed = System.currentTimeMillis();
        }
        // A new multiplexer on each load; resumeFromMessageBox and resumeFromFadeIn reinstall this
        // same instance, so they rely on this method having run.
        inputMultiplexer = new InputMultiplexer();
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Catching BACK keeps the Android back key inside the game instead of passing it to the
        // system.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        gameStateInput = new GameStateInput(this);
        gameStateInputDesktop = new GameStateInputDesktop(this);
        // libGDX arguments: half tap square size 40, tap count interval 0.4, long press duration
        // 0.45 and max fling delay 0.15, all forwarded to gameStateInput.
        gestureDetector = new GestureDetector(40, 0.4f, 0.45f, 0.15f, gameStateInput);

        // Stage and renderer from a previous battle are disposed before being replaced.
        if (gameStateStage != null) {
            gameStateStage.dispose();
        }
        if (gameStateRender != null) {
            gameStateRender.dispose();
        }
        // The renderer is created before the world is rebuilt, which is why GameStateRender defers
        // its map-dependent setup to its first render call.
        setupStage();
        setupGameStateRender();
        constructGameWorld();
        gameWorld.tiledGameJustLoadedAndRendered();
        camLastPos = new Vector2(gameStateRender.getCam().position.x, gameStateRender.getCam().position.y);
    }

    protected void setupGameStateRender(){
        gameStateRender = new GameStateRender(this);
    }

    protected void setupStage(){
        gameStateStage = new GameStateStage(this);
    }

    private void constructGameWorld(){
        if (gameWorld != null){
            gameWorld.dispose();
        }
        gameWorld = new GameWorld(this);
    }

    /**
     * A finished fade-in is what starts the next turn in the turn manager.
     */
    public void fadeInComplete(){
        gameWorld.getTurnManager().newTurn();
    }

    @Override
    public void exit() {
        // Only ambience is stopped here; world, renderer and stage are released in dispose.
        AssetsAmbience.stopAll();
    }

    @Override
    public void dispose(){
        if (gameWorld != null) {
            gameWorld.dispose();
        }
        if (gameStateRender != null) {
            gameStateRender.dispose();
        }
        if (gameStateStage != null) { // doesn't exist on first load
            gameStateStage.dispose();
        }
    }

    // STATE MECHANIC
    public void changeMode(int newMode){
        gameState_state_machine.changeState(newMode, false);
    }

    public void changeModePrevious(){
        gameState_state_machine.goToPreviousState();
    }

    public int getMode(){
        return gameState_state_machine.getMode();
    }

    public float getStateTime() {
        return stateTime;
    }

    public StateManager_I getStateManager(){
        return stateManager;
    }

    /**
     * Clears the mid-level save flag for the active mode, then queues re-entry of the game state.
     */
    public void restartGameState(){
        AssetsAmbience.stopAll();
        if (!GameMode.getInstance().isCampaign()){
            SettingsSkirmishSave.isMidLevelSave = false;
        } else {
            SettingsCampaignSave.isMidLevelSave = false;
        }
        gotoGameState();
    }

    public void gotoGameState(){
        // Re-entry passes the current options back through enter and setOptions.
        StateChanger.addStateChangeEvent(new StateChangeEvent(0, stateManager.getGameState(), options));
    }

    public void gotoMenuState(){
        // Null options; this class's setOptions would turn null into defaults.
        StateChanger.addStateChangeEvent(new StateChangeEvent(0, stateManager.getMenuState(), null));
    }

    public void gotoProgressState(){
        StateChanger.addStateChangeEvent(new StateChangeEvent(0, stateManager.getProgressState(), null));
    }

    public void gotoOperationState(){
        // Hands the level's units, leaders, army ids and world map position to the operational
        // state, marked as a continuing rather than new game.
        OpStateExtraInfo opStateExtraInfo = new OpStateExtraInfo();
        opStateExtraInfo.setNewGame(false);
        opStateExtraInfo.setPlayerCountry(Settings.playerCurrentCountry);
        opStateExtraInfo.setUnits(gameWorld.level.unitCollection.getUnits());
        opStateExtraInfo.setLeaders(gameWorld.level.getLeaderCollection().getLeadersForSaving());
        opStateExtraInfo.setAttackerMainArmyId(SettingsSkirmishSave.attackerMainArmyId);
        opStateExtraInfo.setDefenderMainArmyId(SettingsSkirmishSave.defenderMainArmyId);
        opStateExtraInfo.setWorldPosition(SettingsSkirmishSave.worldMapPosition);
        opStateExtraInfo.setOpTileCheckOutMode(GameMode.getInstance().isOpTileCheckOutMode());

        // Points are calculated here only to get the winning country for the operational state.
        EndBattleStats endBattleStats = new EndBattleStats();
        endBattleStats.calculatePoints(this);
        opStateExtraInfo.setWinningCountry(endBattleStats.getWinningCountry());

        StateChanger.addStateChangeEvent(new StateChangeEvent(1, opStateExtraInfo));
    }

    @Override
    public void resumeFromMessageBox() {
        // Reinstalls the multiplexer and back-key capture built after loading, so input returns to
        // the battle.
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
        if (gameStateStage != null){
            gameStateStage.resize(width, height);
        }
        if (gameStateRender != null){
            gameStateRender.justResized(width, height);
        }
    }

    @Override
    public String getStateName(){
        return  "GameState";
    }

    public void saveGame(){
        // Nothing is saved before a state machine exists.
        if (gameState_state_machine == null)return;
        int mode = getMode();
        // Only these seven modes allow saving; for example a pause during MODE_GAME_AI_TURN or
        // MODE_GAME_ATTACK_IN_PROGRESS writes nothing.
        if (mode == MODE_MENU
                || mode == MODE_GAME_PLAYER_CONTROL
                || mode == MODE_GAME_TURN_START_HUMAN_PLAYER
                || mode == MODE_GAME_BRIEFING
                || mode == MODE_GAME_TUTORIAL
                || mode == MODE_GAME_2_PLAYER_PASS
                || mode == MODE_GAME_AIR_SELECTION) {
            if (gameWorld == null || !Settings.isHumanCountry(gameWorld.getTurnManager().getCurrCountry(), gameWorld.level))return; // just in case not loaded properly
            // Writes the mode-specific save, then the level and its tactical-battle leaders for
            // the player's current country.
            if (!GameMode.getInstance().isCampaign()) {
                SettingsSkirmishSave.saveSkirmish(true);
            } else {
                SettingsCampaignSave.saveCampaign(true);
            }
            SettingsLevelSave.saveLevel(this, Settings.playerCurrentCountry);
            SettingsLeaderSaveTacticalBattle.saveLeadersTacticalBattle(gameWorld.level.getLeaderCollection(), Settings.playerCurrentCountry);
        }
    }

    /**
     * A pause saves only when saveGame's mode and human-turn checks pass.
     */
    public void phonePause() {
        Loggy.Log(8, "gamestate pause");
        saveGame();
    }

    public boolean isInAiMode(){
        return getMode() == MODE_GAME_AI_TURN;
    }
}
