package com.brarorio.pixelsoldiers.dlc;

/**
 * One-shot flag showing that the previous-purchases check has finished. It carries no data.
 */
public class LastPreviouslyPurchasedResult {
    private boolean processJustCompleted = false;

    public void setProcessJustCompleted(){
        processJustCompleted = true;
    }

    public void setLastResultRead() {
        processJustCompleted = false;
    }

    // Does game need to read the result of the previous purchases check
    public boolean isReadyToBeRead(){
        return processJustCompleted;
    }


}
