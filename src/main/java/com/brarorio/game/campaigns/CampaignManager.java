/*
 * Keeps the registered campaigns in the order they were added, plus a list of OpCampaign objects
 * of which only the first is ever read. Callers add campaigns and then query them by index, SKU or
 * name. List positions are also the keys handed to CampaignsPurchased when a purchase is recorded,
 * so the add order must stay stable. Several queries scan each campaign's production status to
 * decide on beta messages, level unlocking and wiping saves. Save wiping works through the global
 * CampaignActive setting, so it changes the active campaign as a side effect.
 */
package com.brarorio.game.campaigns;

import com.brarorio.game.campaigns.status.CampaignProductionStatus;
import com.brarorio.pixelsoldiers.assets.style.CountryButtonCollection;
import com.brarorio.pixelsoldiers.dlc.CampaignsPurchased;
import com.brarorio.pixelsoldiers.logic.endgame.LevelUnlocker;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

import java.util.ArrayList;

public class CampaignManager {
	
	ArrayList<Campaign> campaignsList;
	ArrayList<OpCampaign> opCampaignsList;
	
	public CampaignManager() {
		campaignsList = new ArrayList<Campaign>();
		opCampaignsList = new ArrayList<OpCampaign>();
	}
	
	public int getNumCampaigns() {
		return campaignsList.size();
	}

	public ArrayList<Campaign> getCampaigns() {
		return campaignsList;
	}

	public String getCampaignNameString(int i) {
		return campaignsList.get(i).getCampaignName();
	}

	public String getCampaignDescriptionString(int i) {
		return campaignsList.get(i).getCampaignDescription();
	}
	
	public Campaign getCampaign(int i) {
		return campaignsList.get(i);
	}
	
	/**
	 * An unknown SKU resolves to index 0, so this returns the first campaign instead of failing;
	 * it throws if the list is empty.
	 */
	public Campaign getCampaign(String sku) {
		int i = getCampaignIntFromSku(sku);
		return campaignsList.get(i);
	}

	/**
	 * Every DlcCampaign whose SKU matches is marked by its list position; a SKU that matches
	 * nothing changes nothing.
	 */
	public void addVerifiedInAppPurchaseToGame(String sku) {
		//set the permission flags in external to enable DLC
		for (int c = 0; c < campaignsList.size(); c++) {

			if (isDlcCampaign(campaignsList.get(c))) {
				if (sku.contentEquals(((DlcCampaign)campaignsList.get(c)).getSku())) {
					//we got a match for this SKU so store in activated campaigns
					CampaignsPurchased.setCampaignActivated(c);
				}
			}

		}

	}

	/**
	 * Call this before getOpCampaign, which throws IndexOutOfBoundsException on an empty list.
	 */
	public boolean isOpCampaign() {
		return opCampaignsList.size() > 0;
	}

	public OpCampaign getOpCampaign() {
		return opCampaignsList.get(0);
	}

	/**
	 * Stops at the first campaign whose status asks for unlocking; an empty list gives false.
	 */
	public boolean isUnlockLevelsForSingleBattle() {
		boolean isUnlockLevels = false;
		for (int c = 0; c < campaignsList.size(); c++) {
			if (campaignsList.get(c).getCampaignProductionStatus().isUnlockLevelsForSingleBattle()) {
				isUnlockLevels = true;
				break;
			}
		}
		return isUnlockLevels;
	}

	public boolean isCampaignsAnyShouldShowBetaMsgBoxFor() {
		boolean isShowBetaMsg = false;
		for (int c = 0; c < campaignsList.size(); c++) {
			if (campaignsList.get(c).getCampaignProductionStatus().isShowBetaMsg()) {
				isShowBetaMsg = true;
				break;
			}
		}
		return isShowBetaMsg;
	}

	/**
	 * Returns 0 both for a match at index 0 and for no match, so callers cannot tell these apart.
	 */
	public int getCampaignIntFromSku(String sku) {
		for (int c = 0; c < campaignsList.size(); c++) {
			Campaign campaign = campaignsList.get(c);
			if (campaign instanceof DlcCampaign) {
				if (sku.contentEquals(((DlcCampaign)campaign).getSku())) {
					return c;
				}

			}
		}
		return 0;
	}

