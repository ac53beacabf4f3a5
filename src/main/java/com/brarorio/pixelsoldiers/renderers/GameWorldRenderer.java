/*
 * Draws the overlay layers on the map for one game state: selection markers, the leader command
 * radius, speech bubbles, attack targets, recovered and casualty indicators, fog of war, trenches,
 * breaches and explosions. Each public render method fetches the map tile renderer's batch and
 * wraps its own begin and end, so it must be called while that batch is not already drawing, and
 * the caller's order of calls decides which layer ends up on top. Positions are tile coordinates
 * multiplied by 32 pixels. The sub-renderers built in the constructor share the game state taken
 * from the given GameStateRender.
 */
package com.brarorio.pixelsoldiers.renderers;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.TileLosSprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.entities.ExplosionTile;
import com.brarorio.pixelsoldiers.entities.breach.BreachTile;
import com.brarorio.pixelsoldiers.entities.trench.TrenchTile;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.leadership.LeaderControlRadius;
import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.renderers.reinforcments.RenderReinforcementTiles;
import com.brarorio.pixelsoldiers.renderers.renderMoveToTiles.RenderPossibleMoveTilesForSelectedUnit;
import com.brarorio.pixelsoldiers.renderers.selectedunit.SelectedUnitTileIndicatorRenderer;
import com.brarorio.pixelsoldiers.renderers.withdraw.RenderWithdrawIconTiles;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.GameStateRender;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.graphics.flag.FlagRenderer;
import com.brarorio.pixelsoldiers.unit.graphics.gunsmoke.GunFire;

import java.util.ArrayList;
import java.util.List;

public class GameWorldRenderer {

  public static final float STAR_SIZE = 64.0f;
  /**
   * THE ALPHA THAT A TILE IS RENDERED IF IT IS UNSEEN BY ANYONE/HIDDEN
   */
  public static final float ALPHA_TILE_UNSEEN_BY_ALL = 0.85f;


  /**
   * THE ALPHA THAT A TILE IS RENDERED IF IT IS UNSEEN *BY THIS PLAYER*
   * BUT SEEN BY ONE OF THE OTHER PLAYERS
   */
  public static final float ALPHA_TILE_UNSEEN_BY_THIS = 0.7f;


  /**
   * Holds a back-reference to this renderer; renderVc passes it the flag and the shared batch.
   */
  private final RenderVicLocs renderVicLocs = new RenderVicLocs(this);

  SelectedUnitTileIndicatorRenderer selectedUnitTileIndicatorRenderer = new SelectedUnitTileIndicatorRenderer();

  public GameWorldUnitRenderer gameWorldUnitRenderer;
  public GunFire gunFire;
  public FlagRenderer flagRenderer;

  public GameState gameState;
  private final GameStateRender gameStateRender;

  RenderPossibleMoveTilesForSelectedUnit renderPossibleMoveTilesForSelectedUnit;
  RenderReinforcementTiles renderReinforcementTiles;
  RenderWithdrawIconTiles renderWithdrawIconTiles;


  public GameWorldRenderer(GameStateRender gameStateRender) {
    this.gameStateRender = gameStateRender;
    gameState = gameStateRender.gameState;

    gunFire = new GunFire(gameState);
    gameWorldUnitRenderer = new GameWorldUnitRenderer(gameState);
    flagRenderer = new FlagRenderer(gameState);

    renderPossibleMoveTilesForSelectedUnit = new RenderPossibleMoveTilesForSelectedUnit(gameState);
    renderReinforcementTiles = new RenderReinforcementTiles();
    renderWithdrawIconTiles = new RenderWithdrawIconTiles(gameState);

  }


  public void firstRenderSetup() {
    gameWorldUnitRenderer.firstRenderSetup();
  }

  public void renderReinforcementTiles() {
    renderReinforcementTiles.renderReinforcementTiles(getBatch(), gameState);
  }

  public void renderAlwaysOnWithdrawTiles() {
    renderWithdrawIconTiles.render(getBatch(), gameState);
  }

  /**
   * Looked up on every call rather than cached, so overlays always draw with the batch the map
   * tile renderer currently holds.
   */
  private Batch getBatch() {
    return gameState.gameWorld.mapProcessor.getTileRenderer().getBatch();
  }

