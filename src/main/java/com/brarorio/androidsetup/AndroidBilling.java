/*
 * Process-wide Play Billing bridge. initialize builds a BillingClient with this object as the
 * purchase listener and starts the connection. On a successful setup it asks
 * QueryProductsAvailableForPurchaseInGame for product details, which come back through
 * queryInventoryResult and push formatted prices into the DLC helper. It also restores purchases
 * the user already owns. Purchases from queryPurchasesAsync and from onPurchasesUpdated both go
 * through handlePurchase, which verifies the signature, acknowledges the purchase and unlocks each
 * product. Outcomes are reported through flags on the PlatformHandler given to initialize.
 */
package com.brarorio.androidsetup;

import android.app.Activity;
import android.util.Base64;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.PlatformHandler;
import com.brarorio.pixelsoldiers.dlc.PaymentProcessResult;
import com.brarorio.pixelsoldiers.dlc.UnlockPurchaseInGame;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

public class AndroidBilling implements PurchasesUpdatedListener {

    private static final boolean IAP_LOGGING = false;
    private static final String iapLoggingTag = "IabHelper";

    /**
     * Eagerly created singleton, so connection state, product details and the handler are shared
     * by every caller in the process.
     */
    private static final AndroidBilling ourInstance = new AndroidBilling();
    private BillingClient billingClient;
    /**
     * Set true only when setup returns OK and false on disconnect. PlatformHandlerAndroidIap reads
     * it to choose between initializing and re-querying purchases.
     */
    private boolean setupConnection = false;
    private List<ProductDetails> productDetailsListForGame;
    private final UnlockPurchaseInGame unlockPurchaseInGame = new UnlockPurchaseInGame();
    /**
     * Once set, every later initialize call returns immediately, so only the first Activity and
     * handler passed in are used.
     */
    private boolean initializationCalled = false;
    private PlatformHandler platformHandler;

    public static AndroidBilling getInstance() {
        return ourInstance;
    }

    public boolean isSetupConnection() {
        return setupConnection;
    }

