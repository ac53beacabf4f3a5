/*
 * Turns a unit element's assetDir attribute into the atlas directories for its small soldier
 * sprites and its big sprites, both under units/<country>/. AssetUnit reuses one instance and
 * reads both fields right after each setDirectories call.
 */
package com.brarorio.pixelsoldiers.assets.assetunits;

import com.badlogic.gdx.utils.XmlReader;

class AssetsUnitDirectory {

    String directoryBig;
    String directoryInfantry;

    void setDirectories(
            XmlReader.Element individualUnit
            , String unitName
            , String unitTypeString
            , String unitCountry) {
        String unitDirectory = individualUnit.get("assetDir");

        // Example with country British, name Rifles and type infantry. The name-type mode gives
        // units/British/Rifles infantry for both fields. The small=name.big=type mode gives
        // units/British/Rifles for small and units/British/infantry for big.
        if (unitDirectory.contentEquals("name-type")){
            directoryInfantry = "units/" + unitCountry + "/" + unitName + " " + unitTypeString;
            directoryBig      = "units/" + unitCountry + "/" + unitName + " " + unitTypeString;
        }else if (unitDirectory.contentEquals("name")) {
            directoryInfantry = "units/" + unitCountry + "/" + unitName;
            directoryBig      = "units/" + unitCountry + "/" + unitName;
        }else if (unitDirectory.contentEquals("small=name-type.big=type")){
            directoryInfantry   = "units/" + unitCountry + "/" + unitName + " " + unitTypeString;
            directoryBig        = "units/" + unitCountry + "/" + unitTypeString;
        }else if (unitDirectory.contentEquals("small=name.big=type")){
            directoryInfantry   = "units/" + unitCountry + "/" + unitName;
            directoryBig        = "units/" + unitCountry + "/" + unitTypeString;
        } else {
            // any other value is used as the small sprite directory itself
            directoryInfantry = "units/" + unitCountry + "/" + unitDirectory; // e.g. units/British/Light Machine Gun Units
            directoryBig      = "units/" + unitCountry + "/" + unitTypeString;
        }
    }
}
