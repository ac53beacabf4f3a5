package com.brarorio.androidsetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.StoreAnswers;
import com.brarorio.greatwar.android.AndroidLauncher;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.PlatformHandler;
import com.brarorio.pixelsoldiers.dlc.CampaignsPurchased;
import com.brarorio.pixelsoldiers.dlc.DlcHelper;
import com.brarorio.pixelsoldiers.dlc.DlcResultText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The purchase flow of an Android game with paid campaigns (GreatWar's launcher), against the
 * billing stand-in, which lists no products and owns no purchases: the game checks its purchases
 * at start and on every resume, a buy request comes back unpaid with the message the game shows,
 * restore finds nothing, and every paid campaign stays locked throughout.
 * One launcher in this JVM: billing keeps the first handler that sets it up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = ShadowAndroidGraphics.GRAPHICS)
public class AndroidPurchaseTest {

    /** GreatWar's paid campaigns: Invasion, Russian Civil War, Forgotten Fronts. */
    private static final int[] PAID_CAMPAIGNS = {1, 2, 3};

    @Test
    public void paidCampaignsStayLockedThroughStartResumeBuyAndRestore() {
        ActivityController<AndroidLauncher> launcher = Robolectric.buildActivity(AndroidLauncher.class).create();
        PlatformHandler handler = GameJP.getPlatformHandler();
        DlcHelper dlcHelper = GameJP.getDlcHelper();

        // Start: billing connects, the store lists no product and reports no purchase.
        // Billing answers on the main thread once onCreate has returned.
        shadowOf(Looper.getMainLooper()).idle();
        dlcHelper.update();
        assertTrue(dlcHelper.isHasCheckedAtLeastOnceForDlcAndReceivedTheResult());
        assertPaidCampaignsLocked();

        // Resume asks billing for the purchases again.
        launcher.start().resume();
        assertTrue(handler.lastPreviouslyPurchasedResult.isReadyToBeRead());
        dlcHelper.update();
        assertFalse(handler.lastPreviouslyPurchasedResult.isReadyToBeRead());
        assertPaidCampaignsLocked();

        // A buy request for a paid campaign goes to billing and ends unpaid.
        dlcHelper.buyInAppPurchaseRequest(PAID_CAMPAIGNS[0]);
        assertTrue(handler.lastPaymentProcessResult.isReadyToBeRead());
        assertEquals("Error Code: 1004 (Could not find SKU details)",
                new DlcResultText().getText(handler.lastPaymentProcessResult.getLastPurchaseResult()));
        // The game reads a result once (DlcHelper.update shows the box, then resets it).
        handler.lastPaymentProcessResult.reset();
        assertPaidCampaignsLocked();

        // Where a store does answer the purchase flow: cancelled, or failed with its own code.
        AndroidBilling.getInstance().onPurchasesUpdated(StoreAnswers.billingResult(BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertEquals("Error Code: 1002 (User Cancelled)",
                new DlcResultText().getText(handler.lastPaymentProcessResult.getLastPurchaseResult()));
        AndroidBilling.getInstance().onPurchasesUpdated(StoreAnswers.billingResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE), null);
        assertTrue(handler.lastPaymentProcessResult.isReadyToBeRead());
        assertEquals("Error Code: 3",
                new DlcResultText().getText(handler.lastPaymentProcessResult.getLastPurchaseResult()));
        assertPaidCampaignsLocked();

        // Restore purchases finds nothing.
        dlcHelper.refreshPurchases();
        assertTrue(handler.lastPreviouslyPurchasedResult.isReadyToBeRead());
        assertPaidCampaignsLocked();

        // Closing the game ends the billing connection.
        BillingClient billingClient = billingClient();
        assertTrue(billingClient.isReady());
        launcher.pause().stop().destroy();
        assertFalse(billingClient.isReady());
    }

    private static BillingClient billingClient() {
        try {
            Field field = AndroidBilling.class.getDeclaredField("billingClient");
            field.setAccessible(true);
            return (BillingClient) field.get(AndroidBilling.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void assertPaidCampaignsLocked() {
        assertTrue("the free campaign is always on", CampaignsPurchased.isCampaignActivated(0));
        for (int campaign : PAID_CAMPAIGNS) {
            assertFalse("paid campaign " + campaign + " locked", CampaignsPurchased.isCampaignActivated(campaign));
            // No price from the store: the campaign card offers "Get" instead.
            assertEquals("", GameJP.getDlcHelper().getPrice(campaign));
        }
    }
}
