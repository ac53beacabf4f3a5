/*
 * Abstract base for one game unit on a tile map. The constructor looks up the unit's XML record by
 * name, type and country and copies stats from it. It also builds a set of component objects
 * (morale, targets, sprites, renderer, move lists and others), each given this unit. The unit
 * keeps two positions: an integer tile position that game logic reads, and a float render position
 * that trails it while a move is drawn; the two differ exactly while a move is being rendered.
 * resetOnTurnEnd refills the per-turn budgets of movement points, attacks and abilities, and
 * update is called each frame to advance indicators, smoke, render position and end-of-move
 * handling. The static id counter is shared by every instance.
 */
package com.brarorio.pixelsoldiers.unit;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.ai_new.lieutenant.Lieutenant;
import com.brarorio.pixelsoldiers.ai_new.lieutenant.MoveType;
import com.brarorio.pixelsoldiers.assetobject.UnitAssetContainer;
import com.brarorio.pixelsoldiers.assetobject.UnitAssetContainerNull;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.datatypes.point.PointJpRelated;
import com.brarorio.pixelsoldiers.datatypes.point.Vector2Related;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.gameworld.killunits.KillBrokeUnits;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.level.CountryBattle;
import com.brarorio.pixelsoldiers.level.unitcollection.AttritionLosses;
import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.logic.TargetingLogic;
import com.brarorio.pixelsoldiers.logic.lineofsight.ClosestVisibleEnemyDistanceFromTile;
import com.brarorio.pixelsoldiers.logic.morale.RetreatDestinationWorker;
import com.brarorio.pixelsoldiers.logic.morale.RetreatMove;
import com.brarorio.pixelsoldiers.logic.movement.FinalizeMoves;
import com.brarorio.pixelsoldiers.logic.movement.MovementLogic;
import com.brarorio.pixelsoldiers.logic.path.PathingLogic;
import com.brarorio.pixelsoldiers.logic.path.PointJpPath;
import com.brarorio.pixelsoldiers.reference.colour.Colour;
import com.brarorio.pixelsoldiers.reference.traits.TraitSuper;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.GameStateRender;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.actions.UnitActions;
import com.brarorio.pixelsoldiers.unit.errors.UnitErrorHandlerInterface;
import com.brarorio.pixelsoldiers.unit.facing.UnitFacing;
import com.brarorio.pixelsoldiers.unit.flanking.UnitFlank;
import com.brarorio.pixelsoldiers.unit.floatingNumbers.UnitFloatingNumberIndicator;
import com.brarorio.pixelsoldiers.unit.graphics.UnitRenderer;
import com.brarorio.pixelsoldiers.unit.graphics.UnitSprites;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.UnitFilesToDisplay;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.UnitRanks;
import com.brarorio.pixelsoldiers.unit.graphics.updaterenderposition.RenderPositionUpdater;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveLists;
import com.brarorio.pixelsoldiers.unit.target.UnitTargets;
import com.brarorio.pixelsoldiers.unit.troopship.TroopShipLogic;
import com.brarorio.pixelsoldiers.unit.undo.BeforeMove;
import com.brarorio.pixelsoldiers.unit.vehicle.Vehicle;
import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.WeaponXml;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses in this file only have to supply getUnitErrorHandler. Everything else, including
 * construction order and per-frame updating, is handled here.
 */
public abstract class Unit {

    /**
     * Each constructor takes the current value as its id and then increments it, so ids within one
     * run follow creation order. setIdFromSaveFile can later overwrite an id without moving this
     * counter.
     */
    private static int nextId = 0;
    private String description;
    String weaponString;
    private boolean quickMarch = false;
    /**
     * Starts at -1 until setAirLocation assigns a value.
     */
    private int airLocation = -1;
    /**
     * Refilled from numAttacksPerTurn by reset. It is zeroed when the unit begins a turn routed,
     * and also by recoverStart and notAllowedAnymoreMovesOrActionsThisTurn.
     */
    private int attacksPerTurnRemaining;
    private boolean canUseAbilities;
    private Leader leader;
    Vector2 spriteSpacing;
    private Vector2 renderLastPosition;
    Vector2 gunSmokePos;
    public UnitFloatingNumberIndicator recentCasualtyIndicator;
    public UnitFloatingNumberIndicator recentRecoveredIndicator;
    private ArrayList<UnitFloatingNumberIndicator> floatingNumberIndicators;
    /**
     * Empty unless the String overload of setAsReinforcements or the save loader stores a value.
     */
    private String reinforcementIfTaken = "";
    private int opId;
    private int opArmyId;
    /**
     * When the undone move finishes rendering, unitRenderPositionJustReachedPosition sees this
     * flag and calls resetAfterUndo.
     */
    private boolean renderingUndoMove = false; // set while a move that is being undone is rendered
    private boolean withdrew = false;
    RetreatMove retreatMove;
    /**
     * Helper reused by isAnyEnemyTargetsInRangeFromTile on each query.
     */
    ClosestVisibleEnemyDistanceFromTile closestVisibleEnemyDistanceFromTile = new ClosestVisibleEnemyDistanceFromTile();

    private int id;
    private int type;
    /**
     * Keeps the type passed to the constructor. type itself is replaced by setupType with the XML
     * record's type, and getMainTypeOriginal reads this field instead.
     */
    private int typeOriginal;
    private CountryBattle countryBattle;
    /**
     * Logical tile that movement, distance and targeting read. setDead moves it to (-1, -1).
     */
    private PointJP position;
    public UnitMorale unitMorale;
    public UnitTargets targets;
    public UnitRanks unitRanks;
    public UnitFlank unitFlank;
    public UnitFilesToDisplay unitFilesToDisplay;
    public UnitSprites sprites;
    public UnitRenderer unitRenderer;
    public RenderPositionUpdater renderPositionUpdater;
    public UnitActions actions;
    public UnitCasualtyStats unitCasualtyStats;
    public Lieutenant lieutenant;
    private ArrayList<TraitSuper> traits;
    /**
     * Snapshot of mp and attacks taken by rememberMovesAndAttacksBeforeMoveInCaseWeWantToUndoMove
     * and read back by resetAfterUndo.
     */
    private BeforeMove beforeMove = new BeforeMove(this);

    public UnitGunSmoke unitGunSmoke = new UnitGunSmoke();
    public UnitNameComponent unitNameComponent = new UnitNameComponent();
    private KillBrokeUnits killBrokeUnits = new KillBrokeUnits();

    //INT
    private int formation;
    /**
     * Hit points chosen for the unit's scale in setupHpStats. It is not changed by the save-file
     * setters.
     */
    int xmlHp;
    /**
     * Chosen by setHpPerSprite from the unit scale and the type's XML table.
     */
    int hpPerSprite;
    public int hp;
    /**
     * Movement points left this turn. reset copies startMp into it, and several actions set it to
     * zero.
     */
    int mp;
    /**
     * Per-turn movement allowance. It stays 0 until setMp and reset pick up a value set from the
     * XML.
     */
    int startMp;
    //Attack rate and range. Range is 0 for non-shooty stuff.
    int numAttacksPerTurn;
    int range;
    int entrenchLevel;  //This unit's level of entrenchment.
    int fuel;
    int visibleRange;
    /**
     * Hit points at the start of the battle, set together with hp by setupHpStats,
     * setHpFromTilemap or the save loader.
     */
    private int startHp;

    //BOOL
    boolean moveFinalized = true;
    boolean dead;
    public boolean spottedByPlayer;
    private boolean isTrenchAble;
    boolean retreatingToDestination;
    boolean recovering;
    public boolean wasMoveRenderingLastUpdate;
    boolean withinLeaderControl;
    int recoverTimes;
    int rallyTimes;
    private boolean staticAi;
    boolean renderingAttack;
    /**
     * Set by reset when the unit begins a turn in morale state 2.
     */
    boolean routedAtStartOfTurn;

