/*
 * Reads one line from standard input and runs it as a command. Only "stats" is recognised and
 * switches the game to mode 20; any other text prints a syntax error to standard output.
 */
package com.brarorio.pixelsoldiers.state.game.input;

import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.Scanner;

//For  cheat codes or actual code to update the game...dangerous.  Dev tool use
public class GameStateInputDesktopConsole {

    GameState gameState;

    GameStateInputDesktopConsole(GameState _gameState) {
        gameState = _gameState;
    }

    public String getTextFromUser() {
        Scanner scanner = new Scanner(System.in);
        System.out.println("Ready");
        String text = scanner.nextLine();
        return text;
    }

    public void execute(String _text) {
        if ( _text.contentEquals("stats")) {
            gameState.changeMode(20);
        }
        else {
            System.out.println("SYNTAX ERROR");
        }
    }

}
