/*
 * Draws armies on the operational map. Each call hands drawing to a land or sea drawer, picked by
 * whether the map object is on land. The pass on top of terrain centers the country's flag sprite
 * on the army's tile. It then shifts the sprite by offsets that the current drawer derives from
 * how many army sprites the army's unit count gives. Both passes cast the map object to OpArmy.
 */
package com.brarorio.operational.armies.renderer;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.OpArmyNumberOfSpritesToDisplay;
import com.brarorio.operational.armies.renderer.draw.ArmyDrawer;
import com.brarorio.operational.armies.renderer.draw.ArmyDrawerLand;
import com.brarorio.operational.armies.renderer.draw.ArmyDrawerSea;
import com.brarorio.operational.armies.renderer.position.SpriteWithinTilePositioner;
import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.renderers.graphics.MapObjectRendererComponentGraphics;
import com.brarorio.pixelsoldiers.assets.AssetsFlags;

public class ArmyRendererComponentGraphics extends MapObjectRendererComponentGraphics {

	ArmyDrawerLand armyDrawerLand = new ArmyDrawerLand();
	ArmyDrawerSea armyDrawerSea = new ArmyDrawerSea();
	private final SpriteWithinTilePositioner spritePositioner;
	OpArmyNumberOfSpritesToDisplay armySpriteToDisplay;

	public ArmyRendererComponentGraphics(){
		spritePositioner = new SpriteWithinTilePositioner();
		armySpriteToDisplay = new OpArmyNumberOfSpritesToDisplay();
	}

	/**
	 * Maps the army's unit count to the number of sprites shown, which the drawers use to place
	 * the flag.
	 */
	int spritesToDisplay(OpArmy opArmy){
		return armySpriteToDisplay.getNumArmySpritesToDisplay(opArmy.getNumUnits());
	}

	@Override
	public void draw(OpMapObject mapObject, OpRenderer opRenderer) {

		ArmyDrawer armyDrawer = getCurArmyDrawer(mapObject);

		armyDrawer.draw((OpArmy)mapObject, opRenderer);
	}

	@Override
	public void drawOnTopOfTerrain(OpMapObject mapObject, OpRenderer opRenderer) {
		OpArmy army = (OpArmy)mapObject;
		drawFlag(army, opRenderer);
	}

	private ArmyDrawer getCurArmyDrawer(OpMapObject mapObject) {
		// Armies not on land use the sea drawer.
		if (mapObject.isOnLand()){
			return armyDrawerLand;
		}else{
			return armyDrawerSea;
		}
	}

	private void drawFlag(OpArmy army, OpRenderer opRenderer) {
		Sprite flagSprite = AssetsFlags.getOpFlag(army.getCountry().getCountryName());
		// Countries without a flag sprite get no flag drawn.
		if (flagSprite != null){
			spritePositioner.setSpritePositionToCenterOfTile(flagSprite, opRenderer, army);
			// Offsets are applied after centering, so they are relative to the tile center.
			flagSprite.translateX(getCurArmyDrawer(army).getFlagOffsetX(spritesToDisplay(army)));
			flagSprite.translateY(getCurArmyDrawer(army).getFlagOffsetY(spritesToDisplay(army)));
			flagSprite.draw(opRenderer.getBatch());
		}
	}
}
