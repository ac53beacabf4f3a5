/*
 * Builds a scrolling message box from the "text" attribute of the "changes" element in the loaded
 * what's-new XML and hands it to MsgBox.addStaticMessageBox as soon as it is constructed. Each
 * caret becomes a newline before TextParserJp runs.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.settings.languages.languagetextholders.TextParserJp;
import com.brarorio.pixelsoldiers.state.message.MsgBox;

public class ChangeLogTable {

    public ChangeLogTable() {
        MsgBox msgBox = new MsgBox(getWhatsNewString());
        msgBox.setScroll(true);
        MsgBox.addStaticMessageBox(msgBox);
    }

    private String getWhatsNewString() {
        String whatsNewStringWithRawCodesInside="";
        // Without a "changes" element the text stays empty, so the box still opens showing only
        // the parsed empty string and a trailing newline.
        if (Assets.whatsNewXmlRoot.getChildByName("changes")!=null){
            whatsNewStringWithRawCodesInside=(Assets.whatsNewXmlRoot.getChildByName("changes").get("text"));
        }
        return TextParserJp.parse(whatsNewStringWithRawCodesInside.replace("^","\n"))+"\n";
    }
}
