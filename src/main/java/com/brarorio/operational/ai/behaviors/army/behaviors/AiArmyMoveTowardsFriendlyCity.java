package com.brarorio.operational.ai.behaviors.army.behaviors;

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior;
import com.brarorio.operational.ai.possiblemovetiles.MoveTileClosestToFriendlyCity;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.cities.City;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;

/**
 * Moves the army towards a friendly city however far away it is: the city given by setCity, or
 * else the closest city of the army's country.
 */
public class AiArmyMoveTowardsFriendlyCity implements IAiArmyBehavior {

    private City city;

    public AiArmyMoveTowardsFriendlyCity() {
        // Null until setCity is called, so the closest friendly city is the target by default.
        city = null;
    }

    @Override
    public void doAction(OpArmy army, OpWorld world) {
        army.gameMoveToClosestMoveableTileToDestination(getTile(army, world), world.getTileGrid(), world.getArmyList(), world);
    }

    @Override
    public boolean isApplicable(OpArmy army, OpWorld world) {
        // Applicable while the army's country holds at least one city.
        return world.getCityList().getNumBelongingToCountry(army.getCountry()) > 0;
    }

    private TileObject getTile(OpArmy army, OpWorld world) {
        // A set city is aimed at directly; the move then stops at the reachable tile closest to it.
        if (city != null) {
            return city.getTileObject();
        }
        return new MoveTileClosestToFriendlyCity().getClosestReachableTile(army, world);
    }

    public void setCity(City city) {
        this.city = city;
    }
}
