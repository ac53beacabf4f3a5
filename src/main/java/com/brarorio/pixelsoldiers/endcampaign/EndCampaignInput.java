package com.brarorio.pixelsoldiers.endcampaign;

import com.badlogic.gdx.input.GestureDetector;

/**
 * Gesture input for the end-of-campaign screen. The tap that leaves the screen is taken by the
 * stage's input collector, so no gesture is consumed here and nothing is polled each frame.
 */
class EndCampaignInput extends GestureDetector.GestureAdapter {

    EndCampaignInput(EndCampaignState endCampaignState) {
    }

    void update() {
    }
}
