/*
 * Base class for each game variant. Each instance owns one CampaignManager, and nearly every
 * campaign query, purchase or registration call is forwarded to it unchanged. Subclasses fill the
 * manager by calling addCampaign and addCampaignOp in their constructors after super(). They may
 * also override the hooks defined here: public key, unit facing, and the normal-campaign, sandbox
 * and overlay flags.
 */
package com.brarorio.game.games;

import com.brarorio.game.campaigns.Campaign;
import com.brarorio.game.campaigns.CampaignManager;
import com.brarorio.game.campaigns.OpCampaign;
import com.brarorio.pixelsoldiers.assets.style.CountryButtonCollection;
import com.brarorio.pixelsoldiers.unit.facing.UnitFacing;
import com.brarorio.pixelsoldiers.unit.facing.UnitFacingSimple;

import java.util.ArrayList;

public abstract class PsGame {

    /**
     * The field initializer runs before any subclass constructor body, so the addCampaign calls
     * that subclasses make after super() always find a manager. The field is public, so code
     * outside the class can read or replace it.
     */
    public CampaignManager campaignManager = new CampaignManager();

    /**
     * Returns an empty string by default. Gettysburg and GreatWar override it with a string
     * assembled at run time.
     */
    public String getBase64EncodedPublicKey() {
        return "";
    }

    public int getNumCampaigns() {
        return campaignManager.getNumCampaigns();
    }

    public ArrayList<Campaign> getCampaigns() {
        return campaignManager.getCampaigns();
    }

    public String getCampaignNameString(int i) {
        return campaignManager.getCampaignNameString(i);
    }

    public String getCampaignDescriptionString(int i) {
        return campaignManager.getCampaignDescriptionString(i);
    }

    /**
     * This overload looks a campaign up by index; the next one looks it up by name. Both pass the
     * argument straight to CampaignManager.
     */
    public Campaign getCampaign(int i) {
        return campaignManager.getCampaign(i);
    }

    public Campaign getCampaign(String name) {
        return campaignManager.getCampaign(name);
    }

    /**
     * Passes the SKU to the manager as given. No check or conversion happens here.
     */
    public void addVerifiedInAppPurchaseToGame(String sku_purchased) {
        campaignManager.addVerifiedInAppPurchaseToGame(sku_purchased);
    }

    public boolean isOpCampaign() {
        return campaignManager.isOpCampaign();
    }

    public OpCampaign getOpCampaign() {
        return campaignManager.getOpCampaign();
    }

    public int getCampaignIntFromSku(String sku_purchased) {
        return campaignManager.getCampaignIntFromSku(sku_purchased);
    }

    /**
     * These overloads take either an index or a Campaign instance; both delegate to the manager.
     */
    public boolean isDlcCampaign(int i) {
        return campaignManager.isDlcCampaign(i);
    }

    public boolean isDlcCampaign(Campaign campaign) {
        return campaignManager.isDlcCampaign(campaign);
    }

    public boolean isHasInappPurchaseing() {
        return campaignManager.isHasInappPurchaseing();
    }

    public void addCampaign(Campaign campaign) {
        campaignManager.addCampaign(campaign);
    }

    /**
     * Used by Crimea, EmptyGame, Napoleon and SpanishCivilWar alongside addCampaign.
     */
    public void addCampaignOp(OpCampaign opCampaign) {
        campaignManager.addCampaignOp(opCampaign);
    }

    public void loadCampaignStyles(CountryButtonCollection buttonCollection) {
        campaignManager.loadCampaignStyles(buttonCollection);
    }

    /**
     * Returns a new UnitFacingSimple on every call. Napoleon overrides this with UnitFacingMulti.
     */
    public UnitFacing getGameUnitFacing() {
        return new UnitFacingSimple();
    }

    public boolean isHasNormalCampaign() {
        // Crimea and Napoleon override this to return false.
        return true;
    }

    public boolean isHasSandbox() {
        return true;
    }
    /**
     * Crimea and Napoleon override this to return true; GreatWar overrides it but keeps false.
     */
    public boolean showVersionNumberOverlay() {
        return false;
    }
}
