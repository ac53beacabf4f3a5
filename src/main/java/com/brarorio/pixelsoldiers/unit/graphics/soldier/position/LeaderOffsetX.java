package com.brarorio.pixelsoldiers.unit.graphics.soldier.position;

import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.DrawMenOfUnit;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.SpriteManPosition;

public class LeaderOffsetX {

    SpriteManPosition spriteManPosition;
    DrawMenOfUnit drawMenOfUnit;

    public LeaderOffsetX(SpriteManPosition spriteManPosition){
        this.spriteManPosition = spriteManPosition;
        this.drawMenOfUnit = spriteManPosition.drawMenOfUnit;
    }

    /**
     * The leader's X is spaced by the leader sprite's width on every file before his, as that is
     * the sprite found at his slot. This moves him back to where a man of his file would stand.
     * For example, men 5 wide, a leader 7 wide on file 3 gives (5 - 7) * 3 = -6.
     */
    public int getLeaderOffsetX(Unit unit) {
        // Widths are read at state time 0 and level 2, as in SpriteManPosition.
        int manWidth = unit.sprites.getUnitSoldierSprite(0, 2, unit.getFacing()).getRegionWidth();
        int leaderWidth = unit.sprites.getLeaderSprite(0, 2).getRegionWidth();
        int leaderFile = unit.unitFilesToDisplay.getNumberOfInfantryFilesToDisplay() - 1;
        return (manWidth - leaderWidth) * leaderFile;
    }
}
