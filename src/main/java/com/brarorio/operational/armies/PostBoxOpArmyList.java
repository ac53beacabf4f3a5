/*
 * Routes posts from the sorting office to the army list: it converts the selected army into a
 * troop ship, centers the camera on it, starts a turn, clears the selection, and clears it after
 * an automated battle if the selected army was destroyed. Each branch that acts on the selection
 * first checks that one exists. Results go out as new posts through the sorting office singleton.
 */
package com.brarorio.operational.armies;

import com.brarorio.operational.mapobject.vehicle.VehicleShipOp;
import com.brarorio.operational.post.PostBox;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.post.letters.PostOpCamChange;

class PostBoxOpArmyList implements PostBox {

	/**
	 * The same camera-change post is reused for every centering request and is retargeted before
	 * each send.
	 */
	private final PostOpCamChange camChange = new PostOpCamChange();
	private final OpArmyList armyList;
	private final WasSelectedArmyDestroyed wasSelectedArmyDestroyed;

	PostBoxOpArmyList(OpArmyList armyList){
		this.armyList = armyList;
		wasSelectedArmyDestroyed = new WasSelectedArmyDestroyed(armyList);
	}

	@Override
	public void update(SortingOffice sortingOffice, Object post) {

		if (post instanceof Posts.PostConvertSelectedOpArmyToTroopShip){
			if (armyList.isAnySelected()){
				OpArmy army = (OpArmy) armyList.getSelected();
				army.getInVehicle(new VehicleShipOp(army));
				// A SelectMapObject post for the army is sent after it boards a new ship vehicle.
				SortingOffice.getInstance().sendPost(new Posts.SelectMapObject(army));
			}
		}

		if (post instanceof Posts.CenterCamOnSelectedArmy){
			if (armyList.isAnySelected()){
				camChange.centerOnTile(armyList.getSelected().getTileObject());
				SortingOffice.getInstance().sendPost(camChange);
			}
		}

		// The two checks above are independent ifs, so they are tested for every post, while at
		// most one branch of this chain runs per post.
		if (post instanceof Posts.NewTurn){
			Posts.NewTurn s = (Posts.NewTurn)post;
			armyList.turnStart(s.getWorld().getTileGrid(), s.getOpTurn(), s.getWorld());
		}else if (post instanceof Posts.UnselectAll){
			armyList.unselectAll();
		}else if (post instanceof Posts.ArmyNotSelected){
			armyList.unselectAll();
		}else if (post instanceof Posts.AutomatedBattleJustFinished){
			//unselect dead/captured army if lost automatically
			if (wasSelectedArmyDestroyed.isWasSelectedArmyDestroyed()){
				SortingOffice.getInstance().sendPost(new Posts.UnselectAll());
			}
		}

	}

}
