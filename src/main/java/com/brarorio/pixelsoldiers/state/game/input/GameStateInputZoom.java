/*
 * Adapts PinchZoomer to the battle camera: zoom steps go to GameStateRender.adjustCamZoom and pan
 * steps go to GameStateInput.pan.
 */
package com.brarorio.pixelsoldiers.state.game.input;

public class GameStateInputZoom extends PinchZoomer {

    private GameStateInput gameStateInput;

    GameStateInputZoom(GameStateInput gameStateInput) {
        this.gameStateInput = gameStateInput;
    }

    @Override
    void panIfFingersAreAlsoPanning(float pannedDistanceX, float pannedDistanceY) {
        // Passes zero for the first two arguments and the pinch's pan deltas for the last two.
        gameStateInput.pan(0, 0, pannedDistanceX, pannedDistanceY);
    }

    @Override
    void zoom(double amountToZoomBy) {
        gameStateInput.gameState.gameStateRender.adjustCamZoom(amountToZoomBy);
    }
}
