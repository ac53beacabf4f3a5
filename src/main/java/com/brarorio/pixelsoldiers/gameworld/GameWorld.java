/*
 * Builds and runs one tactical battle: it loads the tiled map, creates the level and the logic
 * objects that act on it, and then advances them every frame. The steps run in a fixed order from
 * tiledGameJustLoadedAndRendered: map processor, empty tile collections, level build, logic
 * objects, commanders, leadership, any mid-level save with tile conversion, unit HP scaling and
 * finally line of sight. Most logic objects get the shared GameState rather than this object, and
 * the public fields are the state they share. After setup, update is called per frame and
 * updateReinforcementTiles spawns units from empty reinforcement tiles.
 */
package com.brarorio.pixelsoldiers.gameworld;

import com.brarorio.operational.map.randommap.mapmaker.RandomiseMap;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.turn.Seasons;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.ai_new.GameWorldLiaisonOfficer;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.AssetsAmbience;
import com.brarorio.pixelsoldiers.entities.CasualtyTile.CasualtyTileCollection;
import com.brarorio.pixelsoldiers.entities.ExplosionTile;
import com.brarorio.pixelsoldiers.entities.ReinforcementTiles;
import com.brarorio.pixelsoldiers.entities.breach.BreachTile;
import com.brarorio.pixelsoldiers.entities.hospital.HospitalCollection;
import com.brarorio.pixelsoldiers.entities.trench.TrenchTileCollection;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.leadership.LeaderShipActions;
import com.brarorio.pixelsoldiers.leadership.LeaderShipPoints;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.level.LevelFactory;
import com.brarorio.pixelsoldiers.level.zones.deployment.DeploymentStatus;
import com.brarorio.pixelsoldiers.logic.AttackSetup;
import com.brarorio.pixelsoldiers.logic.Reinforcements;
import com.brarorio.pixelsoldiers.logic.RoutingMovesLogic;
import com.brarorio.pixelsoldiers.logic.attack.AttackLogic;
import com.brarorio.pixelsoldiers.logic.lineofsight.LineOfSightManager;
import com.brarorio.pixelsoldiers.logic.lineofsight.LineOfSightRenderManagerA;
import com.brarorio.pixelsoldiers.logic.lineofsight.LineOfSightRenderManagerC;
import com.brarorio.pixelsoldiers.logic.movement.MovementLogic;
import com.brarorio.pixelsoldiers.logic.selection.UnitSelectionLogic;
import com.brarorio.pixelsoldiers.logic.turn.TurnManager;
import com.brarorio.pixelsoldiers.reference.colour.Colour;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.settings.SettingsLevelSave;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.settings.leaders.NumSavedLeaders;
import com.brarorio.pixelsoldiers.settings.leaders.SettingsLeaderSaveTacticalBattle;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessorTiled;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.TiledMapGroupInfo;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.troopship.TroopShipLogic;
import com.brarorio.pixelsoldiers.xml.leader.LeaderNameXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;

import java.util.ArrayList;
import java.util.List;

public class GameWorld implements GameWorldI {

    /**
     * Shared with every logic object built here; it is the only field set in the constructor.
     */
    protected final GameState gameState;

    /**
     * Stays null until setupObjectsAfterLevelBuilt runs, so getTurnManager returns null before
     * then.
     */
    private TurnManager turnManager;
    public Level level;
    public MapProcessor mapProcessor;
    public TileHelper tileHelper;
    public AttackSetup attackSetup;
    public AttackLogic attackLogic;
    public LineOfSightManager lineOfSightManager;
    public Reinforcements reinforcements;
    public LeaderShipPoints leaderShipPoints;
    public LeaderShipActions leaderShipActions;
    public TrenchTileCollection trenchTileCollection;
    public CasualtyTileCollection casualtyTileCollection;
    public HospitalCollection hospitals;
    public ArrayList<BreachTile> breachTiles;
    public ExplosionTile explosionTile;
    public RoutingMovesLogic routingMovesLogic;
    public GameWorldLiaisonOfficer gameWorldLiaisonOfficer;
    public MovementLogic movementLogic;
    public UnitSelectionLogic unitSelectionLogic;
    public DeploymentStatus deploymentStatus;
    public Colour colour;