  public void renderPossibleMoveTilesForSelectedUnit() {
    Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();

    renderPossibleMoveTilesForSelectedUnit.render(getBatch(), selectedUnit);
  }

  public void renderVc(boolean b) {
    renderVicLocs.render(b, getBatch());
  }

  public void renderBlinkingTileForSelectedUnit() {
    selectedUnitTileIndicatorRenderer.render(gameState, getBatch());
  }


  public void renderCommandRadiusTilesForSelectedLeader() {
    Batch batch = getBatch();
    Unit selectedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();

    // The radius is shown when the selected unit carries a leader, or when some unit is selected
    // and the leader collection reports a unit with a selected leader.
    boolean hasLeaderUnit = gameState.gameWorld.level.getLeaderCollection().getUnitWithSelectedLeader() != null;
    boolean commandRadiusToRender = gameState.gameWorld.unitSelectionLogic.isAnyUnitSelected() && hasLeaderUnit;

    if (selectedUnit == null) {
      return;
    }
    if (!selectedUnit.isLeaderAttached() && !commandRadiusToRender) {
      return;
    }

    if (selectedUnit == null) {
      return;
    }
    batch.begin();
    // The frame is picked from the tile animation clock and sized to one 32-pixel tile.
    Sprite sprite = Assets.commandRadius.getKeyFrame(gameState.animationTimeTile.getAnimationTime(), 0);
    sprite.setSize(32f, 32f);
    for (PointJP pos : selectedUnit.getTilesInHqRadius()) {
      // Only tiles exactly at the command radius are drawn, giving a border ring rather than a
      // filled area.
      if (TileHelper.distanceFromUnitToTile(selectedUnit, pos) != LeaderControlRadius.getCommandRadius(selectedUnit)) {
        continue;
      }

      sprite.setPosition(pos.x * 32, pos.y * 32);
      // Each ring tile gets one edge image per side facing away from the unit: upright at or above
      // its row, flipped at or below, rotated 90 at or left of its column and 270 at or right. For
      // a unit at (5,5) and tile (7,5), the shared row draws both upright and flipped, and x 7
      // adds the 270 version.
      if (pos.y >= selectedUnit.getPosition().y) {
        sprite.draw(batch);
      }

      if (pos.y <= selectedUnit.getPosition().y) {
        // Flip and rotation are undone after each draw because the sprite is a shared animation
        // frame reused for the next tile.
        sprite.flip(false, true);
        sprite.draw(batch);
        sprite.flip(false, true);
      }

      if (pos.x <= selectedUnit.getPosition().x) {
        sprite.setRotation(90);
        sprite.draw(batch);
        sprite.setRotation(0);
      }

      if (pos.x >= selectedUnit.getPosition().x) {
        sprite.setRotation(270);
        sprite.draw(batch);
        sprite.setRotation(0);
      }

    }
    batch.end();

  }

  public void renderBlinkingTileForSelectedTile() {
    Batch batch = getBatch();

    if (gameState.gameWorld.unitSelectionLogic.tileSelectionLogic.isTileSelected()) {
      if (gameState.gameWorld.getTurnManager().isHumanTurn()) {
        PointJP pos = gameState.gameWorld.unitSelectionLogic.tileSelectionLogic.getSelectedTile();
        // Drawn only while the colour blink flag is on, so toggling that flag makes the marker
        // blink; nothing shows outside a human turn.
        if (gameState.gameWorld.colour.isAlphaBlinking) {
          batch.begin();
          Sprite sprite = Assets.selectedTerrain;
          sprite.setBounds(pos.x * 32, pos.y * 32, 32f, 32f);
          sprite.draw(batch);
          batch.end();
        }
      }
    }

  }

  public void renderSpeeches() {
    // Bubbles appear only during a human turn, for living units of the country whose turn it is,
    // and only when the unit has a bubble sprite.
    if (this.gameState.gameWorld.getTurnManager().isHumanTurn()) {
      Batch batch = getBatch();

      final int currCountry = gameState.gameWorld.getTurnManager().getCurrCountry();

      List<Unit> displayUnit = gameState.gameWorld.level.getUnits();
      for (int i = 0, displayUnitSize = displayUnit.size(); i < displayUnitSize; i++) {
        Unit unit = displayUnit.get(i);

        if (isShouldShowSpeechBubbleForThisUnit(unit, currCountry)) {

          Sprite sprite = unit.getSpeechBubbleSprite();
          if (sprite != null) {
            renderSpeechBubble(batch, unit, sprite);
          }
        }
      }

    }
  }

