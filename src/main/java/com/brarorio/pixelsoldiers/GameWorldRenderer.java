/*
 * Draws the battle map's overlays and units into the tile renderer's batch, using the game state's
 * level, line-of-sight manager, selection logic and colour settings. The overlays are unit flags,
 * victory markers, move and target tiles, speech bubbles, unit formations, casualty numbers,
 * reinforcement flags, fog tiles and trenches. Most public methods begin and end the shared batch
 * themselves. drawUnitShadow, renderTargetsTiles and renderGunSmoke draw without beginning it, so
 * they only work when called inside one of those open batches. Many sprites come from shared
 * Assets fields, so colour, alpha and bounds set here persist until the next user sets them.
 * interpolate blends a unit's last and current positions by the fraction stored through
 * setInterpolation.
 */
package com.brarorio.pixelsoldiers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.game.Assets;
import com.brarorio.game.GameJP;
import com.brarorio.game.TileLosSprite;
import com.brarorio.game.UnitSpriteStats;
import com.brarorio.pixelsoldiers.entities.CasualtyTile;
import com.brarorio.pixelsoldiers.entities.TrenchTile;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.reference.Era;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.GameStateRender;

import java.util.Iterator;
import java.util.List;

public class GameWorldRenderer {

	/**
	 * Copied from the render state once in the constructor; units, level, sight and colour
	 * settings are all read through it.
	 */
	GameState gameState;
	/**
	 * Supplies tileLayer, whose tile width and height turn every tile coordinate into pixels.
	 */
	GameStateRender gRender;
	
	/**
	 * Reused text measurer; renderRecentCasulties loads each casualty string into it to read the
	 * width used for centring.
	 */
	GlyphLayout layout;
	
	// doubles
	public double interpolation;

	// alpha
	public static final float ALPHA_TILE_UNSEEN_BY_THIS = 0.7f;
	/**
	 * Together with ALPHA_TILE_UNSEEN_BY_THIS, gives the dark overlay alpha in
	 * renderOutOfSightTilesOLD: 0.7 when the player sees a tile but the selected unit or tile does
	 * not, 0.85 when the player cannot see it at all.
	 */
	public static final float ALPHA_TILE_UNSEEN_BY_ALL = 0.85f;

	/**
	 * Added once in the sideways layout of renderUnits: it is part of the column height h and is
	 * added back to Y before the per-figure steps start subtracting.
	 */
	public static final float UNIT_HEIGHT_INITIAL_INCREASE_WHEN_INF_SIDEWAYS = 4.8f;

	// sprites height and width (used by rendering)
	public static final float SPRITE_INFANTRY_WIDTH = 5;
	/**
	 * Used for main type 0, for unlisted main types, and for each crew figure drawn beside a type
	 * 2 gun.
	 */
	public static final float SPRITE_INFANTRY_HEIGHT= 14;
	
	public static final float SPRITE_CASULTY_WIDTH = 15;
	public static final float SPRITE_CASULTY_HEIGHT= 15;
	
	public static final float SPRITE_CAVALRY_WIDTH = 6;	
	public static final float SPRITE_CAVALRY_HEIGHT= 16;
	
	public static final float SPRITE_CAVALRY_SIDE_WIDTH = 12;	
	public static final float SPRITE_CAVALRY_SIDE_HEIGHT= 16;
	
	public static final float SPRITE_ARTILLERY_WIDTH= 32;
	/**
	 * Shared by main types 2, 3, 4 and 6 as the base sprite size before their own gun or ship
	 * sprite is placed at its origin.
	 */
	public static final float SPRITE_ARTILLERY_HEIGHT = 32;	
	
	public static final float SPRITE_SHIP_WIDTH= 32;
	public static final float SPRITE_SHIP_HEIGHT = 32;	
	
	/**
	 * Side of both victory marker sprites. They start half a tile left of and below the location,
	 * so their centre meets the tile centre only with 32-pixel tiles: pos.x 3 gives x from 80 to
	 * 144, centred at 112 = 3.5*32.
	 */
	public static final float STAR_SIZE = 64;
	
	/**
	 * Multiplies spWidth and spHeight when unit sprite bounds are set; at 1, sprites keep their
	 * native pixel size.
	 */
	public float SPRITE_TO_TILE_SCALE = 1;
	
	/**
	 * Set per unit by the switch in renderUnits; renderUnitsAir reads them without setting them,
	 * so it uses what the last renderUnits pass left.
	 */
	float spHeight, spWidth; // holds width and height to draw unit
	
	/**
	 * Vertical step between figures in the sideways column: each figure is drawn this much lower
	 * than the one before.
	 */
	public static final float UNIT_HEIGHT_INCREASE_WHEN_INF_SIDEWAYS = (float) 4.8f;
	
	/**
	 * When false, interpolate returns the current position, so units jump between tiles instead of
	 * sliding.
	 */
	boolean useInterpolationInGame = true;
	
	/**
	 * The game state is copied once here, so a later change to gameStateRender.gameState is not
	 * seen by this renderer.
	 */
	public GameWorldRenderer(GameStateRender gameStateRender){
		this.gRender = gameStateRender;
		gameState = gameStateRender.gameState;
		layout = new GlyphLayout();
	}

