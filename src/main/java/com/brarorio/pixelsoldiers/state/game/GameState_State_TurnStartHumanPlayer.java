/*
 * Opens a human player's turn by saving the game and starting the turn-start camera zoom. Unless
 * the game mode, a debug flag or a finished game suppresses it, it also plays a sound and shows a
 * message box with the turn count, day or night, and the victory condition. Control leaves through
 * endState, which switches the game state to mode 1 and fires the start-of-turn tutorial trigger.
 * That happens on the box's OK click, or on the next update when no box is due.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.reference.tutorials.TutorialTriggers;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GameState_State_TurnStartHumanPlayer extends GameState_State {
    //Display message box explaining turn number, time of day and victory info then on ok click start player turn

    GameState_State_TurnStartHumanPlayer(GameState gameState) {
        super(gameState);
    }

    @Override
    public void init() {
        // The save is taken before any message box appears, so it also happens when the box is
        // skipped.
        gameState.gameWorld.newPlayerTurnSave();

        gameState.gameStateRender.turnStartZoomCamHelper.newZoom();

        if (isShouldShowVictoryInfo()) {
            Assets.playSound(Assets.newTurnSound);
            showMsgBox();
        }
    }

    private void showMsgBox() {
        MsgBox msgBox = new MsgBox(setupLabelText());
        msgBox.setOkButtonStyle(Styles.textButtonStyles.getTextButtonStyleRedOp());
        msgBox.setWidthOverride(1180f);
        msgBox.setTextAlignment(Align.center, Align.top);
        msgBox.setOkButtonText(Strings.Fight());
        // While the box is up, this click is the way out, because update ends the state only when
        // isShouldShowVictoryInfo returns false.
        msgBox.setOkButtonEvent(() -> {
            Assets.playSound(Assets.clickSound);
            endState();
        });

        MsgBox.addStaticMessageBox(msgBox);
    }

    /**
     * Both init and every update check this, so if the game becomes over after the box opens, the
     * next update ends the state without waiting for OK.
     */
    private boolean isShouldShowVictoryInfo() {
        if (GameMode.getInstance().isOpTileCheckOutMode()) {
            return false;
        }
        return !GameJP.getDebugJP().isSkipVictoryInfo() &&
                !gameState.gameWorld.level.getVictoryCondition().isGameOver();
    }

    @Override
    public void update(double delta) {
        if (!isShouldShowVictoryInfo()) {
            endState();
        }
    }

    private void endState() {
        gameState.changeMode(1);
        TutorialTriggers.startOfTurnTrigger(gameState);
    }

    @Override
    public void render() {

    }

    @Override
    public void exit() {

    }

    public String getCountryPeopleString() {
        return gameState.gameWorld.level.getLevelXml().getDisplayNameCountryPeople(getCurrCountry());
    }

    private String setupLabelText() {
        String totalTurns;
        // Turn limits of 1000 or more are shown as "--": a limit of 1000 reads "... 5 of --",
        // while a limit of 30 reads "... 5 of 30".
        if (gameState.gameWorld.getTurnManager().getTotalTurns() >= 1000) {
            totalTurns = "--";
        } else {
            totalTurns = "" + gameState.gameWorld.getTurnManager().getTotalTurns();
        }
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(getCountryPeopleString()).append(" ").append(Strings.Turn()).append(" ").append(gameState.gameWorld.getTurnManager().getCurrTurn()).
                append(" ").append(Strings.of()).append(" ").append(totalTurns);

        // The day or night suffix is added only in levels that contain night turns.
        if (gameState.gameWorld.level.isContainsNightTurns()) {
            if (gameState.gameWorld.getTurnManager().isNightTurn()) {
                sBuilder.append(" (" + Strings.Night() + ")");
            } else {
                sBuilder.append(" (" + Strings.Daylight() + ")");
            }
        }
        sBuilder.append("\n");
        sBuilder.append("\n");
        sBuilder.append(getVictoryConditionText());

        return sBuilder.toString();
    }

    private String getVictoryConditionText() {
        Level level = gameState.gameWorld.level;
        return level.getVictoryCondition().getConditionText(isDefender(level));
    }

    /**
     * Whether the current country is on the defending team decides which wording getConditionText
     * returns.
     */
    private boolean isDefender(Level level) {
        return level.getTeams().isOnDefendingTeam(getCurrCountry());
    }

    private int getCurrCountry() {
        return gameState.gameWorld.getTurnManager().getCurrCountry();
    }


}