    /**
     * Each GameWorld registers its own post box with the SortingOffice singleton, so it can
     * receive posted messages as soon as it is constructed.
     */
    public GameWorld(GameState gameState) {
        this.gameState = gameState;

        //Add Post Box:
        SortingOffice.getInstance().addPostBox(new PostBoxGameWorld(this));
    }

    /**
     * Looks up the level's XML entry from the saved level name and the current mode's level type,
     * then returns its map file name.
     */
    private String getLevelFileName() {
        return LevelXmlCollection.getLevelXmlFromLevelString(getLevelNameString(), GameMode.getInstance().getLevelType()).getFileName();
    }

    /**
     * Uses the same lookup as getLevelFileName but returns the tile group name, which
     * setupMapProcessor wraps in a TiledMapGroupInfo.
     */
    private String getGroupName() {
        return LevelXmlCollection.getLevelXmlFromLevelString(getLevelNameString(), GameMode.getInstance().getLevelType()).getGroupName();
    }

    /**
     * Campaign games read the level name from the campaign save; every other mode reads it from
     * the skirmish save.
     */
    private String getLevelNameString() {
        String levelName;
        if (GameMode.getInstance().isCampaign()) {
            levelName = SettingsCampaignSave.levelName;
        } else {
            levelName = SettingsSkirmishSave.levelName;
        }
        return levelName;
    }

    /**
     * The level field is not assigned here, yet it is dereferenced right after the factory call,
     * so it must be set by the time build returns.
     */
    public void buildLevel() {
        //Make Level:
        boolean load = gameState.options.isNewGame;

        // The TileHelper is replaced on every build; later steps such as convertTiles and the
        // ambience call rely on this new instance.
        tileHelper = new TileHelper(gameState);
        LevelFactory levelFactory = new LevelFactory();
        levelFactory.build(load, gameState.options.sandboxOpOptions, gameState, getLevelNameString());
        level.setVictoryLocationsToOriginalOwners();
    }

    /**
     * The argument is the mid-level-save flag, so an operational battle map is randomised only for
     * a fresh start and never reshuffled when a save is restored. Winter conversion runs in both
     * cases.
     */
    private void convertTiles(boolean load) {
        if (RandomiseMap.isRandomiseOpBattleMap(level)) {
            if (!load) {
                tileHelper.randomiseOpBattleMap();
            }
        }

        if (isWinter()) {
            tileHelper.convertTilesToWinter();
        }
    }

    /**
     * Only operational battles and sandbox levels take their season from the skirmish save; every
     * other level type is never treated as winter.
     */
    private boolean isWinter() {
        if (level.getLevelType() == LevelType.OP_BATTLE || level.getLevelType() == LevelType.SANDBOX) {
            return SettingsSkirmishSave.season == Seasons.WINTER;
        }

        return false;
    }

    /**
     * Each call replaces these collections with new empty ones, so it runs before buildLevel in
     * the setup sequence.
     */
    public void setupObjectsBeforeLevelBuilt() {
        trenchTileCollection = new TrenchTileCollection();
        breachTiles = new ArrayList<BreachTile>();
        explosionTile = new ExplosionTile(gameState);
        hospitals = new HospitalCollection();
        casualtyTileCollection = new CasualtyTileCollection();
        colour = new Colour();
    }

