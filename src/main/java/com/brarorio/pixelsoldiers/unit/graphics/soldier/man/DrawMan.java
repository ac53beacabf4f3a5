/*
 * Draws one soldier figure of a unit: either one man of an infantry or cavalry block, placed by
 * rank and file, or one crewman beside an artillery piece. Each draw places the sprite, draws its
 * shadow first so the man covers it, then the man, then his weapon unless he is the leader. When
 * the selected leader is drawn, his final screen position is written into the level's leader
 * collection. All drawing goes through the batch of the renderer given at construction.
 */
package com.brarorio.pixelsoldiers.unit.graphics.soldier.man;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.leadership.LeaderCollection;
import com.brarorio.pixelsoldiers.reference.terrain.Marshlands;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.graphics.UnitRenderer;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.SpriteManPosition;

public class DrawMan {

    public UnitRenderer unitRenderer;
    private final DrawManShadow drawManShadow;
    private final DrawManWeapon drawManWeapon;

    public DrawMan(UnitRenderer unitRenderer){
        this.unitRenderer = unitRenderer;
        this.drawManShadow = new DrawManShadow(unitRenderer);
        this.drawManWeapon = new DrawManWeapon();
    }

    /**
     * On a file that holds the leader, only the leader's rank is drawn, and other ranks of that
     * file return at once. The marsh offset is added to Y after positioning. The leader's extra X
     * offset is applied before his position is stored, so the stored point matches where he is
     * drawn.
     */
    public void drawInfantryCavalrySpriteMan(Unit unit, Sprite manSprite, int file, int rank, int scale, SpriteManPosition spriteManPosition){
        if (unit.sprites.isLeaderSpriteOnThisFile(file) && !unit.sprites.isLeaderSpriteOnThisRank(rank))
            return;

        positionSprite(manSprite, rank, file, spriteManPosition);
        float positionX = manSprite.getX();
        float positionY = manSprite.getY() + Marshlands.getSmallOffsetY(scale);

        float spriteWidth = manSprite.getRegionWidth();
        float spriteHeight = manSprite.getRegionHeight();

        if (unit.sprites.isThisLeaderSprite(rank, file)){
            positionX += spriteManPosition.leaderOffsetX.getLeaderOffsetX(unit);
            storeLeaderSpritePositionIfSelected(unit, positionX, positionY);
        }

        drawManShadow.drawShadowSprite(unit, positionX, positionY);

        // Sets the size back to the region size, so any size left on the sprite by an earlier draw
        // is replaced.
        manSprite.setBounds(positionX, positionY, spriteWidth, spriteHeight);
        manSprite.draw(getBatch());

        if (!unit.sprites.isThisLeaderSprite(rank, file)){
            drawManWeapon.draw(unit, getBatch(), positionX, positionY, file, rank, scale);
        }
    }

    private Batch getBatch(){
        return unitRenderer.gameStateRender.getBatch();
    }

    private void positionSprite(Sprite sprite, int rank, int file, SpriteManPosition spriteManPosition){
        float sX = spriteManPosition.getPositionForSoldierSpriteX(rank, file, getLevelScale());
        float sY = spriteManPosition.getPositionForSoldierSpriteY(rank, getLevelScale());
        sprite.setX(sX);
        sprite.setY(sY);
    }

    private int getLevelScale(){
        return unitRenderer.gameState.gameWorld.level.getScale();
    }

    private void storeLeaderSpritePositionIfSelected(Unit unit, float x, float y){
        LeaderCollection leaderCollection = unitRenderer.gameState.gameWorld.level.getLeaderCollection();
        if (leaderCollection.selected.isSelectedLeader(unit.getLeaderAttached())) {
            leaderCollection.selected.setSelectedLeaderSpritePosition(x, y);
        }
    }

    /**
     * Artillery crew are laid out from the right edge of the 32-pixel tile leftwards by file
     * index. Index 0 is the leader when one is attached, and rank -1 is passed to the weapon
     * lookup because crew have no rank.
     */
    public void drawArtMan(Unit unit, int scale, int file, float x, float y){
        Sprite artManSprite = getArtillerySpriteMan(unit, scale, file, x, y);

        artManSprite.setPosition(getArtManX(artManSprite, x, file), getArtManY(artManSprite.getRegionHeight(), y, scale));

        drawManShadow.drawShadowSprite(unit, artManSprite.getX(), artManSprite.getY());

        artManSprite.draw(getBatch());
        if (!isThisArtilleryLeaderSprite(file)){
            drawManWeapon.draw(unit, getBatch(), artManSprite.getX(), artManSprite.getY(), file, -1, scale);
        }
    }

    // So that the leader can be positioned individually
    private Sprite getArtillerySpriteMan(Unit unit, int level, int index, float x, float y){
        Sprite manSprite = unit.sprites.getUnitSoldierSprite(unitRenderer.getStateTime(), level, unit.getFacing());

        // The leader sprite replaces the ordinary one, and its position is stored here, worked out
        // with the same helpers drawArtMan then uses to place it.
        if (isThisArtilleryLeaderSprite(index)){
            manSprite = unit.sprites.getLeaderSprite(unitRenderer.gameState.getStateTime(), level);
            storeLeaderSpritePositionIfSelected(unit, getArtManX(manSprite, x, index), getArtManY(manSprite.getRegionHeight(), y, level));
        }
        return manSprite;
    }

    // Find the right most artillery sprite man
    private float getRightMostSpriteArtManX(Sprite spriteMan, float x){
        // For example, x 64 and region width 5 give 64 + 32 - 5 - 1 = 90.
        return x + 32.0F - spriteMan.getRegionWidth() - 1;
    }

    // Uses the above to get other men positions in the cart
    private float getArtManX(Sprite spriteMan, float x, int index){
        // Each index steps one sprite width plus a one-pixel gap to the left: with width 5, index
        // 2 gives 90 - 2 * 6 = 78.
        return getRightMostSpriteArtManX(spriteMan, x) - (index * (spriteMan.getRegionWidth() + 1));
    }

    private float getArtManY(float spriteHeight, float y, int scale){
        // Aligns the sprite's top one pixel below the tile's upper edge, then lowers it by the
        // marsh offset: y 64 and height 8 give 87 minus that offset.
        return y + 32.0F - spriteHeight - Marshlands.getSmallOffsetY(scale) - 1;
    }

    private boolean isThisArtilleryLeaderSprite(int index){
        return index == 0 && unitRenderer.unit.isLeaderAttached();
    }
}
