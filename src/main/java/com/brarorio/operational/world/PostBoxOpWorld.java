/*
 * Receives posts from the sorting office and turns each one into a call on the owned OpWorld or
 * its map, fronts, army list or turn state. update tests the message against every known type with
 * separate if statements rather than else-if, so an object matching several types would be handled
 * by each branch in the order written. Two branches answer by sending new posts instead of acting
 * directly, and one only fires a battle letter's own trigger.
 */
package com.brarorio.operational.world;

import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.battle.AutoBattleResult;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.post.PostBox;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.post.letters.PostAutomatedBattle;
import com.brarorio.operational.post.letters.PostOpCamChange;
import com.brarorio.operational.supply.OpSupplySource;

class PostBoxOpWorld implements PostBox {

    private OpWorld world;
    /**
     * Built once per postbox and reused for every tile selection post, so any state it keeps lasts
     * across selections.
     */
    private EventTileSelected eventTileSelected;

    PostBoxOpWorld(OpWorld opWorld){
        this.world = opWorld;
        this.eventTileSelected = new EventTileSelected(world);
    }

    @Override
    public void update(SortingOffice sortingOffice, Object messageObject) {

        if (messageObject instanceof Posts.PostOpMapTileTapped) {
            Posts.PostOpMapTileTapped postOpMapTileTapped = (Posts.PostOpMapTileTapped)messageObject;
            world.map.tileJustTapped(postOpMapTileTapped.getX(), postOpMapTileTapped.getY(), world);
        }

        if (messageObject instanceof Posts.PostTileSelected) {
            Posts.PostTileSelected postTileSelected = (Posts.PostTileSelected)messageObject;
            // The world handed to the handler comes from the post itself, not from the world
            // field.
            eventTileSelected.eventTileSelected(postTileSelected.getTile(), postTileSelected.getWorld());
        }

        if (messageObject instanceof Posts.SelectMapObject) {
            Posts.SelectMapObject selectMapObject = (Posts.SelectMapObject)messageObject;
            OpMapObject mapObject = selectMapObject.getMapObject();
            world.select(mapObject);
        }

        if (messageObject instanceof Posts.AddArmyToWorld) {
            Posts.AddArmyToWorld addArmyToWorld = (Posts.AddArmyToWorld) messageObject;
            OpArmy army = addArmyToWorld.getArmy();
            world.addArmy(army);
        }

        if (messageObject instanceof Posts.AddSupplySourceToWorld) {
            Posts.AddSupplySourceToWorld addSupplySourceToWorld = (Posts.AddSupplySourceToWorld) messageObject;
            OpSupplySource supplySource = addSupplySourceToWorld.getSupplySource();
            world.addSupplySource(supplySource);
        }

        if (messageObject instanceof Posts.ArmyAddedToWorld) {
            Posts.ArmyAddedToWorld armyAddedToWorld = (Posts.ArmyAddedToWorld)messageObject;
            OpArmy army = armyAddedToWorld.getArmy();
            // The army's country is registered with the world before the army is attached to its
            // nearest front.
            world.addCountryToWorld(army.getCountry());
            world.fronts.addArmyToClosestFront(army);
        }

        if (messageObject instanceof Posts.AutomatedBattleJustFinished) {
            Posts.AutomatedBattleJustFinished autoResult = (Posts.AutomatedBattleJustFinished)messageObject;
            AutoBattleResult automatedBattleResult = autoResult.getAutomatedBattleResult();
            world.adaptWorldAfterAutoBattle(automatedBattleResult);
        }

        if (messageObject instanceof Posts.MapJustSetup) {
            Posts.MapJustSetup mapLoad = (Posts.MapJustSetup) messageObject;
            world.addCountriesToWorldIfCountryIsOnTiledMap(mapLoad.getOpMap());
        }

        if (messageObject instanceof Posts.CenterCamOnFriendlyArmy) {
            PostOpCamChange postOpCamChange = new PostOpCamChange();
            // The tile is the friendly map object tile for the country whose turn it is; the post
            // goes through the SortingOffice singleton rather than the sortingOffice argument.
            postOpCamChange.centerOnTile(world.getArmyList().getFriendlyMapObjectTile(world.opTurn.getCountry()));
            SortingOffice.getInstance().sendPost(postOpCamChange);
        }

        if (messageObject instanceof Posts.SelectFriendlyArmyAndCenterCam) {
            // The selection is made before the centring post is sent, so the selected army is
            // already set when that post goes out.
            world.getArmyList().selectFriendlyMapObject(world.opTurn.getCountry(), world.getTileGrid(), world);
            SortingOffice.getInstance().sendPost(new Posts.CenterCamOnSelectedArmy());

        }

        if (messageObject instanceof Posts.PostEndTurnForCountryRequest) {
            // End-of-turn messages are written while the current country's turn is still running,
            // before the end request is passed to the turn state.
            world.outputEndOfTurnMessages();
            world.opTurn.endTurnForCountryRequest();
        }

        if (messageObject instanceof PostAutomatedBattle) {
            PostAutomatedBattle postAutomatedBattle = (PostAutomatedBattle)messageObject;
            // The letter carries its own battle logic; the postbox only fires it.
            postAutomatedBattle.trigger();
        }
    }

}
