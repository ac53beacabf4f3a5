/*
 * Builds the speed option set from three SpeedOption entries, each a label, a float value and an
 * int, handed to OptionCollection in that order.
 */
package com.brarorio.pixelsoldiers.settings.minisetting.optionsetting.speed;

import com.brarorio.pixelsoldiers.settings.optioncollection.OptionCollection;

public class SpeedOptionCollection extends OptionCollection{

    public SpeedOptionCollection(){
        super(
            new SpeedOption("Default", 1f, 0),
            new SpeedOption("Faster", 2f, 1),
            new SpeedOption("Slower", 0.5f, 2)
        );
    }


}
