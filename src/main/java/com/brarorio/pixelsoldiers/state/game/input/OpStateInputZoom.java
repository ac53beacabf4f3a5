/*
 * Forwards pinch zoom and pan to an operational camera by posting a camera-change letter through
 * the SortingOffice singleton.
 */
package com.brarorio.pixelsoldiers.state.game.input;

import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.post.letters.PostOpCamChange;

public class OpStateInputZoom extends PinchZoomer {

    /**
     * One letter object is reused and sent again for every pan and zoom step.
     */
    private PostOpCamChange camChange = new PostOpCamChange();

    @Override
    void panIfFingersAreAlsoPanning(float pannedDistanceX, float pannedDistanceY) {
        // X is negated again, so panX receives the last-minus-now midpoint difference, while panY
        // receives now-minus-last.
        camChange.panX(-pannedDistanceX);
        camChange.panY(pannedDistanceY);
        SortingOffice.getInstance().sendPost(camChange);
    }

    @Override
    void zoom(double amountToZoomBy) {
        camChange.zoomOutBy((float) amountToZoomBy);
        SortingOffice.getInstance().sendPost(camChange);
    }
}
