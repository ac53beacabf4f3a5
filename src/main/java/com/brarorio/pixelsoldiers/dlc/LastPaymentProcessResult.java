/*
 * Holds one pending purchase outcome handed from the platform side to the game: the result is
 * stored and the completed flag raised, then the game polls isReadyToBeRead and calls reset once
 * it has handled it.
 */
package com.brarorio.pixelsoldiers.dlc;

public class LastPaymentProcessResult {
    private PaymentProcessResult lastPurchaseResult = PaymentProcessResult.NO_RESULT;
    private boolean paymentProcessJustCompleted = false;

    /**
     * Readers check only this flag, so the result should already be stored when it is raised.
     */
    public void setPaymentProcessJustCompleted() {
        paymentProcessJustCompleted = true;
    }

    public void reset() {
        lastPurchaseResult = PaymentProcessResult.NO_RESULT;
        paymentProcessJustCompleted = false;
    }

    // Does game need to read the result of the payment process
    public boolean isReadyToBeRead() {
        return paymentProcessJustCompleted;
    }

    public void setLastPurchaseResult(PaymentProcessResult paymentProcessResult) {
        this.lastPurchaseResult = paymentProcessResult;
    }

    public PaymentProcessResult getLastPurchaseResult() {
        return lastPurchaseResult;
    }
}
