/*
 * Outcomes of a purchase attempt; each constant carries one mutable billing code, -9999 until set,
 * shared by every use of that constant.
 */
package com.brarorio.pixelsoldiers.dlc;

public enum PaymentProcessResult {
    NO_RESULT, SUCCESS, USER_CANCEL, FAIL_WITH_CODE, ANDROID_BILLING_NULL, FAIL_COULD_NOT_FIND_SKU_DETAILS;
    private int billingCode = -9999;

    public int getBillingCode() {
        return billingCode;
    }

    public void setBillingCode(int billingCode) {
        this.billingCode = billingCode;
    }
}