    private float accuracy;
    private float closeCombat;

    boolean reinforcements;
    float armourSavePercent;

    //BOOL
    boolean sentry = false;
    boolean skirmishing = false;

    //OBJECTS
    ArrayList<PointJP> tilesInHqRadius;
    ArrayList<PointJP> possibleTargetAiLocations;
    /**
     * Emptied on reset. isCanMoveToAnyTileToAttackAnEnemy treats an empty list as no attack move
     * available.
     */
    ArrayList<PointJP> moveTilesToAttackEnemy;
    /**
     * Filled by setRenderPathToDestination, which replaces the old contents each call.
     */
    ArrayList<PointJP> renderPathToDestination;
    ArrayList<PointJP> aiPathToDestination;
    WeaponXml weaponXml;
    /**
     * Set by setRetreatStartPosition. The constructor starts it at the spawn tile.
     */
    private Vector2 retreatStartPosition;
    private Vector2 renderPosition;
    /**
     * Written by setInterpolatedRenderPos. It starts at the spawn tile and is realigned by
     * setPositionFromSaveFile.
     */
    private Vector2 interpolatedRenderPos;
    /**
     * Previous tile recorded by setPosition before it overwrites position. chargeUnit uses it to
     * turn the unit toward its move.
     */
    private Vector2 lastPosition;
    /**
     * -1 until setEdge is called. The value 2 also flips the big sprite.
     */
    int edge;

    private SpeechBubble.SpeechBubbleType speechBubble = SpeechBubble.SpeechBubbleType.NONE;
    /**
     * Reset to 0 whenever setSpeechBubble accepts a new bubble.
     */
    private int speechBubbleTimeShowing = 0;
    public int currPointOnPathToDest = 0;

    public UnitMoveLists unitMoveLists = new UnitMoveLists(this);

    Sound fireSound;

    private int xmlId;
    private Sprite speechBubbleSprite;
    /**
     * Taken from the game object during field initialisation, so it exists before the constructor
     * body runs.
     */
    private UnitFacing facing = GameJP.getPsGame().getGameUnitFacing();

    private Vehicle vehicle = new Vehicle(this);
    int recoverStartTurn;
    int reinforcementTurn;
    /**
     * Initialised with a MoveType built for this unit, so showSpeechBubbleForDisorder has a value
     * to read even before any move completes.
     */
    private MoveType lastMoveTypeCompleted = new MoveType(this);
    AttritionLosses attritionLosses = new AttritionLosses();
    /**
     * Copy of xmlId taken right after setupType in the constructor. Later changes to xmlId do not
     * affect it.
     */
    private int xmlIdOriginal;
    /**
     * Pixel-scaled view of position using factors 32 and 32. getPositionInPixels re-relates it on
     * each call, so it follows position.
     */
    private PointJpRelated positionInPixels;
    private Vector2Related renderPositionInPixels;

    /**
     * Order matters here. Field initialisers such as beforeMove, unitMoveLists and vehicle have
     * already run with this unit. The lists and the morale and flank components must exist before
     * resetOnTurnEnd, because reset clears those lists and reads morale. The XML is loaded only
     * after that reset.
     */
    public Unit(String unitName, int unitType, int xPos, int yPos, int unitScale, CountryBattle countryBattle) {
        this.id = nextId;
        nextId++;
        // Both names start as the given name. The XML may later replace the display name.
        this.unitNameComponent.setName(unitName);
        this.unitNameComponent.setDisplayName(unitName);
        this.type = unitType;
        this.typeOriginal = unitType;
        this.countryBattle = countryBattle;
        this.position = new PointJP(xPos, yPos);
        this.unitMorale = new UnitMorale(this);
        this.targets = new UnitTargets(this);
        this.unitRanks = new UnitRanks(this, unitScale);
        this.unitFlank = new UnitFlank();
        this.unitFilesToDisplay = new UnitFilesToDisplay(this);
        this.sprites = new UnitSprites(this);
        this.unitRenderer = new UnitRenderer(this);
        this.renderPositionUpdater = new RenderPositionUpdater(this);
        this.actions = new UnitActions(this);
        this.retreatMove = new RetreatMove();
        this.unitCasualtyStats = new UnitCasualtyStats(this);

        // Creates the "+" recovered and "-" casualty indicators that
        // updateFloatingNumberIndicators advances every frame.
        this.setupFloatingNumberIndicators();
        this.lieutenant = new Lieutenant(this);
        this.traits = new ArrayList<>();
        this.tilesInHqRadius = new ArrayList<>();
        this.possibleTargetAiLocations = new ArrayList<>();
        this.renderPathToDestination = new ArrayList<>();
        this.aiPathToDestination = new ArrayList<>();
        this.moveTilesToAttackEnemy = new ArrayList<>();
        // Armour is read from the constructor's unitType, not from the type that setupType may
        // assign later.
        this.armourSavePercent = UnitTypeXml.getArmourFromType(unitType);
        this.visibleRange = 100;
        this.fuel = 100;
        this.numAttacksPerTurn = 1;
        this.recoverTimes = 0;
        this.rallyTimes = 0;
        // All five vectors start on the spawn tile, so isMoveRendering is false at creation.
        this.renderPosition = new Vector2(xPos, yPos);
        this.interpolatedRenderPos = new Vector2(xPos, yPos);
        this.renderLastPosition = new Vector2(xPos, yPos);
        this.lastPosition = new Vector2(xPos, yPos);
        this.retreatStartPosition = new Vector2(xPos, yPos);
        this.edge = -1;
        this.dead = false;
        this.retreatingToDestination = false;
        this.recovering = false;
        this.reinforcements = false;
        this.isTrenchAble = false;
        this.formation = 0;
        this.reinforcementTurn = 1;
        this.entrenchLevel = 0;

        this.resetOnTurnEnd();
        // The record is chosen by the name, type and country integer together. Any mismatch in the
        // XML gives null.
        UnitXml unitXml = UnitXml.getUnitXmlFromNameAndTypeAndCountry(unitName, unitType, countryBattle.getCountryInt());

        //Errors that can come up due to spelling etc when editing XML get an explanation instead of a bare crash.
        if (unitXml == null) {
            // The subclass handler receives a message naming the unit, its type, country and map
            // position.
            getUnitErrorHandler().handleUnitXmlNullError(uncataloguedUnitErrorMessagee());
        }
        // A duplicate record only logs a warning, and construction carries on with that record.
        if (unitXml.isDuplicate()) {
            Loggy.Log(18, duplicateUnitWarningMessagee());
        }

        // setupType can replace type with the record's own type and loads the stats, name,
        // hpPerSprite and sprites.
        setupType(unitXml, unitScale);
        this.setMp(this.startMp);
        this.xmlIdOriginal = this.xmlId;
        // setDisplayName ignores a null or empty value, so a record without a display name leaves
        // the constructor's name in place.
        setDisplayName(getUnitXml().getDisplayName());        //Use the xml display name if one is given
        // Must follow setupType, because it reads the record through xmlId, which setupType
        // stores.
        setupHpStats(unitScale);
        // Built last, over the final position and render position objects, so later setters that
        // mutate those objects are reflected.
        this.positionInPixels = new PointJpRelated(this.position, 32, 32);
        this.renderPositionInPixels = new Vector2Related(this.renderPosition, 32, 32);
    }

    /**
     * Looks up by the current type and may return null. getMainType checks for that null.
     */
    UnitTypeXml getUnitTypeXML() {
        return UnitTypeXml.getUnitTypeXMLFromType(this.type);
    }