	/**
	 * Marks each living unit the current player can see with a 9x9 flag in the top-left corner of
	 * its tile, then shades it by state.
	 */
	public void renderFlags(){
		Batch batch = gameState.gameWorld.tileRenderer.getBatch();
		batch.begin();
		
        float tileWidth = gRender.tileLayer.getTileWidth();
        float tileHeight = gRender.tileLayer.getTileHeight();

		Sprite sprite;

		for(Unit unit: gameState.gameWorld.level.getUnits())
		{
			if(unit.isDead()){
				continue;
			}

			if(!gameState.gameWorld.lineOfSightManager.isUnitVisibleToCurrentPlayerForRender(unit)){
				continue;
			}

			sprite = unit.getFlagSprite(); 		
			float w = 9;
			float h = 9;			
			// Y axis points up: with square 32-pixel tiles and y 2, y = 32-9-1+64 = 86, so the
			// flag ends one pixel below the tile's top edge at 96.
			float y = ((tileHeight-h-1) + unit.getInterpolatedRenderPos().y*tileWidth);
			float x = (unit.getInterpolatedRenderPos().x*tileWidth+1);
			sprite.setBounds(x ,	y,	w, h);
			sprite.draw(batch);

			// Running out of attacks takes precedence: such a unit gets the black shade even if it
			// can still move, and grey shows only while attacks remain.
			if(unit.getAttacksPerTurnRemaining() < 1){
				// whitePixel is a shared sprite; the colour and alpha set here stay on it until
				// the next user sets them.
				sprite = Assets.whitePixel;
				sprite.setColor(Color.BLACK);
				sprite.setAlpha(0.7f);
				sprite.setBounds(x,	y, w, h);
				sprite.draw(batch);
			}else if(unit.getMp() == 0){
				sprite = Assets.whitePixel;
				sprite.setColor(Color.LIGHT_GRAY);
				sprite.setAlpha(0.8f);
				sprite.setBounds(x,	y, w, h);
				sprite.draw(batch);				
			}

			// setColor replaces the alpha left by the black or grey shade with the colour's own
			// alpha of 1, so a red or green square hides the flag fully; disorderAlpha decides on
			// each call whether it is drawn.
			if(unit.isDisordered() && gameState.gameWorld.colour.disorderAlpha){
				sprite = Assets.whitePixel;
				sprite.setColor(Color.RED);
				sprite.setBounds(x,	y, w, h);
				sprite.draw(batch);
			}
			
			if(unit.isRecovering() && gameState.gameWorld.colour.disorderAlpha){
				sprite = Assets.whitePixel;
				sprite.setColor(Color.GREEN);
				sprite.setBounds(x,	y, w, h);
				sprite.draw(batch);
			}			
			
			
		}
		batch.end();
	}

	/**
	 * Draws primary victory locations as stars and secondary ones as diamonds, tinted with the
	 * owning country's colour or white when the owner is -1. With renderingPulsatingAlpha false
	 * every marker is drawn fully opaque; with it true only markers on tiles hidden from the
	 * current player are drawn, faded to alphaReallySlow.
	 */
	public void renderVc(boolean renderingPulsatingAlpha){
		Batch batch = gameState.gameWorld.tileRenderer.getBatch();
		batch.begin();

		VictoryLocation vl;
		Sprite sprite;
		Vector2 pos;
		List<VictoryLocation> localArray  = gameState.gameWorld.level.getVictoryLocations();
		// Holds the last index; an empty list gives -1, so the loop body never runs.
		int size = localArray.size()-1;
		for(int i = 0; i<= size; i++){
			vl = localArray.get(i);
			pos = vl.getPos();		
			sprite = Assets.star;
			sprite.setBounds((pos.x-0.5f)*gRender.tileLayer.getTileWidth(),
					(pos.y-0.5f)*gRender.tileLayer.getTileHeight(),
					STAR_SIZE, STAR_SIZE);
			int owner = vl.getOwner();
			if(owner != -1){
				// The owner is used directly as an index into the country colour array, so it must
				// be a valid country number.
				sprite.setColor(GameJP.COUNTRY.getCountryColour()[owner]);
			}
			else{
				sprite.setColor(Color.WHITE);
			}

			// Forces full opacity after setColor, whatever alpha the owner's colour carries.
			sprite.setAlpha(1);

			if(renderingPulsatingAlpha){
				// Positions are truncated to whole tile indices for the sight check.
				if(!gameState.gameWorld.lineOfSightManager.isTileVisibleToCurrentPlayerForRender((int)pos.x,(int)pos.y)){
					sprite.setAlpha(gameState.gameWorld.colour.alphaReallySlow);
					sprite.draw(batch);
				}
			}else{
				sprite.draw(batch);
			}			
		}

		// Same steps for secondary locations, using the diamond sprite in place of the star.
		localArray  = gameState.gameWorld.level.getVictoryLocationsSecondary();
		size = localArray.size()-1;
		for(int i = 0; i<= size; i++){
			vl = localArray.get(i);
			pos = vl.getPos();		
			sprite = Assets.diamond;
			sprite.setBounds((pos.x-0.5f)*gRender.tileLayer.getTileWidth(),
					(pos.y-0.5f)*gRender.tileLayer.getTileHeight(),
					STAR_SIZE, STAR_SIZE);
			int owner = vl.getOwner();
			if(owner != -1){
				sprite.setColor(GameJP.COUNTRY.getCountryColour()[owner]);
			}
			else{
				sprite.setColor(Color.WHITE);
			}

			sprite.setAlpha(1);

			if(renderingPulsatingAlpha){
				if(!gameState.gameWorld.lineOfSightManager.isTileVisibleToCurrentPlayerForRender((int)pos.x,(int)pos.y)){
					sprite.setAlpha(gameState.gameWorld.colour.alphaReallySlow);
					sprite.draw(batch);
				}
			}else{
				sprite.draw(batch);
			}			

		}
		batch.end();
	}

