/*
 * Paints one TileLosSprite per map tile and collects the tiles that are not fully visible into a
 * list for the renderer. The constructor calls setupLosSprites, so the map size must already be
 * known at construction time. resetOutOfSightTilesToRender rebuilds the list from
 * LineOfSightManager's visibility and the current selection. It reuses the same list object, so a
 * caller holding it sees the new contents.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.TileLosSprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.ArrayList;

public class LineOfSightRenderManagerC implements LineOfSightRenderManagerA{

    /**
     * Indexed [x][y] with one sprite per tile, created once; if the map size changes,
     * setupLosSprites must be called again.
     */
    private TileLosSprite [][] tileLosSprites;
    private final ArrayList<TileLosSprite> outOfSightTileListForRender;
    private final GameState gameState;

    public LineOfSightRenderManagerC(GameState gameState){
        this.gameState = gameState;
        outOfSightTileListForRender = new ArrayList<>();
        setupLosSprites();
    }

    @Override
    public void setupLosSprites(){
        int mapW = gameState.gameWorld.mapProcessor.getMapWidth();
        int mapH = gameState.gameWorld.mapProcessor.getMapHeight();

        tileLosSprites = new TileLosSprite[mapW][mapH];

        for(int x = 0; x < mapW; x++){
            for(int y = 0; y < mapH; y++){

                tileLosSprites[x][y] = new TileLosSprite(new Sprite(Assets.whitePixel), new Vector2(x, y));

            }
        }
    }

    /**
     * Range is shown when a unit is selected, and attack range when a tile is selected; on a
     * non-human turn both are off. A selected unit's position takes precedence over the selected
     * tile as the source, so with a unit at (4,6) and tile (9,2) both selected, visibility is
     * traced from (4,6).
     */
    @Override
    public void resetOutOfSightTilesToRender() {
        outOfSightTileListForRender.clear();

        GameWorld gameWorld = gameState.gameWorld;

        boolean showRange = gameWorld.unitSelectionLogic.isAnyUnitSelected();
        boolean showAttackRange = gameWorld.unitSelectionLogic.tileSelectionLogic.isTileSelected();
        if (!gameState.gameWorld.getTurnManager().isHumanTurn()) {
            showRange = false;
            showAttackRange = false;
        }

        // The selected tile is read every time but only used when showRange or showAttackRange is
        // true.
        int xSelected = gameWorld.unitSelectionLogic.tileSelectionLogic.getSelectedTile().x;
        int ySelected = gameWorld.unitSelectionLogic.tileSelectionLogic.getSelectedTile().y;

        if (showRange) {
            xSelected = gameWorld.unitSelectionLogic.getSelectedUnit().getPosition().x;
            ySelected = gameWorld.unitSelectionLogic.getSelectedUnit().getPosition().y;
        }

        int mapHeight = gameWorld.mapProcessor.getMapHeight(); // y is height
        int mapWidth = gameWorld.mapProcessor.getMapWidth();

        for (int x = 0; x < mapWidth; x++) {
            for (int y = 0; y < mapHeight; y++) {

                boolean isVisibleToCurrentPlayer = gameWorld.lineOfSightManager.isTileVisibleToCurrentPlayerForRender(x, y);

                boolean visibleFromTileOrUnitSelected = false;
                // The per-tile line-of-sight test runs only when there is a selection to show, so
                // with nothing selected no Bresenham queries are made.
                if(showAttackRange || showRange) {
                   // is this tile visible from the selected unit or tile?
                    visibleFromTileOrUnitSelected = gameWorld.lineOfSightManager.isTileVisibleToTile(xSelected, ySelected, x, y);
                }

                TileLosSprite tileLos = tileLosSprites[x][y];
                tileLos.paint(isVisibleToCurrentPlayer, visibleFromTileOrUnitSelected, showRange, showAttackRange);

                // paint sets the sprite's visibility state, so this test must come after it; only
                // tiles that end up not visible to all are queued for drawing.
                if(!tileLos.isVisibleToAll()){
                    outOfSightTileListForRender.add(tileLos);
                }
            }
        }
    }

    @Override
    public ArrayList<TileLosSprite> getOutOfSightTilesForRendering(){
        // Returns the same list instance every time; it is cleared and refilled by
        // resetOutOfSightTilesToRender.
        return outOfSightTileListForRender;
    }
}