    /**
     * xmlId is stored first because the attribute copy re-reads the record through getUnitXml.
     * type is set before setHpPerSprite, and setupSprites runs last so the asset lookup sees the
     * final name and type.
     */
    public void setupType(UnitXml unitXml, int unitScale) {
        this.xmlId = unitXml.unitXmlId;
        this.type = unitXml.unitTypeInt;
        setUnitAttributesFromXml(getUnitXml());
        this.unitNameComponent.setName(unitXml.unitName);
        setHpPerSprite(unitScale);
        setupSprites();
    }

    private void setUnitAttributesFromXml(UnitXml unitXml) {
        UnitFactory.setUnitAttributesFromXml(this, unitXml);
    }

    private void setupFloatingNumberIndicators() {
        this.floatingNumberIndicators = new ArrayList<>();
        this.recentRecoveredIndicator = new UnitFloatingNumberIndicator(this, Colour.COLOR_RECOVERED, "+");
        this.floatingNumberIndicators.add(this.recentRecoveredIndicator);

        this.recentCasualtyIndicator = new UnitFloatingNumberIndicator(this, Colour.COLOR_CASUALTIES, "-");
        this.floatingNumberIndicators.add(this.recentCasualtyIndicator);
    }

    /**
     * Scale 1 uses the company table. Scale 2, or a unit with trait 9, uses the brigade table, and
     * anything else uses the full-size table. For example, scale 3 with trait 9 takes the brigade
     * value.
     */
    public void setHpPerSprite(int unitScale) {
        if (unitScale == 1) {
            this.hpPerSprite = UnitTypeXml.getHpPerSpriteCompanySize(this.getType());
        } else if (unitScale == 2 || isUnitBrigadeScale()) {
            this.hpPerSprite = UnitTypeXml.getHpPerSpriteBrigadeSize(this.getType());
        } else {
            this.hpPerSprite = UnitTypeXml.getHpPerSpriteFullSize(this.getType());
        }
    }

    /**
     * The asset lookup reports a missing container through the error handler and still passes the
     * result to sprites.
     */
    private void setupSprites() {
        this.sprites.setSprites(getAssetContainer());
    }

    /**
     * Sets all five position vectors to the saved tile, so a loaded unit starts still instead of
     * animating from its spawn tile.
     */
    public void setPositionFromSaveFile(int xPos, int yPos) {
        this.lastPosition.x = xPos;
        this.lastPosition.y = yPos;
        this.position.x = xPos;
        this.position.y = yPos;
        this.renderPosition.x = xPos;
        this.renderPosition.y = yPos;
        this.interpolatedRenderPos.x = xPos;
        this.interpolatedRenderPos.y = yPos;
        this.renderLastPosition.x = xPos;
        this.renderLastPosition.y = yPos;
    }

    private String uncataloguedUnitErrorMessagee() {
        return "ERROR: A unit in this level has been given a name or type that has not been catalogued in UNITS.XML. " + outputUnit()
                + ". Could also be caused a non unique type id given in database.";
    }

    private String duplicateUnitWarningMessagee() {
        return "WARNING: Duplicate unitXml being used. " + outputUnit();
    }

    private String outputUnit() {
        return "Name: " + this.unitNameComponent.getName() + ". Type: " + getTypeString() + ". Country: " + CountryXml.getCountryName(this.countryBattle.getCountryInt()) + ". Map Position: " + this.position.x + ", " + this.position.y;
    }

    /**
     * Finding the container depends on country, name and type strings. A failed lookup comes back
     * as a UnitAssetContainerNull rather than null.
     */
    private UnitAssetContainer getAssetContainer() {
        UnitAssetContainer unitAssetContainer = UnitAssetContainer.Companion.getUnitAssetContainerFromNameCountryAndType(getCountryString(), getName(), getTypeString());
        if (unitAssetContainer instanceof UnitAssetContainerNull) {
            String errorMessage = "ERROR: Cannot find UnitAssetContainer for: " + outputUnit();
            getUnitErrorHandler().handleErrorForUnitAssetContainerNotFound(errorMessage);
        }
        return unitAssetContainer;
    }

    /**
     * For a reinforcement unit that the save marks as alive, setAsReinforcements(false, ...)
     * clears the reinforcement flag while keeping the stored turn. For example, reinforcements
     * with dead false ends with reinforcements false.
     */
    public void setDeadFromSaveFile(boolean dead) {
        this.dead = dead;

        if (this.isReinforcements()) {
            if (!dead) {
                this.setAsReinforcements(false, this.reinforcementTurn);
            }
        }
    }

    public void setRecoveringFromSaveFile(boolean recovering, int recoverStartTurnFromSaveFile, int recoverTimesFromSaveFile) {
        this.recovering = recovering;
        this.recoverStartTurn = recoverStartTurnFromSaveFile;
        this.recoverTimes = recoverTimesFromSaveFile;
    }

    public void setRallyTimesFromSaveFile(int rallyTimes) {
        this.rallyTimes = rallyTimes;
    }

    public void setReinforcementsFromSaveFile(boolean reinforcements) {
        this.reinforcements = reinforcements;
    }

    public void setTurnAvailableFromSaveFile(int turnAvailable) {
        this.reinforcementTurn = turnAvailable;
    }

    public void setReinforcementIfTakenFromSaveFile(String reinforcementIfTakenFromSaveFile) {
        this.reinforcementIfTaken = reinforcementIfTakenFromSaveFile;
    }

    /**
     * Goes through setEdge, so sprite flipping and facing are applied the same way as in normal
     * setup.
     */
    public void setEdgeFromSaveFile(int edge) {
        this.setEdge(edge);
    }

    public void setHpFromSaveFile(int hp) {
        this.hp = hp;
    }

    public void setStartHpFromSaveFile(int startHp) {
        this.startHp = startHp;
    }

    /**
     * The static counter is not advanced, so later new units still draw from nextId.
     */
    public void setIdFromSaveFile(int id) {
        this.id = id;
    }

    public void setXmlIdFromSaveFile(int xmlId) {
        this.xmlId = xmlId;
    }

    public void setAiHoldLocationFromSaveFile(AiHoldLocation aiHoldLocation) {
        this.lieutenant.setAiHoldLocationFromSaveFile(aiHoldLocation);
    }

    /**
     * Leader control is cleared only here, not in reset, so an undo does not drop it.
     */
    public void resetOnTurnEnd() {
        this.withinLeaderControl = false;
        this.reset();
    }

    /**
     * Refills the flank, attack, ability and mp budgets and clears per-turn lists and flags. A
     * unit in morale state 2 (the state routAwayFromEnemyUnit sets) instead gets 0 mp and 0
     * attacks and is marked as routed at the start of the turn.
     */
    private void reset() {
        this.unitFlank.newTurnReset();
        this.attacksPerTurnRemaining = this.numAttacksPerTurn;
        this.canUseAbilities = true;
        this.tilesInHqRadius.clear();
        this.moveTilesToAttackEnemy.clear();
        this.mp = this.startMp;
        this.retreatingToDestination = false;
        this.sentry = false;
        this.routedAtStartOfTurn = false;
        if (this.unitMorale.getState() == 2) {
            this.attacksPerTurnRemaining = 0;
            this.mp = 0;
            this.routedAtStartOfTurn = true;
        }
    }

    /**
     * reset also clears sentry and retreating, then the snapshot from before the move replaces mp
     * and attacks. Moves and targets are rebuilt only afterwards, because they depend on the
     * restored mp and the current tile.
     */
    private void resetAfterUndo(GameWorld gameWorld) {
        this.reset();
        this.attacksPerTurnRemaining = this.getAttacksRemainingBeforeMove();
        this.mp = this.getMpBeforeMove();
        this.setupMoves(gameWorld.movementLogic);
        this.collectTargets(gameWorld);
    }

