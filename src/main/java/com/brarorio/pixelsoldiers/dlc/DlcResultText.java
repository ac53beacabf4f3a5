/*
 * Turns a purchase outcome into the text of the result message box: a localized thank-you for
 * SUCCESS, fixed error strings for the failure cases, and an empty string for NO_RESULT through
 * the default branch.
 */
package com.brarorio.pixelsoldiers.dlc;

import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class DlcResultText {
    public String getText(PaymentProcessResult paymentProcessResult) {
        String returnString;
        switch (paymentProcessResult) {
            case SUCCESS:
                returnString = Strings.DLC_ThankYouMsg();
                break;
            case USER_CANCEL:
                returnString = "Error Code: 1002 (User Cancelled)";
                break;
            case FAIL_WITH_CODE:
                // Uses the code stored on the enum constant; a code of 7 gives "Error Code: 7",
                // and -9999 appears if none was set.
                returnString = "Error Code: " + paymentProcessResult.getBillingCode();
                break;
            case ANDROID_BILLING_NULL:
                returnString = "Error Code: 1003";
                break;
            case FAIL_COULD_NOT_FIND_SKU_DETAILS:
                returnString = "Error Code: 1004 (Could not find SKU details)";
                break;
            default:
                returnString = "";
                break;
        }
        return returnString;
    }
}
