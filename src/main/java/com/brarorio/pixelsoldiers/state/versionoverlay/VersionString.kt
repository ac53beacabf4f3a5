/*
 * On every access, reads the "version" attribute of the "changes" child of the what's-new XML
 * root, or an empty string if that child is absent; getText prefixes it with "v".
 */
package com.brarorio.pixelsoldiers.state.versionoverlay

import com.brarorio.pixelsoldiers.assets.Assets

class VersionString {

    val currentVersion : String
    get() {
        var version = ""
        if (Assets.whatsNewXmlRoot.getChildByName("changes") != null) {
            version = Assets.whatsNewXmlRoot.getChildByName("changes").get("version")
        }
        return version
    }

    fun getText(): String {
        return "v${currentVersion}"
    }
}