    /**
     * Zeroes mp and attacks, clears the HQ and attack-tile lists, and marks the unit as recovering
     * from the given turn. canUseAbilities and recoverTimes are left as they are.
     */
    private void recoverStart(int turn) {
        this.recoverStartTurn = turn;
        this.attacksPerTurnRemaining = 0;
        this.tilesInHqRadius.clear();
        this.moveTilesToAttackEnemy.clear();
        this.mp = 0;
        this.retreatingToDestination = false;
        this.recovering = true;
    }

    /**
     * Manhattan distance on tiles. From (2,3) to (5,1) it gives |2-5| + |3-1| = 5.
     */
    public float getDistanceFromUnit(PointJP position) {
        return Math.abs(this.position.x - position.x) + Math.abs(this.position.y - position.y);
    }

    public float getDistanceFromUnit(int x, int y) {
        return Math.abs(this.position.x - x) + Math.abs(this.position.y - y);
    }

    /**
     * Requires a distance of exactly 1, so only orthogonal neighbours count. A diagonal neighbour
     * is at distance 2.
     */
    public boolean isAdjacent(Unit otherUnit) {
        return this.getDistanceFromUnit(otherUnit.getPosition()) == 1;
    }

    public boolean isEnemy(Unit otherUnit) {
        return this.isEnemy(otherUnit.getCountry());
    }

    public boolean isEnemy(int otherCountryId) {
        return this.countryBattle.isEnemy(otherCountryId);
    }

    /**
     * dead and reinforcements both take the given value, so passing false clears both flags.
     */
    public void setAsReinforcements(boolean isDead, int reinforcementTurn) {
        this.dead = isDead;
        this.reinforcements = isDead;
        this.reinforcementTurn = reinforcementTurn;
    }

    /**
     * Stores 99999 as the reinforcement turn and saves the given string in reinforcementIfTaken.
     */
    public void setAsReinforcements(boolean isDead, String reinforcementIfTaken) {
        this.dead = isDead;
        this.reinforcements = isDead;
        this.reinforcementTurn = 99999;
        this.reinforcementIfTaken = reinforcementIfTaken;
    }

    public boolean isReinforcements() {
        return this.reinforcements;
    }

    public int getReinforcementTurn() {
        return this.reinforcementTurn;
    }

    public String getReinforcementIfTaken() {
        return this.reinforcementIfTaken;
    }

    public PointJP getPosition() {
        return this.position;
    }

    /**
     * Returns the same shared object each time, re-related to the current position. A reference
     * held from an earlier call changes when the unit moves.
     */
    public PointJpRelated getPositionInPixels() {
        this.positionInPixels.relateToPosition(this.getPosition());
        return this.positionInPixels;
    }

    public Vector2Related getRenderPositionInPixels() {
        this.renderPositionInPixels.relateToPosition(this.getRenderPosition());
        return this.renderPositionInPixels;
    }

    /**
     * The cast truncates toward zero. A render position of (3.9, 2.2) becomes tile (3, 2).
     */
    public void setPosition(Vector2 renderPosition) {
        this.setPosition((int) renderPosition.x, (int) renderPosition.y);
    }

    /**
     * The previous tile is copied into lastPosition before it is overwritten. chargeUnit relies on
     * this to set its facing.
     */
    public void setPosition(int x, int y) {
        this.lastPosition.x = this.position.x;
        this.lastPosition.y = this.position.y;
        this.position.x = x;
        this.position.y = y;
    }

    public Vector2 getLastPosition() {
        return this.lastPosition;
    }

    public Vector2 getRenderPosition() {
        return this.renderPosition;
    }

    /**
     * Allocates a new point each call, with coordinates truncated from the float render position.
     */
    public PointJP getRenderPositionTile() {
        return new PointJP((int) this.renderPosition.x, (int) this.renderPosition.y);
    }

    public void setRenderPosition(float x, float y) {
        this.renderPosition.x = x;
        this.renderPosition.y = y;
    }

    public void setRenderPosition(Vector2 renderPosition) {
        this.setRenderPosition(renderPosition.x, renderPosition.y);
    }

    /**
     * Snapshot of the current render position, used as the starting point for interpolation.
     */
    public void setLastRenderPositionFromCurrentRenderPositionForInterpolation() {
        this.renderLastPosition.x = this.renderPosition.x;
        this.renderLastPosition.y = this.renderPosition.y;
    }

    public Vector2 getLastRenderPosition() {
        return this.renderLastPosition;
    }

    public Vector2 getInterpolatedRenderPos() {
        return this.interpolatedRenderPos;
    }

    public void setInterpolatedRenderPos(float x, float y) {
        this.interpolatedRenderPos.x = x;
        this.interpolatedRenderPos.y = y;
    }

    public int getType() {
        return this.type;
    }

    public int getCountry() {
        return this.countryBattle.getCountryInt();
    }

    public String getCountryString() {
        return this.countryBattle.getCountryString();
    }

    public int getId() {
        return this.id;
    }

    public int getXmlIdOriginal() {
        return xmlIdOriginal;
    }

    public int getXmlId() {
        return this.xmlId;
    }

    /**
     * Looks the record up by xmlId on every call rather than caching it.
     */
    public UnitXml getUnitXml() {
        return UnitXml.getUnitXmlFromXmlId(this.xmlId);
    }

    public int getHp() {
        return this.hp;
    }

    public float getCloseCombat() {
        return this.closeCombat;
    }

    /**
     * Air-to-air combat reuses the close-combat value.
     */
    public float getAirToAirCombatStat() {
        return this.getCloseCombat();
    }

    public float getAccuracy() {
        return this.accuracy;
    }

    /**
     * Air-to-ground bombing reuses the accuracy value.
     */
    public float getAirToGroundBombingStat() {
        return this.getAccuracy();
    }

    public int getMp() {
        return this.mp;
    }

    public int getStartMp() {
        return this.startMp;
    }

    public void setMp(int mp) {
        this.mp = mp;
    }

    public void setStartMp(int startMp) {
        this.startMp = startMp;
    }

    /**
     * One and a half times startMp, truncated. A startMp of 5 gives 7.
     */
    public int getRushMp() {
        int rushMp = this.getStartMp();
        rushMp = (int) (rushMp * 1.5F);
        return rushMp;
    }

    public void setSentry(boolean sentry) {
        this.sentry = sentry;
    }

    public boolean getSentry() {
        return this.sentry;
    }

    public void setQuickMarch(boolean quickMarch) {
        this.quickMarch = quickMarch;
    }

    public boolean isQuickMarch() {
        return this.quickMarch;
    }

    public int getRange() {
        return this.range;
    }

    public int getAttacksPerTurnRemaining() {
        return this.attacksPerTurnRemaining;
    }

    public void setAttacksPerTurnRemaining(int attacks) {
        this.attacksPerTurnRemaining = attacks;
    }

    public boolean isAbilitiesAvailableThisTurn() {
        return this.canUseAbilities;
    }

    public void setCanUseAbilities(boolean abilitiesAvailable) {
        this.canUseAbilities = abilitiesAvailable;
    }

    /**
     * Zeroes attacks, abilities and mp together. It does not touch the snapshot kept for undo.
     */
    public void notAllowedAnymoreMovesOrActionsThisTurn() {
        this.setAttacksPerTurnRemaining(0);
        this.setCanUseAbilities(false);
        this.setMp(0);
    }

    public boolean isDead() {
        return this.dead;
    }

    /**
     * Dead and reinforcement units always report false. This matters because setDead moves
     * position to (-1, -1) while the render position stays where the unit was.
     */
    public boolean isMoveRendering() {
        if (this.isDead() || this.isReinforcements()) {
            return false;
        }
        return this.getRenderPosition().x != this.position.x || this.getRenderPosition().y != this.position.y;
    }