    /**
     * Does nothing when initialize has never built a client.
     */
    public void dispose() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /**
     * Can simply be called multiple times.
     */
    public void initialize(Activity aapp, PlatformHandler platformHandler) {
        if (initializationCalled) {
            return;
        }

        initializationCalled = true;
        logDebug("Initializing Android Billing service.");
        this.platformHandler = platformHandler;

        // Created before the connection starts and captured by the setup listener below. It
        // reports back to this object through queryInventoryResult.
        final QueryProductsAvailableForPurchaseInGame queryInventory = new QueryProductsAvailableForPurchaseInGame(this);

        // With pending one-time purchases enabled, a purchase can arrive in the PENDING state, and
        // handlePurchase only logs those.
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build();

        billingClient = BillingClient.newBuilder(aapp)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(this)
                .build();
        //Lit a listener in for the setup
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                logDebug("onBillingSetupFinished ResponseCode: " + billingResult.getResponseCode());

                // Zero is the OK response code. Any other code leaves setupConnection false, and
                // nothing in this listener retries.
                if (billingResult.getResponseCode() == 0) {
                    logDebug("Billing service connected.");
                    AndroidBilling.this.setupConnection = true;
                    // Both requests are asynchronous, so prices and restored purchases may arrive
                    // in either order.
                    queryInventory.queryAndProcess(billingClient);
                    checkForPreviousPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                logDebug("Billing service disconnected.");
                AndroidBilling.this.setupConnection = false;
            }
        });
    }

    public void checkForPreviousPurchases() {
        logDebug("checkForPreviousPurchases...");
        // Runs for every response code. Each returned purchase is handled, and the completion flag
        // is then set even when the list is empty or the query failed.
        PurchasesResponseListener purchasesResponseListener = (billingResult, purchases) -> {
            logDebug("purchasesResponseListener... billingResult code:" + billingResult.getResponseCode() + ". purchases.size():" + purchases.size());
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                handlePurchase(purchase);

            }
            platformHandler.lastPreviouslyPurchasedResult.setProcessJustCompleted();
        };
        // Only one-time (INAPP) products are queried, matching the product type used when details
        // are requested.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), purchasesResponseListener);
    }

    /**
     * Called only on an OK details response. It replaces any earlier list and refreshes every
     * price from the new one.
     */
    public void queryInventoryResult(List<ProductDetails> productDetailsList) {
        this.productDetailsListForGame = productDetailsList;
        rememberPrices(productDetailsList);
    }

    /**
     * Linear search by exact product id. It returns null before details have arrived and for any
     * id the query did not return.
     */
    public ProductDetails getProductDetails(String sku) {
        if (productDetailsListForGame != null) {
            for (int i = 0; i < productDetailsListForGame.size(); i++) {
                ProductDetails details = productDetailsListForGame.get(i);
                if (details.getProductId().contentEquals(sku)) {
                    // Found it!
                    return details;
                }
            }
        }

        // If you get here, nothing was found
        return null;
    }

    private void rememberPrices(List<ProductDetails> productDetailsList) {
        logDebug("rememberPrices...");
        if (productDetailsList != null) {
            logDebug("rememberPrices...productDetailsList is not null! Great!");
            for (int i = 0; i < productDetailsList.size(); i++) {
                ProductDetails productDetails = productDetailsList.get(i);
                rememberPrice(productDetails);
            }
        }
    }

    /**
     * Only the one-time offer price is read. A product without one-time offer details gets no
     * price set.
     */
    private void rememberPrice(ProductDetails productDetails) {
        if (productDetails != null) {
            // Only handling one price
            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                logDebug("rememberPrice...setting price for " + productDetails.getProductId() + " as " + price);
                GameJP.getDlcHelper().setPriceOfDlcForSku(productDetails.getProductId(), price);
            }
        } else {
            logDebug("rememberPrice...OH DEAR ProductDetails IS NULL!");
        }
    }

    public void buyThis(String sku, Activity activity) {
        // May be null for an unknown sku or before the details query completes, and it is passed
        // on as is.
        ProductDetails productDetails = getProductDetails(sku);

        PurchaseDlcProduct purchaseDlcProduct = new PurchaseDlcProduct(billingClient);
        purchaseDlcProduct.purchase(productDetails, activity, platformHandler);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Outcome mapping: OK with a non-empty list gives SUCCESS. OK with an empty list stays
        // NO_RESULT. USER_CANCELED gives USER_CANCEL. Anything else gives FAIL_WITH_CODE,
        // including OK with a null list, which records code 0.
        PaymentProcessResult result = PaymentProcessResult.NO_RESULT;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
                // Set for each delivered purchase, whether or not handlePurchase unlocked it after
                // its state and signature checks.
                result = PaymentProcessResult.SUCCESS;
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            result = PaymentProcessResult.USER_CANCEL;
        } else {
            // Handle any other error codes.
            result = PaymentProcessResult.FAIL_WITH_CODE;
            result.setBillingCode(billingResult.getResponseCode());
        }
        // Both flags are updated on every callback, so the game always sees that a payment process
        // finished.
        platformHandler.lastPaymentProcessResult.setPaymentProcessJustCompleted();
        platformHandler.lastPaymentProcessResult.setLastPurchaseResult(result);
    }

    /**
     * Only PURCHASED grants content. PENDING is logged, and any other state is ignored.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // A purchase that fails verification is neither acknowledged nor unlocked.
            if (!isSignatureValid(purchase)) {
                logDebug("purchase signature could not be verified");
                return;
            }
            // Grant entitlement to the user.
            // Purchase retrieved from BillingClient#queryPurchases or your PurchasesUpdatedListener.
            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // Acknowledgement is asynchronous and its result is discarded, so unlocking below
                // proceeds without waiting for it.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }

            // One purchase can cover several product ids, and each of them is unlocked.
            List<String> products = purchase.getProducts();

            for (int i = 0; i < products.size(); i++) {
                String product = products.get(i);
                logDebug("addingVerifiedInAppPurchaseToGame: " + product);
                unlockPurchaseInGame.addVerifiedInAppPurchaseToGame(product);
            }

        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            logDebug("pending purchase");
            // Here you can confirm to the user that they've started the pending
            // purchase, and to complete it, they should follow instructions that
            // are given to them. You can also choose to remind the user in the
            // future to complete the purchase if you detect that it is still
            // pending.
        }
    }

    /**
     * Checks the purchase's original JSON against its signature using the game's base64 X.509 RSA
     * public key and SHA1withRSA. A null or empty key, missing data, a null or empty signature, a
     * malformed base64 string or a bad key all yield false.
     */
    private boolean isSignatureValid(Purchase purchase) {
        String base64PublicKey = GameJP.getPsGame().getBase64EncodedPublicKey();
        String signedData = purchase.getOriginalJson();
        String signature = purchase.getSignature();
        if (base64PublicKey == null || base64PublicKey.isEmpty()
                || signedData == null || signature == null || signature.isEmpty()) {
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            logDebug("signature verification error: " + e.getMessage());
            return false;
        }
    }

    /**
     * The body is empty, so every logDebug message is discarded.
     */
    void logDebug(String msg) {
    }

    /**
     * One shared listener serves every acknowledgement request.
     */
    private final AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
        // The acknowledgement result is ignored.
    };
}
