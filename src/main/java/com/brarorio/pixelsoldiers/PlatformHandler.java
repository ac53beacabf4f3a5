/*
 * Base for platform-specific services: subclasses must say whether they run on PC and give a
 * storage path, while every other hook has a default that does nothing or returns false. The two
 * result fields hold the outcome of the last payment and previous-purchase checks for this
 * handler.
 */
package com.brarorio.pixelsoldiers;

import com.brarorio.pixelsoldiers.dlc.LastPaymentProcessResult;
import com.brarorio.pixelsoldiers.dlc.LastPreviouslyPurchasedResult;
import com.brarorio.pixelsoldiers.state.message.EventJp;

public abstract class PlatformHandler {
    public LastPaymentProcessResult lastPaymentProcessResult = new LastPaymentProcessResult();
    public LastPreviouslyPurchasedResult lastPreviouslyPurchasedResult = new LastPreviouslyPurchasedResult();

    public abstract boolean isPc();
    public abstract String getPathToMainStorageLocation();

    public void toast (String message){}

    public boolean packDesktopTextures (){
        return false;
    }
    public boolean isDesktopDebuggable (){
        return false;
    }
    public void rebuildXmlFilesOnly () {};

    public void refreshDesktopVideo(boolean mobileVideoWorking, EventJp event){}
    public void buyDLCUserRequest(String sku) {}
    public void refreshPurchases(String sku){}
    public void setupInAppPurchases(String androidLicense){}
    public void onDestroy(){}
}
