/*
 * Eases the camera zoom toward a fixed AI-turn level and back again, keeping a previous and a next
 * zoom value per step so rendering can blend between them. aiTurnZoomUpdate advances the pair once
 * per step, interpolate reads it each frame, newZoom resyncs both values to the live camera, and
 * aiTurnZoomUpdateEnd pins both to the AI level. The zoom and camera position captured when an AI
 * turn starts are kept as shared state, and the zoom is later used as the return target.
 */
package com.brarorio.pixelsoldiers.uihelpers;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.renderers.Interpolator;
import com.brarorio.pixelsoldiers.state.game.GameState;

public class TurnStartZoomCamHelper {

    GameState gameState;
    private float camZoomNext = 0;
    private float camZoomLast = 0;
    private float ZOOM_SPEED = 0.09f;
    /**
     * Set on the first AI-turn update so the original zoom and position are captured only once per
     * AI turn; the first non-AI update clears it.
     */
    private boolean aiTurnStartZoom = false;
    public float aiTurnOriginalZoom = 1.9150021f;
    private boolean firstZoom = true;
    public static final float ZOOM_CAM_AI = 2.5f;
    public Vector2 aiTurnOriginalCamPos;

    public TurnStartZoomCamHelper(GameState gameState) {
        this.gameState = gameState;
        aiTurnOriginalCamPos = new Vector2();
    }

    public void newZoom() {
        OrthographicCamera cam = gameState.gameStateRender.getCam();
        camZoomLast = cam.zoom;
        camZoomNext = cam.zoom;
    }

    public void aiTurnZoomUpdate(boolean isAiTurn) {
        OrthographicCamera cam = gameState.gameStateRender.getCam();

        // Moving next into last before stepping lets interpolate blend across exactly one step.
        camZoomLast = camZoomNext;
        if(isAiTurn) {
            if(!aiTurnStartZoom) {
                aiTurnOriginalCamPos.set(cam.position.x, cam.position.y);
                aiTurnOriginalZoom = cam.zoom;
                aiTurnStartZoom = true;
            }
            // Steps by 0.09 and clamps so the target is never overshot: starting from 1.9150021 it
            // takes seven calls to reach 2.5, the last one clamped from about 2.545 down to 2.5.
            if(camZoomNext < ZOOM_CAM_AI) {
                camZoomNext += ZOOM_SPEED;
                if(camZoomNext >= ZOOM_CAM_AI) {
                    camZoomNext = ZOOM_CAM_AI;
                }
            } else if(camZoomNext > ZOOM_CAM_AI) {
                camZoomNext -= ZOOM_SPEED;
                if(camZoomNext <= ZOOM_CAM_AI) {
                    camZoomNext = ZOOM_CAM_AI;
                }
            }
        } else {
            aiTurnStartZoom = false;
            if(camZoomNext < aiTurnOriginalZoom) {
                camZoomNext += ZOOM_SPEED;
                if(camZoomNext >= aiTurnOriginalZoom) {
                    camZoomNext = aiTurnOriginalZoom;
                }
            } else if(camZoomNext > aiTurnOriginalZoom) {
                camZoomNext -= ZOOM_SPEED;
                if(camZoomNext <= aiTurnOriginalZoom) {
                    camZoomNext = aiTurnOriginalZoom;
                }
            }
        }
    }

    public float interpolate() {
        OrthographicCamera cam = gameState.gameStateRender.getCam();
        float newZoom = cam.zoom;
        // Blending is used only in modes 6 and 16; in any other mode the live camera zoom is
        // returned unchanged.
        if (gameState.getMode() == 6 || gameState.getMode() == 16) {
            newZoom = Interpolator.getInterpolatedPosition(camZoomLast,camZoomNext);
        }
        // When the debug flag has the AI play every side, the live zoom is returned even in those
        // modes.
        if (GameJP.getDebugJP().isAiPlaysAll()) {
            return cam.zoom;
        } else {
            return newZoom;
        }
    }

    public void aiTurnZoomUpdateEnd() {
        camZoomLast = ZOOM_CAM_AI;
        camZoomNext = ZOOM_CAM_AI;
    }
}
