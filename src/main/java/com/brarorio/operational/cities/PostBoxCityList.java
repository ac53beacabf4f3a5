/*
 * Keeps city ownership in step with army positions by listening to posts. When an army moves or is
 * added, and for every army once the world is built, the city at the army's position passes to
 * that army's country. A NewTurn post starts the city list's turn with the world's tile grid. Each
 * post type is checked with its own if, and posts of other types are ignored.
 */
package com.brarorio.operational.cities;

import com.brarorio.operational.Country;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.OpArmyList;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.post.PostBox;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;

//POST BOX
class PostBoxCityList implements PostBox {
    private final OpCityList cityList;

    PostBoxCityList(OpCityList cityList){
        this.cityList = cityList;
    }

    @Override
    public void update(SortingOffice sortingOffice, Object args) {
        if(args instanceof Posts.ArmyJustMoved){
            // The post carries a general map object, so ownership follows whatever object moved.
            changeOwnerToArmyCountry(((Posts.ArmyJustMoved) args).getMapObject());
        }

        if(args instanceof Posts.WorldBuilt){
            OpWorld world = ((Posts.WorldBuilt) args).getWorld();
            OpArmyList tArmies = world.getArmyList();
            // Walks the world's whole army list, so cities already occupied when the world is
            // built change to their occupier's owner.
            for(int i = 0; i < tArmies.size(); i++){
                changeOwnerToArmyCountry(tArmies.get(i));
            }
        }
        if(args instanceof Posts.ArmyAddedToWorld){
            OpArmy army = ((Posts.ArmyAddedToWorld) args).getArmy();
            changeOwnerToArmyCountry(army);
        }

        if(args instanceof Posts.NewTurn){
            Posts.NewTurn post = (Posts.NewTurn) args;
            cityList.turnStart(post.getWorld().getTileGrid(), post.getOpTurn(), post.getWorld());
        }
    }

    private void changeOwnerToArmyCountry(OpMapObject army) {
        PointJP position = army.getPosition();
        Country country = army.getCountry();
        // The city list decides whether any city sits at this position; the post box only supplies
        // the position and the country.
        cityList.changeOwnerAtThisPosition(position, country);
    }
}
