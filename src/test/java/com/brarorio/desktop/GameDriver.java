package com.brarorio.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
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
import java.util.function.Predicate;
import java.util.function.Supplier;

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

    /**
     * Runs the desktop launcher itself (its window, game and platform handler), with the user's
     * home, where the desktop keeps its preferences, in a new folder.
     */
    public static void startLauncher() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        Thread thread = new Thread(() -> DesktopLauncher.main(new String[0]));
        thread.setDaemon(true);
        thread.start();
        long end = System.currentTimeMillis() + 60000;
        while (game == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the launcher started no game within 60 s");
            }
            try {
                game = (GameJP) Gdx.app.getApplicationListener();
            } catch (NullPointerException e) {
                sleep(100);
            }
        }
        waitFor(() -> stateManager() != null, 60);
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
        clickSteady(() -> find(text));
    }

    /**
     * Clicks the middle of the actor that the finder gives, once it is shown and has stood still
     * from one look to the next: a new actor is laid out when its stage is next drawn, and may
     * still be moving in.
     */
    private static void clickSteady(Supplier<Actor> finder) {
        Vector2[] last = {null};
        waitFor(() -> {
            Actor actor = finder.get();
            Vector2 point = actor == null ? null : actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            boolean steady = point != null && point.equals(last[0]);
            last[0] = point;
            return steady;
        }, 30);
        run(() -> clickActor(finder.get()));
    }

    /**
     * Clicks a label or button that shows the text, in one frame, if one is shown; whether it was.
     */
    public static boolean clickIfShown(String text) {
        return onGame(() -> {
            Actor actor = find(text);
            if (actor != null) {
                clickActor(actor);
            }
            return actor != null;
        });
    }

    /**
     * Clicks a message box's button and waits until the box has gone.
     */
    public static void closeMessageBox(String button) {
        click(button);
        waitFor(() -> !stateManager().isMessageBoxActive(), 10);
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
     * Where the tile is off the window or under a panel or button that takes touches, the view is
     * first dragged to it, as a player does, and the tap waits out the double-tap time.
     */
    public static void tapTile(int tileX, int tileY) {
        boolean dragged = onGame(() -> {
            if (!isCovered(tilePoint(tileX, tileY))) {
                return false;
            }
            Vector3 view = stateManager().gameState.gameStateRender.getCam().position;
            stateManager().gameState.gameStateRender.adjustCamPosition(tileX * 32 + 16 - view.x, tileY * 32 + 16 - view.y);
            return true;
        });
        if (dragged) {
            sleep(500);
        }
        run(() -> {
            int[] point = tilePoint(tileX, tileY);
            clickAt(point[0], point[1]);
        });
    }

    /**
     * Whether a point of the window is off it, or on an actor that listens for touches, or inside
     * one.
     */
    private static boolean isCovered(int[] point) {
        if (point[0] < 0 || point[1] < 0 || point[0] >= Gdx.graphics.getWidth() || point[1] >= Gdx.graphics.getHeight()) {
            return true;
        }
        List<Stage> stages = new ArrayList<>();
        collectStages(Gdx.input.getInputProcessor(), stages);
        for (Stage stage : stages) {
            Vector2 at = stage.screenToStageCoordinates(new Vector2(point[0], point[1]));
            for (Actor actor = stage.hit(at.x, at.y, true); actor != null; actor = actor.getParent()) {
                if (actor.getListeners().size > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Where the middle of a battle map tile is in the window now (y down).
     */
    private static int[] tilePoint(int tileX, int tileY) {
        OrthographicCamera cam = stateManager().gameState.gameStateRender.getCam();
        float seenWidth = GameStateRender.getTilesOnX() * cam.zoom * 32;
        float seenHeight = GameStateRender.getTilesOnY() * cam.zoom * 32;
        float left = cam.position.x - seenWidth / 2;
        float top = cam.position.y + seenHeight / 2;
        return new int[]{(int) ((tileX * 32 + 16 - left) * ResKt.getWidth() / seenWidth),
                (int) ((top - (tileY * 32 + 16)) * ResKt.getHeight() / seenHeight)};
    }

    /**
     * Taps a world map tile (x from the left, y from the bottom, as the op map counts them): the
     * camera is first centred on the tile's corner by the game's own camera post (as the A key
     * does), then the tap lands just inside that corner, through OpGestureInput.
     */
    public static void tapWorldTile(int tileX, int tileY) {
        run(() -> {
            com.brarorio.operational.post.letters.PostOpCamChange camChange =
                    new com.brarorio.operational.post.letters.PostOpCamChange();
            camChange.centerOnTile(tileX, tileY);
            com.brarorio.operational.post.SortingOffice.getInstance().sendPost(camChange);
        });
        run(() -> clickAt(Gdx.graphics.getWidth() / 2 + 4, Gdx.graphics.getHeight() / 2 - 4));
    }

    public static void key(int keycode) {
        run(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
            input.keyDown(keycode);
            input.keyUp(keycode);
        });
    }

    /**
     * Clicks the button showing the text in the nearest table around the label, such as the ">" of
     * one option row among several.
     */
    public static void clickIn(String label, String text) {
        clickSteady(() -> findIn(label, text));
    }

    /**
     * Clicks the last place the text is shown, in drawing order: the forward arrow at the bottom
     * right of a menu that has other arrows before it.
     */
    public static void clickLast(String text) {
        clickSteady(() -> {
            List<Actor> found = findAll(text);
            return found.isEmpty() ? null : found.get(found.size() - 1);
        });
    }

    /**
     * Scrolls the list that holds the text until the table around the text is in view, as a
     * player drags the list there.
     */
    public static void scrollTo(String text) {
        waitFor(() -> find(text) != null, 30);
        run(() -> {
            Actor shown = find(text).getParent();
            for (Group group = shown.getParent(); group != null; group = group.getParent()) {
                if (group instanceof ScrollPane) {
                    ScrollPane pane = (ScrollPane) group;
                    Vector2 corner = shown.localToActorCoordinates(pane.getActor(), new Vector2(0, 0));
                    pane.scrollTo(corner.x, corner.y, shown.getWidth(), shown.getHeight(), false, true);
                    pane.updateVisualScroll();
                    return;
                }
            }
        });
    }

    /**
     * Clicks the actor that has this scene2d name, such as a sandbox unit box (named by its box
     * number), once it is shown.
     */
    public static void clickNamed(String name) {
        clickSteady(() -> findNamed(name));
    }

    /**
     * Clicks the image button shown at this place (from 0, in drawing order), such as a
     * country's flag button, which shows its name only in its picture.
     */
    public static void clickImageButton(int index) {
        clickSteady(() -> findImageButtons().size() > index ? findImageButtons().get(index) : null);
    }

    /**
     * Clicks the button drawn in this style, for a picture button without text such as a
     * language flag or the options button of the main menu.
     */
    public static void clickStyled(Button.ButtonStyle style) {
        clickSteady(() -> findStyled(style));
    }

    private static Actor findStyled(Button.ButtonStyle style) {
        return first(shown(actor -> actor instanceof Button && ((Button) actor).getStyle() == style));
    }

    private static List<Actor> findImageButtons() {
        return shown(actor -> actor instanceof ImageButton);
    }

    private static Actor findNamed(String name) {
        List<Stage> stages = new ArrayList<>();
        collectStages(Gdx.input.getInputProcessor(), stages);
        for (Stage stage : stages) {
            Actor actor = stage.getRoot().findActor(name);
            if (actor != null && actor.isVisible()) {
                return actor;
            }
        }
        return null;
    }

    private static void clickActor(Actor actor) {
        Vector2 point = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        clickAt((int) point.x, (int) point.y);
    }

    private static Actor findIn(String label, String text) {
        Actor labelActor = find(label);
        if (labelActor == null) {
            return null;
        }
        for (Group group = labelActor.getParent(); group != null; group = group.getParent()) {
            Actor found = first(shown(group, showsText(text)));
            if (found != null && found != labelActor) {
                return found;
            }
        }
        return null;
    }

    private static List<Actor> findAll(String text) {
        return shown(showsText(text));
    }

    /**
     * How many actors of this kind are shown on the stages that get input now, such as the star
     * pictures of a battle's best result.
     */
    public static int countShown(Class<? extends Actor> kind) {
        return onGame(() -> shown(kind::isInstance).size());
    }

    /**
     * Waits until the value, read on the render thread, is the same in two frames running, such as
     * a camera's place once a pan has stopped, and gives it.
     */
    public static float waitUntilSteady(Callable<Float> value, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        float last = onGame(value);
        // each onGame runs in a later frame than the one before
        for (float now = onGame(value); now != last; now = onGame(value)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("still changing after " + seconds + " s");
            }
            last = now;
        }
        return last;
    }

    /**
     * Clicks the OK of each message box that comes up, and between them does the step (such as a
     * key that opens a menu), until the text is shown; at most 30 s.
     */
    public static void closeBoxesUntilShown(String text, Runnable step) {
        long end = System.currentTimeMillis() + 30000;
        while (!isShown(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not shown within 30 s: " + text);
            }
            if (isShown("OK")) {
                click("OK");
            } else {
                step.run();
            }
            sleep(300);
        }
    }

    /**
     * Waits until a label or button shows the text, such as the next of several message boxes.
     */
    public static void waitUntilShown(String text, int seconds) {
        waitFor(() -> find(text) != null, seconds);
    }

    public static boolean isShown(String text) {
        return onGame(() -> find(text) != null);
    }

    /**
     * Whether a label shows a text that starts so, such as the first line of a message box.
     */
    public static boolean isShownStartingWith(String start) {
        return onGame(() -> !shown(actor -> actor instanceof Label && ((Label) actor).getText().toString().startsWith(start)).isEmpty());
    }

    /**
     * Holds a key down, or lets it go, the way the window reports a real key: the backend's own
     * GLFW key callback runs, so Gdx.input.isKeyPressed sees it held (Ctrl held while clicking).
     * The key is a GLFW key code, such as GLFW.GLFW_KEY_LEFT_CONTROL.
     */
    public static void holdKey(int glfwKey, boolean down) {
        run(() -> {
            try {
                Field field = com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input.class.getDeclaredField("keyCallback");
                field.setAccessible(true);
                long window = ((com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics) Gdx.graphics).getWindow().getWindowHandle();
                ((org.lwjgl.glfw.GLFWKeyCallback) field.get(Gdx.input)).invoke(window, glfwKey, 0,
                        down ? org.lwjgl.glfw.GLFW.GLFW_PRESS : org.lwjgl.glfw.GLFW.GLFW_RELEASE, 0);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Presses a battle map tile (counted as tapTile counts them) for a second, the long press
     * that shows a unit's or a tile's information.
     */
    public static void longPressTile(int tileX, int tileY) {
        int[] point = onGame(() -> tilePoint(tileX, tileY));
        run(() -> Gdx.input.getInputProcessor().touchDown(point[0], point[1], 0, 0));
        sleep(1000);
        run(() -> Gdx.input.getInputProcessor().touchUp(point[0], point[1], 0, 0));
    }

    /**
     * Clicks the button that shows this picture and no text, such as the air, next-unit and menu
     * buttons at the top right of a battle.
     */
    public static void clickPicture(com.badlogic.gdx.graphics.g2d.Sprite picture) {
        clickSteady(() -> first(shown(actor -> actor instanceof TextButtonJP && pictureOf((TextButtonJP) actor) == picture)));
    }

    private static com.badlogic.gdx.graphics.g2d.Sprite pictureOf(TextButtonJP button) {
        try {
            Field field = TextButtonJP.class.getDeclaredField("image");
            field.setAccessible(true);
            com.brarorio.pixelsoldiers.scene2djp.ImageActorJp image = (com.brarorio.pixelsoldiers.scene2djp.ImageActorJp) field.get(button);
            return image == null ? null : image.getSprite();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The label or button showing exactly this text on a stage that gets input now, if it is visible.
     */
    private static Actor find(String text) {
        return first(shown(showsText(text)));
    }

    private static Predicate<Actor> showsText(String text) {
        return actor -> actor instanceof Label && text.contentEquals(((Label) actor).getText())
                || actor instanceof TextButtonJP && text.contentEquals(((TextButtonJP) actor).getText());
    }

    private static Actor first(List<Actor> actors) {
        return actors.isEmpty() ? null : actors.get(0);
    }

    /**
     * The actors that pass the test and are shown (they and all around them visible) on the
     * stages that get input now, in drawing order.
     */
    private static List<Actor> shown(Predicate<Actor> test) {
        List<Stage> stages = new ArrayList<>();
        collectStages(Gdx.input.getInputProcessor(), stages);
        List<Actor> found = new ArrayList<>();
        for (Stage stage : stages) {
            collectShown(stage.getRoot(), test, found);
        }
        return found;
    }

    private static List<Actor> shown(Actor root, Predicate<Actor> test) {
        List<Actor> found = new ArrayList<>();
        collectShown(root, test, found);
        return found;
    }

    private static void collectShown(Actor actor, Predicate<Actor> test, List<Actor> found) {
        if (!actor.isVisible()) {
            return;
        }
        if (test.test(actor)) {
            found.add(actor);
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collectShown(child, test, found);
            }
        }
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
