/*
 * Handles desktop keyboard, mouse wheel and mouse movement during a game. The constructor builds a
 * list of key bindings, each pairing a key with an action; restart, console, tile season
 * conversion and reload bindings are added only outside sale distribution mode. keyDown offers
 * each key to the parent class first, then runs the first matching binding, but only in modes 0, 1
 * or 9 unless the AI plays all sides. Arrow keys and mouse edge scrolling do not move the camera
 * directly: they write offsets into GameStateInput, which applies them on every update until keyUp
 * or the next mouse move clears them.
 */
package com.brarorio.pixelsoldiers.state.game.input;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.utils.Array;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.controls.GlobalInputDesktop;
import com.brarorio.pixelsoldiers.debug.DesktopDistributionMode;
import com.brarorio.pixelsoldiers.settings.SettingsVideo;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.input.keypresscommands.KeyPressJp;
import com.brarorio.pixelsoldiers.state.game.input.keypresscommands.KeyPressJpRestartLevel;
import com.brarorio.pixelsoldiers.state.message.EventJp;
import com.brarorio.pixelsoldiers.state.unitinfo.UnitInfoTableGlobal;
import com.brarorio.pixelsoldiers.unit.Unit;

public class GameStateInputDesktop extends GlobalInputDesktop {
    /**
     * Offset handed to the camera on every update while an arrow key is held, not a one-off step
     * per press.
     */
    private static final float MAP_SCROLL_KEY_CAM_CHANGE = 25;

    private static final int consoleKey = Keys.GRAVE;
    private static final int convertTilesToWinterTilesKey = Keys.W;
    private static final int convertTilesToSummerTilesKey = Keys.E;

    private static final int reloadAssetsKey = Keys.F10;

    /**
     * Wheel zoom is multiplied by the wheel amount, while each zoom key press changes zoom by a
     * fixed 1.
     */
    private static final float ZOOM_SCROLL_ZOOM_CHANGE_AMOUNT = 0.3f;
    private static final float ZOOM_BUTTON_ZOOM_CHANGE_AMOUNT = 1f;

    GameStateInputDesktopConsole console;

    int zoomOutKey = Keys.X;
    int zoomInKey = Keys.Z;
    int menuKey = Keys.ESCAPE;
    int nextUnitKey = Keys.TAB;
    int noOrdersKey = Keys.SPACE;
    int scrollUpKey = Keys.UP;
    int scrollDownKey = Keys.DOWN;
    int scrollLeftKey = Keys.LEFT;
    int scrollRightKey = Keys.RIGHT;
    int moreUnitInfoKey = Keys.I;

    int unselectKey = Keys.DEL;
    int endTurnKey = Keys.ENTER;
    int centerKey = Keys.C;

    int statsKey = Keys.S;


    GameState gameState;
    private final MouseEdgeScroll mouseEdgeScroll;
    private final Array<KeyPressJp> keyPresses;