	/**
	 * With a unit selected, draws the selected marker on its tile when selectedAlpha is on, then
	 * its attack targets; renderTargetsTiles draws into the batch begun here. With no selection
	 * nothing is begun or drawn.
	 */
	public void renderUnitTargetTiles(){
		Batch batch = gameState.gameWorld.tileRenderer.getBatch();
		Unit unit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
		if(unit != null){
			batch.begin();
			Sprite sp = Assets.selected;
			if(gameState.gameWorld.colour.selectedAlpha){
				sp.setBounds(unit.getPosition().x*gRender.tileLayer.getTileWidth(), (int)unit.getPosition().y*gRender.tileLayer.getTileHeight(), gRender.tileLayer.getTileWidth(), gRender.tileLayer.getTileHeight());
				sp.draw(batch);
			}
			renderTargetsTiles(unit);
			batch.end();
		}
	}

	/**
	 * Draws the current possibleMove frame on each tile in the selected unit's moveable set;
	 * nothing is drawn while the unit is firing.
	 */
	public void renderPossibleMoveTiles(){
		Batch batch = gameState.gameWorld.tileRenderer.getBatch();
		Unit unit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
		if(unit != null){
			if(unit.isFiring){
				return;
			}
			batch.begin();
			// Looping is off, so once the animation time passes its length the last frame is held.
			Sprite sp = Assets.possibleMove.getKeyFrame(gameState.getAnimationTimeTile(), false);
			// Alpha and size are set once because the same frame sprite is moved to every tile;
			// only its position changes in the loop.
			sp.setAlpha(gameState.gameWorld.colour.alphaMoveTiles); 
			sp.setSize(gRender.tileLayer.getTileWidth(), gRender.tileLayer.getTileHeight());

			for(Iterator<Vector2> itr = unit.getTilesMoveable().iterator();itr.hasNext();){
				Vector2 tilePos = itr.next();
				sp.setPosition(tilePos.x*gRender.tileLayer.getTileWidth(), tilePos.y*gRender.tileLayer.getTileHeight());
				sp.draw(batch);
			}		
			batch.end();
		}
	}

	/**
	 * The batch is begun only when a tile is selected and selectedAlpha is on, so otherwise the
	 * call draws nothing.
	 */
	public void renderTerrainTileMarkers(){
		Batch batch = gameState.gameWorld.tileRenderer.getBatch();
		if(gameState.gameWorld.unitSelectionLogic.isTileSelected()){
			Vector2 v = gameState.gameWorld.unitSelectionLogic.getSelectedTile();
			if(gameState.gameWorld.colour.selectedAlpha){
				batch.begin();
				Sprite sp = Assets.selectedTerrain;
				sp.setBounds(v.x*gRender.tileLayer.getTileWidth(), (int)v.y*gRender.tileLayer.getTileHeight(), gRender.tileLayer.getTileWidth(), gRender.tileLayer.getTileHeight());
				sp.draw(batch);
				batch.end();
			}
		}
	}

	/**
	 * Only during a human turn, shows the enemy-spotted bubble for the first unit in list order
	 * that belongs to the current team and has justFoundEnemy set; the break limits it to one
	 * bubble per call.
	 */
	public void renderSpeeches(){
		if(gameState.gameWorld.getTurnManager().isHumanTurn()){

			Batch batch = gameState.gameWorld.tileRenderer.getBatch();
			int curTeam = gameState.gameWorld.getTurnManager().getCurrTeam();
			List<Unit> units = gameState.gameWorld.level.getUnits();
			int i = 0;
			int numUnits = units.size();
			Unit unit;
			for(i = 0; i < numUnits; i++){
				unit = units.get(i);
				if(unit.getCountry() == curTeam && unit.justFoundEnemy){
					renderSpeechBubble(batch, unit, Assets.speechBubbleEnemySpotted);
					break;
				}
				else if(unit.isDead()){
					continue;
				}
			}
		}
	}

	/**
	 * Shows the charge bubble above the first living unit in list order with showSpeechCharge set,
	 * whatever its team; at most one per call.
	 */
	public void renderSpeechCharge(){
		Batch batch = gameState.gameWorld.tileRenderer.getBatch();
		List<Unit> units = gameState.gameWorld.level.getUnits();
		int i = 0;
		int numUnits = units.size();
		Unit unit;
		for(i = 0; i < numUnits; i++){
			unit = units.get(i);
			if(!unit.isDead() && unit.showSpeechCharge){
				renderSpeechBubble(batch, unit, Assets.speechBubbleCharge);
				break;
			}
		}
	}

