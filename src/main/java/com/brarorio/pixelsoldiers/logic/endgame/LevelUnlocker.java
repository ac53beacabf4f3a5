/*
 * Records the highest level unlocked for free play for each country.
 */
package com.brarorio.pixelsoldiers.logic.endgame;

import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

public class LevelUnlocker {


  public void unlockLevelForFreePlay(int levelToUnlock) {
    // Only ever raises the value: with a stored 3, unlocking 2 leaves it at 3, while unlocking 5
    // stores 5.
    if (levelToUnlock > Settings.highestLevelUnlocked[Settings.playerCurrentCountry]) {
      Settings.highestLevelUnlocked[Settings.playerCurrentCountry] = levelToUnlock;
    }
  }

  public void unlockAllForFreePlay() {
    for (int country = 0; country < CountryXml.getNumCountries(); country++) {
      Settings.highestLevelUnlocked[country] = 99;
    }
  }
}