    public GameStateInputDesktop(GameState _gameState) {
        this.gameState = _gameState;

        GameStateReloadLevelDebug gameStateReloadLevelDebug = new GameStateReloadLevelDebug(gameState);

        mouseEdgeScroll = new MouseEdgeScroll(gameState);
        keyPresses = new Array<>();

        // Bindings added here sit earlier in the list, and executePlayerKeyPress checks entries in
        // list order.
        if (!isInSaleDistributionMode()) {
            keyPresses.add(new KeyPressJpRestartLevel(_gameState));

            // Opening the console reads a line from standard input, so the calling thread waits
            // until a line is entered there.
            EventJp consoleEvent = () -> {
                console = new GameStateInputDesktopConsole(_gameState);
                String text = console.getTextFromUser();
                console.execute(text);
            };
            keyPresses.add(new KeyPressJp(consoleKey, consoleEvent));

            EventJp convert3 = () -> _gameState.gameWorld.tileHelper.convertTilesToWinter();
            keyPresses.add(new KeyPressJp(convertTilesToWinterTilesKey, convert3));

            EventJp convert2 = () -> _gameState.gameWorld.tileHelper.convertTilesToSummer();
            keyPresses.add(new KeyPressJp(convertTilesToSummerTilesKey, convert2));

            EventJp reloadAssets = gameStateReloadLevelDebug::gameStateReloadLevelDebug;
            keyPresses.add(new KeyPressJp(reloadAssetsKey, reloadAssets));
        }

        final EventJp zoomOut = () -> _gameState.gameStateRender.adjustCamZoom( ZOOM_BUTTON_ZOOM_CHANGE_AMOUNT);
        keyPresses.add(new KeyPressJp(zoomOutKey, zoomOut));

        final EventJp zoomIn = () -> _gameState.gameStateRender.adjustCamZoom( -ZOOM_BUTTON_ZOOM_CHANGE_AMOUNT);
        keyPresses.add(new KeyPressJp(zoomInKey, zoomIn));

        // With the AI playing all sides this leaves for the menu; otherwise mode 0 goes back to
        // the previous mode and any other mode switches to 0.
        EventJp gotoMainMenu = () -> {
            if (GameJP.getDebugJP().isAiPlaysAll()) {
                _gameState.gotoMenuState();
                return;
            }
            if (_gameState.getMode() == 0) {
                _gameState.changeModePrevious();
            } else {
                _gameState.changeMode(0);
            }
        };
        keyPresses.add(new KeyPressJp(menuKey, gotoMainMenu));

        final EventJp nextUnit = () -> _gameState.gameWorld.unitSelectionLogic.selectNextUnitButtonMethod();
        keyPresses.add(new KeyPressJp(nextUnitKey, nextUnit));

        final EventJp noOrders = () -> _gameState.gameWorld.unitSelectionLogic.holdSelectedUnitAndFindNextUnitButtonMethod();
        keyPresses.add(new KeyPressJp(noOrdersKey, noOrders));

        // Pan bindings only set a held offset that keyUp later zeroes; pressing Up then Down
        // leaves Y at the last pressed value.
        final EventJp panUp = () -> _gameState.gameStateInput.keyDesktopChangeCamY = MAP_SCROLL_KEY_CAM_CHANGE;
        keyPresses.add(new KeyPressJp(scrollUpKey, panUp));

        final EventJp panDown = () -> _gameState.gameStateInput.keyDesktopChangeCamY = -MAP_SCROLL_KEY_CAM_CHANGE;
        keyPresses.add(new KeyPressJp(scrollDownKey, panDown));

        final EventJp panLeft = () -> _gameState.gameStateInput.keyDesktopChangeCamX = -MAP_SCROLL_KEY_CAM_CHANGE;
        keyPresses.add(new KeyPressJp(scrollLeftKey, panLeft));

        final EventJp panRight = () -> _gameState.gameStateInput.keyDesktopChangeCamX = MAP_SCROLL_KEY_CAM_CHANGE;
        keyPresses.add(new KeyPressJp(scrollRightKey, panRight));

        // Does nothing without a selected unit; it shows the table through the two-argument call,
        // without the name component that long press passes.
        final EventJp unitInfo = () -> {
            Unit unit = _gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
            if (unit == null) {
                return;
            }
            UnitInfoTableGlobal unitInfoTableGlobal = new UnitInfoTableGlobal();
            unitInfoTableGlobal.buildNewTableAndShowMsgBox(unit.getUnitXml(), unit.hp);
        };
        keyPresses.add(new KeyPressJp(moreUnitInfoKey, unitInfo));


        final EventJp unsel = () -> _gameState.changeMode(1);
        keyPresses.add(new KeyPressJp(unselectKey, unsel));

        final EventJp endTurn = () -> _gameState.gameWorld.getTurnManager().nextTurnButtonPressEvent();
        keyPresses.add(new KeyPressJp(endTurnKey, endTurn));

        final EventJp centre = () -> {
            Unit unit = _gameState.gameWorld.unitSelectionLogic.getSelectedUnit();

            if (unit != null) {
                _gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(unit);
            }
        };
        keyPresses.add(new KeyPressJp(centerKey, centre));

        final EventJp stats = () -> _gameState.changeMode(20);
        keyPresses.add(new KeyPressJp(statsKey, stats));
    }

