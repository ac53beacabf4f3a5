/*
 * Game variant that hands two campaigns, GettysburgFree and then GettysburgGrand, to the
 * CampaignManager it inherits from PsGame. It also replaces PsGame's empty
 * getBase64EncodedPublicKey result with a non-empty string. That string appears nowhere as one
 * literal. Each call rebuilds it by passing five comma-separated number lists to StringTransform,
 * each with its own integer argument, and joining the results.
 */
package com.brarorio.game.games;

import com.brarorio.game.campaigns.GettysburgFree;
import com.brarorio.game.campaigns.GettysburgGrand;
import com.brarorio.game.campaigns.StringTransform;

public class Gettysburg extends PsGame {

    public Gettysburg() {
        super();
        // The order of these addCampaign calls is the order in which the campaigns reach
        // CampaignManager.
        addCampaign(new GettysburgFree());
        addCampaign(new GettysburgGrand());
    }

    @Override
    public String getBase64EncodedPublicKey() {
        // Each number list travels with its integer argument, so changing either one changes that
        // piece of the output. The five results are joined in the order written, so reordering the
        // calls changes the returned string. Nothing is cached: every call runs StringTransform
        // five more times.
        return StringTransform.TransformUnicodeToProperStringAtRunTime(
                "95,91,91,80,91,120,83,92,80,117,121,99,122,121,123,85,43,101,34,80,83,67,87,84,83,83,93,81,83,67,42,83,95,91,91,80,81,117,89,81,83,67,87,83,122,122,83,71,117,117,33,80,42,98,80,124,39,67,125,75,92,101,104,117,120,61,97,92,36,120,88,126,112,86,123,33,36,123,102,37,87,42,102,127,88,118,119,119,34,106,103,89,", 18) +
                StringTransform.TransformUnicodeToProperStringAtRunTime(
                        "80,78,123,114,72,64,106,9,77,105,80,101,81,103,97,102,27,101,27,106,21,101,111,109,77,112,22,107,115,108,104,107,112,114,91,111,67,65,114,23,107,13,67,111,91,72,78,114,18,26,67,106,84,108,84,68,77,100,91,117,102,117,104,18,103,82,104,90,75,73,69,21,102,73,", 34) +
                StringTransform.TransformUnicodeToProperStringAtRunTime(
                        "95,47,107,118,86,64,84,108,76,87,93,86,82,83,91,65,74,43,50,82,95,43,83,73,109,94,124,94,85,113,87,110,108,65,50,33,44,33,72,96,46,91,110,87,42,88,50,72,127,107,99,47,108,81,126,125,41,125,", 25) +
                StringTransform.TransformUnicodeToProperStringAtRunTime(
                        "78,82,78,101,71,99,119,89,104,123,118,111,91,76,66,107,87,76,23,21,21,112,116,80,71,99,23,102,87,91,83,78,98,111,98,89,67,109,67,74,24,85,98,85,114,85,112,80,88,79,17,73,73,82,116,116,107,16,72,123,87,68,16,101,76,76,91,108,109,96,19,19,89,73,68,120,115,77,86,101,103,111,72,76,102,119,110,77,102,67,80,114,75,88,74,119,103,23,110,106,81,80,111,105,101,80,111,72,78,120,112,67,", 33) +
                StringTransform.TransformUnicodeToProperStringAtRunTime(
                        "65,112,19,107,81,28,92,111,17,114,109,114,111,66,10,102,127,116,118,86,74,107,14,68,78,118,113,19,84,80,100,72,119,116,21,74,100,16,105,124,22,74,100,70,73,124,77,21,96,116,108,97,100,116,100,103,", 37);
    }
}
