/*
 * Holds the live state of one battle: the loaded tiled map and its renderer, the level with its
 * units and victory locations, and every game-logic and AI helper, each built against the shared
 * GameState. setup() must run first, because the constructor only stores the state and update()
 * and dispose() read fields that setup() fills. setup() picks the level name, loads the map and
 * level, resets victory location owners, creates the helpers, optionally restores a mid-level save
 * and then starts the first turn. update() runs once per frame: it moves unit sprites along their
 * paths, lets the AI play, advances attacks and the camera, converts qualifying units and
 * refreshes the turn buttons.
 */
package com.brarorio.pixelsoldiers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.game.Assets;
import com.brarorio.game.GameJP;
import com.brarorio.game.TileLosSprite;
import com.brarorio.game.UnitSpriteStats;
import com.brarorio.pixelsoldiers.ai.AiAttackUnitLogic;
import com.brarorio.pixelsoldiers.ai.AiDefenceGeneralLogic;
import com.brarorio.pixelsoldiers.ai.AiDefenceUnitLogic;
import com.brarorio.pixelsoldiers.ai.AiLogic;
import com.brarorio.pixelsoldiers.ai.AiMoveUnitLogic;
import com.brarorio.pixelsoldiers.ai.AiWaypointUnitLogic;
import com.brarorio.pixelsoldiers.entities.CasualtyTile;
import com.brarorio.pixelsoldiers.entities.ReinforcementTiles;
import com.brarorio.pixelsoldiers.entities.TrenchTile;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.logic.AttackLogic;
import com.brarorio.pixelsoldiers.logic.LineOfSightManager;
import com.brarorio.pixelsoldiers.logic.MovementLogic;
import com.brarorio.pixelsoldiers.logic.RecoveryLogic;
import com.brarorio.pixelsoldiers.logic.Reinforcements;
import com.brarorio.pixelsoldiers.logic.TileHelper;
import com.brarorio.pixelsoldiers.logic.TurnManager;
import com.brarorio.pixelsoldiers.logic.UnitSelectionLogic;
import com.brarorio.pixelsoldiers.reference.Colour;
import com.brarorio.pixelsoldiers.reference.Tutorial;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.settings.SettingsLevelSave;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameWorld {
		
	/**
	 * Shared game state passed to every helper created in setup, so they all reach this world and
	 * the stages through it.
	 */
	GameState gameState;
	public Level level;
	public Reinforcements reinforcements;
	public UnitSelectionLogic unitSelectionLogic;
	public MovementLogic movementLogic;
	public RecoveryLogic unitRecoverLogic;
	public AttackLogic attackLogic;
	public LineOfSightManager lineOfSightManager;
	public AiLogic aiLogic;
	public AiDefenceGeneralLogic aiGeneralDefenceLogic;
	public AiDefenceUnitLogic aiUnitDefenceLogic;
	public AiWaypointUnitLogic aiWaypointUnitLogic;
	public AiMoveUnitLogic aiMoveLogic;
	public AiAttackUnitLogic aiFireLogic;
	public TileHelper tileHelper;

	public Tutorial tutorial;
	public Colour colour;
		
	public int playerTurnSummaryUnitsLost = 0;
	public int playerTurnSummaryUnitsCasualties = 0;	
	public int playerTurnSummaryReinforcements = 0;

	/**
	 * Render speeds are in tiles per update call: at 0.2 a visible unit needs five updates to
	 * cross one tile, while at 1 a hidden unit crosses a tile in a single update.
	 */
	public static final float UNIT_RENDER_MOVE_SPEED = 0.2f;
	public static final float UNIT_RENDER_MOVE_SPEED_FAST_FORWARD = 1f;

	public TiledMap map;
    public ArrayList<TrenchTile> trenchTiles;
    public ArrayList<CasualtyTile> casualtryTiles;
    public OrthogonalTiledMapRenderer tileRenderer;
	public UnitSpriteStats unitSpriteStats;	
    public Random random;
	/**
	 * One line-of-sight overlay sprite per map tile, indexed [x][y] and sized to the map width and
	 * height in setup.
	 */
	public TileLosSprite[][] tileLosSprites;

	/**
	 * Only stores the state; level, map and turnManager stay null until setup runs.
	 */
	public GameWorld(GameState gameState){		
		this.gameState = gameState;
	}
			
	/**
	 * The order matters: tileHelper must exist before the line-of-sight grid is sized, units may
	 * be replaced by a save before the line-of-sight manager is set up, and turnManager must exist
	 * before the turn is set up.
	 */
	public void setup(){
		unitSpriteStats = GameJP.getUnitSpriteStatsThisGame();
		
		String levelName;
		if(Settings.isSkirmish){
            levelName = SettingsSkirmishSave.levelName;
        }
		else{
            levelName = SettingsCampaignSave.levelName;
        }

		// A sandbox game always takes the skirmish level name, overriding the campaign name chosen
		// just above.
		if(SettingsSkirmishSave.isSandboxGame()){
            levelName = SettingsSkirmishSave.levelName;
        }

		// Sandbox maps sit in their own folder, so a level named "x" loads "maps/sandbox/x.tmx" in
		// sandbox and "maps/x.tmx" otherwise.
		if(SettingsSkirmishSave.isSandboxGame())
            map = new TmxMapLoader().load("maps/sandbox/" + levelName + ".tmx");
		else map = new TmxMapLoader().load("maps/" + levelName + ".tmx");
		
		tileRenderer = new OrthogonalTiledMapRenderer(map);

        trenchTiles = new ArrayList<TrenchTile>();
				
		if(SettingsSkirmishSave.isSandboxGame()){
			level = new SandboxLevel();
			level.initSandbox(gameState, levelName,
                    gameState.getStateManager().menuState.menuStateStage.menuStateStageSandbox.getNumTurnsChosen(),
                    SettingsSkirmishSave.playerCountry,
                    SettingsSkirmishSave.playerCountry_2);
		}
		else {
			// Non-sandbox levels come from GameJP for the current campaign and are initialised
			// with the chosen level name.
			level = GameJP.getLevelsThisGame(Settings.campaign);
			level.init(gameState, levelName);
		}
		//Victory locations start off with their original owner
		for(int j= 0; j < level.getVictoryLocations().size(); j++){
			VictoryLocation vcLocation = level.getVictoryLocations().get(j);
			if(level.getVictoryOriginalOwner() != vcLocation.getOwner()){
                vcLocation.setOwner(level.getVictoryOriginalOwner());
            }
		}
		// Secondary victory locations are reset to the same original owner as the primary ones.
		for(int j= 0; j < level.getVictoryLocationsSecondary().size(); j++){
			VictoryLocation vcLocation = level.getVictoryLocationsSecondary().get(j);
			if(level.getVictoryOriginalOwner() != vcLocation.getOwner()){
                vcLocation.setOwner(level.getVictoryOriginalOwner());
            }
		}
				
		random = new Random();
		colour = new Colour();			
		unitSelectionLogic = new UnitSelectionLogic(gameState);
		unitRecoverLogic = new RecoveryLogic(gameState);
		movementLogic = new MovementLogic(gameState);
		attackLogic = new AttackLogic(gameState);
		tileHelper = new TileHelper(gameState);

		// Sets the package-private field that getTurnManager returns; the log line and setupTurn
		// further down depend on it.
		turnManager  = new TurnManager(gameState);
		aiLogic = new AiLogic(gameState);
		aiGeneralDefenceLogic = new AiDefenceGeneralLogic(gameState);
		aiUnitDefenceLogic = new AiDefenceUnitLogic(gameState);
		aiWaypointUnitLogic = new AiWaypointUnitLogic(gameState);
		aiMoveLogic = new AiMoveUnitLogic(gameState);
		aiFireLogic = new AiAttackUnitLogic (gameState);
		
		tutorial = new Tutorial(gameState);
		lineOfSightManager = new LineOfSightManager(gameState);				

		reinforcements = new Reinforcements(gameState);

		casualtryTiles = new ArrayList<CasualtyTile>();

        //Create Tile Line of Sight Sprites
        int wTiles = tileHelper.getMapWidth();
        int hTiles = tileHelper.getMapHeight();
        tileLosSprites = new TileLosSprite[wTiles][hTiles];
        for(int w = 0; w < wTiles; w++){
            for(int h = 0; h < hTiles; h++){
                // Each tile gets its own sprite of the white pixel, positioned at its tile
                // coordinate (w, h).
                tileLosSprites[w][h] = new TileLosSprite(new Sprite(Assets.whitePixel), new Vector2(w, h));
            }
        }
		
        boolean isMidLevelSave = false;
		if(Settings.isSkirmish){
            isMidLevelSave = SettingsSkirmishSave.isMidLevelSave;
        }
		else{
            isMidLevelSave = SettingsCampaignSave.isMidLevelSave;
        }
		if(isMidLevelSave == true){ //Replace units with save file
			// Loads the saved battle for the player's current country; this replaces the level's
			// starting units.
			boolean foundLevelFile = SettingsLevelSave.loadLevel(gameState, Settings.playerCurrentCountry);
			
			// When the save can't be found, the player is told and the mid-level flag is cleared,
			// so the next setup reads false; this battle carries on with the level's own starting
			// units.
			if(!foundLevelFile){
				gameState.getStateManager().startMessageBox("Can't load the save file for the battle you were playing. You will need to restart the battle. I apologise for the inconvenience.",
						0, 1);
				if(Settings.isSkirmish){
                    SettingsSkirmishSave.isMidLevelSave = false;
                }
				else{
                    SettingsCampaignSave.isMidLevelSave = false;
                }
			}
		}			
		// Runs after any save load so sight is computed from the units actually in play.
		lineOfSightManager.setup();			

		GameJP.Log("turnPart" + turnManager.getCurrTurnPart());
		// A two-player skirmish only switches to mode 14 here; every other game sets up the turn
		// first and then switches to mode 7, except sandbox games, which keep their mode.
		if(Settings.isSkirmish == true && SettingsSkirmishSave.twoPlayers == true){
			gameState.changeMode(14);
			GameJP.Log("turnPart" + turnManager.getCurrTurnPart());
		}
		else {
			turnManager.setupTurn();
			GameJP.Log("GW setupTurn");

			if(!SettingsSkirmishSave.isSandboxGame()) gameState.changeMode(7);
			GameJP.Log("GW changeMode");
		}
		
		GameJP.Log("GW setup DONE");
	}

	/**
	 * Per-frame order: sprite movement first, then broken units, reinforcement message, AI turn,
	 * attacks, camera, colour, unit conversion and finally the button state.
	 */
	public void update(){
		for(Unit unit : level.getUnits()){
			if(unit.isDead() == false){
				updateUnitRenderPosition(unit);
			}
		}
		
		movementLogic.killBrokenUnitsIfEligable();
		
		//Display message if new units are in the queue
		if(gameState.gameWorld.reinforcements.isNewReinforcements()){
			String text = GameJP.COUNTRY.reinforcementText(Settings.playerCurrentCountry);
			gameState.getStateManager().startMessageBox(text, 0, 6); 
		}
		
		//The AI plays any team that isn't the player's, unless two players share the game
		if(getTurnManager().getCurrTeam() != gameState.gameWorld.level.getPlayerCountry()
				&& (!Settings.isSkirmish || SettingsSkirmishSave.twoPlayers == false)){
			// The general list is indexed by the current team's value.
			gameState.gameWorld.aiLogic.doTurn(level.generalList.get(getTurnManager().getCurrTeam()));
		}	

		attackLogic.update();
		attackLogic.casualtiesTextUpdate();
		gameState.gameStateRender.centreCamHelper.artilleryFollowUpdate();
		gameState.gameStateRender.centreCamHelper.updateCenteringCam();
		colour.update();		
		
		//A living type 4 unit resting exactly on a type 12 tile is turned into a land unit
		for(Unit unit : level.getUnits()){
			// Math.ceil equals the value only for whole numbers, so a render position of 3.4 (ceil
			// 4) fails and the unit is converted only once it sits exactly on a tile, never
			// mid-move.
			if(unit.getMainType() == 4 
					&& unit.isDead() == false
					&& Math.ceil(unit.getRenderPosition().x) == unit.getRenderPosition().x
					&& Math.ceil(unit.getRenderPosition().y) == unit.getRenderPosition().y
					&& tileHelper.getTerrainAtTile((int)unit.getRenderPosition().x, (int)unit.getRenderPosition().y) == 12){

				unitSelectionLogic.unselectUnits();
				// The converted unit is appended to the unit list, so the last element is taken as
				// the new unit.
				unit.changeToLandUnit(gameState, level.getUnits());
				Unit newUnit = level.getUnits().get(level.getUnits().size()-1);
				gameState.gameWorld.lineOfSightManager.resetUnitAndCountryLOS(newUnit);
				// Zeroing attacks and movement points stops the new land unit from acting in the
				// same turn.
				newUnit.setAttacksPerTurnRemaining(0);
				newUnit.setMp(0);
				// The list was just changed, which a for-each over an ArrayList can't continue
				// past, so at most one unit converts per update.
				break;
			}
		}

		//Update ui
		boolean allUnitsMoved = true;
		// allUnitsMoved stays true only when no living unit of the current team has movement
		// points left; with no such units at all it is true.
		for(Unit unit : gameState.gameWorld.level.getUnits()){
			if(unit.isDead() == false && unit.getMp() > 0 && unit.getCountry() == turnManager.getCurrTeam()){
				allUnitsMoved = false;
			}
		}
		if(allUnitsMoved){
			// Style and disabled checks run before each setter so the buttons are only touched
			// when their state actually changes.
			if(gameState.gameStateStage.nextUnitButton.isDisabled() == false){
				gameState.gameStateStage.nextUnitButton.setDisabled(true);
			}
			// Once everything has moved, the menu and next-turn buttons turn red while
			// colour.disorderAlpha is set and plain otherwise.
			if(colour.disorderAlpha){
				if(gameState.gameStateStage.menuButton.getStyle() != Assets.menuRedButtonStyle )
					gameState.gameStateStage.menuButton.setStyle(Assets.menuRedButtonStyle);
				
				if(gameState.gameStateStageMenu.nextTurnButton.getStyle() != Assets.textButtonStyleRed )
					gameState.gameStateStageMenu.nextTurnButton.setStyle(Assets.textButtonStyleRed);
			}
			else {
				if(gameState.gameStateStage.menuButton.getStyle() != Assets.menuButtonStyle )
					gameState.gameStateStage.menuButton.setStyle(Assets.menuButtonStyle);
				
				if(gameState.gameStateStageMenu.nextTurnButton.getStyle() != Assets.textButtonStyle )
					gameState.gameStateStageMenu.nextTurnButton.setStyle(Assets.textButtonStyle);
			}
		}
		else{
			// Units can still move, so the next-unit button is re-enabled and both other buttons
			// return to their plain style.
			if(gameState.gameStateStage.nextUnitButton.isDisabled() == true){
				gameState.gameStateStage.nextUnitButton.setDisabled(false);
				gameState.gameStateStage.nextUnitButton.setStyle(Assets.nextUnitButtonStyle);

			}
			if(gameState.gameStateStage.menuButton.getStyle() != Assets.menuButtonStyle )
				gameState.gameStateStage.menuButton.setStyle(Assets.menuButtonStyle);
				
			if(gameState.gameStateStageMenu.nextTurnButton.getStyle() != Assets.textButtonStyle )
				gameState.gameStateStageMenu.nextTurnButton.setStyle(Assets.textButtonStyle);
		}
	}

	/**
	 * Each reinforcement tile with no unit on it creates a unit stamped with the current turn
	 * number.
	 */
	public void updateReinforcementTiles(){
		boolean newUnitCreated = false; // troop ships are only created when a new unit was added
		List<ReinforcementTiles> localArray = gameState.gameWorld.level.getReinforcementTiles();
		int size = localArray.size();
		for(int i = 0; i < size; i++){
			ReinforcementTiles reinforcementTile = localArray.get(i);
			int x = reinforcementTile.getX();
			int y = reinforcementTile.getY();
			if(tileHelper.isTileEmpty(x, y)){ //if no unit is on tile it creates unit
				reinforcementTile.createUnit(gameState, level.getUnits(), unitSpriteStats, getTurnManager().getCurrTurn());
				newUnitCreated = true;
			}
		}	
		// Troop ships are created once after the loop, however many tiles produced units.
		if(newUnitCreated){
			Unit.createTroopShips(gameState, level.getUnits());
		}
	}
	
	/**
	 * Records the last render position, then steps the sprite toward the current path point on x,
	 * then on y; when a step passes the point, the overshoot is kept and the sprite snaps to the
	 * point.
	 */
	void updateUnitRenderPosition(Unit unit){

		unit.getLastRenderPosition().x = unit.getRenderPosition().x;
		unit.getLastRenderPosition().y = unit.getRenderPosition().y;
				
		if(unit.moveRendering == true){

			// Index of the path point the sprite is currently heading for.
			int point = unit.currPointOnPathToDest;

			Vector2 renderPos = unit.getRenderPosition();
						
			//Units hidden from the current player move fast, visible ones move slowly.
			float renderMoveSpeed;
			if (lineOfSightManager.isUnitVisibleToCurrentPlayerForRender(unit) == false) {
				renderMoveSpeed = UNIT_RENDER_MOVE_SPEED_FAST_FORWARD;
			}
			else{
				renderMoveSpeed = UNIT_RENDER_MOVE_SPEED;
			}			
			
			Vector2 nextPos = unit.getRenderPathToDestination().get(point);
			float distanceTooFar = 0;
			
			if(nextPos.x < renderPos.x){				
				
				// Example at speed 0.2: render x 3.1 heading for 3.0 steps to 2.9, passes the
				// point, keeps an overshoot of 0.1 and snaps to 3.0.
				unit.setRenderPosition(renderPos.x - (renderMoveSpeed), renderPos.y);												
				
				if(nextPos.x >= renderPos.x){
					//Moved past the next position: remember the overshoot and snap back onto it.
					distanceTooFar = nextPos.x - renderPos.x; 					
					unit.setRenderPosition(nextPos.x, renderPos.y);
				}
			}
			if(nextPos.x > renderPos.x){				
				
				unit.setRenderPosition(renderPos.x + (renderMoveSpeed), renderPos.y);	
				
				if(nextPos.x <= renderPos.x){
					//Moved past the next position: remember the overshoot and snap back onto it.
					distanceTooFar = renderPos.x - nextPos.x;
					unit.setRenderPosition(nextPos.x, renderPos.y); //Snaps to exact position
				}
			}			
			if(nextPos.y < renderPos.y){				
				
				unit.setRenderPosition(renderPos.x, renderPos.y - (renderMoveSpeed));		
				
				if(nextPos.y >= renderPos.y){
					distanceTooFar = nextPos.y - renderPos.y;
					unit.setRenderPosition(renderPos.x, nextPos.y);
				}
			}			
			if(nextPos.y > renderPos.y){				
				
				unit.setRenderPosition(renderPos.x, renderPos.y + (renderMoveSpeed));

				if(nextPos.y <= renderPos.y){
					distanceTooFar = renderPos.y - nextPos.y;
					unit.setRenderPosition(renderPos.x, nextPos.y);
				}
			}						
								
			// Reaching the unit's logical position ends the move and resets the path index for the
			// next move.
			if(unit.getPosition().x == renderPos.x && unit.getPosition().y == renderPos.y){
				unit.moveRendering = false;
				unit.currPointOnPathToDest = 0;
			} //Otherwise advance to the next point on the path once this one is reached
			else if(nextPos.x == renderPos.x && nextPos.y == renderPos.y
					&& unit.currPointOnPathToDest +1 < unit.getRenderPathToDestination().size()){
				unit.currPointOnPathToDest++;
			}
			
			//Carry the overshoot on towards the current path point
			if(unit.moveRendering == true && distanceTooFar != 0){
				nextPos = unit.getRenderPathToDestination().get(unit.currPointOnPathToDest);

				if(nextPos.x < renderPos.x){					
					unit.setRenderPosition(renderPos.x - distanceTooFar, renderPos.y);					
					
					if(nextPos.x >= renderPos.x){
						unit.setRenderPosition(nextPos.x, renderPos.y);
					}
				}

				if(nextPos.x > renderPos.x){
					unit.setRenderPosition(renderPos.x + distanceTooFar, renderPos.y);
					
					if(nextPos.x <= renderPos.x){
						unit.setRenderPosition(nextPos.x, renderPos.y);
					}
				}

				
				if(nextPos.y < renderPos.y){					
					unit.setRenderPosition(renderPos.x, renderPos.y - distanceTooFar);
					
					if(nextPos.y >= renderPos.y){
						unit.setRenderPosition(renderPos.x, nextPos.y);
					}
				}
				if(nextPos.y > renderPos.y){
					unit.setRenderPosition(renderPos.x, renderPos.y + distanceTooFar);
					
					if(nextPos.y <= renderPos.y){

						unit.setRenderPosition(renderPos.x, nextPos.y);
						
					}
				}

				
			}

		}
	}	
	/**
	 * Package-private and set only in setup; getTurnManager returns null before then.
	 */
	TurnManager turnManager;
	public TurnManager getTurnManager(){
		return turnManager;
	}
	
	public void newPlayerTurnSave(){
	}
	
	/**
	 * Releases the map and renderer loaded in setup, so it must only be called after setup.
	 */
	public void dispose(){		
		map.dispose();
		tileRenderer.dispose();
	}
}
