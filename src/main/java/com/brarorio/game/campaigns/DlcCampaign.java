/*
 * Abstract base for purchasable campaigns: subclasses supply a SKU and an info message, and a
 * store price string, empty until set, is kept alongside.
 */
package com.brarorio.game.campaigns;

import com.brarorio.pixelsoldiers.Loggy;

public abstract class DlcCampaign extends Campaign {
	private String price = "";
	
	/**
	 * Calls getSku for the log line, so the subclass's SKU must be available by the time a price
	 * is stored.
	 */
	public void setPrice(String name) {
		price = name;
		Loggy.Log("rememberPrice...setting price for " + getSku() + " as " + price);
	}
	
	public String getPrice() {
		return price;
	}
	
	public abstract String getSku();
	public abstract String getInfoMessage();
	
}
