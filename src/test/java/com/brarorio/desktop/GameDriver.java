package com.brarorio.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.brarorio.game.games.PsGame;
import com.brarorio.game.games.SpanishCivilWar;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.resolution.ResKt;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.StateInterface;
import com.brarorio.pixelsoldiers.state.StateManager;
import com.brarorio.pixelsoldiers.state.game.GameStateRender;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the desktop program (GameJP with SpanishCivilWar and the desktop handler, on the data in
 * assets/) in a real window of this machine's display, and acts on it as a player does: clicks at
 * the place where a text is shown and key presses go through the game's own input processors.
 * One game runs per test JVM; preferences go to a new folder.
 */
public final class GameDriver {

    private static GameJP game;

    private GameDriver() {
    }

    public static void start() throws Exception {
        start(new SpanishCivilWar());
    }

    /**
     * Runs another game of the series on the same engine, where a job needs what only that
     * game has (several campaigns, paid ones).
     */
    public static void start(PsGame psGame) throws Exception {
        String prefsDir = Files.createTempDirectory("prefs").toString() + "/";
        game = new GameJP(psGame, new PlatformHandlerDesktop());
        Thread thread = new Thread(() -> {
            Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
            config.setWindowedMode(GameJP.V_WIDTH, GameJP.V_HEIGHT);
            config.setPreferencesConfig(prefsDir, com.badlogic.gdx.Files.FileType.Absolute);
            config.disableAudio(true);
            new Lwjgl3Application(game, config);
        });
        thread.setDaemon(true);
        thread.start();
        waitFor(() -> Gdx.app != null && stateManager() != null, 60);
    }

    public static StateManager stateManager() {
        try {
            Field field = GameJP.class.getDeclaredField("stateManager");
            field.setAccessible(true);
            return (StateManager) field.get(game);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static StateInterface state() {
        return onGame(() -> stateManager().curState);
    }

    /**
     * Runs the call on the game's render thread, between two frames, and returns its result.
     */
    public static <T> T onGame(Callable<T> call) {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            return result.get(60, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void run(Runnable action) {
        onGame(() -> {
            action.run();
            return null;
        });
    }

    public static void waitFor(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            if (Gdx.app != null && game != null && onGameSafely(condition)) {
                return;
            }
            sleep(100);
        }
        throw new AssertionError("not reached within " + seconds + " s");
    }

    private static boolean onGameSafely(BooleanSupplier condition) {
        try {
            return onGame(condition::getAsBoolean);
        } catch (AssertionError e) {
            return false;
        }
    }

    public static void waitForState(Class<?> stateClass) {
        waitFor(() -> stateClass.isInstance(stateManager().curState) && !isFading(), 60);
    }

    private static boolean isFading() {
        return stateManager().isFadeActive();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks where the text is shown, once it is shown and can be clicked.
     */
    public static void click(String text) {
        waitFor(() -> find(text) != null, 30);
        run(() -> {
            Actor actor = find(text);
            Vector2 point = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            clickAt((int) point.x, (int) point.y);
        });
    }

    /**
     * A click at window coordinates (y down), through the input processor the game has set.
     */
    public static void clickAt(int x, int y) {
        InputProcessor input = Gdx.input.getInputProcessor();
        input.touchDown(x, y, 0, 0);
        input.touchUp(x, y, 0, 0);
    }

    /**
     * Taps the middle of a battle map tile (x from the left, y from the top), the way
     * GameStateInputScreenTouchToTile reads a tap, at the battle camera's place and zoom now.
     */
    public static void tapTile(int tileX, int tileY) {
        run(() -> {
            OrthographicCamera cam = stateManager().gameState.gameStateRender.getCam();
            float seenWidth = GameStateRender.getTilesOnX() * cam.zoom * 32;
            float seenHeight = GameStateRender.getTilesOnY() * cam.zoom * 32;
            float left = cam.position.x - seenWidth / 2;
            float top = cam.position.y + seenHeight / 2;
            clickAt((int) ((tileX * 32 + 16 - left) * ResKt.getWidth() / seenWidth),
                    (int) ((top - (tileY * 32 + 16)) * ResKt.getHeight() / seenHeight));
        });
    }

    public static void key(int keycode) {
        run(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
            input.keyDown(keycode);
            input.keyUp(keycode);
        });
    }

    public static boolean isShown(String text) {
        return onGame(() -> find(text) != null);
    }

    /**
     * The label or button showing exactly this text on a stage that gets input now, if it is visible.
     */
    private static Actor find(String text) {
        List<Stage> stages = new ArrayList<>();
        collectStages(Gdx.input.getInputProcessor(), stages);
        for (Stage stage : stages) {
            Actor actor = find(stage.getRoot(), text);
            if (actor != null) {
                return actor;
            }
        }
        return null;
    }

    private static Actor find(Actor actor, String text) {
        if (!actor.isVisible()) {
            return null;
        }
        if (actor instanceof Label && text.contentEquals(((Label) actor).getText())
                || actor instanceof TextButtonJP && text.contentEquals(((TextButtonJP) actor).getText())) {
            return actor;
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                Actor found = find(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectStages(InputProcessor processor, List<Stage> stages) {
        if (processor instanceof Stage) {
            stages.add((Stage) processor);
        } else if (processor instanceof InputMultiplexer) {
            for (InputProcessor child : ((InputMultiplexer) processor).getProcessors()) {
                collectStages(child, stages);
            }
        }
    }
}
