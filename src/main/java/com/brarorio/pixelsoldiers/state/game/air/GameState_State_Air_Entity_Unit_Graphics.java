/*
 * Draws one aircraft entity each frame, layering the selection marker, then a ground shadow, then
 * the plane or explosion frame, then damage smoke. It also positions two labels that live on the
 * stage as separate actors: one for casualty or recovery numbers and one for low fuel. The draw
 * call first triggers the entity's destruction check, so the explosion replaces the plane in the
 * same frame the unit is found dead. The labels are only shown, hidden and placed here; they
 * appear only after addLabelsToStage has put them on a stage.
 */
package com.brarorio.pixelsoldiers.state.game.air;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assetobject.UnitAssetContainer;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.floatingNumbers.UnitFloatingNumberIndicatorGraphics;
import com.brarorio.pixelsoldiers.unit.graphics.DrawUnitSmokeDamage;

public class GameState_State_Air_Entity_Unit_Graphics {

	GameState_State_Air_Entity_Unit entity;
	/**
	 * One label serves both casualty and recovery numbers, and casualties take precedence when
	 * both have something to show.
	 */
	Label labelRecectCasualtiesAndRecovered;

	GameState_State_Air_Entity_Unit_Graphics(GameState_State_Air_Entity_Unit entity) {
		this.entity = entity;
		labelRecectCasualtiesAndRecovered = new Label("", Styles.labelStyles.getLabelStyleAir());
		labelRecectCasualtiesAndRecovered.setAlignment(Align.center);
		labelRecectCasualtiesAndRecovered.setFontScale(3);
	}

	void draw(Batch batch, float parentAlpha, float trooperAnimationTime, boolean unitIsSelected, GameState gameState) {

		if (!entity.isExploding) { 
			// Runs before the sprites are chosen so that a unit found dead now draws its first
			// explosion frame this frame.
			entity.checkIfJustDestroyed();
		}
	
		Unit unit = entity.getUnit();
		if (unitIsSelected) {
			Sprite selected = Assets.selected;
			// The selection sprite is a single shared asset, so its bounds are reset to this plane
			// before every draw.
			selected.setBounds(entity.getX(), entity.getY(), entity.getWidth(), entity.getHeight());
			selected.draw(batch);
		}


		Sprite sprite = null;
		Sprite sprite2 = null;

		// The asset container is looked up by country, name and type on every draw; only its
		// ground shadow is used here.
		UnitAssetContainer unitAssetContainer = UnitAssetContainer.Companion.getUnitAssetContainerFromNameCountryAndType(unit.getCountryString(), unit.getName(), unit.getTypeString());

		if (entity.isExploding) {
			sprite2 = Assets.explosionAir.getKeyFrame(entity.explosionStateTime, 1);
		} else {
			// air locations 0 and 1 are on the ground, so the plane is still and casts a ground shadow
			if (unit.getAirLocation() == 0 || unit.getAirLocation() == 1) {
				sprite2 = unit.sprites.getUnitSpriteAnimatedBig(0, 2);
				sprite = unitAssetContainer.getAircraftShadowGround();
				
			} else {
				// In the sky the plane animates with the shared clock and casts no shadow, so
				// sprite stays null.
				sprite2 = unit.sprites.getUnitSpriteAnimatedBig(trooperAnimationTime, 2);
				sprite = null;
			}
		}
		
		
		// The shadow is drawn before the plane so the plane covers it; it is null in the sky and
		// while exploding.
		if (sprite != null) {
			sprite.setFlip(false, false);
			sprite.setBounds(entity.getX(), entity.getY(), entity.getWidth(), entity.getHeight());
			sprite.setAlpha(1);
			sprite.draw(batch);
		}

		//make sure isn't mid way through exploding so still need to see, and that we haven't went past last frame...
		if (!entity.isExploding || !Assets.explosionAir.isBeyondLastFrame(entity.explosionStateTime)) {
			flipSpriteIfNecessary(sprite2);
			// Planes are drawn at full opacity with the same bounds as the actor, matching the
			// shadow.
			sprite2.setBounds(entity.getX(), entity.getY(), entity.getWidth(), entity.getHeight());
			sprite2.setAlpha(1);
			if (entity.hasMoved()) {
				// Planes that have used their movement or attacks are tinted grey.
				sprite2.setColor(Color.GRAY);
			} else {
				sprite2.setColor(Color.WHITE);
			}
			sprite2.draw(batch);
			// Colour and flip are reset after drawing so the next draw of the same sprite object
			// starts white and unflipped.
			sprite2.setColor(Color.WHITE);
			sprite2.setFlip(false, false);
		}

		// Smoke and labels come after the plane so they appear on top of it.
		drawSmoke(unit, trooperAnimationTime, batch);
		drawRecentCasualties(batch, parentAlpha, gameState);
		drawLowFuelWarning(batch, parentAlpha, gameState.gameWorld.colour.isAlphaBlinking);
	}

	private void flipSpriteIfNecessary(Sprite sprite) {
		// Planes outside the active human side face the other way.
		boolean flipSprite = !entity.isPlaneBelongToActiveHumanCountry();
		sprite.setFlip(flipSprite, false);
	}