	/**
	 * Begins and ends the batch itself, so callers must not have it open. The bubble keeps its own
	 * size and uses the unit's tile position, not the interpolated one: tile (5,3) with 32-pixel
	 * tiles gives x 96 and y 120.
	 */
	void renderSpeechBubble(Batch batch, Unit unit, Sprite sp){
		batch.begin();
		float y = (unit.getPosition().y+0.75f)*gRender.tileLayer.getTileHeight();
		float x = ((unit.getPosition().x-2)*gRender.tileLayer.getTileWidth());
		sp.setBounds(x, y, sp.getWidth(), sp.getHeight());
		sp.draw(batch);
		batch.end();
	}

	/**
	 * Draws each living, visible unit of main type 5 as its aircraft sprite at the interpolated
	 * position, with gun smoke while it fires.
	 */
	public void renderUnitsAir(){
		Batch batch = gameState.gameWorld.tileRenderer.getBatch();
		batch.begin();
		float y = 0;
		List<Unit> units = gameState.gameWorld.level.getUnits();
		int i = 0;
		int numUnits = units.size();
		Unit unit;
		for(i = 0; i < numUnits; i++){
			unit = units.get(i);			
			if(unit.getMainType() == 5 || unit.getMainType() == 5){
				if(!unit.isDead())
				if(gameState.gameWorld.lineOfSightManager.isUnitVisibleToCurrentPlayerForRender(unit)){
					boolean isFiring = unit.isFiring ;
					// The base sprite is only placed to give the aircraft its origin; it is never
					// drawn here.
					Sprite sp = unit.getSprite(gameState.getStateTime());
					y  = ((unit.getInterpolatedRenderPos().y)*gRender.tileLayer.getTileHeight());

					sp.setBounds(unit.getInterpolatedRenderPos().x*gRender.tileLayer.getTileWidth(),
							y,
							spWidth*SPRITE_TO_TILE_SCALE,
							spHeight*SPRITE_TO_TILE_SCALE);

					Sprite spriteAircraft = unit.getSpriteAircraft(gameState.getAnimationTimeShip());
					// The aircraft keeps its own size and takes only x and y from the base sprite.
					spriteAircraft.setBounds(sp.getX(), sp.getY(), spriteAircraft.getWidth(), spriteAircraft.getHeight());
					spriteAircraft.draw(batch);

					if(isFiring){
						renderGunSmoke(unit, spriteAircraft);
					}	

				}
			}

		}
		batch.end();
	}
	
	
	
