package com.brarorio.operational.armies;

import com.brarorio.operational.Country;
import com.brarorio.operational.OpMapObjectFactory;
import com.brarorio.operational.armies.factory.OpArmyFactoryTiled;
import com.brarorio.operational.armies.organize.OrganizeArmy;
import com.brarorio.operational.map.OpMap;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.OpMapObjectList;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.settings.op.SettingsOperationSave;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The field armies of the world. Taps on the map select, move, merge or attack through
 * OpArmyListTileTapEvent; garrison armies live in their cities, not here.
 */
public class OpArmyList extends OpMapObjectList {

    private final OpArmyListTileTapEvent opArmyListTileTapEvent = new OpArmyListTileTapEvent(this);

    /**
     * While on, a tap on a friendly army next to the selected one merges the two.
     */
    private boolean mergeMode = false;

    public OpArmyList() {
        SortingOffice.getInstance().addSingleInstancePostBox(new PostBoxOpArmyList(this));
    }

    /**
     * These keys label army records in save data; changing them would stop earlier saves matching.
     */
    @Override public String getSaveKey() {return "ARMY";}
    @Override public String getNumObjectsSaveKey() {return "NUM_ARMIES_KEY";}
    @Override public OpMapObjectFactory getMapObjectFactory() {return new OpArmyFactoryTiled();}

    @Override
    protected void justAdded(OpMapObject army) {
        SortingOffice.getInstance().sendPost(new Posts.ArmyAddedToWorld((OpArmy) army));
    }

    /**
     * Move, attack and merge tiles are worked out before the post, so the tile markers and the
     * army table see them. Merge mode ends with each new selection, as its new Merge button is
     * built off.
     */
    @Override
    protected void justSelected(OpMapObject army, TileObjectGrid tileGrid, OpWorld world) {
        mergeMode = false;
        army.setPossibleMoveAndAttackAndMergeTiles(tileGrid, world);
        SortingOffice.getInstance().sendPost(new Posts.ArmyJustSelected(army));
    }

    @Override
    public boolean tileTapped(TileObject tileObject, OpMap map, OpWorld world) {
        return opArmyListTileTapEvent.justSelected(tileObject, map, world);
    }

    public boolean isMergeMode() {
        return mergeMode;
    }

    public void setMergeMode(boolean mergeMode) {
        this.mergeMode = mergeMode;
    }

    public void organize(OrganizeArmy organizeArmy) {
        organizeArmy.organize(this);
    }

    public void armiesConsumeSupplies() {
        for (int i = 0; i < objects.size(); i++) {
            ((OpArmy) objects.get(i)).consumeSupplies();
        }
    }

    public void armiesResupply(OpWorld world) {
        for (int i = 0; i < objects.size(); i++) {
            ((OpArmy) objects.get(i)).resupply(world);
        }
    }

    /**
     * Units left with no hp after a battle are removed first, so an army that lost them all is
     * destroyed too.
     */
    public void adaptArmiesAfterBattle() {
        for (int i = 0; i < objects.size(); i++) {
            ((OpArmy) objects.get(i)).destroyUnitsWithZeroHp();
        }
        destroyArmiesWithZeroUnits();
    }

    public void destroyArmiesWithZeroUnits() {
        Iterator<OpMapObject> mapObjectIterator = objects.iterator();

        while (mapObjectIterator.hasNext()) {
            OpMapObject mapObject = mapObjectIterator.next();

            if (((OpArmy) mapObject).isEmpty()) {
                destroyMapObject(mapObject, mapObjectIterator);
            }
        }
    }

    /**
     * The army with the most units of that country; the first in list order wins a tie. Null when
     * the country has no army.
     */
    public OpArmy getLargestArmy(Country country) {
        OpArmy largestArmy = null;
        for (int i = 0; i < objects.size(); i++) {
            OpArmy army = (OpArmy) objects.get(i);
            if (army.isCountry(country) && (largestArmy == null || army.getNumUnits() > largestArmy.getNumUnits())) {
                largestArmy = army;
            }
        }
        return largestArmy;
    }

    /**
     * An empty tile takes a new army of the country. An occupied one only takes units when its army
     * is of that country and has a free slot.
     */
    public boolean isCanAddMoreUnitsToTile(TileObject tile, Country country) {
        OpArmy army = (OpArmy) getMapObjectAtTile(tile);
        if (army == null) {
            return true;
        }
        return army.isCountry(country) && army.getNumFreeUnitSlots() > 0;
    }

    /**
     * The armies whose ids were saved when the last tactical battle started, destroyed ones
     * included. Ids of city garrisons are not in this list and are skipped.
     */
    public ArrayList<OpMapObject> getArmiesThatWereEngagedInMostRecentBattle() {
        ArrayList<OpMapObject> armiesEngaged = new ArrayList<>();
        ArrayList<Integer> armyIds = SettingsOperationSave.getArmiesThatWereEngagedInLastBattle();
        for (int i = 0; i < armyIds.size(); i++) {
            OpMapObject army = getObjectFromId(armyIds.get(i));
            if (army != null) {
                armiesEngaged.add(army);
            }
        }
        return armiesEngaged;
    }
}