    /**
     * A second kill of a dead unit returns early. The leader is told the unit's tile before
     * setPosition moves it off the map, so the leader gets the real location.
     */
    public void setDead(boolean dead) {
        //if unit has already been killed don't run this again
        if (dead && this.isDead()) {
            return;
        }
        if (this.leader != null) {
            leader.setAttachedUnitWasJustKilled(this.position);
        }
        this.dead = dead;
        if (this.dead) {
            // (-1, -1) is off the map. lastPosition keeps the tile where the unit died.
            this.setPosition(-1, -1);
            this.targets.clear();
        }
    }

    /**
     * Trait checks by fixed id. They are true if any attached trait has that id.
     */
    public boolean isCanAttackIfLandOnWire() {
        return this.isHasTrait(4);
    }

    public boolean isRailOnly() {
        return this.isHasTrait(5);
    }

    public boolean isUnitBrigadeScale() {
        return this.isHasTrait(9);
    }

    public boolean isFaceOppositeDirectionWhenFire() {
        return this.isHasTrait(6);
    }

    public boolean isHideSmallUnitSpritesTrait() {
        return this.isHasTrait(7);
    }

    public boolean isRetreatingToDestination() {
        return this.retreatingToDestination;
    }

    public void setRetreatingToDestination(boolean retreating) {
        // Main type 5 is forced to false.
        if (this.getMainType() == 5) {
            this.retreatingToDestination = false;  //aircraft can't be set as retreating
        } else {
            this.retreatingToDestination = retreating;
        }

    }

    public void setRetreatStartPosition(float x, float y) {
        this.retreatStartPosition.x = x;
        this.retreatStartPosition.y = y;
    }

    public Vector2 getRetreatStartPosition() {
        return this.retreatStartPosition;
    }

    public String getName() {
        return this.unitNameComponent.getName();
    }

    public void setName(String name) {
        this.unitNameComponent.setName(name);
    }

    public String getDisplayName() {
        return this.unitNameComponent.getDisplayName();
    }

    public void setDisplayName(String displayName) {
        // Null or empty names are ignored, and the current display name is kept.
        if (displayName == null || displayName.contentEquals("")) {
            return;
        }
        this.unitNameComponent.setDisplayName(displayName);
    }

    public UnitFacing getFacing() {
        return this.facing;
    }

    public void setFacing(int facingId) {
        this.facing.setFacingId(facingId);
    }

    /**
     * Uses typeOriginal. Returns -1 when that type has no XML entry.
     */
    public int getMainTypeOriginal() {
        UnitTypeXml unitTypeXml = UnitTypeXml.getUnitTypeXMLFromType(this.typeOriginal);
        if (unitTypeXml != null) {
            return unitTypeXml.mainTypeInt;
        }
        return -1;
    }

    /**
     * Main type of this unit, e.g. inf, cav, ship, air
     *
     * @return - an integer representing unit type of this unit as it is, or -1 if the type is unknown
     */
    public int getMainType() {
        if (this.getUnitTypeXML() != null) {
            return this.getUnitTypeXML().mainTypeInt;
        }
        return -1;
    }

    public int getXmlHp() {
        return this.xmlHp;
    }

    public ArrayList<PointJP> getRenderPathToDestination() {
        return renderPathToDestination;
    }

    public ArrayList<PointJP> getAiPathToDestination() {
        return aiPathToDestination;
    }

    public WeaponXml getWeaponXml() {
        return this.weaponXml;
    }

    public String getTypeString() {
        return UnitTypeXml.getTypeStringFromType(this.type);
    }

    public boolean isMoveFinalized() {
        return this.moveFinalized;
    }

    public void setMoveFinalized(boolean finalized) {
        this.moveFinalized = finalized;
    }

    public boolean isRecovering() {
        return this.recovering;
    }

    public int getRecoverStartTurn() {
        return this.recoverStartTurn;
    }

    public int getRecoverTimes() {
        return this.recoverTimes;
    }

    public int getRalliedTimes() {
        return this.rallyTimes;
    }

    /**
     * Post-increment returns the count before the increase. With rallyTimes 2 it returns 2 and
     * leaves 3.
     */
    public int increaseRalliedTimes() {
        return this.rallyTimes++;
    }

    public void setAccuracy(float accuracy2) {
        this.accuracy = accuracy2;
    }

    /**
     * Appends without checking for an existing id, then lets the trait react to being attached.
     */
    public void addTrait(TraitSuper trait) {
        this.traits.add(trait);
        trait.justAddedToUnit(this);
    }

    /**
     * Empties the list without calling any trait back.
     */
    public void removeTraits() {
        this.traits.clear();
    }

    public void setCloseCombat(float closeCombat) {
        this.closeCombat = closeCombat;
    }

    /**
     * Main types 3, 4 and 5 are labelled as strength, and every other type as men.
     */
    public String getHPString() {
        String s = Strings.Men();
        if (this.getMainType() == 3 || this.getMainType() == 4 || this.getMainType() == 5) {
            s = Strings.Strength();
        }
        return s;
    }

    public int getStartHp() {
        return this.startHp;
    }

    /**
     * Only edge 2 sets the big sprite flipped. Other values leave the flip as it was. Facing is
     * always re-derived from the edge.
     */
    public void setEdge(int edge) {
        this.edge = edge;
        if (edge == 2) {
            this.sprites.setSpriteFlippedBig(true);
        }
        this.setFacingFromUnitEdge();
    }
    
    private void setFacingFromUnitEdge() {
        this.facing.setFacingFromUnitEdge(this.edge);
    }

    public int getEdge() {
        return this.edge;
    }

    /**
     * Reads weaponXml, so it needs that field to have been set during setup.
     */
    public boolean isHowitzerType() {
        return this.weaponXml.isInDirect();
    }

    /**
     * The HQ is named after the country's people name, gets the HQ type and the level's scale, is
     * added to the level's unit list, and then takes its country's edge.
     */
    public static void createHq(GameState gameState, int countryToGetHqOf, int position_x, int position_y) {
        String countryString = CountryXml.getCountryPeopleName(countryToGetHqOf);
        List<Unit> units = gameState.gameWorld.level.getUnits();
        int unitType = UnitTypeXml.getHqType();
        Unit hq = UnitFactory.createUnit(gameState.gameWorld.level.getScale(), countryString, unitType, position_x, position_y, countryToGetHqOf);
        UnitFactory.addNewUnitToLevel(hq, units);

        hq.setEdge(gameState.gameWorld.level.getEdge(countryToGetHqOf));
    }

    public void setStaticAi(boolean staticAi) {
        this.staticAi = staticAi;
    }

    public boolean isStaticAi() {
        return this.staticAi;
    }

    public void setRoutedAtStartOfTurn(boolean routedAtStartOfTurn) {
        this.routedAtStartOfTurn = routedAtStartOfTurn;
    }

    public boolean isRoutedAtStartOfTurn() {
        return this.routedAtStartOfTurn;
    }

    public SpeechBubble.SpeechBubbleType getSpeechBubble() {
        return this.speechBubble;
    }

    /**
     * SpeechBubble decides whether the new bubble may replace the current one. Only on acceptance
     * are the sprite refreshed and the timer restarted at 0.
     */
    public void setSpeechBubble(SpeechBubble.SpeechBubbleType speechBubble) {
        if (SpeechBubble.isOverrideExistingSpeechOk(this.speechBubble, speechBubble)) {
            this.speechBubble = speechBubble;
            speechBubbleSprite = SpeechBubble.getSprite(speechBubble);
            this.speechBubbleTimeShowing = 0;
        }
    }