	/**
	 * Draws every living unit the current player can see, except main type 5, which renderUnitsAir
	 * handles. Each base sprite is sized by main type and placed at its interpolated tile origin.
	 * Then type 2 draws crew figures and its gun, type 6 its artillery sprite, types 3 and 4 their
	 * ship sprite, and all others a formation laid out by facing.
	 */
	public void renderUnits(){

		// Supplies the figure count per unit and whether all cavalry or all infantry are drawn in
		// skirmish spacing.
		UnitSpriteStats unitSpriteStats=gameState.gameWorld.unitSpriteStats;

		Batch batch = gameState.gameWorld.tileRenderer.getBatch();

		Unit unit;
		float y = 0;
		int i = 0;


		batch.begin();
		float spriteWSpace;
		float unitWSpace;

		float tileHeight = gRender.tileLayer.getTileHeight();
		float tileWidth = gRender.tileLayer.getTileWidth();

		float leftx, rightx;
		float bufferX = 0;
		
		List<Unit> units = gameState.gameWorld.level.getUnits();
		int numUnits = units.size();
		float h;
		for(i = 0; i < numUnits; i++){
			unit = units.get(i);
			if(unit.isDead()){
				continue;
			}

			if(!gameState.gameWorld.lineOfSightManager.isUnitVisibleToCurrentPlayerForRender(unit)){
				continue;
			}

			// This one sprite is moved step by step for every figure of the unit, so the order of
			// the setX and setY calls below decides where each figure lands.
			Sprite sp = unit.getSprite(gameState.getStateTime());

			Sprite infantryWeaponSprite = unit.getinfantryWeaponSprite();
			int numSpritesToDisplay = unitSpriteStats.getNumSpritesToDisplay(unit);

			boolean isFiring = unit.isFiring ;

			// Sets the base size: 0 infantry, 1 cavalry, 2, 3, 4 and 6 the 32x32 artillery size,
			// anything else infantry.
			switch(unit.getMainType()){
			case 0:       	
				spWidth = SPRITE_INFANTRY_WIDTH;  spHeight= SPRITE_INFANTRY_HEIGHT;
				break;
			case 1:
				spWidth = SPRITE_CAVALRY_WIDTH;  spHeight= SPRITE_CAVALRY_HEIGHT;
				break;
			case 2:
				spWidth = SPRITE_ARTILLERY_WIDTH;  spHeight= SPRITE_ARTILLERY_HEIGHT;
				break;
			case 3:
				spWidth = SPRITE_ARTILLERY_WIDTH;  spHeight= SPRITE_ARTILLERY_HEIGHT;
				break;
			case 4:
				spWidth = SPRITE_ARTILLERY_WIDTH;  spHeight= SPRITE_ARTILLERY_HEIGHT;		
				break;
			case 6:
				spWidth = SPRITE_ARTILLERY_WIDTH;  spHeight= SPRITE_ARTILLERY_HEIGHT;	
				break;
			default:
				spWidth = SPRITE_INFANTRY_WIDTH;  spHeight= SPRITE_INFANTRY_HEIGHT;		
				break;
			}


			y  = ((unit.getInterpolatedRenderPos().y)*tileHeight);

			sp.setBounds((unit.getInterpolatedRenderPos().x)*tileWidth,
					y,
					spWidth*SPRITE_TO_TILE_SCALE,
					spHeight*SPRITE_TO_TILE_SCALE);

			if(unit.getMainType()== 2){

				// Draw gun & shadow
				Sprite spArt = unit.getSpriteArtillery(gameState.getAnimationTimeShip());
				spArt.setBounds(sp.getX(),sp.getY(), spArt.getWidth(), spArt.getHeight());	


				// The first crew figure sits one pixel in from the tile's top-right corner and
				// each next one 6 pixels further left: with 32-pixel tiles at x 64, figures start
				// at 64+32-5-1 = 90, then 84 and 78.
				float artManX = sp.getX()+gameState.gameWorld.tileHelper.getTileWidth()-SPRITE_INFANTRY_WIDTH - 1;
				float artManY = sp.getY()+gameState.gameWorld.tileHelper.getTileHeight()-SPRITE_INFANTRY_HEIGHT - 1;
				float artManW =SPRITE_INFANTRY_WIDTH;
				float artManH =SPRITE_INFANTRY_HEIGHT;

				for(int j =0; j< numSpritesToDisplay; j++){	
					sp.setBounds(artManX-(j*6), artManY, artManW, artManH);
					// The shadow goes first so the figure and its weapon are drawn over it.
					drawUnitShadow(sp.getX(), sp.getY());
					sp.draw(batch);
					infantryWeaponSprite.setBounds(sp.getX(),sp.getY(), sp.getWidth(), sp.getHeight());
					infantryWeaponSprite.draw(batch);
				}    

				// The gun is drawn after its crew, so it appears in front of them.
				spArt.draw(batch);
				if(isFiring){
					renderGunSmoke(unit, spArt);
				}

			}else
				if(unit.getMainType() == 6){
					Sprite spArt = unit.getSpriteArtillery(gameState.getAnimationTimeShip());
					spArt.setBounds(sp.getX(),sp.getY(), spArt.getWidth(), spArt.getHeight());	
					spArt.draw(batch);
					if(isFiring){
						renderGunSmoke(unit, spArt);
					}
				}else
					if(unit.getMainType() == 3   ||
					unit.getMainType() == 4 ){
						Sprite spShip = unit.getSpriteShip(gameState.getAnimationTimeShip());
						spShip.setBounds(sp.getX(),sp.getY(), spShip.getWidth(), spShip.getHeight());	
						spShip.draw(batch);
						if(isFiring){
							renderGunSmoke(unit, spShip);
						}
					}else if(unit.getMainType() != 5)

					{
						// All other Units

						if(unit.getFacing() != 0 && unit.getFacing() != 3){

							// How much extra height?
							h = UNIT_HEIGHT_INITIAL_INCREASE_WHEN_INF_SIDEWAYS + sp.getHeight() + (UNIT_HEIGHT_INCREASE_WHEN_INF_SIDEWAYS * numSpritesToDisplay) - UNIT_HEIGHT_INCREASE_WHEN_INF_SIDEWAYS;

							// Sideways facing (not 0 or 3) stacks figures in a column. h is its
							// height: with 14-pixel figures and 3 of them, h = 4.8+14+14.4-4.8 =
							// 28.4. topY puts the sprite's top at the tile's top, and newTopY
							// lowers it by half the spare height: with a 32-pixel tile at 0,
							// 18-1.8 = 16.2, then 17.1 after the 0.9 offset.
							float topY = (sp.getY()+ tileHeight)-sp.getHeight();
							float newTopY = topY - ((tileHeight-h)/2);
							sp.setY(0.9f+newTopY);
							// Infantry moves right by half a tile; other types are centred on the
							// tile's middle by also subtracting half their width.
							if(unit.getMainType() == 0){
								// change for infantry
								sp.setX(sp.getX()+(tileWidth/2));
							}else{
								sp.setX((sp.getX()+(tileWidth/2))-(sp.getWidth()/2));
							}
							// Now reset to ensure move down or cavalry not offset;
							sp.setY(sp.getY()+UNIT_HEIGHT_INITIAL_INCREASE_WHEN_INF_SIDEWAYS);		

							for(int j =0; j< numSpritesToDisplay; j++){	
								sp.setY(sp.getY()-UNIT_HEIGHT_INCREASE_WHEN_INF_SIDEWAYS);		

								// Infantry draws a second figure one sprite width to the left,
								// then restores X, so each step shows two figures side by side.
								if(unit.getMainType() == 0){
					
									sp.setX(sp.getX()-(sp.getWidth()));
									sp.draw(batch);
									sp.setX(sp.getX()+(sp.getWidth()));
								}

								sp.setBounds(sp.getX(),sp.getY(), sp.getWidth(), sp.getHeight());
																
								sp.draw(batch);
							}

						}else{
							// Front or back facing lays figures out in a row. spriteWSpace is the
							// step between figures and unitWSpace the row width. Era 2 adds a
							// 2-pixel gap, and skirmishing, or cavalry drawn as skirmishers, sets
							// it to 4, the later check winning.
							spriteWSpace = sp.getWidth();
							unitWSpace = sp.getWidth()*numSpritesToDisplay;        	 


							leftx = sp.getX();
							if(Era.getEra() == 2){
								bufferX = 2;
								spriteWSpace = sp.getWidth()+bufferX;
								unitWSpace = spriteWSpace*numSpritesToDisplay;        	        
							}
							if((unit.getMainType()==1 && unitSpriteStats.renderAllCavalryAsSkirmisher())
									|| unit.isSkirmishing()){
								bufferX = (float) 4;
								spriteWSpace = sp.getWidth()+bufferX;
								unitWSpace = spriteWSpace*numSpritesToDisplay;        	        
							}   

							// rightx is where the row would start to end flush with the tile's
							// right edge; the midpoint of leftx and rightx centres it. With a
							// 32-pixel tile at 0, 5-pixel figures, 4 of them and no gap: width 20,
							// rightx 12, start 6.
							rightx = (sp.getX()+ (tileWidth-unitWSpace));

							
							sp.setX(((rightx-leftx)/2)+leftx);
							
							if(unit.getMainType()==1){
								if(unit.isSkirmishing()||unitSpriteStats.renderAllCavalryAsSkirmisher()){
									sp.setX(sp.getX()+2);	
								}
							
							}
							
							// Moves Y halfway between the tile bottom and the y that puts the
							// sprite's top at the tile's top: with square 32-pixel tiles and
							// 14-pixel figures at 0, topY 18 gives y 9.
							float topY = (sp.getY()+tileWidth)-sp.getHeight();
							sp.setY((topY-sp.getY())/2+sp.getY());
							for(int j =0; j< numSpritesToDisplay; j++){	
								// Infantry adds a back-rank figure shifted up and right (5 and 1,
								// or 6 and 4 when skirmishing), drawn before the front figure so
								// the front one overlaps it; X and Y are then restored.
								if(unit.getMainType() == 0){
									
									// non skirmish or thin line
									float BACK_RANK_CHANGE_Y = 5;
									float BACK_RANK_CHANGE_X = 1;
									if(unit.isSkirmishing() || unitSpriteStats.renderAllInfantryAsSkirmisher()){
										// Skirmish
										BACK_RANK_CHANGE_Y = 6;
										BACK_RANK_CHANGE_X = 4;
									}

									sp.setY(sp.getY()+BACK_RANK_CHANGE_Y);
									sp.setX(sp.getX()+BACK_RANK_CHANGE_X);
									sp.setBounds(sp.getX(),sp.getY(), sp.getWidth(), sp.getHeight());
									sp.draw(batch);
									infantryWeaponSprite.setBounds(sp.getX(),sp.getY(), sp.getWidth(), sp.getHeight());
									infantryWeaponSprite.draw(batch);
									drawUnitShadow(sp.getX(),sp.getY());
									sp.setY(sp.getY()-BACK_RANK_CHANGE_Y);
									sp.setX(sp.getX()-BACK_RANK_CHANGE_X);
								}

								drawUnitShadow(sp.getX(),sp.getY());
								infantryWeaponSprite.setBounds(sp.getX(),sp.getY(), sp.getWidth(), sp.getHeight());
								infantryWeaponSprite.draw(batch);
								// Snaps the front figure to whole pixels before drawing.
								sp.setBounds((int)sp.getX(),(int)sp.getY(), (int)sp.getWidth(), (int)sp.getHeight());
								sp.draw(batch);

								if(isFiring){
									renderGunSmoke(unit, sp);
								}

								// Each branch steps right by spriteWSpace to place the next figure
								// in the row.
								if(unit.isSkirmishing()){
									sp.setX(sp.getX()+spriteWSpace);
								}else{
									if(unitSpriteStats.renderAllInfantryAsSkirmisher()){
										sp.setX(sp.getX()+spriteWSpace);
									}else{
										sp.setX(sp.getX()+spriteWSpace);
									}
								}
							}
						}
					}
		}
		batch.end();
	}

