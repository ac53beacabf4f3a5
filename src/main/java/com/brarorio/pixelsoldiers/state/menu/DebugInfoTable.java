/*
 * Opens a scrolling message box on construction showing the current resolution from ResKt and the
 * vertical pixel density libGDX reports. getSkuText builds a separate listing of DLC SKUs with
 * their prices from GameJP's DLC helper.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.Gdx;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.resolution.ResKt;
import com.brarorio.pixelsoldiers.state.message.MsgBox;

import java.util.ArrayList;

public class DebugInfoTable {

    public DebugInfoTable() {
        MsgBox msgBox = new MsgBox(getString());
        msgBox.setScroll(true);
        MsgBox.addStaticMessageBox(msgBox);
    }

    private String getString() {
        String str = "Current Resolution: "+ ResKt.getWidth() + "x" + ResKt.getHeight();
        str=str+"\n\nPPI Y: "+Gdx.graphics.getPpiY()+"\n\n";

        return str;
    }

    /**
     * One line per SKU in the helper's order. Example: SKUs a and b give "Skus Found...", then "a
     * - price", then "b - price", each on its own line; an empty list gives only the heading.
     */
    private String getSkuText() {
        ArrayList<String> skuStrings= GameJP.getDlcHelper().getSKUStringsForCurrentGame();
        StringBuilder toReturn= new StringBuilder("Skus Found...");

        for (int i=0; i<skuStrings.size(); i++){
            toReturn.append("\n").append(skuStrings.get(i)).append(" - ").append(getPrice(skuStrings.get(i)));
        }
        return toReturn.toString();
    }

    private String getPrice(String sku){
        return GameJP.getDlcHelper().getPriceOfDlcFromSku(sku);
    }

}