	/**
	 * Matches by name, not by identity, so of two campaigns with equal names the earlier index
	 * wins; no match also gives 0.
	 */
	public int getCampaignIntFromCampaign(Campaign campaign) {
		for (int c = 0; c < campaignsList.size(); c++) {
			if (campaign.getCampaignName().contentEquals(campaignsList.get(c).getCampaignName())) {
				return c;
			}
		}
		return 0;
	}
	
	public boolean isDlcCampaign(int i) {
		return isDlcCampaign(campaignsList.get(i));
	}
	
	public boolean isDlcCampaign(Campaign campaign) {
		if (campaign instanceof DlcCampaign) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True as soon as one DlcCampaign is registered, whether or not it has been bought.
	 */
	public boolean isHasInappPurchaseing() {
		boolean isHasInappPurchaseing;

		//do we have any dlc available with a sku?
		int numDlcAvailableWithSku = getNumDlcForCurrentGame();
		if (numDlcAvailableWithSku > 0) {
			isHasInappPurchaseing = true;
		} else {
			isHasInappPurchaseing = false;
		}

		return isHasInappPurchaseing;
	}

	private int getNumDlcForCurrentGame() {
		int numDlcAvailable = 0;

		for (int c = 0; c < campaignsList.size(); c++) {

			if (isDlcCampaign(campaignsList.get(c))) {
				numDlcAvailable++;
			}

		}
		return numDlcAvailable;
	}

	public void addCampaign(Campaign campaign) {
		campaignsList.add(campaign);
	}
	
	public void addCampaignOp(OpCampaign campaign) {
		opCampaignsList.add(campaign);
	}
	
	/**
	 * Example: versions "1.2" and "1.3" differ, so for each campaign whose status asks, both the
	 * campaign save and the skirmish save are deleted for every country index from 0 to
	 * getNumCountries() - 1; equal strings delete nothing.
	 */
	public void destroySavesInBetaCampaignsIfNewGameVersion(String oldGameVer, String thisGameVer) {
		if (!oldGameVer.contentEquals(thisGameVer)) {
			//this game is a different version number from the last active game, therefore destroy any saves for campaigns whose production status asks for it

			for (int c = 0; c < campaignsList.size(); c++) {
				Campaign campaign =  campaignsList.get(c);
				CampaignProductionStatus campaignProductionStatus = campaign.getCampaignProductionStatus();
				if (campaignProductionStatus.isDestroySavesInBetaCampaignsWhenGameUpdated()) {
					for (int cN = 0; cN < CountryXml.getNumCountries(); cN++) {

						killSavedCampaign(campaign, cN);
						killSavedCampaignSkirmish(campaign, cN);
					}
				}
			}

		}
	}

	public void unlockLevelsForFreePlayIfAnyBetaCampaigns() {
		//if any campaign active is in beta, we unlock all levels so user can just play free battles
		if (isUnlockLevelsForSingleBattle()) {
			new LevelUnlocker().unlockAllForFreePlay();
		}
	}

	/**
	 * CampaignActive must be set first because the delete call takes only a country index; that
	 * campaign stays active afterwards.
	 */
	private void killSavedCampaign(Campaign campaign, int countryInt) {
		CampaignActive.setCampaign(campaign);
		SettingsCampaignSave.killSavedCampaign(countryInt);
	}

	private void killSavedCampaignSkirmish(Campaign campaign, int countryInt) {
		CampaignActive.setCampaign(campaign);
		SettingsSkirmishSave.killSavedCampaignSkirmish(countryInt);
	}


	/**
	 * Each name is followed by a newline, so a non-empty result ends with one; no beta campaigns
	 * gives an empty string.
	 */
	public String getCampaignNamesToShowInBetaMsgBox() {
		StringBuilder campaignNamesToShowMsgBox = new StringBuilder();
		for (int c = 0; c < campaignsList.size(); c++) {
			if (campaignsList.get(c).getCampaignProductionStatus().isShowBetaMsg()) {
				campaignNamesToShowMsgBox.append(campaignsList.get(c).getCampaignName());
				campaignNamesToShowMsgBox.append("\n");
			}
		}

		return campaignNamesToShowMsgBox.toString();
	}


	/**
	 * Each campaign adds its own styles to the shared collection, in list order.
	 */
	public void loadCampaignStyles(CountryButtonCollection countryButtonCollection) {
		for (int c = 0; c < campaignsList.size(); c++) {
			campaignsList.get(c).loadCampaignStyles(countryButtonCollection);
		}
	}
}