	/**
	 * Draws the shared shadow at whole-pixel coordinates with its own size, lowered by half its
	 * height so it straddles the figure's bottom edge. It does not begin the batch, so it only
	 * works inside the one renderUnits opened.
	 */
	private void drawUnitShadow(float x, float y){
		Batch batch = gameState.gameWorld.tileRenderer.getBatch();
		Sprite shadow = Assets.unitShadow;
		shadow.setBounds((int) x, (int)y-((int)shadow.getHeight()/2), (int) shadow.getWidth(), (int) shadow.getHeight());
		shadow.draw(batch);
	}

	/**
	 * Draws the current possibleAttack frame on each target tile, 0.3 more opaque than the move
	 * tiles. It relies on the batch begun by renderUnitTargetTiles and draws nothing while the
	 * unit fires.
	 */
	void renderTargetsTiles(Unit unit){
		if(!unit.isFiring){
			Batch batch = gameState.gameWorld.tileRenderer.getBatch();
			Sprite sp = Assets.possibleAttack.getKeyFrame(gameState.getAnimationTimeTile(), false);
			sp.setAlpha(gameState.gameWorld.colour.alphaMoveTiles + 0.3f); 
			for(Vector2 targetLocations: unit.getTargetLocations()){
				sp.setBounds(targetLocations.x*gRender.tileLayer.getTileWidth(), (int)targetLocations.y*gRender.tileLayer.getTileHeight(), gRender.tileLayer.getTileWidth(), gRender.tileLayer.getTileHeight());
				sp.draw(batch);
			}
		}
	}

