/*
 * Each instance is a scene2d actor for one aircraft on the air screen, wrapping a game Unit and
 * handing its per-frame drawing to a graphics helper. Whether the plane takes input is decided
 * once, at construction: a tap selects it through the air logic, and a long press opens the info
 * pop-up for the selected unit. Destruction is noticed from the graphics draw path, which calls
 * checkIfJustDestroyed. That call starts the explosion clock that act advances. Moving to a new
 * air location spends all of the unit's movement points and attacks for the turn.
 */
package com.brarorio.pixelsoldiers.state.game.air;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.logic.Players;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.unitinfo.UnitInfoTableGlobal;
import com.brarorio.pixelsoldiers.unit.Unit;

public class GameState_State_Air_Entity_Unit extends Actor {

	static final int BUFFER_EDGE_SKY_AND_AIRFIELD_X = 10;
	static final int BUFFER_EDGE_SKY_AND_AIRFIELD_Y = 10;

	/**
	 * Every setBounds call here uses this size, and the graphics helper sizes its sprites and
	 * labels from the actor's width and height, so these also set the drawn size.
	 */
	static final float WIDTH = 85.0F;
	static final float HEIGHT = 85.0F;
	private Unit unit;
	public GameState_State_Air_Entity_Unit_Graphics graphics;
	GameState_State_Air_Entity_Unit_LowFuelLabel lowFuelLabel;
	/**
	 * Explosion animation clock that act advances only while isExploding is set; the graphics
	 * helper picks explosion frames by it and stops drawing once it passes the last frame.
	 */
	float explosionStateTime = 0;
	/**
	 * Only checkIfJustDestroyed sets this, and nothing in this class clears it, so the explosion
	 * plays once.
	 */
	boolean isExploding = false;
	private GameState_State_Air gameState_state_air;

	GameState_State_Air_Entity_Unit(GameState_State_Air gameState_state_air, Unit unit) {
		this.gameState_state_air = gameState_state_air;
		this.unit = unit;
		graphics = new GameState_State_Air_Entity_Unit_Graphics(this);
		// The unit id as text becomes the actor name, which the listeners print in their log
		// lines.
		setName(unit.getId() + "");
		setupActions();
		lowFuelLabel = new GameState_State_Air_Entity_Unit_LowFuelLabel();
	}

	public void playerMoveToNewAirLocation(int targetsAirLocation) {
		unit.setAirLocation(targetsAirLocation);

		/*
			Make sure its graphics are in the right location.
		 */
		gameState_state_air.airEntityContainer.placeThisAirEntityUnitActorAtItsLocation(this);

		// Zeroing both movement points and attacks ends this plane's actions, so hasMoved becomes
		// true and the plane is drawn grey.
		unit.setMp(0);
		unit.setAttacksPerTurnRemaining(0);
	}

	/**
	 * Places the actor's bottom-left corner at x, y in its parent's coordinates and always applies
	 * the fixed 85 by 85 size.
	 */
	public void setAirLocationCoords(int x, int y) {
		setBounds(x, y, WIDTH, HEIGHT);
	}

	public int getAirLocation() {
		return unit.getAirLocation();
	}

	/**
	 * A plane that fails the ownership test gets no listeners and is made untouchable, so scene2d
	 * hit detection skips it.
	 */
	private void setupActions() {
		if (isPlaneBelongToActiveHumanCountry()) {
			setTouchable(Touchable.enabled);
			addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					Loggy.Log(getName() + " touchDown");
					// Selecting by id also refreshes the unit info table and the overlays;
					// returning true claims the touch so later events for this pointer reach this
					// actor.
					gameState_state_air.logic.setSelectedUnitId(unit.getId());
					GameState_State_Air_Events.playerJustSelectedAircraft();
					return true;
				}
			});
			addListener(new ActorGestureListener() {
				@Override
				public boolean longPress(Actor actor, float x, float y) {
					Loggy.Log(getName() + " longPress");
					// The pop-up reads the stored selection, which the touchDown listener has
					// already set to this plane when the press began.
					makeUnitInfoPopUp();
					return true;
				}
			});
		} else {
			setTouchable(Touchable.disabled);
		}
	}

	/**
	 * Shows the currently selected unit rather than this actor's own unit, and does nothing when
	 * the selected id matches no air unit, as after deselection with -1.
	 */
	void makeUnitInfoPopUp() {
		Unit unit = gameState_state_air.logic.getUnitFromUnitId(gameState_state_air.logic.getSelectedUnitId());
		if (unit != null) {
			new UnitInfoTableGlobal().buildNewTableAndShowMsgBox(unit.getUnitXml(), unit.hp);
		}
	}

	@Override
	protected void positionChanged() {
		super.positionChanged();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		int id = gameState_state_air.logic.getSelectedUnitId();
		// Because only one selected id is stored, at most one aircraft draws the selection marker
		// in a frame.
		boolean selected = unit.getId() == id;
		// All planes read the shared ship animation clock, so their frames stay in step.
		this.graphics.draw(batch, parentAlpha, (float) gameState_state_air.gameState.animationTimeShip.getAnimationTime(), selected, gameState_state_air.gameState);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (isExploding) {
			// Dividing by two plays the explosion at half speed; after one second of frames the
			// clock reads 0.5.
			explosionStateTime += delta / 2f;
		}
	}

	int getId() {
		return unit.getId();
	}

	public boolean isActiveCountryUnit() {
		return unit.getCountry() == gameState_state_air.gameState.gameWorld.getTurnManager().getCurrCountry();
	}

	boolean hasMoved() {
		// Either running out of movement or having no attacks left counts as moved: mp 3 with 0
		// attacks remaining returns true.
		boolean b = unit.getMp() <= 0;
		boolean b2 = unit.getAttacksPerTurnRemaining() < 1;
		return b || b2;
	}

	boolean isHpFull() {
		// Full only on exact equality with the starting HP.
		return unit.getHp() == unit.getStartHp();
	}

	/**
	 * The graphics helper calls this only while the plane is not yet exploding, so the sound and
	 * overlay removal happen a single time; disabling touch stops a wreck from being selected.
	 */
	void checkIfJustDestroyed() {
		if (unit.isDead()) {
			Assets.playSound(Assets.explosionLandSound);
			setTouchable(Touchable.disabled);
			gameState_state_air.logicEntityOverlays.removeOverlaysForJustDestroyedUnit(unit.getId());
			isExploding = true;
		}
	}

	public Unit getUnit() {
		return unit;
	}

	public boolean isDead() {
		return unit.isDead();
	}

	public boolean isPlaneBelongToActiveHumanCountry() {
		boolean isAiPlaysAll = GameJP.getDebugJP().isAiPlaysAll();

		Level level = gameState_state_air.gameState.gameWorld.level;
		boolean isHumanCountry = Settings.isHumanCountry(unit.getCountry(), level);
		boolean isActiveCountry = isActiveCountryUnit();
		boolean isAnyAi = Players.isAnyAiPlayers(level);
		// With any AI player in the level, every human-country plane qualifies whatever the turn;
		// with no AI players only the active country's planes do; the AI-plays-all debug flag also
		// admits the active country. For example, with no AI players on country A's turn, A's
		// planes return true and B's return false. The graphics helper also flips planes for which
		// this is false.
		return (isHumanCountry && isAnyAi) || (!isAnyAi && isActiveCountry) || (isAiPlaysAll && isActiveCountry);
	}

    public void playRepairSound() {
		unit.playRepairSound();
    }

	public void playMoveSound() {
		unit.playMoveSound();
	}
}