    /**
     * Must run after the level exists: DeploymentStatus is sized by the level's country count, and
     * the other objects are built against the populated GameState.
     */
    public void setupObjectsAfterLevelBuilt() {
        this.unitSelectionLogic = new UnitSelectionLogic(gameState);
        this.movementLogic = new MovementLogic(gameState);
        this.deploymentStatus = new DeploymentStatus(gameState, this.level.getTeams().getNumCountries());
        this.attackSetup = new AttackSetup(gameState);
        this.attackLogic = new AttackLogic(gameState);
        this.turnManager = new TurnManager(gameState);
        this.gameWorldLiaisonOfficer = new GameWorldLiaisonOfficer(gameState);
        // The render manager is obtained through the overridable getLineOfSightRenderManager, so a
        // subclass can supply its own.
        this.lineOfSightManager = new LineOfSightManager(gameState, this.getLineOfSightRenderManager());
        this.reinforcements = new Reinforcements(gameState);
        this.leaderShipPoints = new LeaderShipPoints(gameState);
        this.leaderShipActions = new LeaderShipActions(gameState);
        this.routingMovesLogic = new RoutingMovesLogic(gameState);
    }

    /**
     * Returns a new instance on every call.
     */
    @Override
    public LineOfSightRenderManagerA getLineOfSightRenderManager() {
        return new LineOfSightRenderManagerC(gameState);
    }

    public void tiledGameJustLoadedAndRendered() {
        // A debug path: assets are reloaded only when the debug flag is set and the platform
        // reports that desktop texture packing succeeded.
        if (GameJP.getDebugJP().isPackDesktopTexturesOnDesktopLevelReload() && GameJP.getPlatformHandler().packDesktopTextures()) {
            Assets.loadAll();
        }

        if (GameJP.getDebugJP().isRebuildXmlOnDesktopLevelReload()) {
            GameJP.getPlatformHandler().rebuildXmlFilesOnly();
        }

        LeaderNameXml.randomiseListForNewGame();

        // The order below matters. The map processor must exist before the level is built, and the
        // logic objects created afterwards read the built level.
        setupMapProcessor();
        setupObjectsBeforeLevelBuilt();
        buildLevel();
        setupObjectsAfterLevelBuilt();
        // Uses the tileHelper created in buildLevel to choose sea or land ambience.
        AssetsAmbience.playBackgroundAmbience(Settings.ambienceEnabled, tileHelper.isSeaMap());
        // Commanders are ordered only after setupObjectsAfterLevelBuilt has created the liaison
        // officer.
        gameWorldLiaisonOfficer.orderCreateCommanders();
        leaderShipSetup();
        // Restores any mid-level save after leadership setup, and then converts tiles and places
        // saved leaders.
        midLevelSaveStuff();
        setupUnitsHpPerSprite();

        // Line of sight is set up last, once units, leaders and tiles are final.
        lineOfSightManager.setup();
    }

    public void leaderShipSetup() {
        leaderShipPoints.setup();
        leaderShipActions.setup();
    }

    /**
     * The level file name and tile group both come from the saved level name and the current level
     * type.
     */
    public void setupMapProcessor() {
        this.mapProcessor = new MapProcessorTiled();
        this.mapProcessor.setup(getLevelFileName(), 1f, false, new TiledMapGroupInfo(getGroupName()));
    }

