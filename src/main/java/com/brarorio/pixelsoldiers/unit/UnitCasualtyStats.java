package com.brarorio.pixelsoldiers.unit;

import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.game.GameState;

/**
 * Running totals of casualties, missing and surrendered for one unit. Adds lower the unit's hp;
 * removes only lower the total, never below 0.
 */
public class UnitCasualtyStats {
    Unit unit;
    private int casualties;
    private int missing;
    private int surrendered;

    UnitCasualtyStats(Unit unit) {
        this.unit = unit;
    }

    public void setCasultiesFromSaveFile(int casualties) {
        this.casualties = casualties;
    }

    public void setMissingFromSaveFile(int missing) {
        this.missing = missing;
    }

    public void setSurrenderedFromSaveFile(int surrendered) {
        this.surrendered = surrendered;
    }

    // add new casualties (they should be specific to the unit type). Casualty sprites will appear.
    public int addCasualtiesNew(int newCasualties, GameState gameState) {
        int scale = gameState.gameWorld.level.getScale();
        newCasualties = casualtiesMatchWithUnitHpIfHpTooLow(newCasualties, scale);
        int numOfCasualtiesSpritesToAddToTile = casualtiesSpritesToAddToTile(newCasualties, scale);

        for(int i = 0; i < numOfCasualtiesSpritesToAddToTile; i++) {
            gameState.gameWorld.casualtyTileCollection.addCasualtyTile(unit);
        }
        playDeadSfx(numOfCasualtiesSpritesToAddToTile);
        // update hp and check if unit dead
        addCasualtiesToStatsAndModHp(newCasualties);
        checkIfDead();

        return newCasualties;
    }

    private int casualtiesMatchWithUnitHpIfHpTooLow(int newCasualties, int scale) {
        // if casualties go beyond the max unit hp, match new casualties with max unit hp
        if (unit.getMainType() == UnitMainType.MAIN_TYPE_INFANTRY && scale == 0) {
            // infantry on scale 0 maps lose all remaining hp once 50 or less would be left
            if (unit.getHp() - newCasualties <= 50) {
                // Example: infantry on scale 0 with hp 80 taking 30 would keep 50, so all 80 are
                // taken instead.
                newCasualties = unit.getHp();
            }
        } else {
            // otherwise all remaining hp is lost only once hp would reach 0
            if (unit.getHp() - newCasualties <= 0) {
                newCasualties = unit.getHp();
            }
        }
        return newCasualties;
    }

    private void checkIfDead() {
        // check if unit destroyed
        if(unit.getHp() <= 0) {
            unit.setDead(true);
        }
    }

    /**
     * Fractions of a sprite left from earlier hits carry over. With 10 casualties per sprite, 25
     * previous (2.5) and 7 new: floor(0.7 + 2.5 - 2) = 1 sprite, and the new total of 32 shows 3.
     */
    private int casualtiesSpritesToAddToTile(int newCasualties, int scale) {
        if(unit.getMainType() == UnitMainType.MAIN_TYPE_AIRCRAFT ||
                unit.getMainType() == UnitMainType.MAIN_TYPE_TROOPSHIP ||
                unit.getMainType() == UnitMainType.MAIN_TYPE_TANK ||
                unit.getMainType() == UnitMainType.MAIN_TYPE_WARSHIP) {
            // don't add dead bodies if one of these mainTypes
            return 0;
        }

        double numOfCasualtiesToDisplayDeadBodySprite = getNumOfCasualtiesToDisplayDeadBodySprite(scale);
        double previousNumMarkers = (unit.unitCasualtyStats.getCasualties() / numOfCasualtiesToDisplayDeadBodySprite);
        return (int) Math.floor(newCasualties / numOfCasualtiesToDisplayDeadBodySprite + previousNumMarkers - Math.floor(previousNumMarkers));
    }

    private void playDeadSfx(int numOfCasualtiesSpritesToAddToTile) {
        if(numOfCasualtiesSpritesToAddToTile == 1) {
            Assets.playSound(Assets.casualties_1_sound);
        } else if(numOfCasualtiesSpritesToAddToTile > 1) {
            Assets.playSound(Assets.casualties_2_sound);
        }
    }

    /**
     * Artillery, and any unit on scale 1, get one sprite per getHpPerSprite() casualties; the rest
     * get one per half of that.
     */
    private double getNumOfCasualtiesToDisplayDeadBodySprite(int scale) {
        double numOfCasualtiesToDisplayDeadBodySprite;
        if (unit.getMainType() == UnitMainType.MAIN_TYPE_ARTILLERY) {
            numOfCasualtiesToDisplayDeadBodySprite = unit.getHpPerSprite();
        } else if (scale == 1) {
            numOfCasualtiesToDisplayDeadBodySprite = unit.getHpPerSprite();
        } else {
            numOfCasualtiesToDisplayDeadBodySprite = unit.getHpPerSprite()/2;
        }
        return numOfCasualtiesToDisplayDeadBodySprite;
    }

    // add new missing
    public void addMissing(int newMissing) {
        // if missing go beyond the unit hp, match new missing with unit hp
        if(unit.getHp() - newMissing <= 0) {
            newMissing = unit.hp;
            unit.setDead(true);
        }
        unit.hp = unit.hp - newMissing;

        missing += newMissing;
        unit.recentCasualtyIndicator.add(newMissing);
    }

    public void addSurrendered(int newSurrendered) {
        // if surrendered go beyond the unit hp, match new surrendered with unit hp
        if(unit.hp - newSurrendered <= 0) {
            newSurrendered = unit.hp;
            unit.setDead(true);
        }
        unit.hp = unit.hp - newSurrendered;

        surrendered += newSurrendered;
        unit.recentCasualtyIndicator.add(newSurrendered);
    }

    /**
     * Lowers hp and adds to the totals only: no sprites, no sound and no death check.
     */
    public void addCasualtiesToStatsAndModHp(int newCasualties) {
        // clamp casualties so hp will be 0 or more
        if(unit.hp - newCasualties <= 0) {
            newCasualties = unit.hp;
        }
        unit.hp = unit.hp - newCasualties;
        casualties += newCasualties;

        unit.recentCasualtyIndicator.add(newCasualties);
    }

    public int getCasualties() {
        return casualties;
    }

    public int getMissing() {
        return missing;
    }

    public int getSurrendered() {
        return surrendered;
    }

    /**
     * Only lowers the stored total; hp is not given back.
     */
    public void removeCasualties(int casualties) {
        this.casualties -= casualties;
        if(this.casualties < 0) {
            this.casualties = 0;
        }
    }

    public void removeMissing(int missing) {
        this.missing -= missing;
        if(this.missing < 0) {
            this.missing = 0;
        }
    }

    public void removeSurrendered(int surrendered) {
        this.surrendered -= surrendered;
        if(this.surrendered < 0) {
            this.surrendered = 0;
        }
    }
}
