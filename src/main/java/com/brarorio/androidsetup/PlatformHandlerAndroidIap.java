/*
 * Extends the plain Android platform handler with billing through the AndroidBilling singleton,
 * passing itself as the sink for purchase results. Setup initializes billing, and a refresh either
 * initializes or re-queries owned purchases, depending on whether the billing connection is up.
 * Buy requests are forwarded to billing, destroy ends the billing connection, and toasts are
 * posted to the main thread.
 */
package com.brarorio.androidsetup;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.brarorio.pixelsoldiers.dlc.PaymentProcessResult;

public class PlatformHandlerAndroidIap extends PlatformHandlerAndroid {

    private final AndroidBilling androidBilling;
    private final Handler androidOsHandler;
    private final AndroidApplication androidApplication;

    PlatformHandlerAndroidIap(AndroidApplication aapp){
        super(aapp);
        androidBilling= AndroidBilling.getInstance();
        androidApplication=aapp;
        // Bound to the main looper so that toast can be called from any thread, such as the game's
        // render thread.
        androidOsHandler=new Handler(Looper.getMainLooper());
    }

    @Override
    public void setupInAppPurchases(String base64EncodedPublicKey){
        super.setupInAppPurchases(base64EncodedPublicKey);
        androidBilling.initialize(androidApplication, this);
    }

    @Override
    public void refreshPurchases(String base64EncodedPublicKey){
        super.refreshPurchases(base64EncodedPublicKey);
        // When disconnected, this goes through setupInAppPurchases, whose
        // AndroidBilling.initialize call returns at once after its first run.
        if(!isConnectedToOnlineBilling()){
            setupInAppPurchases(base64EncodedPublicKey);
        }else{
            androidBilling.checkForPreviousPurchases();
        }

    }

    /**
     * Used for a refresh.
     */
    private boolean isConnectedToOnlineBilling(){
        if(androidBilling==null){
            return false;
        }else{
            return androidBilling.isSetupConnection();
        }
    }

    @Override
    public void buyDLCUserRequest(String skuID) {
        // The app will not be frozen for this. The purchase will go through the Activity.
        if (androidBilling != null) {
            // The purchase flow is launched on the Activity, and the outcome arrives later through
            // AndroidBilling.onPurchasesUpdated.
            androidBilling.buyThis(skuID, androidApplication);
        } else {
            // Marks completion and records ANDROID_BILLING_NULL, so anything waiting on
            // lastPaymentProcessResult still gets an outcome.
            lastPaymentProcessResult.setPaymentProcessJustCompleted(); // Just to get it out!
            lastPaymentProcessResult.setLastPurchaseResult(PaymentProcessResult.ANDROID_BILLING_NULL);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Ends the connection on the shared billing singleton after the parent handler's cleanup.
        androidBilling.dispose();
    }

    @Override
    public void toast(final String text){
        // Toasts are shown from the main looper's thread.
        androidOsHandler.post(new Runnable(){
            @Override
            public void run(){
                Toast.makeText(androidApplication, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