    /**
     * Non-campaign modes read the mid-level flag from the skirmish save; campaign mode reads it
     * from the campaign save.
     */
    private void midLevelSaveStuff(){
        boolean isMidLevelSave;
        if (!GameMode.getInstance().isCampaign()) {
            isMidLevelSave = SettingsSkirmishSave.isMidLevelSave;
        } else {
            isMidLevelSave = SettingsCampaignSave.isMidLevelSave;
        }
        if (isMidLevelSave) {

            boolean isLoaded = SettingsLevelSave.loadLevel(gameState, Settings.playerCurrentCountry);
            // On a failed load the stored flag for this mode and the local value passed on
            // below are both cleared.
            if (!isLoaded) {
                isMidLevelSave = false;
                MsgBox.addStaticMessageBox(new MsgBox("Can't load the save file for the battle you were playing. You will need to restart the battle. I apologise for the inconvenience."));
                if (!GameMode.getInstance().isCampaign()) {
                    SettingsSkirmishSave.isMidLevelSave = false;
                } else {
                    SettingsCampaignSave.isMidLevelSave = false;
                }
            }
        }

        // Passing the possibly cleared flag means a failed load is treated as a fresh start, so
        // random maps are generated again.
        convertTiles(isMidLevelSave);

        //load leaders
        if (NumSavedLeaders.isAnySavedLeaders(Settings.playerCurrentCountry, true)) {
            level.getLeaderCollection().createTempUnitListToHoldUnitsThatHaveALeaderAttached(isMidLevelSave);
            SettingsLeaderSaveTacticalBattle.loadLeadersTacticalBattle(gameState, Settings.playerCurrentCountry, isMidLevelSave, true);
            level.getLeaderCollection().placeLeadersAtUnitsInTheTempList(isMidLevelSave);
        }
    }


    /**
     * Each unit's HP per sprite is derived from the level scale, so this has to follow the level
     * build and any save load.
     */
    private void setupUnitsHpPerSprite() {
        List<Unit> unitList = level.getUnits();

        for(int i = 0; i < unitList.size(); i++) {
            unitList.get(i).setHpPerSprite(level.getScale());
        }
    }

    public void update(double deltaTime) {
        // Line of sight is refreshed first, so the attack, leader and unit updates in this frame
        // see current visibility.
        lineOfSightManager.updateFromGameWorld();

        attackLogic.update(deltaTime);

        level.getLeaderCollection().update();

        level.unitCollection.update(this);

        gameState.gameStateRender.centreCamHelper.updateLogic();

        explosionTile.update(deltaTime);

        colour.update();

        // While any player is deploying, units placed on sea become troopships without a morale
        // check.
        if (deploymentStatus.isAnyPlayerDeploying()) {
            TroopShipLogic.convertToTroopshipsIfAnyUnitsOnSeaDontCheckMorale(this);
        }

        // Troopships that reach land are turned back into land units on every frame, not only
        // during deployment.
        TroopShipLogic.convertToLandUnitsIfAnyTroopshipsOnLand(this);
    }

    /**
     * Only empty tiles may spawn a unit. The flag gathers results over all tiles, so the troopship
     * conversion runs at most once: with three tiles, two empty and one spawning, it runs once.
     */
    public void updateReinforcementTiles() {
        //check if should create units:
        boolean hasUnitBeenCreated = false;
        List<ReinforcementTiles> reinforcementTiles = this.level.getReinforcementTiles();
        for (int i = 0, len = reinforcementTiles.size(); i < len; i++) {
            ReinforcementTiles reinforcementTile = reinforcementTiles.get(i);
            int x = reinforcementTile.getX();
            int y = reinforcementTile.getY();
            if (tileHelper.isTileEmpty(x, y)) {
                boolean created = reinforcementTile.createUnit(gameState, level.getUnits(), getTurnManager().getCurrTurn());
                if (created) {
                    hasUnitBeenCreated = true;
                }
            }
        }
        if (hasUnitBeenCreated) {
            TroopShipLogic.convertToTroopshipsIfAnyUnitsOnSeaDontCheckMorale(this);
        }
    }

    public TurnManager getTurnManager() {
        return turnManager;
    }

    public void newPlayerTurnSave() {
        gameState.saveGame();
    }

    /**
     * Does nothing when the unit is null or the camera has not been created yet.
     */
    public void centreCamOnUnit(Unit unit) {
        if (unit != null) {
            if (gameState.gameStateRender.centreCamHelper.cam != null) {
                gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(unit);
            }
        }
    }

    /**
     * The map processor is null if setupMapProcessor never ran, so disposal is skipped.
     */
    public void dispose() {
        if (mapProcessor != null) {
            mapProcessor.dispose();
        }
    }
}
