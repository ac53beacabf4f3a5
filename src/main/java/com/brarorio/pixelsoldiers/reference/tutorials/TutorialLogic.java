/*
 * Holds the shared static state of the tutorial screen: current text, sprite, button state, a
 * change flag, the browsing index and a queue. A trigger or the menu starts a tutorial and then
 * switches the game to mode 9. If mode 9 is already active, startTutorial queues the tutorial
 * instead of replacing the shown one. closedMessage shows the next queued tutorial or returns to
 * mode 1. The display reads the getters and clears justUpdated after picking up a change.
 */
package com.brarorio.pixelsoldiers.reference.tutorials;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.xml.TutorialXml;

import java.util.ArrayList;

/*
The tutorial messages are stored in the XML Tutorial Database.
Messages triggered while a tutorial is already shown are queued and shown one after another.
*/
public class TutorialLogic {

    private static ArrayList<TutorialXml> queue = new ArrayList<TutorialXml>();
    private static String textToDisplay = "";
    private static Sprite spriteToDisplay = Assets.whitePixel;
    private static boolean buttonsDisabled = false;
    private static boolean justUpdated = false;
    private static int curKeyInOrder;

    /**
     * Menu browsing leaves the buttons enabled and resets the browsing index to 0 for next and
     * previous. If a tutorial is already showing, the first tutorial joins the queue instead.
     */
    public static void openTutorialFromMenu(GameState gameState) {
        buttonsDisabled = false;
        curKeyInOrder = 0;
        TutorialXml tutorialXmlFromMenu = TutorialXml.getFirstTutorialInOrder();
        startTutorial(tutorialXmlFromMenu, gameState);
        gameState.changeMode(9); // tutorial mode
    }

    /**
     * Triggered tutorials disable the buttons, so the player can only close them, not browse.
     */
    static void openTutorialFromTrigger(TutorialXml tutorialXmlFromTrigger, GameState gameState) {
        buttonsDisabled = true;
        startTutorial(tutorialXmlFromTrigger, gameState);
        gameState.changeMode(9); // tutorial mode
    }

    /**
     * This runs before changeMode(9), so the first tutorial opened from play is shown at once.
     * Others triggered in the same step find mode 9 and are queued.
     */
    private static void startTutorial(TutorialXml tutorialXml, GameState gameState) {
        int mode = gameState.getMode();

        if (!(mode == 9)) {
            setStageLabel(tutorialXml);
        } else {
            queue.add(tutorialXml);
        }
    }

    private static String getTutorialText(int key) {
        TutorialXml tutorialXml = TutorialXml.getTutorialFromKey(key);

        if (tutorialXml != null) {
            String text = tutorialXml.getText();
            return removeHtmlTags(text);
        }

        // An unknown key yields empty text; the sprite is still taken from the tutorial passed in.
        return "";
    }

    private static String removeHtmlTags(String text) {
        text = text.replace("^", "\n"); // "^" marks a line break in the XML text
        text = text.replace("\r", "");
        // "<br>" is deleted, not turned into a newline; only "^" creates line breaks.
        text = text.replace("<br>", "");
        text = text.replace("<div>", "");
        text = text.replace("</div>", "");

        return text;
    }

    private static void setStageLabel(TutorialXml tutorial) {
        Sprite sprite = tutorial.getSprite();
        String text = getTutorialText(tutorial.getKey());

        textToDisplay = text;
        spriteToDisplay = sprite;

        // Tells the display to refresh; it stays true until setJustUpdatedBackToFalse is called.
        justUpdated = true;
    }

    public static String getTextToDisplay() {
        return textToDisplay;
    }

    public static Sprite getSpriteToDisplay() {
        return spriteToDisplay;
    }

    public static boolean isButtonsDisabled() {
        return buttonsDisabled;
    }

    public static boolean isJustUpdated() {
        return justUpdated;
    }

    public static void setJustUpdatedBackToFalse() {
        justUpdated = false;
    }

    /**
     * Walks tutorials by database index and wraps around. With 31 tutorials, index 30 goes to 0.
     */
    public static void nextMessage() {
        curKeyInOrder += 1;

        if (curKeyInOrder >= TutorialXml.getNumTutorials()) {
            curKeyInOrder = 0;
        }

        setStageLabel(TutorialXml.getTutorialFromIndex(curKeyInOrder));

    }

    /**
     * Wraps the other way. With 31 tutorials, index 0 goes to 30.
     */
    public static void previousMessage() {
        curKeyInOrder -= 1;

        if (curKeyInOrder < 0) {
            curKeyInOrder = TutorialXml.getNumTutorials() - 1;
        }

        setStageLabel(TutorialXml.getTutorialFromIndex(curKeyInOrder));
    }

    /**
     * Shows queued tutorials first-in first-out, and leaves tutorial mode only once the queue is
     * empty.
     */
    public static void closedMessage(GameState gameState) {
        if (queue.size() > 0) {
            setStageLabel(queue.get(0));
            queue.remove(0);
        } else {
            gameState.changeMode(1); // back to playing mode
        }
    }
}