	/**
	 * Takes a looping frame from the unit's timeFireing so the smoke cycles for as long as it
	 * fires. unitSpriteStats sizes and places it against the given sprite. Draws without beginning
	 * the batch, so call it only inside an open one.
	 */
	public void renderGunSmoke(Unit unit, Sprite sp){
		Batch batch = gameState.gameWorld.tileRenderer.getBatch();
		Sprite gunSmoke = Assets.gunSmoke.getKeyFrame(unit.timeFireing, true);
		gunSmoke.setAlpha(0.7f);
		gameState.gameWorld.unitSpriteStats.setGunSmokeSizePosition(unit,sp,gunSmoke);
		gunSmoke.draw(batch);	
	}

	/**
	 * For each living unit whose recentCas is 0 or more, writes a minus sign and the number at its
	 * tile's top edge, centred across the tile; -1 means nothing to show.
	 */
	public void renderRecentCasulties(){
		Batch batch = gameState.gameWorld.tileRenderer.getBatch();
		batch.begin();
		List<Unit> units = gameState.gameWorld.level.getUnits();
		Unit unit;
		float posX, posY;
		int i = 0;
		int numUnits = units.size();
		for(i = 0; i < numUnits; i++){
			unit = units.get(i);
			if(unit.recentCas > -1){
				if(!unit.isDead()){
					String string = "-"+unit.recentCas;
					layout.setText(Assets.fontGameWorld,  string);
					posX = (unit.getInterpolatedRenderPos().x);
					posY = (unit.getInterpolatedRenderPos().y);
					// x is the tile centre minus half the measured text width: posX 2, 32-pixel
					// tiles and text 12 wide give 64+16-6 = 74.
					Assets.fontGameWorld.draw(batch,string , ((posX)*gRender.tileLayer.getTileWidth()+(gRender.tileLayer.getTileWidth()/2))-(layout.width/2),(1+posY)*gRender.tileLayer.getTileHeight());
				}
			}
		}
		batch.end();
	}

	/**
	 * A first pass checks whether any unit is marked as reinforcement, so the batch is only begun
	 * when needed. The second draws the unit's country flag, inset 8 pixels on each side, for each
	 * such unit the current player can see.
	 */
	public void renderReinforcementTiles(){
		Batch batch = gameState.gameWorld.tileRenderer.getBatch();
		Sprite sp;
		Unit unit;
		float x, y, w, h;
		int i = 0;
		boolean reinforcements = false;
		List<Unit> units = gameState.gameWorld.level.getUnits();
		int numUnits = units.size();
		for(i = 0; i < numUnits; i++){
			unit = units.get(i);	
			if(unit.isReinforcements()){
				reinforcements = true;
				break;
			}
		}

		if(reinforcements){

			// Blending is off while the flags draw, so they come out opaque whatever their alpha;
			// it is switched back on before end so later batches blend again.
			batch.disableBlending();
			batch.begin();
			for(i = 0; i < numUnits; i++){
				unit = units.get(i);
				if(unit.isReinforcements()){
					if(!gameState.gameWorld.lineOfSightManager.isUnitVisibleToCurrentPlayerForRender(unit)){
						continue;
					}

					// The country number indexes the flag array directly.
					sp = GameJP.COUNTRY.countryFlag[unit.getCountry()];
					x = unit.getPosition().x*gRender.tileLayer.getTileWidth()+8;
					y = unit.getPosition().y*gRender.tileLayer.getTileHeight()+8;
					w = gRender.tileLayer.getTileWidth()-16;
					h = gRender.tileLayer.getTileHeight()-16;
					sp.setBounds(x,y,w, h);
					sp.draw(batch);
				}
			}

			batch.enableBlending();
			batch.end();
		}
	}


