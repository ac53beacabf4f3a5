/*
 * Builds the camera option set by passing four CamOption entries, each a label, a float value and
 * an int, to OptionCollection in that order.
 */
package com.brarorio.pixelsoldiers.settings.minisetting.optionsetting.camspeed;

import com.brarorio.pixelsoldiers.settings.optioncollection.OptionCollection;

public class CamOptionCollection extends OptionCollection{

    public CamOptionCollection(){
        super(
            new CamOption("Default", 1f, 0),
            new CamOption("Faster", 2f, 1),
            new CamOption("Slower", 0.5f, 2),
            new CamOption("Instant", 90000f, 3)
        );
    }


}