    public Sprite getSpeechBubbleSprite() {
        return this.speechBubbleSprite;
    }

    public int getSpeechBubbleTimeShowing() {
        return this.speechBubbleTimeShowing;
    }

    public void setSpeechBubbleTimeShowing(int speechBubbleTimeShowing) {
        this.speechBubbleTimeShowing = speechBubbleTimeShowing;
    }

    public boolean isTrenchAble() {
        return this.isTrenchAble;
    }

    public void setTrenchAble(boolean isTrenchAble) {
        this.isTrenchAble = isTrenchAble;
    }

    public int getHpPerSprite() {
        return this.hpPerSprite;
    }

    public int getFormation() {
        return this.formation;
    }

    public void setFormation(int formation) {
        this.formation = formation;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Vector2 getSpriteSpacing() {
        return this.spriteSpacing;
    }

    public Vector2 getGunSmokePos() {
        return this.gunSmokePos;
    }

    /**
     * Turns the unit toward the target and starts a new smoke sequence. It then ends movement and
     * ability use for the turn, but attacksPerTurnRemaining is not decreased here.
     */
    public void commenceNewFire(Unit target) {
        this.facing.setFacingTowardTarget(this.position, target.position);
        this.unitGunSmoke.startNewFireSequence();
        // Main type 5 keeps its sprite orientation when it fires.
        if (this.getMainType() != 5) {
            this.flipBigSpriteOnFireStart(target);
        }

        this.setMp(0);
        this.setCanUseAbilities(false);
    }

    private void flipBigSpriteOnFireStart(Unit target) {
        boolean flip = this.isShouldFlipBigSpriteOnFireStart(target);
        this.sprites.setSpriteFlippedBig(flip);
    }

    /**
     * With the target at render x 3 and this unit at x 5, targetOnLeft is true, so the sprite
     * flips. The trait checked by isFaceOppositeDirectionWhenFire inverts the result.
     */
    private boolean isShouldFlipBigSpriteOnFireStart(Unit target) {
        boolean targetOnLeft = target.getRenderPosition().x < this.getRenderPosition().x;
        if (this.isFaceOppositeDirectionWhenFire()) {
            targetOnLeft = !targetOnLeft;
        }
        return targetOnLeft;
    }

    public boolean canWeaponFire() {
        return this.range > 0;
    }

    public int getFuel() {
        return fuel;
    }

    /**
     * Clamps to 0..100, and reaching 0 kills the unit. A value of 120 is stored as 100, and -5 is
     * stored as 0, which also calls setDead(true).
     */
    public void setFuel(int fuel) {
        this.fuel = fuel;
        if (this.fuel > 100) {
            this.fuel = 100;
        }
        if (this.fuel < 0) {
            this.fuel = 0;
        }
        if (this.fuel == 0) {
            this.setDead(true);
        }
    }

    public int getAirLocation() {
        return airLocation;
    }

    public void setAirLocation(int airLocation) {
        this.airLocation = airLocation;
    }

    void setMaxWeaponRange(int weaponRange) {
        this.range = weaponRange;
    }

    /**
     * Trait 8 always allows moving and firing. Otherwise only main type 2 is restricted.
     */
    public boolean isUnitCannotMoveAndFire() {
        if (this.isHasTrait(8)) {
            return false;
        }
        return this.getMainType() == 2;
    }

    /**
     * Non-positive values are ignored, so the XML hp is kept. A positive value replaces both hp
     * and startHp, but xmlHp is not changed.
     */
    public void setHpFromTilemap(int hp) {
        if (hp > 0) {
            this.setHpFromSaveFile(hp);
            this.setStartHpFromSaveFile(hp);
        }
    }

    /**
     * Linear scan over the attached traits, comparing ids.
     */
    public boolean isHasTrait(int traitId) {
        for (int i = 0; i < this.traits.size(); i++) {
            if (this.traits.get(i).getID() == traitId) {
                return true;
            }
        }
        return false;
    }

    public boolean isLeaderAttached() {
        return this.getLeaderAttached() != null;
    }

    public Leader getLeaderAttached() {
        return this.leader;
    }

    /**
     * Returns -1 when no leader is attached.
     */
    public int getLeaderAttachedID() {
        if (this.leader == null) {
            return -1;
        }
        return this.leader.getId();
    }

    public void setAttachedLeader(Leader leader) {
        this.leader = leader;
    }

    /**
     * Returns false without a leader, instead of failing on null.
     */
    public boolean isHasLeaderTrait(int traitId) {
        if (this.leader != null) {
            return this.leader.isHasTrait(traitId);
        }
        return false;
    }

    public float getArmourSavePercent() {
        return this.armourSavePercent;
    }

    public boolean isWithinLeaderControl() {
        return this.withinLeaderControl;
    }

    public void setWithinLeaderControl(boolean withinLeaderControl) {
        this.withinLeaderControl = withinLeaderControl;
    }

    public UnitRanks getUnitRanks() {
        return this.unitRanks;
    }

    public UnitSprites getSprites() {
        return this.sprites;
    }

    public void draw(GameStateRender gameStateRender) {
        this.unitRenderer.draw(gameStateRender);
    }

    public void deselectEvent() {
        this.setQuickMarch(false);
    }

    /**
     * Advances every indicator, both the recovered one and the casualty one.
     */
    private void updateFloatingNumberIndicators(GameWorld gameWorld) {
        for (int i = 0; i < this.floatingNumberIndicators.size(); i++) {
            this.floatingNumberIndicators.get(i).update(gameWorld);
        }
    }

    /**
     * Scale 1 uses the company hp and scale 2 the brigade hp. Any other scale keeps the full hp,
     * and unlike setHpPerSprite the brigade trait is not consulted. All three hp fields end up
     * equal.
     */
    protected void setupHpStats(int scale) {
        this.hp = this.getUnitXml().hp;
        if (scale == 1) {
            this.hp = this.getUnitXml().hpCompany;
        } else if (scale == 2) {
            this.hp = this.getUnitXml().hpBrigade;
        }
        this.startHp = hp;
        this.xmlHp = hp;
    }

    public boolean isGunSmoking() {
        return this.unitGunSmoke.isGunSmoking;
    }

    /**
     * wasMoveRenderingLastUpdate still holds the previous frame's value when update calls this.
     * The result is therefore true for only the first update after rendering stops.
     */
    public boolean isJustStoppedMoving(GameWorld gameWorld) {
        return !this.isMoveRendering() && this.wasMoveRenderingLastUpdate;
    }

    /**
     * A possible troop-ship conversion runs first. Then, if the move that just ended was an undo,
     * the pre-move budgets, moves and targets are restored.
     */
    private void unitRenderPositionJustReachedPosition(GameWorld gameWorld) {
        TroopShipLogic.convertIfApplicable(this, gameWorld);

        if (this.isRenderingUndoMove()) {
            this.resetAfterUndo(gameWorld);
        }
    }

    /**
     * The stop check must come before wasMoveRenderingLastUpdate is refreshed. Because the render
     * position advances later in this same call, reaching the tile is detected on the following
     * update.
     */
    public void update(GameWorld gameWorld) {
        this.updateFloatingNumberIndicators(gameWorld);
        SpeechBubble.updateForUnit(this);
        this.unitGunSmoke.update();

        if (this.isJustStoppedMoving(gameWorld)) {
            this.unitRenderPositionJustReachedPosition(gameWorld);
        }
        if (this.isMoveRendering()) {
            this.wasMoveRenderingLastUpdate = true;
        } else {
            this.wasMoveRenderingLastUpdate = false;
        }

        // Main type 5 skips sprite flipping, render-position updates and the broken-unit kill
        // check.
        if (this.getMainType() != 5) {
            this.sprites.flipBigSpritesIfRenderPositionChanged();

            this.updateUnitsRenderPositions(gameWorld);
            this.killBrokeUnits.killIfEligible(this, gameWorld);
        }
    }

    private void updateUnitsRenderPositions(GameWorld gameWorld) {
        if (this.isDead()) {
            return;
        }
        // Whether the unit is drawn for the current player, whether a non-human country is moving,
        // and whether deployment is in progress are all passed to the render-position updater.
        boolean lineOfSightRendering = gameWorld.lineOfSightManager.isShouldRenderThisUnitForCurrentPlayer(this);
        boolean aiRenderingPath = !Settings.isHumanCountry(gameWorld.getTurnManager().getCurrCountry(), gameWorld.level);
        boolean someonePlacing = gameWorld.deploymentStatus.isAnyPlayerDeploying();

        this.renderPositionUpdater.updateUnitRenderPosition(lineOfSightRendering, aiRenderingPath, someonePlacing);
    }

    public boolean isGunBeenSmokingForThisAmountOfTime(float smokeTime) {
        return this.unitGunSmoke.isGunBeenSmokingForThisAmountOfTime(smokeTime);
    }

    public int getGunSmokeTime() {
        return this.unitGunSmoke.timeSmoking;
    }

    private boolean isSmokeNumberStarted(int targetId) {
        return this.unitGunSmoke.isSmokeNumberStarted(targetId);
    }

    /**
     * The fire sound plays only the first time smoke is started for a given target id in the
     * current sequence.
     */
    public void setOffSmoke(int targetId) {
        if (!this.isSmokeNumberStarted(targetId)) {
            this.unitGunSmoke.setSmokeNumberStarted(targetId);
            Assets.playSound(this.getFireSound());
        }
    }

    public void getIntoVehicle(UnitXml horse, int possible) {
        this.vehicle.getIn(horse, possible);
    }

    public void getOutVehicle(int possible) {
        this.vehicle.getOut(possible);
    }

    public void setMoveSound(Sound moveSound) {
        this.unitMoveLists.setMoveSound(moveSound);
    }

    public Sound getFireSound() {
        return fireSound;
    }

    public Sound getNormalMoveSound() {
        return this.unitMoveLists.getTilesMoveable().getMoveSound();
    }

    public void playMoveSound(MoveType moveType) {
        this.playUnitSound(moveType.getMoveListForMove().getMoveSound());
    }

    public void playMoveSound() {
        this.playUnitSound(this.getNormalMoveSound());
    }

    public void playRepairSound() {
        this.playUnitSound(Assets.repairsSound);
    }

    /**
     * Sound.stop stops every playing instance first, so the sound restarts rather than stacking.
     */
    private void playUnitSound(Sound moveSound) {
        moveSound.stop();
        Assets.playSound(moveSound);
    }

    public int getOpId() {
        return this.opId;
    }

    public void setOpId(int opId) {
        this.opId = opId;
    }

    public int getOpArmyId() {
        return this.opArmyId;
    }

    public void setOpArmyId(int opArmyId) {
        this.opArmyId = opArmyId;
    }

    /**
     * Must be called before the move changes mp and attacks, or an undo would restore the
     * already-reduced values.
     */
    public void rememberMovesAndAttacksBeforeMoveInCaseWeWantToUndoMove() {
        this.beforeMove.setMpBeforeMove(this.mp);
        this.beforeMove.setAttacksRemainingBeforeMove(this.attacksPerTurnRemaining);
    }

    public int getMpBeforeMove() {
        return this.beforeMove.getMpBeforeMove();
    }

    public int getAttacksRemainingBeforeMove() {
        return this.beforeMove.getAttacksRemainingBeforeMove();
    }

    public void setRenderingUndoMove(boolean renderingUndoMove) {
        this.renderingUndoMove = renderingUndoMove;
    }

    public boolean isRenderingUndoMove() {
        return this.renderingUndoMove;
    }

    /**
     * Records the current hp as missing in the casualty stats. This method does not itself mark
     * the unit dead.
     */
    public void killByGoingMissing() {
        this.unitCasualtyStats.addMissing(this.getHp());
    }

    public void killBySurrendering() {
        this.unitCasualtyStats.addSurrendered(this.getHp());
    }

    public boolean isWithdrew() {
        return this.withdrew;
    }

    public void setWithdrewFromSave(boolean withdrew) {
        this.withdrew = withdrew;
    }

    /**
     * setDead runs first, then the withdrew flag is set. isWithdrew is what tells a withdrawal
     * apart from other deaths.
     */
    public void killByWithdrawing() {
        this.setDead(true);
        this.setWithdrewFromSave(true);
    }

    public boolean isRetreatable() {
        return !this.isRailOnly();
    }

    /**
     * The unit is put into morale state 2. The JUST_ROUTED bubble is shown only on the change into
     * that state. The destination is searched within the full startMp.
     */
    public void routAwayFromEnemyUnit(Unit enemy, PointJP originalEnemyPosition, PointJP start, TileHelper tileHelper, MovementLogic movementLogic) {
        if (this.unitMorale.getState() != 2) {
            this.unitMorale.setState(2);
            this.setSpeechBubble(SpeechBubble.SpeechBubbleType.JUST_ROUTED);
        }
        PointJP destination = RetreatDestinationWorker.getRetreatDestinationWithoutDirection(this, enemy, start, originalEnemyPosition, this.getStartMp(), true, false, tileHelper);

        // If no destination is found, the unit does not move but is still flagged as retreating
        // (main type 5 excepted).
        if (destination != null) {
            retreatMove.retreatUnit(this, destination.x, destination.y, movementLogic);
        }
        this.setRetreatingToDestination(true);
    }

    /**
     * Dead units and main type 5 get no move lists. During deployment only the deployment tiles
     * are filled. Otherwise the lists are cleared, rebuilt and then de-duplicated across lists.
     */
    public void setupMoves(MovementLogic movementLogic) {
        if (this.isLivingNonAirUnit()) {
            if (movementLogic.gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying()) {
                this.unitMoveLists.setTilesAvailableForDeploymentList(movementLogic.gameState.gameWorld);
            } else {
                this.clearMoveTilesFromLists();
                this.unitMoveLists.setupMoves(movementLogic, movementLogic.gameState.gameWorld.tileHelper, movementLogic.gameState.gameWorld);
                this.keepUnitMovementListsTilesUnique(); // keep unique lists in case move exists in multiple move lists.
            }
        }
    }

    /**
     * Same branching as setupMoves, but it builds only normal moves and skips the de-duplication
     * pass.
     */
    public void setupMovesForNormalMovesOnly(MovementLogic movementLogic) {
        if (this.isLivingNonAirUnit()) {
            if (movementLogic.gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying()) {
                this.unitMoveLists.setTilesAvailableForDeploymentList(movementLogic.gameState.gameWorld);
            } else {
                this.clearMoveTilesFromLists();
                this.unitMoveLists.setupMovesForNormalMovesOnly(movementLogic, movementLogic.gameState.gameWorld.tileHelper, movementLogic.gameState.gameWorld);
            }
        }
    }

    private boolean isLivingNonAirUnit() {
        return !this.isDead() && this.getMainType() != 5;
    }

    public ArrayList<PointJP> getTilesInHqRadius() {
        return this.tilesInHqRadius;
    }

    public ArrayList<PointJP> getMoveTilesToAttackEnemy() {
        return this.moveTilesToAttackEnemy;
    }

    public ArrayList<PointJP> getPossibleTargetsAi() {
        return this.possibleTargetAiLocations;
    }

    public void collectTargets(GameWorld gameWorld) {
        TargetingLogic.collectTargets(this, gameWorld);
    }

    /**
     * Builds moves, then adds the unit's own tile as an option, then collects targets, and only
     * then computes the tiles from which an enemy can be attacked.
     */
    public void setupMovesAndTargetsAndAttackMovesForAi(GameWorld gameWorld) {
        this.setupMoves(gameWorld.movementLogic);
        this.unitMoveLists.addUnitCurrentPositionToLists();
        this.collectTargets(gameWorld);
        this.unitMoveLists.setupMoveTilesToAttackEnemy(gameWorld);
    }

    public void clearMoveTilesFromLists() {
        this.unitMoveLists.clearMovesFromLists();
    }

    public void keepUnitMovementListsTilesUnique() {
        this.unitMoveLists.keepUnitMovementListsTilesUnique();
    }

    /**
     * The destination is clamped onto the map. On a map 20 wide, x = 25 becomes 19 and x = -2
     * becomes 0. The path is set while position is still the start tile, and facing uses the start
     * tile that setPosition saves in lastPosition.
     */
    public void chargeUnit(int x, int y, MovementLogic movementLogic) {
        if (x < 0) {
            x = 0;
        }
        if (x >= movementLogic.getWidth()) {
            x = movementLogic.getWidth() - 1;
        }
        if (y < 0) {
            y = 0;
        }
        if (y >= movementLogic.getHeight()) {
            y = movementLogic.getHeight() - 1;
        }
        movementLogic.pathingLogic.setSimplePathToDestination(this, x, y);
        this.playMoveSound();
        this.setPosition(x, y);
        this.facing.setFacingFromUnitMovement((int) this.lastPosition.x, (int) this.lastPosition.y, x, y);
        // Charging uses up all movement, so moves are rebuilt from the new tile with 0 mp and
        // targets are collected from there.
        this.setMp(0);
        this.setupMoves(movementLogic);
        this.setMoveFinalized(false);
        this.collectTargets(movementLogic.gameState.gameWorld);
    }

    /**
     * Only reads the list filled by setupMoveTilesToAttackEnemy. After a reset it is empty, so the
     * result is false.
     */
    public boolean isCanMoveToAnyTileToAttackAnEnemy(GameWorld gameWorld) {
        return this.getMoveTilesToAttackEnemy().size() > 0;
    }

    /**
     * -1 means no visible enemy. With range 3, a closest enemy at distance 2 gives true, and -1
     * gives false.
     */
    public boolean isAnyEnemyTargetsInRangeFromTile(PointJP tile, GameWorld gameWorld) {
        int closestEnemyFromThisTile = this.closestVisibleEnemyDistanceFromTile.getClosestVisibleEnemyDistanceFromTile(this, tile, gameWorld);
        return closestEnemyFromThisTile != -1 && closestEnemyFromThisTile <= this.getRange();
    }

    public boolean isUnitOutsideAhlMoveRadius() {
        return this.lieutenant.isUnitOutsideAhlMoveRadius();
    }

    /**
     * Picks the move list that best reaches the tile, then lets it put the unit into the matching
     * mode.
     */
    public void putUnitInCorrectModeForMoveAi(GameWorld gameWorld, PointJP pointJP) {
        UnitMoveList moveToUseForAi = this.getMoveListThatCanBestReachMoveTileAi(gameWorld, pointJP);
        moveToUseForAi.putUnitInCorrectModeForMove(gameWorld);
    }

    private UnitMoveList getMoveListThatCanBestReachMoveTileAi(GameWorld gameWorld, PointJP pointJP) {
        return this.unitMoveLists.getMoveListNowThatCanBestReachTileAi(pointJP, gameWorld);
    }

    public boolean requestUnitMove(int destinationX, int destinationY) {
        return this.unitMoveLists.requestUnitMove(destinationX, destinationY);
    }

    /**
     * Requests the move, completes it at the destination and then finalises it, using whether
     * deployment is in progress.
     */
    public void move(int destinationX, int destinationY, GameWorld gameWorld) {
        this.requestUnitMove(destinationX, destinationY);
        gameWorld.movementLogic.completeUnitMove(this, false, 0, destinationX, destinationY);
        new FinalizeMoves().finalizeUnitMove(this, gameWorld.deploymentStatus.isAnyPlayerDeploying(), gameWorld);
    }

    public void setAiDestinationToDefault() {
        this.unitMoveLists.setAiDestinationToDefault();
    }

    public UnitMoveList getMoveListForMove(int destinationX, int destinationY) {
        return this.unitMoveLists.getMoveListForMove(destinationX, destinationY);
    }

    /**
     * Checks only the list of potentially moveable tiles.
     */
    public boolean isCanMakeNormalMoveToTile(PointJP tile) {
        return this.unitMoveLists.getTilesPotentiallyMoveable().isInList(tile.x, tile.y);
    }

    /**
     * A new PathingLogic is built for each call. The path uses the move list that belongs to the
     * given move type and replaces the previous render path.
     */
    public void setRenderPathToDestination(int x, int y, GameState gameState, MoveType moveType) {
        PointJpPath pathToDest = new PathingLogic(gameState.gameWorld.movementLogic).getPathToDestination(this, new PointJP(x, y), moveType.getMoveListForMove(), false);
        this.getRenderPathToDestination().clear();
        this.getRenderPathToDestination().addAll(pathToDest);
    }

    public int getTerrainAtPosition(TileHelper tileHelper) {
        return tileHelper.getTerrainAtTile(this.getPosition());
    }

    public void setLastMoveTypeCompleted(MoveType lastMoveTypeCompleted) {
        this.lastMoveTypeCompleted = lastMoveTypeCompleted;
    }

    public void showSpeechBubbleForDisorder() {
        this.setSpeechBubble(this.lastMoveTypeCompleted.getSpeechBubbleTypeForDisorder());
    }

    /**
     * Reinforcements count as dead while waiting, so they are excluded here.
     */
    public boolean isBeenDestroyed() {
        return this.isDead() && !this.isReinforcements();
    }

    /**
     * Selectable only if alive, not a pending reinforcement, and owned by the country whose turn
     * it is.
     */
    public boolean isUnitSelectableRightNow(GameWorld gameWorld) {
        return !(this.isDead()
                || this.isReinforcements()
                || !this.isBelongsToCurrentCountryWhosTurnItIs(gameWorld));
    }

    public boolean isBelongsToCurrentCountryWhosTurnItIs(GameWorld gameWorld) {
        return this.getCountry() == gameWorld.getTurnManager().getCurrCountry();
    }

    public boolean isBelongsToHumanPlayer(GameWorld gameWorld) {
        return Settings.isHumanCountry(this.getCountry(), gameWorld.level);
    }

    public boolean isWarship() {
        return this.getMainType() == 3;
    }

    public void takeAttritionDamage(GameState gameState, int amount) {
        this.unitCasualtyStats.addCasualtiesNew(amount, gameState);
    }

    public boolean isWillUnitTakeAttritionAtPosition(GameWorld gameWorld) {
        return this.attritionLosses.isWillUnitTakeAttritionAtPosition(this, gameWorld);
    }

    public void showAttritionSpeechBubbleIfUnitTakeAttritionAtPosition(GameWorld gameWorld) {
        if (this.isWillUnitTakeAttritionAtPosition(gameWorld)) {
            this.setSpeechBubble(SpeechBubble.SpeechBubbleType.ATTRITION_LOSS);
        }
    }

    /**
     * True only when both ids are 0.
     */
    public static boolean isVolleyFireUnit(int warshipID, int transportID) {
        return warshipID == 0 && transportID == 0;
    }

    /**
     * Called from Unit's constructor, so implementations run before their own subclass fields are
     * initialised.
     */
    protected abstract UnitErrorHandlerInterface getUnitErrorHandler();
}