	/**
	 * The line-of-sight manager's list entries already carry position, size and alpha, so each is
	 * only drawn here.
	 */
	public void renderOutOfSightTiles(){
		GameWorld gw = gameState.gameWorld;
		Batch batch = gw.tileRenderer.getBatch();
		batch.begin();
		for(TileLosSprite tileLosSprite: gw.lineOfSightManager.getOutOfSightTileList()){
			tileLosSprite.getSprite().draw(batch);
		}
		batch.end();
	}
	
	
	/**
	 * Works out fog for each tile of the tile layer grid from the current player's sight and the
	 * selected unit's or tile's sight, then draws a dark grey square whose alpha depends on the
	 * case.
	 */
	public void renderOutOfSightTilesOLD(){

		GameWorld gw = gameState.gameWorld;

		int i, j;
		boolean countryCanSeeTile;
		boolean selectedCanSeeTile;
		// Turns true on the first tile when a tile, not a unit, is selected; from then on only
		// that tile's view decides the alpha and the player's own sight is ignored.
		boolean tileSeletionMode = false;

		Batch batch = gw.tileRenderer.getBatch();
		batch.begin();
		Sprite sp = Assets.whitePixel;
		sp.setColor(Color.DARK_GRAY);
		sp.setSize(gRender.tileLayer.getTileWidth(), gRender.tileLayer.getTileHeight());

		int numTilesUp = gRender.tileLayer.getHeight();
		int numTilesAcross = gRender.tileLayer.getWidth();


		for(i = 0; i < numTilesAcross; i++){
			for(j = 0; j < numTilesUp; j++){

				countryCanSeeTile = true;

				if(!gw.lineOfSightManager.isTileVisibleToCurrentPlayerForRender(i,j)){
					countryCanSeeTile = false;
				}

				selectedCanSeeTile = true;

				// A selected unit takes priority over a selected tile; with neither selected,
				// selectedCanSeeTile stays true and only the player's sight counts.
				if(gw.unitSelectionLogic.isUnitSelected()){
					selectedCanSeeTile = false;
					if(gw.lineOfSightManager.isTileVisibleToCurrentPlayerUnitForRender(gw.unitSelectionLogic.getSelectedUnit(),i,j)){
						selectedCanSeeTile = true;
					}
				}else{
					if(gw.unitSelectionLogic.isTileSelected()){
						tileSeletionMode = true;
						selectedCanSeeTile = false;
						if(gw.lineOfSightManager.isTileVisibleToTile((int)gw.unitSelectionLogic.getSelectedTile().x, (int)gw.unitSelectionLogic.getSelectedTile().y,i,j)){
							selectedCanSeeTile = true;
						}
					}
				}

				// Can see tile
				if(tileSeletionMode){
					if(selectedCanSeeTile){
						sp.setAlpha(0);
					}else{
						sp.setAlpha(ALPHA_TILE_UNSEEN_BY_THIS);
					}
				}else
					if(countryCanSeeTile && selectedCanSeeTile){
						sp.setAlpha(0);
					}else

						if(countryCanSeeTile && !selectedCanSeeTile){
							sp.setAlpha(ALPHA_TILE_UNSEEN_BY_THIS);
						}else

							if(!countryCanSeeTile){
								sp.setAlpha(ALPHA_TILE_UNSEEN_BY_ALL);
							}

				// Fully clear tiles are skipped instead of being drawn invisibly.
				if(sp.getColor().a > 0){
					sp.setPosition(i*gRender.tileLayer.getTileWidth(), j*gRender.tileLayer.getTileHeight());
					sp.draw(batch);
				}
			}
		}
		batch.end();
	}

	
	/**
	 * Draws every casualty tile, with no sight check, at its tile origin plus its pixel offset
	 * within the tile; the casualty tile picks its own sprite from the sprite stats and unit list.
	 */
	public void renderCasultryTiles(){
		Batch batch = gameState.gameWorld.tileRenderer.getBatch();
		batch.begin();
		float tileWidth = gRender.tileLayer.getTileWidth();
		float tileHeight = gRender.tileLayer.getTileHeight();
		CasualtyTile casualtyTile;
		Sprite sp;
		for(Iterator<CasualtyTile> itrCas = gameState.gameWorld.casualtryTiles.iterator();itrCas.hasNext(); ){
			casualtyTile = itrCas.next();
			sp = casualtyTile.getSprite(gameState.gameWorld.unitSpriteStats,gameState.gameWorld.level.getUnits());
			sp.setBounds(casualtyTile.getTile().x*tileWidth+casualtyTile.getPosWithinTile().x,
					casualtyTile.getTile().y*tileHeight+casualtyTile.getPosWithinTile().y,
					sp.getWidth(), sp.getHeight());
			sp.draw(batch);
		}
		batch.end();
	}

	
	/**
	 * Draws a trench sprite for each trench with level above 0 on a tile the current player can
	 * see; frontOfTile selects the front or back sprite. With no trenches it returns before
	 * beginning the batch.
	 */
	public void renderTrenchTiles(boolean frontOfTile){
		if(gameState.gameWorld.trenchTiles.size()==0){
			return;
		}

		Batch batch = gameState.gameWorld.tileRenderer.getBatch();
		batch.begin();

		Sprite sp;
		TrenchTile trenchTile;
		for(Iterator<TrenchTile> itrTrenchTile = gameState.gameWorld.trenchTiles.iterator();itrTrenchTile.hasNext();){
			trenchTile = itrTrenchTile.next();

			if(trenchTile.getLevel()>0){

				// Check it can be seen before rendering it
				if(gameState.gameWorld.lineOfSightManager.isTileVisibleToCurrentPlayerForRender((int)trenchTile.getTile().x,(int)trenchTile.getTile().y)){
					if(frontOfTile){
						sp = trenchTile.getSpriteFront();    		 
					}else{
						sp = trenchTile.getSpriteBack();                
					}                   	     
					sp.setBounds(trenchTile.getTile().x*gRender.tileLayer.getTileWidth(),
							trenchTile.getTile().y*gRender.tileLayer.getTileHeight(), sp.getWidth(), sp.getHeight());
					sp.draw(batch);
				}
			}

		}
		batch.end();
	}
	
	
	// Movement
	public float interpolate(float lastPos, float nowPos) {
		// Linear blend: interpolation 0 gives lastPos and 1 gives nowPos, so 0.25 from 2 to 3
		// gives 2.25. When interpolation is off or a message box is active, units stand at their
		// current position.
		if(!useInterpolationInGame || gameState.getStateManager().isMessageBoxActive()){
			return nowPos;
		}else{
			return (float) ((1.0-interpolation) * lastPos + interpolation * nowPos);
		}
	}
	
	/**
	 * Only negative values are raised to 0; values above 1 are kept, so 1.5 from 2 to 3 gives 3.5
	 * in interpolate.
	 */
	public void setInterpolation(double newInterpolation) {
		interpolation = newInterpolation;                               // Save this
		if (interpolation < 0) interpolation = 0;                       // No negative values
	}
}