	private void drawSmoke(Unit unit, float trooperAnimationTime, Batch batch) {
		Sprite sprite2;
		//damage smoke
		sprite2 = Assets.breach.getKeyFrame(trooperAnimationTime, 0);
		if (isShowSmokeDamage(unit)) {
			flipSpriteIfNecessary(sprite2);
			sprite2.setBounds(entity.getX(), entity.getY() + 20, entity.getWidth(), entity.getHeight());
			sprite2.setAlpha(1);
			sprite2.draw(batch);
		}
		// The flip is reset outside the if because flipSpriteIfNecessary may have flipped the
		// sprite inside it.
		sprite2.setFlip(false, false);
	}

	private boolean isShowSmokeDamage(Unit unit) {
		// A dead plane never shows smoke, even when its damage is over the smoke threshold.
		return DrawUnitSmokeDamage.isSufferedEnoughDamageToShowSmokeDamage(unit) && !unit.isDead();
	}

	public void drawLowFuelWarning(Batch batch, float parentAlpha, boolean isAlphaBlinking) {
		// Hiding the label at the start of each call means it shows only in frames where every
		// condition holds; since isAlphaBlinking toggles, the warning flashes.
		entity.lowFuelLabel.setVisible(false);
		Unit unit = entity.getUnit();
		
		// The threshold includes 25: fuel 25 shows the warning and fuel 26 does not.
		boolean lowFuel = unit.getFuel() <= 25;
		// air location 2 is the sky
		if (lowFuel && !unit.isDead() && unit.getAirLocation() == 2 && isAlphaBlinking) {
			entity.lowFuelLabel.setVisible(true);
		}
		if (entity.lowFuelLabel.isVisible()) {
			float r = entity.lowFuelLabel.getColor().r;
			float g = entity.lowFuelLabel.getColor().g;
			float b = entity.lowFuelLabel.getColor().b;
			float alpha = 1;
			// The label keeps its colour but is forced to full opacity, unlike the casualty label,
			// which fades.
			entity.lowFuelLabel.setColor(r, g, b, alpha);
			int ww = 0;
			ww = (int) entity.getWidth();
			int w = ww;
			int h = (int) entity.getHeight();
			int ddX = 0;
			int x = (int) entity.getX() + ddX;
			int ddY = 5;
			// The label box matches the plane's size and sits 5 pixels higher.
			int y = (int) entity.getY() + ddY;
			
			entity.lowFuelLabel.setBounds(x, y, w, h);									
		}
	}

	
	
	/**
	 * The casualty indicator is checked before the recovery one. Opacity and height both come from
	 * the indicator's elapsed time, so the number fades while it moves.
	 */
	public void drawRecentCasualties(Batch batch, float parentAlpha, GameState gameState) {
		Unit unit = entity.getUnit();
		float recentTime = 0;
		if (unit.recentCasualtyIndicator.isHasSomethingToShow()) {
			// Casting to int truncates the time, so 1.7 becomes 1.0 and the fade and drift change
			// in whole-unit steps.
			recentTime = (int) unit.recentCasualtyIndicator.getTime();
			labelRecectCasualtiesAndRecovered.setText(unit.recentCasualtyIndicator.getString());
			// The style is set again every frame because the shared label may last have shown the
			// recovery style.
			labelRecectCasualtiesAndRecovered.setStyle(Styles.labelStyles.getLabelStyleAir());
			labelRecectCasualtiesAndRecovered.setVisible(true);
		} else if (unit.recentRecoveredIndicator.isHasSomethingToShow()) {
			recentTime = (int) unit.recentRecoveredIndicator.getTime();
			labelRecectCasualtiesAndRecovered.setText(unit.recentRecoveredIndicator.getString());
			labelRecectCasualtiesAndRecovered.setStyle(Styles.labelStyles.getLabelStyleRecoveryNumbers());
			labelRecectCasualtiesAndRecovered.setVisible(true);
		} else {
			labelRecectCasualtiesAndRecovered.setVisible(false);
		}
		if (labelRecectCasualtiesAndRecovered.isVisible()) {
			float r = labelRecectCasualtiesAndRecovered.getColor().r;
			float g = labelRecectCasualtiesAndRecovered.getColor().g;
			float b = labelRecectCasualtiesAndRecovered.getColor().b;
			float alpha = UnitFloatingNumberIndicatorGraphics.getAlpha(gameState, recentTime);
			labelRecectCasualtiesAndRecovered.setColor(r, g, b, alpha);
			int w = 0;
			w = (int) entity.getWidth();
			int h = 0;
			h = (int) entity.getHeight();
			int x = 0;
			x = (int) entity.getX();
			int y = 0;
			// The drift starts at the plane's vertical centre: with y 100 and height 85, 142.5 is
			// passed in.
			y = (int) UnitFloatingNumberIndicatorGraphics.getPosY(entity.getY() + h / 2f, recentTime, true);
			labelRecectCasualtiesAndRecovered.setBounds(x, y, w, h);
		}
	}

	public void addLabelsToStage(Stage stage) {
		// Both labels are stage actors in their own right, so the plane actor's drawing does not
		// draw them.
		stage.addActor(entity.graphics.labelRecectCasualtiesAndRecovered);
		stage.addActor(entity.lowFuelLabel);
	}


}