  private static boolean isShouldShowSpeechBubbleForThisUnit(Unit u, int currCountry) {
    return (u.getCountry() == currCountry && !u.isDead());
  }

  private void renderSpeechBubble(Batch batch, Unit unit, Sprite sprite2) {
    Sprite sprite = SpeechBubble.speechBubbleBackgroundSprite;
    batch.begin();

    // Scales are measured against a 31 by 7 reference text region: a 62 by 14 text sprite gives
    // scales of 2 and 2, so the background is drawn at twice its region size.
    final float xScale2 = ((float) sprite2.getRegionWidth() / 31);
    final float yScale2 = ((float) sprite2.getRegionHeight() / 7);
    // The bubble is anchored two tiles left of and three quarters of a tile above the unit's
    // interpolated position, so it follows the unit's animated position.
    final float xPos = (unit.getInterpolatedRenderPos().x-2) * 32f;
    final float yPos = (unit.getInterpolatedRenderPos().y+0.75f) * 32f;
    sprite.setBounds(
            xPos,
            yPos,
            xScale2 * sprite.getRegionWidth(),
            yScale2 * sprite.getRegionHeight()
    );
    sprite.draw(batch);

    // The text sits inside the background, offset by 1 and 4 reference pixels, which is 2 and 8
    // screen pixels at scale 2.
    sprite2.setBounds(
            xPos+(1f*xScale2),
            yPos+(4f*yScale2),
            xScale2*31f,
            yScale2*7f
    );

    sprite2.draw(batch);

    batch.end();
  }

  public void renderTargetTilesForSelectedUnit() {
    // Target markers are hidden while an attack is playing out.
    if (gameState.gameWorld.attackLogic.isAttackInProgress()) {
      return;
    }

    Unit unit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
    if (unit != null) {

      if (gameState.gameWorld.attackLogic.isAttackInProgress()) {
        return;
      }
      Batch batch = getBatch();
      batch.begin();

      double stateTime = gameState.animationTimeTile.getAnimationTime();
      // Markers animate on the tile clock and fade with the shared attack-tile alpha; each is
      // sized 32 by 32.
      float alpha = gameState.gameWorld.colour.alphaAttackTiles.getAlpha();
      unit.targets.renderTargets(batch, stateTime, alpha, 32f, 32f);



      batch.end();
    }
  }

  public void renderRecentRecoveredOrCasualties() {
    Batch batch = getBatch();
    batch.begin();

    List<Unit> displayUnit = gameState.gameWorld.level.getUnits();
    for (int i = 0, displayUnitSize = displayUnit.size(); i < displayUnitSize; i++) {

      Unit unit = displayUnit.get(i);
      // Indicators are drawn only for living units on tiles the current player can see, and only
      // when they have something to show.
      if (!unit.isDead()) {

        PointJP pos = unit.getPosition();
        if (gameState.gameWorld.lineOfSightManager.isTileVisibleToCurrentPlayerForRender(pos.x, pos.y)) {
          if (unit.recentRecoveredIndicator.isHasSomethingToShow()) {
            unit.recentRecoveredIndicator.render(batch, gameState);
          }
          if (unit.recentCasualtyIndicator.isHasSomethingToShow()) {
            unit.recentCasualtyIndicator.render(batch, gameState);
          }
        }

      }
    }
    batch.end();
  }



  public void renderOutOfSightTiles() {
    // With the debug switch that lights up fog-of-war tiles, no fog overlay is drawn.
    if (GameJP.getDebugJP().isLightUpFogOfWarTiles()) {
      return;
    }

    GameWorld gameWorld = gameState.gameWorld;

    Batch batch = getBatch();
    batch.begin();

    ArrayList<TileLosSprite> outOfSightTiles = gameWorld.lineOfSightManager.getOutOfSightTilesForRendering();
    for (int i = 0; i < outOfSightTiles.size(); i++) {
      TileLosSprite tile = outOfSightTiles.get(i);
      Sprite sprite = tile.getSprite();
      // Sprites are drawn where the line-of-sight manager left them; no position is set here.
      sprite.draw(batch);
    }
    batch.end();
  }

