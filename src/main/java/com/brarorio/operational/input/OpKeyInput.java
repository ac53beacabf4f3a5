/*
 * Maps keyboard and mouse-wheel events to posts on the SortingOffice singleton. The command keys
 * A, Tab, Enter and F10 each send a newly created request post. Camera keys mutate one shared
 * camera-change post and resend it. Arrow keys start movement on key-down, and keyUp sends zero
 * for that axis, so movement lasts until release. Unhandled events return false.
 */
package com.brarorio.operational.input;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.post.letters.PostOpCamChange;

public class OpKeyInput implements InputProcessor {

    /**
     * Movement amount sent for arrow keys; its sign picks the direction along the axis.
     */
    private static final float CAM_MOVE_AMOUNT_USING_KEY = 5f;
    /**
     * A single camera-change post is reused by every helper below and by scrolled, so each send
     * carries the same instance.
     */
    private final PostOpCamChange camChange = new PostOpCamChange();

    /**
     * The helpers return true so that key and scroll handlers can return their result directly as
     * consumed.
     */
    private boolean startMoveCamX(float moveAmount) {
        camChange.moveX(moveAmount);
        SortingOffice.getInstance().sendPost(camChange);
        return true;
    }

    private boolean startMoveCamY(float moveAmount) {
        camChange.moveY(moveAmount);
        SortingOffice.getInstance().sendPost(camChange);
        return true;
    }

    private boolean startZoomCam(float zoomAmount) {
        camChange.zoomOutBy(zoomAmount);
        SortingOffice.getInstance().sendPost(camChange);
        return true;
    }

    private boolean centerCam(int tileX, int tileY) {
        camChange.centerOnTile(tileX, tileY);
        SortingOffice.getInstance().sendPost(camChange);
        return true;
    }


    @Override
    public boolean keyDown(int keycode) {
        // Each command key sends a freshly allocated post and consumes the key, so no camera post
        // is sent for these keys.
        if (keycode == Keys.A) {
            SortingOffice.getInstance().sendPost(new Posts.CenterCamOnSelectedArmy());
            return true;
        }
        if (keycode == Keys.TAB) {
            SortingOffice.getInstance().sendPost(new Posts.SelectFriendlyArmyAndCenterCam());
            return true;
        }
        if (keycode == Keys.ENTER) {
            SortingOffice.getInstance().sendPost(new Posts.PostEndTurnForCountryRequest());
            return true;
        }

        if (keycode == Keys.F10) {
            SortingOffice.getInstance().sendPost(new Posts.PostRestartOpState());
            return true;
        }

        // X zooms out by 0.1 and Z sends -0.1, the same step sizes the scroll wheel uses.
        if (keycode == Keys.X) {
            return startZoomCam(0.1f);
        }
        if (keycode == Keys.Z) {
            return startZoomCam(-0.1f);
        }

        // Left and Right send -5 and +5 on x. Up sends +5 on y and Down sends -5.
        if (keycode == Keys.LEFT) {
            return startMoveCamX(-CAM_MOVE_AMOUNT_USING_KEY);
        }
        if (keycode == Keys.RIGHT) {
            return startMoveCamX(CAM_MOVE_AMOUNT_USING_KEY);
        }
        if (keycode == Keys.UP) {
            return startMoveCamY(CAM_MOVE_AMOUNT_USING_KEY);
        }
        if (keycode == Keys.DOWN) {
            return startMoveCamY(-CAM_MOVE_AMOUNT_USING_KEY);
        }

        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        // Releasing either key of an axis sends zero for that axis. For example, holding Left and
        // Right and then releasing Right stops x movement even though Left is still down.
        if (keycode == Keys.LEFT || keycode == Keys.RIGHT) {
            return startMoveCamX(0);
        }
        if (keycode == Keys.UP || keycode == Keys.DOWN) {
            return startMoveCamY(0);
        }

        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        // A cancelled touch is treated as a touch-up, which this processor does not handle.
        return touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        // A positive vertical amount zooms out by 0.1 and a negative one zooms in by 0.1. A zero
        // amount, such as a horizontal-only scroll, returns false and sends nothing.
        if (amountY > 0) {
            camChange.zoomOutBy(0.1f);
            SortingOffice.getInstance().sendPost(camChange);
            return true;
        } else if (amountY < 0) {
            camChange.zoomOutBy(-0.1f);
            SortingOffice.getInstance().sendPost(camChange);
            return true;
        }

        return false;
    }
}
