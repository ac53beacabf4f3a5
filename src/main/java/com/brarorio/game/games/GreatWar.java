/*
 * Game variant that hands four campaigns to its inherited CampaignManager in a fixed order: free,
 * invasion, RCW, then forgotten fronts. It overrides getBase64EncodedPublicKey to return a string
 * assembled at call time from four StringTransform results instead of PsGame's empty default. It
 * also overrides showVersionNumberOverlay, returning the same false value as the base class.
 */
package com.brarorio.game.games;

import com.brarorio.game.campaigns.GreatWarForgottenFrontsCampaign;
import com.brarorio.game.campaigns.GreatWarFree;
import com.brarorio.game.campaigns.GreatWarInvasion;
import com.brarorio.game.campaigns.GreatWarRcw;
import com.brarorio.game.campaigns.StringTransform;

public class GreatWar extends PsGame {

    public GreatWar() {
        super();
        // These four calls run in this sequence, so CampaignManager receives the campaigns in this
        // order.
        addCampaign(new GreatWarFree());
        addCampaign(new GreatWarInvasion());
        addCampaign(new GreatWarRcw());
        addCampaign(new GreatWarForgottenFrontsCampaign());
    }

    @Override
    public String getBase64EncodedPublicKey() {
        // The string is built from four StringTransform calls, each taking a number list and its
        // own integer, and they are concatenated left to right. Editing a list, its paired integer
        // or the order of the pieces changes the whole returned value. The work is repeated on
        // every call because nothing is stored.
        return StringTransform.TransformUnicodeToProperStringAtRunTime(
                "94,90,90,81,90,121,82,93,81,116,120,98,123,120,122,84,42,100,35,81,82,66,86,85,82,82,92,80,82,66,43,82,94,90,90,81,80,116,88,80,82,66,86,82,126,34,35,106,100,68,123,98,117,123,43,37,127,113,82,123,70,70,33,114,105,93,96,69,80,126,66,113,90,124,117,122,89,112,42,82,87,80,38,112,97,127,86,82,74,98,70,85,82,35,73,56,102,99,66,102,69,107,126,105,126,98,69,95,105,117,99,101,113,64,127,97,103,113,97,84,94,64,87,105,", 19)+
                StringTransform.TransformUnicodeToProperStringAtRunTime(
                        "74,66,123,69,87,119,117,20,81,118,105,105,87,106,121,75,75,65,8,20,115,79,115,20,90,79,19,69,64,96,72,72,80,83,119,71,83,113,16,119,77,85,87,65,76,78,70,87,16,81,19,16,69,16,118,69,113,23,116,68,97,87,22,111,76,80,72,80,74,89,114,90,87,103,111,90,75,64,104,19,81,114,73,87,102,71,23,106,106,103,110,90,", 35)+
                StringTransform.TransformUnicodeToProperStringAtRunTime(
                        "94,123,95,91,118,105,117,64,37,125,93,86,33,96,80,121,101,80,124,70,66,105,116,80,122,34,114,40,36,32,36,68,71,105,101,96,37,105,114,36,125,124,94,101,117,88,68,80,69,87,40,73,64,115,103,93,92,68,87,65,62,58,126,120,91,126,69,67,97,107,83,64,93,126,91,102,62,118,100,75,87,67,33,84,83,126,114,69,73,80,66,73,112,82,118,84,34,75,123,118,86,89,70,83,92,99,80,36,99,94,34,125,91,101,120,127,121,", 17)+
                StringTransform.TransformUnicodeToProperStringAtRunTime(
                        "90,116,112,86,68,115,73,74,17,15,78,73,115,25,11,65,122,122,65,67,24,99,76,81,112,69,107,77,68,86,121,119,15,99,11,84,107,119,100,116,18,105,110,86,24,73,106,11,118,103,115,116,113,105,100,97,113,97,98,", 32);
    }

    /**
     * Returns false, which is the same value as PsGame's default.
     */
    @Override
    public boolean showVersionNumberOverlay() {
        return false;
    }
}
