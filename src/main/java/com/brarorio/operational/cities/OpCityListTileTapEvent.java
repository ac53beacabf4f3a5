/*
 * Turns a tile tap into a city selection. The city list is asked for the map object at the tile's
 * x and y. If there is one, it becomes the list's selected object, using the map's tile grid.
 * Otherwise a CityNotSelected post is sent. The return value reports which case happened.
 */
package com.brarorio.operational.cities;

import com.brarorio.operational.map.OpMap;
import com.brarorio.operational.mapobject.OpMapObjectSelected;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;

public class OpCityListTileTapEvent extends OpMapObjectSelected {
    private OpCityList cityList;
    OpCityListTileTapEvent(OpCityList cAL){
        this.cityList = cAL;
    }

    public boolean justSelected(TileObject tile, OpMap map, OpWorld world) {
        boolean selectedSomething;
        if(isCanSelectCityAtTile(tile, world)){
            selectCityAtTile(tile, map, world);
            selectedSomething = true;
        }else{
            SortingOffice.getInstance().sendPost(new Posts.CityNotSelected());
            selectedSomething = false;
        }
        return selectedSomething;
    }

    private boolean isCanSelectCityAtTile(TileObject tile, OpWorld world) {
        City city = getCityTile(tile);
        return city != null;
    }

    private void selectCityAtTile(TileObject tile, OpMap map, OpWorld world){
        // The object at the tile is looked up a second time here, after isCanSelectCityAtTile has
        // already confirmed one exists.
        cityList.setSelected(getCityTile(tile), map.getTileGrid(), world);
    }

    private City getCityTile(TileObject tile) {
        // The cast assumes anything in the city list is a City; any other object type found there
        // would throw a ClassCastException.
        return (City) cityList.getMapObjectAtTile(tile.getX(), tile.getY());
    }

}