  /**
   * front picks each trench's front or back sprite, so the back and front can be drawn in separate
   * passes with other layers between them.
   */
  public void renderTrenchTiles(boolean front) {

    List<TrenchTile> trenchTiles = gameState.gameWorld.trenchTileCollection.getTrenchTiles();

    if (trenchTiles.size() == 0) {
      return;
    }

    Batch batch = getBatch();

    batch.begin();

    for (int i = 0, trenchTilesSize = trenchTiles.size(); i < trenchTilesSize; i++) {
      TrenchTile tile = trenchTiles.get(i);
      // Only trenches above level 0 and visible to the current player are drawn, at the sprite's
      // own width and height.
      if (tile.getLevel() > 0) {
        if (gameState.gameWorld.lineOfSightManager.isTileVisibleToCurrentPlayerForRender(tile.getTile().x, tile.getTile().y)) {
          Sprite sprite;
          if (front) {
            sprite = tile.getSpriteFront();
          } else {
            sprite = tile.getSpriteBack();
          }

          sprite.setBounds(tile.getTile().x * 32, tile.getTile().y * 32, sprite.getWidth(), sprite.getHeight());
          sprite.draw(batch);
        }
      }
    }
    batch.end();
  }

  public void renderBreachTiles() {
    if (gameState.gameWorld.breachTiles.size() == 0) {
      return;
    }

    Batch batch = getBatch();
    batch.begin();

    List<BreachTile> breaches = gameState.gameWorld.breachTiles;

    for (int i = 0, breachesSize = breaches.size(); i < breachesSize; i++) {
      BreachTile breach = breaches.get(i);
      // The level is truncated to a count of breach sprites, each 10 pixels further right: a level
      // of 2.7 draws two, at x*32-4 and x*32+6.
      if ((int) breach.getLevel() > 0) {
        for (int h = 0; h < (int) breach.getLevel(); h++) {
          Sprite sprite = Assets.breach.getKeyFrame(gameState.getStateTime(), 0);

          sprite.setBounds(breach.getTile().x * 32 + (h * 10) - 4, breach.getTile().y * 32, sprite.getRegionWidth(), sprite.getRegionHeight());
          sprite.setAlpha(1f); // set to full visibility
          sprite.draw(batch);
        }
      }

    }
    batch.end();
  }

  public void renderExplosionTile() {
    ExplosionTile explosionTile1 = gameState.gameWorld.explosionTile;

    // A negative y position or a type of -1 both mean no explosion is active.
    if (explosionTile1.getPos().y < 0.0f) {
      return;
    }
    if (explosionTile1.getType() == -1) {
      return; // no explosion to show
    }

    Batch batch = getBatch();
    batch.begin();

    float y = 0.0f;
    float drawAlpha = 0.7f;
    AnimateSprite explosion;
    // Type 0 uses the explosion frames and type 1 the sea variant, both raised 5 pixels at alpha
    // 0.7; any other type uses the bullet frames at alpha 0.4 with no offset.
    if (explosionTile1.getType() == 0) {
      drawAlpha = 0.7f;
      y = 5.0f;
      explosion = Assets.explosion;
    } else if (explosionTile1.getType() == 1) {
      drawAlpha = 0.7f;
      y = 5.0f;
      explosion = Assets.explosionSea;
    } else {
      drawAlpha = 0.4f;
      y = 0.0f;
      explosion = Assets.explosionBullet;
    }

    // The frame follows the explosion's own state time, not the game clock, and is drawn at its
    // region size.
    Sprite sprite = explosion.getKeyFrame(explosionTile1.getStateTime(), 1);
    sprite.setAlpha(drawAlpha);
    sprite.setBounds(explosionTile1.getPos().x * 32f, explosionTile1.getPos().y * 32f + y, sprite.getRegionWidth(), sprite.getRegionHeight());
    sprite.draw(batch);

    batch.end();
  }


  public GameState getGameState() {
    return gameState;
  }

  public GameStateRender getGameStateRender() {
    return this.gameStateRender;
  }
}
