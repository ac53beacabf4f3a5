/*
 * Describes one Tiled map file used as a custom level. The constructor takes a level number from
 * one of two static counters, then loads the map once, copies its map properties into fields and
 * disposes it. A missing required property adds a message to errors instead of throwing, but
 * non-numeric text in a number property makes Integer.parseInt throw out of the constructor. Night
 * and day turns are optional, and their getters normalise them.
 */
package com.brarorio.pixelsoldiers.level.custommap;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.TmxMapLoaderJp;

import java.util.ArrayList;

public class CustomMap {

    /**
     * Type codes for the constructor; any value other than ACCEPTED is counted as a user map.
     */
    public static final int USER = 0;
    public static final int ACCEPTED = 1;

    private final int levelNum;
    private final FileHandleResolver fileHandleResolver;
    private final FileHandle fileHandle;

    /**
     * Counters shared by all instances; each construction takes the current value and then
     * increments it, so numbers depend on load order. Accepted maps start at 50 and user maps at
     * 300, e.g. the third accepted map gets 52.
     */
    private static int nextLevelNumUser;
    private static int nextLevelNumAccepted;
    private static final int firstCustomLevelNumAccepted = 50;
    private static final int firstCustomLevelNumUser = 300;

    private int turns;
    /**
     * -1 marks an optional turns property that is absent.
     */
    private int dayTurns = -1, nightTurns = -1;
    private String victoryOwner;
    private int victoryCondition;
    private String edgeA, edgeB, description, descriptionReversed;

    /**
     * One line per missing required property, filled during construction.
     */
    public ArrayList<String> errors = new ArrayList<String>();

    static {
        nextLevelNumAccepted = firstCustomLevelNumAccepted;
        nextLevelNumUser = firstCustomLevelNumUser;
    }

    CustomMap(FileHandle fileHandle, FileHandleResolver fileHandleResolver, int type) {
        this.fileHandleResolver = fileHandleResolver;
        this.fileHandle = fileHandle;
        if (type == ACCEPTED) {
            this.levelNum = nextLevelNumAccepted;
            nextLevelNumAccepted++;
        } else {
            this.levelNum = nextLevelNumUser;
            nextLevelNumUser++;
        }
        // Runs after levelNum is taken, so a map that throws while loading still uses up a number.
        setAttributesFromTiledMapProperties();
    }

    private void setAttributesFromTiledMapProperties() {
        TmxMapLoaderJp mapLoaderJp = new TmxMapLoaderJp(fileHandleResolver);
        // The path string is resolved again through the given resolver, so the handle and the
        // resolver must refer to the same file type.
        TiledMap tiledMap = mapLoaderJp.load(fileHandle.toString());

        try {
            setTurns(tiledMap);
            setNightTurns(tiledMap);
            setDayTurns(tiledMap);
            setVictoryOwner(tiledMap);
            setVictoryCondition(tiledMap);
            setDescription(tiledMap);
            setDescriptionReversed(tiledMap);
            setEdgeA(tiledMap);
            setEdgeB(tiledMap);
        } finally {
            // Runs even when a parse throws, so the loaded map's resources are always released.
            tiledMap.dispose();
        }
    }

    private void setEdgeA(TiledMap tiledMap) {
        String a = getProperty(tiledMap, "EdgeA");
        if (a != null) this.edgeA = a;
    }

    private void setEdgeB(TiledMap tiledMap) {
        String b = getProperty(tiledMap, "EdgeB");
        if (b != null) this.edgeB = b;
    }

    private void setVictoryOwner(TiledMap tiledMap) {
        String name = getProperty(tiledMap, "VictoryOwner");
        if (name != null) this.victoryOwner = name;
    }

    private void setVictoryCondition(TiledMap tiledMap) {
        String value = getProperty(tiledMap, "VictoryCondition");
        // Integer.parseInt throws NumberFormatException on non-integer text, which aborts
        // construction.
        if (value != null) this.victoryCondition = Integer.parseInt(value);
    }

    private void setDescription(TiledMap tiledMap) {
        String d = getProperty(tiledMap, "Description");
        if (d != null) this.description = d;
    }

    private void setDescriptionReversed(TiledMap tiledMap) {
        String dr = getProperty(tiledMap, "DescriptionReversed");
        if (dr != null) this.descriptionReversed = dr;
    }


    private void setTurns(TiledMap tiledMap) {
        String turnTx = getProperty(tiledMap, "Turns");
        if (turnTx != null) this.turns = Integer.parseInt(turnTx);
    }

    private void setNightTurns(TiledMap tiledMap) {
        String nightTurnsTx = getNotNecessaryProperty(tiledMap, "TurnsNight");
        if (nightTurnsTx != null) this.nightTurns = Integer.parseInt(nightTurnsTx);
    }

    private void setDayTurns(TiledMap tiledMap) {
        String dayTurnsTx = getNotNecessaryProperty(tiledMap, "TurnsDay");
        if (dayTurnsTx != null) this.dayTurns = Integer.parseInt(dayTurnsTx);
    }

    /**
     * Required property: a missing key records an error and returns null, so the setter leaves its
     * field at the default of 0 or null.
     */
    private String getProperty(TiledMap tiledMap, String propertyName) {
        if (!tiledMap.getProperties().containsKey(propertyName)) {
            addPropertyNotFoundError(propertyName);
            return null;
        }
        return tiledMap.getProperties().get(propertyName).toString();
    }

    /**
     * Optional property: a missing key returns null without recording an error.
     */
    private String getNotNecessaryProperty(TiledMap tiledMap, String propertyName) {
        if (tiledMap.getProperties().containsKey(propertyName)) {
            return tiledMap.getProperties().get(propertyName).toString();
        }
        else return null;
    }

    private void addPropertyNotFoundError(String propertyName) {
        errors.add("Cannot find property: " + propertyName);
    }

    public String getName() {
        return fileHandle.nameWithoutExtension();
    }

    public int getLevelNum() {
        return levelNum;
    }

    public int getTurns() {
        return turns;
    }

    public int getNightTurns() {
        // Any value below 1, including the -1 default, is reported as -1.
        if (nightTurns < 1) return -1;
        return nightTurns;
    }

    public int getDayTurns() {
        // Day turns only count when night turns are positive: a positive day value is returned,
        // otherwise 1. E.g. night 3 with day unset gives 1, and night 0 with day 5 gives -1.
        if (nightTurns > 0) {
            if (dayTurns > 0) return dayTurns;
            else return 1;
        } else return -1;
    }

    public String getVictoryOwner() {
        return victoryOwner;
    }

    public int getVictoryCondition() {
        return victoryCondition;
    }

    public String getEdgeA() {
        return edgeA;
    }

    public String getEdgeB() {
        return edgeB;
    }

    public String getDescription() {
        return description;
    }

    public String getdescriptionReversed() {
        return descriptionReversed;
    }
}
