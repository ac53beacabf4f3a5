/*
 * Subclass that the lookup returns when no stored container matches; it adds no members.
 */
package com.brarorio.pixelsoldiers.assetobject

class UnitAssetContainerNull(country: String, name: String, typeName: String) :
    UnitAssetContainer(country, name, typeName)