    private boolean isInSaleDistributionMode() {
        return DesktopDistributionMode.isInSaleDistributionMode();
    }


    @Override
    public boolean keyDown(int _keycode) {

        if (super.keyDown(_keycode)) {
            return true;
        }

        // With the AI playing all sides bindings run in any mode; otherwise only modes 0, 1 and 9
        // accept them, and other modes return false, leaving the key unhandled.
        if (GameJP.getDebugJP().isAiPlaysAll()) {
            return executePlayerKeyPress(_keycode);
        }

        int mode = gameState.getMode();
        return (mode == 0 || mode == 1 || mode == 9) && executePlayerKeyPress(_keycode);
    }



    /**
     * Runs only the first binding whose check matches the keycode and returns true; returns false
     * when none matches.
     */
    private boolean executePlayerKeyPress(int keycode) {

        for (int i = 0; i < keyPresses.size; i++) {

            if (keyPresses.get(i).isKeysPressed(keycode)) {
                keyPresses.get(i).execute();
                return true;
            }
        }

        return false;
    }


    /**
     * Releasing Up or Down zeroes the whole Y offset, and Left or Right the X offset, so releasing
     * Up while Down is still held stops vertical scrolling too.
     */
    @Override
    public boolean keyUp(int _keycode) {

        if (super.keyUp(_keycode)) {
            return true;
        }

        if (_keycode == scrollUpKey) {
            gameState.gameStateInput.keyDesktopChangeCamY = 0;
            return true;
        }

        if (_keycode == scrollDownKey) {
            gameState.gameStateInput.keyDesktopChangeCamY = 0;
            return true;
        }

        if (_keycode == scrollLeftKey) {
            gameState.gameStateInput.keyDesktopChangeCamX = 0;
            return true;
        }
        else if (_keycode == scrollRightKey) {
            gameState.gameStateInput.keyDesktopChangeCamX = 0;
            return true;
        }

        return false;
    }


    @Override
    public boolean keyTyped(char character) {
        return super.keyTyped(character);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return super.touchDown(screenX, screenY, pointer, button);
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return super.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return super.touchDragged(screenX, screenY, pointer);
    }





    //MOUSE INPUT been put here for now rather than GestureListener
    //may be dangerous, since this could change with libgdx updates
    @Override
    public boolean mouseMoved(int screenX, int screenY) {

        // Cleared before the parent class sees the move, so edge scrolling stops on any move, even
        // one the parent consumes, unless edge scrolling sets the offsets again.
        gameState.gameStateInput.mouseDesktopChangeCamX = 0;
        gameState.gameStateInput.mouseDesktopChangeCamY = 0;

        if (super.mouseMoved(screenX, screenY)) {
            return true;
        }

        //don't scroll with mouse unless in fullscreen
        //not working properly in window mode.
        if (SettingsVideo.INSTANCE.isFullscreenEnabled()) {
            // Edge scrolling runs only in fullscreen on a desktop application, and its result
            // becomes the return value.
            if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                return mouseEdgeScroll.handleMouseEdgeScroll(screenX, screenY);
            }
        }

        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {

        if (super.scrolled(amountX, amountY)) {
            return true;
        }

        // One wheel step with amountY 1 changes zoom by 0.3 in the same direction as the zoom-out
        // key's positive amount; the event is always reported as handled.
        gameState.gameStateRender.adjustCamZoom( amountY * ZOOM_SCROLL_ZOOM_CHANGE_AMOUNT);

        return true;
    }
}
