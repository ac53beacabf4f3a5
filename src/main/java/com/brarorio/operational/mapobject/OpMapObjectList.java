/*
 * Keeps the live map objects of one kind in `objects`, the objects removed from play in
 * `objectsDestroyed`, and at most one selected object. Subclasses supply the save keys, the
 * factory and the hooks `justAdded`, `justSelected` and `tileTapped`. Nearly every query scans
 * `objects` in list order, matching by position, tile reference, country or id; only
 * `getObjectFromId` also searches the destroyed list. `resetList` must run before `add`, because
 * `add` writes to both lists, and saving writes each live object by index and then the count that
 * loading reads back.
 */
package com.brarorio.operational.mapobject;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.Country;
import com.brarorio.operational.OpMapObjectFactory;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.OpElement;
import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.map.OpMap;
import com.brarorio.operational.mapobject.closest.ClosestAttackAbleEnemy;
import com.brarorio.operational.mapobject.closest.ClosestEnemy;
import com.brarorio.operational.mapobject.closest.ClosestFriendly;
import com.brarorio.operational.mapobject.closest.ClosestMapObjectToMapObject;
import com.brarorio.operational.mapobject.criteria.CriteriaMapObjectList;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.turn.OpTurn;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.tiles.TileList;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class OpMapObjectList {
    private OpMapObject selected;
    /**
     * Live objects in insertion order; index i is the save slot used by saveObjects, and the order
     * decides which match the first-found queries return.
     */
    protected ArrayList<OpMapObject> objects;
    private ArrayList<OpMapObject> objectsDestroyed; // objects removed from play, still found by id

    /**
     * Nearest-object searches are delegated to these strategies; each call passes in only the live
     * list, so destroyed objects are never candidates.
     */
    private final ClosestMapObjectToMapObject closestEnemy = new ClosestEnemy();
    private final ClosestMapObjectToMapObject closestFriendly = new ClosestFriendly();
    private final ClosestMapObjectToMapObject closestAttackAbleEnemy = new ClosestAttackAbleEnemy();

    public OpMapObjectList() {
        // Both lists must exist before any add, since add may write to either one.
        resetList();
    }

    public OpMapObjectList(OpMapObject... opMapObjects) {
        resetList();

        for (OpMapObject opMapObject : opMapObjects) {
            add(opMapObject);
        }
    }

    /**
     * Replaces both lists with new empty ones rather than clearing them, so a list returned
     * earlier by getObjects keeps its old contents; the selection is left untouched.
     */
    public void resetList() {
        this.objects = new ArrayList<>();
        this.objectsDestroyed = new ArrayList<>();
    }

    public void turnStart(TileObjectGrid tileObjectGrid, OpTurn turn, OpWorld world) {

        // The size is re-read on each pass, so if newTurn adds to this list through the passed
        // reference, the added objects are reached in the same pass; only objects whose country is
        // the turn's country (same reference) get newTurn.
        for (int i = 0; i < objects.size(); i++) {
            OpMapObject opMapObject = objects.get(i);

            if (turn.getCountry() == opMapObject.getCountry()) {
                opMapObject.newTurn(tileObjectGrid, this, world);
            }
        }

    }

    public void render(OpRenderer renderer) {
        // One batch wraps the draws of every live object; renderOnTopOfTerrain is a separate pass
        // with its own batch.
        renderer.beginBatch();


        for (int i = 0; i < objects.size(); i++) {
            OpMapObject opMapObject = objects.get(i);

            opMapObject.render(renderer);
        }

        renderer.endBatch();
    }

    public void renderOnTopOfTerrain(OpRenderer renderer) {
        renderer.beginBatch();


        for (int i = 0; i < objects.size(); i++) {
            OpMapObject opMapObject = objects.get(i);

            opMapObject.renderOnTopOfTerrain(renderer);
        }

        renderer.endBatch();
    }

    public void add(OpMapObject opMapObject) {
        // An object that is already destroyed, such as one restored by loadObjects, goes straight
        // to the destroyed list, so getObjectFromId still finds it while position and country
        // queries skip it; justAdded runs in both cases.
        if (opMapObject.isDestroyed()) {
            objectsDestroyed.add(opMapObject);
        } else {
            objects.add(opMapObject);
        }
        justAdded(opMapObject);
    }

    protected abstract void justAdded(OpMapObject opMapObject);

    public int size() {
        return objects.size();
    }

    public int getNumBelongingToCountry(Country country) {
        int total = 0;

        for (int i = 0; i < objects.size(); i++) {
            OpMapObject opMapObject = objects.get(i);
            if (opMapObject.isCountry(country)) {
                total++;
            }
        }

        return total;
    }

    public boolean isAnySelected() {
        if (selected != null) {
            return true;
        }
        return false;
    }

    /**
     * Compares by id, not by reference, so another instance with the same id also counts as
     * selected.
     */
    public boolean isSelectedObject(OpMapObject opMapObject) {
        if (selected == null) {
            return false;
        }
        if (selected.getId() == opMapObject.getId()) {
            return true;
        }
        return false;
    }

    public void setSelected(OpMapObject opMapObject, TileObjectGrid tileObjectGrid, OpWorld opWorld) {
        this.selected = opMapObject;
        // The subclass hook runs only when both the grid and the object are non-null; unselectAll
        // passes nulls, so clearing the selection never triggers it.
        if (tileObjectGrid != null && selected != null) {
            justSelected(opMapObject, tileObjectGrid, opWorld);
        }
    }

    protected abstract void justSelected(OpMapObject opMapObject, TileObjectGrid tileObjectGrid, OpWorld opWorld);

    public void unselectAll() {
        setSelected(null, null, null);
    }


    public OpMapObject get(int i) {
        return objects.get(i);
    }

    public abstract boolean tileTapped(TileObject tappedTileObject, OpMap opMap, OpWorld opWorld);

    /**
     * Does nothing when nothing is selected; passes this list so the moving object can consult the
     * other objects.
     */
    public void moveSelectedArmyHere(TileObject tappedTileObject, TileObjectGrid tileObjectGrid, OpWorld opWorld) {
        if (this.selected != null) {
            this.selected.gameMoveToClosestMoveableTileToDestination(tappedTileObject, tileObjectGrid, this, opWorld);
        }
    }

    public OpMapObject getSelected() {
        return this.selected;
    }

    public void saveObjects(OpWorld opWorld, Preferences prefs) {
        // Each live object is written under getSaveKey with its index, and the count goes in last;
        // with 3 objects the slots are 0, 1, 2 and the count is 3, while destroyed objects are not
        // written.
        for (int i = 0; i < objects.size(); i++) {
            OpMapObject opMapObject = objects.get(i);
            opMapObject.saveObject(opWorld, getSaveKey(), i, prefs);
        }

        prefs.putInteger(getNumObjectsSaveKey(), objects.size());
    }

    public abstract String getNumObjectsSaveKey();

    public abstract String getSaveKey();

    public abstract OpMapObjectFactory getMapObjectFactory();

    public void loadObjects(OpWorld opWorld, Preferences prefs) {

        // Discards every current object, destroyed ones included, before rebuilding; the selection
        // is not reset. With libGDX Preferences a missing count key reads as 0, so nothing is
        // loaded.
        resetList();

        OpMapObjectFactory opMapObjectFactory = getMapObjectFactory();

        int numObjects = prefs.getInteger(getNumObjectsSaveKey());

        for (int i = 0; i < numObjects; i++) {
            // Per slot the order is: create through the factory, load its fields, run setup, then
            // add, so justAdded sees a fully loaded object.
            OpMapObject opMapObject = opMapObjectFactory.getNewTiledMapObject();
            opMapObject.loadObject(opWorld, getSaveKey(), i, prefs);
            opMapObject.setupBuiltAndLoadedTiledObject();
            add(opMapObject);
        }
    }


    public OpMapObject getMapObjectAtTile(TileObject tileObject) {
        return getMapObjectAtTile(tileObject.getX(), tileObject.getY());
    }

    /**
     * Matches by coordinates and returns only the first object found in list order, so with two
     * objects on one tile the later one is never returned; null when the tile is empty.
     */
    public OpMapObject getMapObjectAtTile(int x, int y) {
        for (int i = 0; i < objects.size(); i++) {

            OpMapObject opMapObject = objects.get(i);

            if (opMapObject.getPosition().x == x && opMapObject.getPosition().y == y) {
                return opMapObject;
            }
        }

        return null;
    }

    public void destroy(OpElement opElement) {
        // Matches by id and stops at the first hit; removal goes through the iterator so the scan
        // is not broken, and an unknown id does nothing.
        Iterator<OpMapObject> mapObjectIterator = objects.iterator();

        while(mapObjectIterator.hasNext()) {
            OpMapObject mapObject = mapObjectIterator.next();

            if (mapObject.getId() == opElement.getId()) {
                destroyMapObject(mapObject, mapObjectIterator);
                break;
            }
        }

    }

    /**
     * Takes the caller's iterator, so it may only be called while that iterator is walking objects
     * and has just returned mapObject; the object moves to objectsDestroyed so getObjectFromId can
     * still find it.
     */
    protected void destroyMapObject(OpMapObject mapObject, Iterator<OpMapObject> mapObjectIterator) {
        objectsDestroyed.add(mapObject); // add to destroyed list
        mapObject.setDestroyed(true); // mark as destroyed and
        mapObjectIterator.remove(); // no longer exist in the object list
    }

    /**
     * Returns the first object of that country in list order, or null.
     */
    public OpMapObject getFriendlyMapObject(Country country) {
        for (int i = 0; i < objects.size(); i++) {
            OpMapObject opMapObject = objects.get(i);
            if (opMapObject.isCountry(country)) {
                return opMapObject;
            }
        }
        return null;
    }

    public TileObject getFriendlyMapObjectTile(Country country) {
        OpMapObject opMapObject = getFriendlyMapObject(country);
        if (opMapObject != null) {
            return opMapObject.tileObject;
        }

        // With no object of that country, returns a new sentinel tile at (-1, -1) on each call.
        return new TileObject(-1, -1);
    }

    /**
     * When an object of that country exists it becomes selected and a tile-tapped post is sent
     * with its coordinates; otherwise nothing happens.
     */
    public void selectFriendlyMapObject(Country country, TileObjectGrid tileObjectGrid, OpWorld opWorld) {
        OpMapObject opMapObject = getFriendlyMapObject(country);
        if (opMapObject != null) {
            setSelected(opMapObject, tileObjectGrid, opWorld);
            Posts.PostOpMapTileTapped opMapTileTapped = new Posts.PostOpMapTileTapped(opMapObject.getX(), opMapObject.getY());
            SortingOffice.getInstance().sendPost(opMapTileTapped); // send map tile tapped post for the selected object's tile
        }
    }

    public void update() {

        for (int i = 0; i < objects.size(); i++) {
            OpMapObject opMapObject = objects.get(i);

            opMapObject.update();
        }
    }


    /**
     * Checks only the four orthogonal neighbours: for tile (5,5), objects at (5,6), (5,4), (6,5)
     * and (4,5) match, while (6,6) and (5,5) itself do not.
     */
    private boolean isObjectAdjacentToTile(OpMapObject opMapObject, TileObject tileObject) {
            if (tileObject.getX() == opMapObject.getPosition().x && tileObject.getY() + 1 == opMapObject.getPosition().y) {
                return true;
            } else if (tileObject.getX() == opMapObject.getPosition().x && tileObject.getY() - 1 == opMapObject.getPosition().y) {
                return true;
            } else if (tileObject.getX() + 1 == opMapObject.getPosition().x && tileObject.getY() == opMapObject.getPosition().y) {
                return true;
            } else if (tileObject.getX() - 1 == opMapObject.getPosition().x && tileObject.getY() == opMapObject.getPosition().y) {
                return true;
            }
            return false;
    }

    public boolean isTileAdjacentToObjectInList(TileObject tileObject) {
        for (int i = 0; i < objects.size(); i++) {
            OpMapObject opMapObject = objects.get(i);
            if (isObjectAdjacentToTile(opMapObject, tileObject)) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<OpMapObject> getObjectsAdjacentToTile(TileObject tileObject) {
        ArrayList<OpMapObject> objectsAdjacentToTile = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            OpMapObject opMapObject = objects.get(i);
            if (isObjectAdjacentToTile(opMapObject, tileObject)) {
                objectsAdjacentToTile.add(opMapObject);
            }
        }
        return objectsAdjacentToTile;
    }

    /**
     * Keeps adjacent objects whose country the given country treats as an enemy, via
     * country.isEnemy(object's country).
     */
    public ArrayList<OpMapObject> getEnemyObjectsAdjacentToTile(TileObject tileObject, Country country) {
        ArrayList<OpMapObject> enemyObjectsAdjacentToTile = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            OpMapObject opMapObject = objects.get(i);
            if (isObjectAdjacentToTile(opMapObject, tileObject)) {
                if (country.isEnemy(opMapObject.getCountry())) {
                    enemyObjectsAdjacentToTile.add(opMapObject);
                }
            }
        }
        return enemyObjectsAdjacentToTile;
    }

    /**
     * Counts live objects whose country the given country treats as an enemy.
     */
    public int getNumEnemies(Country country) {
        int total = 0;
        for (int i = 0; i < this.size(); i++) {
            if (country.isEnemy(this.get(i).getCountry())) {
                total++;
            }
        }
        return total;
    }

    /// Closest
    public OpMapObject getClosestEnemy(OpMapObject opMapObject) {
        // Searches only live objects.
        return closestEnemy.getClosest(opMapObject, objects);
    }

    public OpMapObject getClosestAttackAbleEnemy(OpArmy opArmy) {
        return closestAttackAbleEnemy.getClosest(opArmy, objects);
    }

    public OpMapObject getClosestFriendly(OpArmy opArmy) {
        return closestFriendly.getClosest(opArmy, objects);
    }

    /// return true if a map object is at this tile
    public boolean isMapObjectAtTile(int x, int y) {
        if (getMapObjectAtTile(x, y) != null) {
            return true;
        }

        return false;
    }

    public boolean isMapObjectAtTile(TileObject tileObject) {
        return isMapObjectAtTile(tileObject.getX(), tileObject.getY());
    }

    /// return true if tile is empty
    public boolean isTileEmpty(int x, int y) {
        return !isMapObjectAtTile(x, y);
    }

    /// return true if tile is empty
    public boolean isTileEmpty(TileObject tileObject) {
        return isTileEmpty(tileObject.getX(), tileObject.getY());
    }

    /**
     * Looks only at the first object at the tile; an empty tile counts as having no enemy.
     */
    public boolean isTileEmptyOfEnemy(int x, int y, OpMapObject opMapObjectIsAsking) {
        if (isMapObjectAtTile(x, y)) {
            return !opMapObjectIsAsking.isEnemy(getMapObjectAtTile(x, y));
        }
        return true; //there is nothing on this tile so it must be empty of enemy
    }

    public boolean isTileHasEnemy(int x, int y, OpMapObject opMapObjectIsAsking) {
        return !isTileEmptyOfEnemy(x, y, opMapObjectIsAsking);
    }


    /**
     * Only the first object at that position changes owner; does nothing when the tile is empty.
     */
    public void changeOwnerAtThisPosition(PointJP position, Country newOwner) {
        OpMapObject objectOnTile = getMapObjectAtTile(position.x, position.y);
        if (objectOnTile != null) {
            objectOnTile.setCountry(newOwner);
        }
    }

    public boolean isObjectAtTileThisCountry(TileObject tileObject, Country country) {
        OpMapObject opMapObject = getMapObjectAtTile(tileObject);
        if (opMapObject == null) {
            return false;
        }

        return opMapObject.isCountry(country);
    }

    /**
     * Asks the object's country whether the given country is an enemy, the opposite direction from
     * getEnemyObjectsAdjacentToTile; an empty tile gives false.
     */
    public boolean isObjectAtTileEnemyCountry(TileObject tileObject, Country country) {
        OpMapObject opMapObject = getMapObjectAtTile(tileObject);
        if (opMapObject == null) {
            return false;
        }

        return opMapObject.getCountry().isEnemy(country);
    }

    public OpMapObject combineObjectsAtTileIfSameCountry(TileObject tileObject, Country country) {
        // Iterates a separate list, so destroy removing entries from objects does not disturb this
        // loop.
        ArrayList<OpMapObject> objectsOnTile = getObjectsOnTile(tileObject);

        OpMapObject combineToBase = null;

        for (int i = 0; i < objectsOnTile.size(); i++) {
            OpMapObject objectToBeDestroyed = objectsOnTile.get(i);

            if (objectToBeDestroyed.isCountry(country)) {
                // The first object of the country becomes the base and each later one is combined
                // into it and destroyed; with three on a tile one remains holding the others.
                // Returns null if none belong to the country.
                if (combineToBase == null) {
                    combineToBase = objectToBeDestroyed;
                } else {
                    combineToBase.combine(objectToBeDestroyed);
                    destroy(objectToBeDestroyed);
                }
            }
        }

        return combineToBase;
    }

    public int getNumObjectsAtTile(TileObject destinationTileObject) {

        int total = 0;

        for (int i = 0; i < objects.size(); i++) {

            OpMapObject opMapObject = objects.get(i);

            // Compares tile references, not coordinates, unlike getMapObjectAtTile.
            if (destinationTileObject == opMapObject.tileObject) {
                total++;
            }
        }

        return total;
    }

    public boolean isAnyOtherObjectAtTile(OpMapObject opMapObject) {
        for (int i = 0; i < objects.size(); i++) {
            OpMapObject otherOpMapObject = objects.get(i);
            // Excludes the object itself by id, then compares tile references.
            if (opMapObject.getId() != otherOpMapObject.getId()) {
                if (opMapObject.tileObject == otherOpMapObject.tileObject) {
                    return true;
                }
            }
        }
        return false;
    }

    public ArrayList<OpMapObject> getObjectsOnTile(TileObject destinationTileObject) {
        ArrayList<OpMapObject> objectsOnTile = new ArrayList<>();

        for (int i = 0; i < objects.size(); i++) {

            OpMapObject opMapObject = objects.get(i);

            if (destinationTileObject == opMapObject.tileObject) {
                objectsOnTile.add(opMapObject);
            }
        }

        return objectsOnTile;
    }

    /**
     * Returns the selected object's country id, or -1 when nothing is selected.
     */
    public int getCountryOfSelectedObject() {
        if (isAnySelected()) {
            return selected.getCountry().getId();
        } else {
            return -1;
        }
    }

    public ArrayList<OpMapObject> getObjects() {
        // Returns the live list itself, so changes made by the caller change this list.
        return objects;
    }

    /**
     * Searches live objects first, then destroyed ones; null when the id is in neither.
     */
    public OpMapObject getObjectFromId(int id) {
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i).getId() == id) {
                return objects.get(i);
            }
        }

        for (int i = 0; i < objectsDestroyed.size(); i++) {
            if (objectsDestroyed.get(i).getId() == id) {
                return objectsDestroyed.get(i);
            }
        }

        return null;
    }

    public ArrayList<OpMapObject> getObjectsBelongingToCountry(Country country) {
        ArrayList<OpMapObject> objectsBelongingToCountry = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            OpMapObject opMapObject = objects.get(i);
            if (opMapObject.isCountry(country)) {
                objectsBelongingToCountry.add(opMapObject);
            }
        }

        return objectsBelongingToCountry;
    }

    public ArrayList<OpMapObject> getObjectsMatchingCriteria(CriteriaMapObjectList criteriaMapObjectList) {
        ArrayList<OpMapObject> objectsMatchingCriteria = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            OpMapObject opMapObject = objects.get(i);
            if (criteriaMapObjectList.isMatches(opMapObject)) {
                objectsMatchingCriteria.add(opMapObject);
            }
        }

        return objectsMatchingCriteria;
    }


    public void setAllAsNotHidden() {
        for (int i = 0; i < objects.size(); i++) {
            objects.get(i).setHiddenFromView(false);
        }
    }

    // does NOT unhide objects first, may end up with stuff hidden everywhere if used without calling setAllAsNotHidden() first
    public void hideObjectsOutsideLineOfSightForCountry(Country country, TileList lineOfSight) {
        for (int i = 0; i < objects.size(); i++) {
            OpMapObject opMapObject = objects.get(i);
            // Hides only enemies of the given country standing on tiles outside lineOfSight; own
            // and non-enemy objects keep their current state.
            if (country.isEnemy(opMapObject.getCountry())) {
                if (!lineOfSight.isTileInList(opMapObject.tileObject)) {
                    opMapObject.setHiddenFromView(true);
                }
            }
        }
    }

    /// Return True if there is an ally at this position to my owner
    public boolean isAllyHere(int x, int y, Country myTeam) {
        // Uses the first object at the tile and asks its country's diplomacy whether myTeam is an
        // ally; an empty tile gives false.
        OpMapObject opMapObject = getMapObjectAtTile(x, y);
        if (opMapObject != null) {
            return opMapObject.getCountry().getDiplomacy().isAlly(myTeam);
        }
        return false;
    }


}
