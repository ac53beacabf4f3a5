/*
 * Models one battlefield unit: its identity, owning country, board and render positions, strength
 * counters, morale flags, and per-turn movement and attack allowances. Construction through setup
 * takes a fresh id from a shared static counter, loads stats and sprites from the game's
 * UnitSpriteStats, and derives the weapon, type and display name; subclass constructors then
 * supply hit points, movement points and the main type. Each turn, reset restores movement and
 * attacks, while the recover methods zero them and track a recovery cycle. Losses go through
 * addCasulties, addMissing and addSurrendered, which cap at the remaining strength and mark the
 * unit dead, moving it off the board. Static factories build the right subclass from a sub-type
 * and swap land units standing in shallows for troop ships.
 */
package com.brarorio.pixelsoldiers.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.game.Assets;
import com.brarorio.game.GameJP;
import com.brarorio.game.UnitSpriteStats;
import com.brarorio.pixelsoldiers.ai.behavior.ColonelTroopShip;
import com.brarorio.pixelsoldiers.ai.entities.AiHoldLocation;
import com.brarorio.pixelsoldiers.ai.entities.Colonel;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Unit {

	/**
	 * Shared by every Unit created in this process; each setup takes the current value as its id
	 * and then increments it, and loading an id from a save does not move this counter.
	 */
	static int nextId = 0;

	String name;
	String displayName;//does not have to be unique

	public static final int MAIN_TYPE_INFANTRY = 0;
	public static final int MAIN_TYPE_CAVALRY = 1;
	public static final int MAIN_TYPE_ARTILLERY = 2;
	public static final int MAIN_TYPE_WARSHIP = 3;
	public static final int MAIN_TYPE_TROOPSHIP = 4;
	public static final int MAIN_TYPE_AIRCRAFT = 5;
	public static final int MAIN_TYPE_TANK = 6;

	UnitSpriteStats unitSpriteStats;
	int brigadeNumber = -1;
	int brigadeAxis = -1;

	int id;
	int country;
	int type;
	int facing;
	boolean dead;
	public boolean isFiring = false;
	public int timeFireing = 0;
	public int recentCas = -1;
	public int timeCas = 0;
	public boolean spottedByPlayer = false;
	public boolean justFoundEnemy = false;
	public boolean showSpeechCharge = false;
	
	public static final int FACING_DOWN = 0;
	public static final int FACING_RIGHT = 1;
	public static final int FACING_LEFT = 2;
	public static final int FACING_UP = 3;

	/**
	 * Position vectors are allocated once in setup and then changed in place; the getters return
	 * these live objects, so a caller that edits one changes the unit's state.
	 */
	Vector2 position;
	Vector2 retreatStartPosition;
	Vector2 renderPosition;
	public int currPointOnPathToDest = 0;
	Vector2 interpolatedRenderPos;
	Vector2 renderLastPosition;
	Vector2 lastPosition;
	Vector2 aiDestination;
	int edge;// which edge of the map AI units come on on;

	int mp;
	int startMp;
	int range;
	int hp;
	int startHp;
	int visibleRange = 100;
	private float morale;
	private float closeCombat;
	private float melee;
	private float accuracy;
	int casulties;
	int missing;
	int surrendered;
	boolean broke;
	boolean recovering;
	boolean disordered;
	boolean reinforcements;
	boolean justBroke;
	boolean skirmishing = false;
	AiHoldLocation aiHoldLocation;
	private boolean howitzerType = false;
	int turnAvailable = 1;

	int numAttacksPerTurn;
	int attacksPerTurnRemaining;
	int recoverTimes;
	int recoverStartTurn;

	String typeString;
	String weaponString;

	/**
	 * Movement and targeting caches; reset and the recover methods clear only the three move
	 * lists, and the target and path lists keep their contents.
	 */
	ArrayList<Vector2> tilesMoveable;
	ArrayList<Vector2> tilesPotentiallyMoveable;
	ArrayList<Vector2> moveTilesToAttackEnemy;
	ArrayList<Vector2> targetLocations;
	ArrayList<Vector2> possibleTargetAiLocations;
	ArrayList<Vector2> renderPathToDestination;
	ArrayList<Vector2> aiPathToDestination;
	public boolean aiAttackRendering;
	public boolean moveRendering;

	int weapon;
	float weaponEffectiveness[];
	Sprite flagSprite;

	public Colonel colonel;

	boolean moveFinalized = true;
	public boolean aiMoveTodo;
	public boolean aiAttackTodo;
	public boolean aiWaitingSecondMoveLoopTodo;
	public boolean aiAddedToAiTurnSequenceList;

	int entrenchLevel = 0;

	boolean renderingAttack = false;

	private boolean staticAi = false;

	public boolean aiAssignedToDefendAPosition;
	public boolean aiAssignedToVictoryLocationProtection;

	/**
	 * Builds no lists or vectors, so every collection and position field stays null after this
	 * constructor.
	 */
	Unit(int country, int type, int x, int y) {
		// leaves the unit uninitialised
	}

	Unit(int country, String name, int type, int x, int y) {
		this.name = name;
		this.displayName = name;
		setup(country, type, x, y);
	}

	public Sprite getSprite(float stateTime) {
		return unitSpriteStats.getSprite(this, stateTime);
	}

	public Sprite getinfantryWeaponSprite() {
		return unitSpriteStats.getInfantryWeaponSprite(this);
	}

	public Sprite getSpriteArtillery(float stateTime) {
		return unitSpriteStats.getSpriteArtillery(this, stateTime);
	}

	public Sprite getSpriteShip(float stateTime) {
		return unitSpriteStats.getSpriteShipAndAircraft(this, stateTime);
	}

	public Sprite getSpriteAircraft(float stateTime) {
		return unitSpriteStats.getSpriteShipAndAircraft(this, stateTime);
	}

	/**
	 * setUnitStats runs before reset so that any startMp it assigns is copied into mp; values a
	 * subclass constructor sets afterwards, as WarShip does, are written after both.
	 */
	private void setup(int country, int type, int x, int y) {
		this.id = nextId;
		nextId++;
		tilesMoveable = new ArrayList<>();
		tilesPotentiallyMoveable = new ArrayList<>();
		targetLocations = new ArrayList<>();
		possibleTargetAiLocations = new ArrayList<>();
		renderPathToDestination = new ArrayList<>();
		aiPathToDestination = new ArrayList<>();
		moveTilesToAttackEnemy = new ArrayList<>();
		unitSpriteStats = GameJP.getUnitSpriteStatsThisGame();
		numAttacksPerTurn = 1;
		recoverTimes = 0;
		this.country = country;
		this.type = type;
		position = new Vector2(x, y);
		retreatStartPosition  = new Vector2(x, y);
		renderPosition = new Vector2(x, y);
		interpolatedRenderPos = new Vector2(x, y);
		renderLastPosition = new Vector2(x, y);
		lastPosition = new Vector2(x, y);
		aiDestination = new Vector2(x, y);
		edge = -1;
		dead = false;
		broke = false;
		justBroke = false;
		recovering = false;
		disordered = false;
		reinforcements = false;

		unitSpriteStats.setUnitStats(this);
		reset();

		flagSprite = unitSpriteStats.getFlagSprite(this);

		weapon = unitSpriteStats.getWeaponFromType(type);
		// getMainType dispatches to the subclass override even though this runs inside the
		// superclass constructor; the warship main type gets a fixed weapon label instead of the
		// lookup.
		if (getMainType() == 3) {
			weaponString = "Naval Gun";
		} else {
			weaponString = unitSpriteStats.getWeaponStringFromWeapon(weapon);
		}
		typeString = unitSpriteStats.getTypeStringFromType(type);
		weaponEffectiveness = unitSpriteStats.getWeaponEffectivenessFromWeapon(weapon);
		// The range is taken from the number of entries in the effectiveness array.
		range = weaponEffectiveness.length;
		// Both appends go through setDisplayName, so the modder lookup sees the name with any
		// suffix already added; when both flags are off, the plain name is never looked up.
		appendWeaponToDisplayedUnitName(weaponString);
		appendTypeToDisplayedUnitName(typeString);
	}

	/**
	 * Sets the current, last, render, interpolated and last-render positions to the same square,
	 * so a loaded unit has no pending move or animation.
	 */
	public void setPositionFromSaveFile(int x, int y) {
		lastPosition.x = x;
		lastPosition.y = y;
		position.x = x;
		position.y = y;

		renderPosition.x = x;
		renderPosition.y = y;
		interpolatedRenderPos.x = x;
		interpolatedRenderPos.y = y;

		renderLastPosition.x = x;
		renderLastPosition.y = y;
	}
	/**
	 * Writes the flag directly instead of through setDead, so the position is not cleared; a
	 * reinforcement loaded alive becomes a normal unit, which also writes dead back to false.
	 */
	public void setDeadFromSaveFile(boolean isdead) {
		this.dead = isdead;
		if (this.isReinforcements() && !isdead) {
			this.setAsReinforcements(false, turnAvailable);
		}
	}
	public void setRecoveringFromSaveFile(boolean recovering, int recoverStartTurn, int recoverTimes) {
		this.recovering = recovering;
		this.recoverStartTurn = recoverStartTurn;
		this.recoverTimes = recoverTimes;
	}
	public void setBrokeFromSaveFile(boolean isBroke) {
		this.broke = isBroke;
	}
	public void setDisorderedFromSaveFile(boolean isDisordered) {
		this.disordered = isDisordered;
	}
	public void setReinforcementsFromSaveFile(boolean isReinforcements) {
		this.reinforcements = isReinforcements;
	}
	public void setTurnAvailableFromSaveFile(int turnAvailable) {
		this.turnAvailable = turnAvailable;
	}
	public void setEdgeFromSaveFile(int edge) {
		this.edge = edge;
	}
	public void setHpFromSaveFile(int hp) {
		this.hp = hp;
	}
	public void setIdFromSaveFile(int id) {
		this.id = id;
	}
	public void setCasultiesFromSaveFile(int casulties) {
		this.casulties = casulties;

	}
	public void setMissingFromSaveFile(int missing) {
		this.missing = missing;
	}
	public void setSurrenderedFromSaveFile(int surrendered) {
		this.surrendered = surrendered;
	}
	public void setFacingFromSaveFile(int facing) {
		this.facing = facing;
	}
	public void setAiHoldLocationFromSaveFile(AiHoldLocation aiHoldLocation) {
		this.aiHoldLocation = aiHoldLocation;
	}
	/**
	 * Start-of-turn refresh: restores attacks and movement to their starting values and empties
	 * the cached move tiles, so those must be recomputed before use.
	 */
	public void reset() {
		attacksPerTurnRemaining = numAttacksPerTurn;
		tilesMoveable.clear();
		tilesPotentiallyMoveable.clear();
		moveTilesToAttackEnemy.clear();
		this.mp = startMp;
		justBroke = false;
	}

	/**
	 * Zeroes movement and attacks so the unit sits out the turn, and stores the starting turn,
	 * readable through getRecoverStartTurn.
	 */
	public void recoverStart(int turn) {
		recoverStartTurn = turn;
		attacksPerTurnRemaining = 0;
		tilesMoveable.clear();
		tilesPotentiallyMoveable.clear();
		moveTilesToAttackEnemy.clear();
		this.mp = 0;
		justBroke = false;
		recovering = true;
	}

	/**
	 * Counts the recovery, clears disorder and returns hpIncrease men from casualties to strength;
	 * e.g. hp 300, casulties 200 and hpIncrease 50 give hp 350 and casulties 150.
	 */
	public void recoverFinished(int hpIncrease) {
		recoverTimes++;
		justBroke = false;
		recovering = false;
		setDisordered(false);
		hp += hpIncrease;
		casulties -= hpIncrease;
	}
	
	public void recoverInterrupted(boolean disordered) {
		justBroke = false;
		recovering = false;
		setDisordered(disordered);
	}

	/**
	 * Keeps a recovering unit idle for another turn without changing recoverStartTurn or
	 * justBroke.
	 */
	public void recoverContinue() {
		recovering = true;
		attacksPerTurnRemaining = 0;
		tilesMoveable.clear();
		tilesPotentiallyMoveable.clear();
		moveTilesToAttackEnemy.clear();
		this.mp = 0;
	}

	//get Manhattan distance between this unit and a position
	public float distanceFromUnit(Vector2 v) {
		return Math.abs(position.x - v.x) + Math.abs(position.y - v.y);
	}

	/**
	 * Manhattan distance between two points; the overloads differ only in argument types, and
	 * distancesStatic needs no instance.
	 */
	public float distances(Vector2 v1, Vector2 v2) {
		return Math.abs(v2.x - v1.x) + Math.abs(v2.y - v1.y);
	}
	
	public int distances(int x1, int y1, int x2, int y2) {
		return Math.abs(x2 - x1) + Math.abs(y2 - y1);
	}

	public float distances(float x1, float y1, float x2, float y2) {
		return Math.abs(x2 - x1) + Math.abs(y2 - y1);
	}

	public static float distancesStatic(float x1, float y1, float x2, float y2) {
		return Math.abs(x2 - x1) + Math.abs(y2 - y1);
	}

	public boolean isEnemy(Unit otherUnit) {
		return isEnemy(otherUnit.getCountry());
	}

	/**
	 * Enemy status comes from the country relation table, which is also told whether the game is a
	 * sandbox.
	 */
	public boolean isEnemy(int otherCountry) {
		return (GameJP.COUNTRY.isEnemy(country, otherCountry, SettingsSkirmishSave.isSandboxGame()));
	}

	/*
	Returns the number of casulties actually added, as cannot be more than hp;
	 */
	public int addCasulties(int casulties, ArrayList<CasualtyTile> casultryTiles, float tileWidth, Random random) {
		// Infantry that would be left with 150 or fewer men loses all of them; e.g. hp 180 taking
		// 40 becomes a loss of 180. Other types lose at most their remaining hp.
		if (getMainType() == Unit.MAIN_TYPE_INFANTRY) {
			if (this.hp - casulties <= 150) {
				casulties = this.hp;
			}
		} else {// e.g. artillery and cavalry
			if (this.hp - casulties <= 0) {
				casulties = this.hp;
			}
		}
		//Build casulty tiles
		int casultiesSpritesToAddToTile;
		// Corpse sprites: one per 50 casualties, or per 25 for artillery, counting the fraction
		// already accumulated; e.g. existing 70 and new 60 at 50 give 1.4 and 1.2, so 1.2 + 0.4 =
		// 1.6, which is one sprite. Ships get none.
		if (this.getMainType() != MAIN_TYPE_WARSHIP && this.getMainType() != MAIN_TYPE_TROOPSHIP) {
			double addCasAfterEvery;
			if (this.getMainType() == MAIN_TYPE_ARTILLERY) {
				addCasAfterEvery = 25.0;
			} else {
				addCasAfterEvery = 50.0;
			}
			double oldTiles = this.casulties / addCasAfterEvery;
			double newTiles = casulties / addCasAfterEvery;

			double tilesToBuild = (newTiles + oldTiles) - Math.floor(oldTiles);
			casultiesSpritesToAddToTile = (int) Math.floor(tilesToBuild);
		} else {
			casultiesSpritesToAddToTile = 0;
		}
		for (int i = 0; i < casultiesSpritesToAddToTile; i++) {
			// Picks one of six dead sprites and a random horizontal offset; tileWidth must exceed
			// the sprite width, because Random.nextInt requires a positive bound.
			int randomInt = random.nextInt(6);
			Sprite sprite = unitSpriteStats.getDeadSprite(randomInt, this);
			int xMaxWithinTile = (int)(tileWidth - sprite.getWidth());
			int xWithinTile = random.nextInt(xMaxWithinTile);
			int yWithinTile = 0;
			CasualtyTile casultyTile = new CasualtyTile(this.position, new Vector2(xWithinTile, yWithinTile), this.getId(), randomInt);
			casultryTiles.add(casultyTile);
		}
		// Uses the capped value, so hp does not drop below zero; recentCas and timeCas record the
		// latest loss and restart its counter.
		this.hp -= casulties;
		this.casulties += casulties;
		recentCas = casulties;
		timeCas = 0;
		if (this.hp <= 0) {
			this.setDead(true);
		}

		return casulties;
	}
	
	/**
	 * Same cap as addCasulties applies to non-infantry, but no sprites are made; setDead runs
	 * before the subtraction, and hp ends at exactly zero.
	 */
	public void addMissing(int missing) {
		if (this.hp - missing <= 0) {
			missing = this.hp;
			this.setDead(true);
		}
		this.hp -= missing;
		this.missing += missing;
	}
	
	public void addSurrendered(int surrendered) {
		if (this.hp - surrendered <= 0) {
			surrendered = this.hp;
			this.setDead(true);
		}
		this.hp -= surrendered;
		this.surrendered += surrendered;
	}

	public boolean undoMove() {

		return true;
	}

	/**
	 * A reinforcement is kept flagged dead until it is released; calling this with false revives
	 * the unit and clears the flag.
	 */
	public void setAsReinforcements(boolean reinforcements, int turnAvailable) {
		this.dead = reinforcements;
		this.reinforcements = reinforcements;
		this.turnAvailable = turnAvailable;
	}

	public boolean isReinforcements() {
		return reinforcements;
	}

	public int getTurnAvailable() {

		return turnAvailable;
	}

	public Vector2 getPosition() {
		return position;
	}

	public void setPosition(Vector2 position) {
		setPosition((int) position.x, (int) position.y);
	}

	/**
	 * The old coordinates are copied into lastPosition before the update; the Vector2 overload
	 * truncates, so 3.7 becomes 3.
	 */
	public void setPosition(int x, int y) {
		lastPosition.x = position.x;
		lastPosition.y = position.y;
		position.x = x;
		position.y = y;
	}

	public Vector2 getLastPosition() {
		return lastPosition;
	}

	public Vector2 getRenderPosition() {
		return renderPosition;
	}

	public void setRenderPosition(float x, float y) {
		renderPosition.x = x;
		renderPosition.y = y;
	}

	public void setRenderPosition(Vector2 renderPosition) {
		setRenderPosition(renderPosition.x, renderPosition.y);
	}
	
	public Vector2 getLastRenderPosition() {
		return renderLastPosition;
	}

	public Vector2 getInterpolatedRenderPos() {
		return interpolatedRenderPos;
	}

	public void setInterpolatedRenderPos(float x, float y) {
		interpolatedRenderPos.x = x;
		interpolatedRenderPos.y = y;
	}

	public void setAiDestination(int x, int y) {
		aiDestination.x = x;
		aiDestination.y = y;
	}

	public Vector2 getAiDestination() {
		return aiDestination;
	}

	public int getType() {
		return type;
	}

	public int getCountry() {
		return country;
	}

	public int getId() {
		return id;
	}

	public int getHp() {
		return hp;
	}

	public float getMorale() {
		return morale;
	}

	public float getCloseCombat() {
		return closeCombat;
	}

	public float getMelee() {
		return melee;
	}

	public float getAccuracy() {
		return accuracy;
	}

	public int getCasulties() {
		return casulties;
	}
	
	public int getMissing() {
		return missing;
	}
	
	public int getSurrendered() {
		return surrendered;
	}

	public int getMp() {
		return mp;
	}

	public int getStartMp() {
		return startMp;
	}

	public void setMp(int mp) {
		this.mp = mp;
	}

	public int getRange() {
		return range;
	}

	public AiHoldLocation getAiHoldLocation() {
		return aiHoldLocation;
	}

	public void setAiHoldLocation(AiHoldLocation aiHoldLocation) {
		this.aiHoldLocation = aiHoldLocation;
	}

	public int getAttacksPerTurnRemaining() {
		return attacksPerTurnRemaining;
	}

	public void setAttacksPerTurnRemaining(int attacksPerTurnRemaining) {
		this.attacksPerTurnRemaining = attacksPerTurnRemaining;
	}

	public ArrayList<Vector2> getTilesMoveable() {
		return tilesMoveable;
	}

	public ArrayList<Vector2> getTilesPotentiallyMoveable() {
		return tilesPotentiallyMoveable;
	}

	public ArrayList<Vector2> getMoveTilesToAttackEnemy() {
		return moveTilesToAttackEnemy;
	}

	public ArrayList<Vector2> getTargetLocations() {
		return targetLocations;
	}

	public ArrayList<Vector2> getPossibleTargetsAi() {
		return possibleTargetAiLocations;
	}

	public boolean isDead() {
		return dead;
	}

	/**
	 * Always moves the unit to (-1, -1), even when dead is false, and records the old square in
	 * lastPosition; marking the unit dead also stops move rendering.
	 */
	public void setDead(boolean dead) {
		this.dead = dead;
		if (dead) {
			moveRendering = false;
		}
		setPosition(-1, -1);
	}
	
	public void setDisordered(boolean disordered) {
		this.disordered = disordered;
	}

	public boolean isDisordered() {
		return disordered;
	}

	public void setAccuracy(float accuracy) {
		this.accuracy = accuracy;
	}

	public void setCloseCombat(float closeCombat) {
		this.closeCombat = closeCombat;
	}

	public void setMelee(float melee) {
		this.melee = melee;
	}

	public void setMorale(float morale) {
		this.morale = morale;
	}

	public void setAsSkirmisher() {
		skirmishing = true;
	}

	public boolean isSkirmishing() {
		return skirmishing;
	}

	public boolean isJustBroke() {
		return justBroke;
	}

	public void setJustBroke(boolean broke) {
		justBroke = broke;
	}

	public boolean isBroke() {
		return broke;
	}

	/*
	 * Break or stop breaking.
	 * If breaking, will be disordered.
	 */
	public void setBroke(boolean broke) {
		// justBroke follows broke, so it stays true from the moment breaking begins until reset or
		// a recover method clears it.
		this.broke = broke;
		justBroke = broke;
		if (broke) {
			recovering = false;
			disordered = true;
		}
	}
	
	public void setRetreatStartPosition(float x, float y) {
		retreatStartPosition.x = x;
		retreatStartPosition.y = y;
	}
	
	public Vector2 getRetreatStartPosition() {return retreatStartPosition;}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		// Every assigned display name passes through the modder lookup, so a matching oldName is
		// replaced.
		this.displayName = getDisplayNameFromModders(displayName);
	}

	public int getFacing() {
		return facing;
	}

	public void setFacing(int facing) {
		this.facing = facing;
	}

	/**
	 * The base value -1 means no main type; the subclasses return one of the MAIN_TYPE constants.
	 */
	public int getMainType() {
		return -1;
	}

	public ArrayList<Vector2> getRenderPathToDestination() {
		return renderPathToDestination;
	}

	public ArrayList<Vector2> getAiPathToDestination() {
		return aiPathToDestination;
	}

	public int getWeapon() {
		return weapon;
	}

	public String getWeaponString() {
		return weaponString;
	}

	public float[] getWeaponEffectiveness() {
		return weaponEffectiveness;
	}

	public String getTypeString() {
		return typeString;
	}

	public Sprite getFlagSprite() {
		return flagSprite;
	}

	public Colonel getColonel() {
		return colonel;
	}

	/**
	 * Each call creates a new Colonel bound to this unit and replaces any earlier one.
	 */
	public void setColonel(GameState gameState) {
		colonel = new Colonel(gameState, this);
	}

	public boolean isMoveFinalized() {
		return moveFinalized;
	}

	public void setMoveFinalized(boolean moveFinalized) {
		this.moveFinalized = moveFinalized;
	}
	
	public boolean isRecovering() {
		return this.recovering;
	}
	
	public int getRecoverStartTurn() {
		return recoverStartTurn;
	}
	
	public int getRecoverTimes() {
		return recoverTimes;
	}
	
	public int getBrigadeNum() {
		return brigadeNumber;
	}
	
	public void setBrigadeNum(int num) {
		brigadeNumber = num;
	}
	
	public int getBrigadeAxis() {
		return brigadeAxis;
	}
	
	public void setBrigadeAxis(int gridAxis) {
		brigadeAxis = gridAxis;
	}

	public static int getIdOfNextUnitToCreate() {
		return nextId;
	}
	
	public String getHPString() {
		if (getMainType() == Unit.MAIN_TYPE_WARSHIP || getMainType() == Unit.MAIN_TYPE_TROOPSHIP) {
			return "Strength";
		} else {
			return "Men";
		}
	}
	
	/**
	 * Base units never convert and report false.
	 */
	public boolean changeToLandUnit(GameState gameState, List<Unit> units) {
		return false;
	}

	public int getStartHp() {
		return this.startHp;
	}

	/**
	 * Base defaults for units that are not troop ships: an empty name and sub-type 0.
	 */
	public String getNameAfterDisembarkTroopShip() {
		return "";
	}

	public int getTypeAfterDisembarkTroopShip() {
		return 0;
	}
	
	void appendWeaponToDisplayedUnitName(String weaponString) {
		if (GameJP.isAppendWeaponToUnitName()) {
			this.setDisplayName(getDisplayName() + " (" + weaponString + ")");
		}
	}
	
	void appendTypeToDisplayedUnitName(String typeString) {
		if (GameJP.isAppendTypeToUnitName()) {
			this.setDisplayName(getDisplayName() + " (" + typeString + ")");
		}
	}
	
	public void setEdge(int i) {
		edge = i;
	}

	public int getEdge() {
		return edge;
	}

	public void setHowitzerType(boolean howitzerType) {
		this.howitzerType = howitzerType;
	}

	public boolean isHowitzerType() {
		return howitzerType;
	}

	public static String getDisplayNameFromModders(String currentName) {
		// Scans change_0, change_1 and so on until the first missing index; the first entry whose
		// oldName equals the name wins, and only one replacement is made, so renames are not
		// chained.
		for (int h = 0; ; h++) {
			if (Assets.unitNameChangerForModdersXmlRoot.getChildByName("change_" + h) == null) break;
			XmlReader.Element nameElement = Assets.unitNameChangerForModdersXmlRoot.getChildByName("change_" + h);
			if (nameElement.get("oldName").contentEquals(currentName)) {
				currentName = nameElement.get("newName");
				break;
			}
		}
		return currentName;
	}

	/**
	 * The subclass is chosen from the main type of the sub-type, and the new unit is added to
	 * units; the troop-ship main type and any unknown value return null and leave the list
	 * unchanged.
	 */
	public static Unit createUnit(GameState gameState, UnitSpriteStats unitSpriteStats, String name, int type, List<Unit> units, int intx, int inty, int country) {
		int mainType = unitSpriteStats.getMainTypeFromSubType(type);
		Unit unit = null;
		switch (mainType) {
			case MAIN_TYPE_INFANTRY:
				unit = new Infantry(country, name, type, intx, inty);
				units.add(unit);
				break;
			case MAIN_TYPE_CAVALRY:
				unit = new Cavalry(country, name, type, intx, inty);
				units.add(unit);
				break;
			case MAIN_TYPE_ARTILLERY:
				unit = new Artillery(country, name, type, intx, inty);
				units.add(unit);
				break;
			case MAIN_TYPE_WARSHIP:
				unit = new WarShip(country, name, type, intx, inty);
				units.add(unit);
				break;
			case MAIN_TYPE_TANK:
				unit = new Tank(country, name, type, intx, inty);
				units.add(unit);
				break;
			case MAIN_TYPE_AIRCRAFT:
				unit = new Aircraft(country, name, type, intx, inty);
				units.add(unit);
				break;
			default: // error
				break;
		}
		return unit;
	}

	public static void createTroopShips(GameState gameState, List<Unit> units) {
		for (int i = 0; i < units.size(); i++) {// need loop to run through all units as two units may be in same place
			Unit unit = units.get(i);
			int troopShipType = gameState.gameWorld.unitSpriteStats.getTroopShipType();
			if (gameState.gameWorld.tileHelper.getTerrainAtTile((int) unit.getPosition().x, (int) unit.getPosition().y) == 11) { //If unit is standing on shallows
				if (unit.getMainType() != MAIN_TYPE_WARSHIP && unit.getMainType() != MAIN_TYPE_TROOPSHIP && unit.getMainType() != MAIN_TYPE_AIRCRAFT) {// And it's not a ship or aircraft
					// The troop ship carries the land unit's name, sub-type, country and current
					// hp, and takes over its reinforcement status, hold location and entry edge.
					Unit newShipUnit = new TroopShip(unit.getName(), unit.getType(), troopShipType, unit.getCountry(), unit.getHp(), (int) unit.getPosition().x, (int) unit.getPosition().y);
					newShipUnit.setColonel(gameState);
					newShipUnit.getColonel().changeAi(new ColonelTroopShip());
					if (unit.isReinforcements()) {
						newShipUnit.setAsReinforcements(true, unit.getTurnAvailable());
					}
					if (unit.getAiHoldLocation() != null) {
						newShipUnit.setAiHoldLocation(unit.getAiHoldLocation());
					}
					newShipUnit.setEdge(unit.getEdge());
					// The ship goes to the end of the list, and i = -1 restarts the scan from the
					// first unit, because the removal shifts every later index.
					units.remove(i);
					units.add(newShipUnit);
					i = -1;
				}
			}
		}
	}
	public void setStaticAi(boolean staticAi) {
		this.staticAi = staticAi;
	}
	public boolean getStaticAi() {
		return this.staticAi;
	}
}
