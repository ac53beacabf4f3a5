/*
 * Turns SortingOffice posts into UI updates. Most posts first write new world, tile, city, army or
 * economy state into the stage's TableInfo and then rebuild the whole overworld UI. Clearing a
 * selection stores an empty placeholder instead of null: a new TileObject, CityFactory's null city
 * or a new OpArmy. Posts of any other type are ignored.
 */
package com.brarorio.operational.ui;

import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.cities.City;
import com.brarorio.operational.cities.CityFactory;
import com.brarorio.operational.post.PostBox;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.tiles.TileObject;

class PostBoxOpUi implements PostBox {

    private final OverWorldStage overWorldStage;

    PostBoxOpUi(OverWorldStage overWorldStage) {
        this.overWorldStage = overWorldStage;
    }

    @Override
    public void update(SortingOffice sortingOffice, Object post){
        // Checked in its own if, outside the else-if chain below; WorldBuilt and NewTurn refresh
        // in the same way.
        if (post instanceof Posts.WorldBuilt) {
            overWorldStage.tableInfo.worldChanged();
            overWorldStage.rebuild();
        }
        if (post instanceof Posts.NewTurn) {
            overWorldStage.tableInfo.worldChanged();
            overWorldStage.rebuild();
        } else if (post instanceof Posts.UnitJustAddedToArmy) {
            Posts.UnitJustAddedToArmy p = (Posts.UnitJustAddedToArmy) post;
            // Rebuilds only when the post carries a unit; otherwise the post changes nothing.
            if (p.getMapObjectAndUnit().unit != null) {
                overWorldStage.rebuild();
            }
        } else if (post instanceof Posts.PostTileSelected) {
            Posts.PostTileSelected p = (Posts.PostTileSelected) post;
            overWorldStage.tableInfo.setTile(p.getTile());
            overWorldStage.rebuild();
        } else if (post instanceof Posts.PostTileUnselected) {
            overWorldStage.tableInfo.setTile(new TileObject());
            overWorldStage.rebuild();
        } else if (post instanceof Posts.CityJustSelected) {
            Posts.CityJustSelected p = (Posts.CityJustSelected) post;
            overWorldStage.tableInfo.setCity((City) p.getMapObject());
            overWorldStage.rebuild();
        } else if (post instanceof Posts.CityNotSelected) {
            overWorldStage.tableInfo.setCity(new CityFactory().buildNullCity());
            // Also drops the city-view request, so a later selected city only shows its panel when
            // no army is selected, until ShowCityUi is posted again.
            overWorldStage.tableInfo.setPrioritizeCitySelectOverUnitSelect(false);
            overWorldStage.rebuild();
        } else if (post instanceof Posts.EconomyChanged) {
            Posts.EconomyChanged p = (Posts.EconomyChanged) post;
            overWorldStage.tableInfo.setEconomy(p.getEconomy());
            overWorldStage.rebuild();
        } else if (post instanceof Posts.UnselectAll) {
            // TableInfo is not changed here; only the layout is rebuilt.
            overWorldStage.rebuild();
        } else if (post instanceof Posts.ArmyNotSelected) {
            overWorldStage.tableInfo.setArmy(new OpArmy());
            overWorldStage.rebuild();
        } else if (post instanceof Posts.ArmyJustSelected) {
            Posts.ArmyJustSelected p = (Posts.ArmyJustSelected) post;
            overWorldStage.tableInfo.setArmy((OpArmy) p.getMapObject());
            overWorldStage.rebuild();
        } else if (post instanceof Posts.ShowCityUi) {
            // Sets the flag OverWorldTable reads to show the city panel even when an army is also
            // selected.
            overWorldStage.tableInfo.setPrioritizeCitySelectOverUnitSelect(true);
            overWorldStage.rebuild();
        } else if (post instanceof Posts.AutomatedBattleJustFinished) {
            overWorldStage.rebuild();
        } else if (post instanceof Posts.FontsReloaded){
            overWorldStage.rebuild();
        }
    }
}
