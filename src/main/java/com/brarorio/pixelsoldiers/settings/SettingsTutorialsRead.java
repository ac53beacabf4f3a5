/*
 * Tracks which tutorials, by integer key, the player has read. The keys are held in a list and
 * persisted as one boolean Preferences key per read tutorial. load must run before isUnread,
 * setRead or save, because the list is null until then.
 */
package com.brarorio.pixelsoldiers.settings;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.Loggy;

import java.util.ArrayList;

public class SettingsTutorialsRead {

    private static final String TUTORIAL_KEYS_READ_KEY = "TUTORIAL_KEYS_READ_";

    private static ArrayList<Integer> tutorialKeysRead;

    public static void load() {
        Preferences pref = PrefsCollection.getTutorialPrefs();
        tutorialKeysRead = new ArrayList<Integer>();
        // Only keys 0 to 49 are probed, so a key outside that range is saved but never reloaded.
        for (int i = 0; i < 50; i++) {
            if (pref.contains(TUTORIAL_KEYS_READ_KEY+i)) {
                tutorialKeysRead.add(i);
            }
        }
    }

    public static void save() {
        Preferences pref = PrefsCollection.getTutorialPrefs();
        try {
            // The whole list is rewritten each time, so the store always mirrors the in-memory
            // list.
            pref.clear();
            for (int i = 0; i < tutorialKeysRead.size(); i++) {
                pref.putBoolean(TUTORIAL_KEYS_READ_KEY+tutorialKeysRead.get(i), true);
            }
            pref.flush();
            Loggy.Log(0, "SettingsTutorialsRead saved Successfully");
        } catch (Throwable e) {
            Loggy.Log(0, "SettingsTutorialsRead save error");
        }
    }

    public static boolean isUnread(int key) {
        for (int i = 0; i < tutorialKeysRead.size(); i++) {
            if (tutorialKeysRead.get(i) == key) {
                return false;
            }
        }
        return true;
    }

    public static void setRead(int key) {
        // The check keeps duplicates out of the list, so each key is saved only once.
        if (isUnread(key)) {
            tutorialKeysRead.add(key);
        }
    }

}
