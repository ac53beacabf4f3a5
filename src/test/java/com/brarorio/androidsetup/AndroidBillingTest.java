/*
 * Each test starts a launcher under Robolectric, idles the main looper so startup work finishes,
 * then hands purchases or products to the AndroidBilling singleton as a store's callback would,
 * and reads the outcome back through CampaignsPurchased and DlcHelper. Purchases are JSON strings
 * built here and signed over their UTF-8 bytes. In the first test each report comes before its
 * assertion, and every rejected report leaves campaign 1 locked, so the final unlock can only come
 * from the last, correctly signed report.
 */
package com.brarorio.androidsetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StoreAnswers;
import com.brarorio.game.campaigns.Campaign;
import com.brarorio.game.campaigns.DlcCampaign;
import com.brarorio.game.games.GreatWar;
import com.brarorio.game.games.PsGame;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.dlc.CampaignsPurchased;
import com.brarorio.pixelsoldiers.dlc.DlcHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

/**
 * What AndroidBilling does with the purchases and products a store reports. The game's key pair
 * is unknown, so a game made here with its own key pair shows that only a purchase signed with
 * the game's key unlocks, and GreatWar shows that its own key rejects any other signature.
 * Campaigns are activated by index for the whole JVM: the tests here use disjoint indices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = ShadowAndroidGraphics.GRAPHICS)
public class AndroidBillingTest {

    /**
     * Both pairs are made once when the class loads; GAME_KEY's public half is KeyedGame's key,
     * while OTHER_KEY only signs purchases that must be rejected.
     */
    private static final KeyPair GAME_KEY = newKeyPair();
    private static final KeyPair OTHER_KEY = newKeyPair();

    @Test
    public void onlyAPurchaseSignedWithTheGamesKeyUnlocksItsCampaign() throws Exception {
        startKeyedGame();
        assertTrue("the free campaign is always on", CampaignsPurchased.isCampaignActivated(0));
        assertTrue("free content has no sku", CampaignsPurchased.isCampaignActivated(""));
        // "keyed_first" is campaign index 1, being the second campaign KeyedGame adds, so the
        // checks below use the index and the sku for the same campaign.
        assertFalse(CampaignsPurchased.isCampaignActivated("keyed_first"));

        storeReports(signed(purchase("keyed_first", Purchase.PurchaseState.PURCHASED), OTHER_KEY));
        assertFalse("signed with another key", CampaignsPurchased.isCampaignActivated(1));

        // A purchase with an empty signature must not unlock.
        storeReports(new Purchase(purchase("keyed_first", Purchase.PurchaseState.PURCHASED), ""));
        assertFalse("unsigned", CampaignsPurchased.isCampaignActivated(1));

        Purchase genuine = signed(purchase("keyed_second", Purchase.PurchaseState.PURCHASED), GAME_KEY);
        // This signature is genuine, made with the game's key, but over keyed_second's JSON;
        // pairing it with keyed_first's JSON shows the signature has to match the exact data it
        // came with.
        storeReports(new Purchase(purchase("keyed_first", Purchase.PurchaseState.PURCHASED), genuine.getSignature()));
        assertFalse("a signature of other purchase data", CampaignsPurchased.isCampaignActivated(1));

        // Right key and right data, but the state is pending rather than purchased.
        storeReports(signed(purchase("keyed_first", Purchase.PurchaseState.PENDING), GAME_KEY));
        assertFalse("pending, not paid yet", CampaignsPurchased.isCampaignActivated(1));

        storeReports(signed(purchase("keyed_first", Purchase.PurchaseState.PURCHASED), GAME_KEY));
        assertTrue("signed with the game's key", CampaignsPurchased.isCampaignActivated("keyed_first"));
        // keyed_second is index 2; only the sku named in the purchase is unlocked.
        assertFalse("only the campaign bought", CampaignsPurchased.isCampaignActivated("keyed_second"));
    }

    @Test
    public void greatWarRejectsPurchasesNotSignedWithItsKey() throws Exception {
        // GreatWar's launcher brings its own key, which is neither key made here.
        Robolectric.buildActivity(com.brarorio.greatwar.android.AndroidLauncher.class).create();
        shadowOf(Looper.getMainLooper()).idle();

        storeReports(signed(purchase("russian_civil_war", Purchase.PurchaseState.PURCHASED), GAME_KEY));
        storeReports(new Purchase(purchase("great_war_forgotten_fronts", Purchase.PurchaseState.PURCHASED), ""));
        assertTrue(GameJP.getPsGame() instanceof GreatWar);
        // Indices 2 and 3 are the two campaigns these skus name in GreatWar, so neither the
        // wrongly signed nor the unsigned report unlocked anything.
        assertFalse(CampaignsPurchased.isCampaignActivated(2));
        assertFalse(CampaignsPurchased.isCampaignActivated(3));
    }

    @Test
    public void theStoresPriceShowsOnTheCampaignWithThatSku() {
        startKeyedGame();
        // One product matches KeyedGame's campaign 2, the other matches no campaign in this game.
        AndroidBilling.getInstance().queryInventoryResult(Arrays.asList(
                StoreAnswers.product("keyed_second", "2,49 €"),
                StoreAnswers.product("not_in_this_game", "9,99 €")));

        DlcHelper dlcHelper = GameJP.getDlcHelper();
        assertEquals("2,49 €", dlcHelper.getPrice(2));
        // Campaign 1 got no product from the store and the free campaign 0 has no sku, so both
        // show an empty price.
        assertEquals("", dlcHelper.getPrice(1));
        assertEquals("", dlcHelper.getPrice(0));
        assertEquals("2,49 €", dlcHelper.getPriceOfDlcFromSku("keyed_second"));
        assertEquals("", dlcHelper.getPriceOfDlcFromSku("not_in_this_game"));
    }

    private static void startKeyedGame() {
        Robolectric.buildActivity(KeyedGameLauncher.class).create();
        // Idling runs work posted to the main thread during onCreate, such as billing's answers,
        // before the test reports anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void storeReports(Purchase purchase) {
        // Goes through the same callback a billing client calls with store updates, with an OK
        // result and one purchase.
        AndroidBilling.getInstance().onPurchasesUpdated(
                StoreAnswers.billingResult(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase));
    }

    private static String purchase(String sku, int state) {
        // The signature covers exactly this string, so any change to it after signing breaks the
        // signature.
        return "{\"productIds\":[\"" + sku + "\"],\"purchaseState\":" + state + ",\"purchaseToken\":\"token-" + sku + "\"}";
    }

    private static Purchase signed(String json, KeyPair key) throws Exception {
        // The signature is Base64 of an SHA1withRSA signature over the JSON's UTF-8 bytes, checked
        // against the game's Base64 public key.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(key.getPrivate());
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        return new Purchase(json, Base64.getEncoder().encodeToString(signer.sign()));
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // Checked exceptions are wrapped so the static field initialisers can call this.
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A game with a free and two paid campaigns, and this test's public key as its key. */
    public static class KeyedGame extends PsGame {
        public KeyedGame() {
            addCampaign(new Campaign());
            addCampaign(new KeyedCampaign("keyed_first"));
            addCampaign(new KeyedCampaign("keyed_second"));
        }

        @Override
        public String getBase64EncodedPublicKey() {
            // getEncoded gives the public key in its standard X.509 encoding, here in Base64.
            return Base64.getEncoder().encodeToString(GAME_KEY.getPublic().getEncoded());
        }
    }

    private static class KeyedCampaign extends DlcCampaign {
        private final String sku;

        KeyedCampaign(String sku) {
            this.sku = sku;
        }

        @Override
        public String getSku() {
            return sku;
        }

        @Override
        public String getInfoMessage() {
            return "";
        }
    }

    /** Started as the game's launchers start theirs. */
    public static class KeyedGameLauncher extends AndroidApplicationJp {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            androidSetup = new AndroidSetup(this, new KeyedGame());
        }
    }
}
