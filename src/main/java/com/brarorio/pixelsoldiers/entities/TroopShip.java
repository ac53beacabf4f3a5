/*
 * Ship that carries a land unit, remembered as the name and type it takes on landing. Its
 * displayed name is built from that land unit's name, weapon and type. changeToLandUnit puts the
 * land unit on the ship's tile, gives it the ship's hit points, edge and any AI hold location,
 * attaches a colonel set to attack, and marks the ship dead. Main type 4 keeps ships out of
 * General's brigades.
 */
package com.brarorio.pixelsoldiers.entities;

import com.brarorio.game.GameJP;
import com.brarorio.game.UnitSpriteStats;
import com.brarorio.pixelsoldiers.ai.behavior.ColonelInfantryCavalryAttackWP;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.List;

public class TroopShip extends Unit implements UnitInterface {
    public static final String NAME = "TroopShip";
    public static final int MP = 5;
    String nameAfterDisembark;

    int typeAfterDisembark;

    public TroopShip(String nameAfterDisembark, int typeAfterDisembark, int troopShipType, int country, int hp, int x, int y) {
        // The base unit gets the carried unit's name but the ship's own type, while
        // typeAfterDisembark keeps the land type.
        super(country, nameAfterDisembark, troopShipType, x, y);
        this.hp = hp;
        this.mp = MP;
        this.startMp = MP;
        this.startHp = hp;
        this.nameAfterDisembark = nameAfterDisembark;
        this.typeAfterDisembark = typeAfterDisembark;

        UnitSpriteStats unitSpriteStats = GameJP.getUnitSpriteStatsThisGame();
        this.setDisplayName(nameAfterDisembark);
        // The weapon and type appended come from typeAfterDisembark, so the label shows what will
        // land rather than the ship.
        this.appendWeaponToDisplayedUnitName(unitSpriteStats.getWeaponStringFromWeapon(unitSpriteStats.getWeaponFromType(this.typeAfterDisembark)));

        String typeString = unitSpriteStats.getTypeStringFromType(typeAfterDisembark);
        this.appendTypeToDisplayedUnitName(typeString);
    }

    @Override
    public boolean changeToLandUnit(GameState gameState, List<Unit> units) {
        UnitSpriteStats unitSpriteStats = (GameJP.getUnitSpriteStatsThisGame());
        Unit.createUnit(gameState, unitSpriteStats, nameAfterDisembark, typeAfterDisembark, units, (int) this.getPosition().x, (int) this.getPosition().y, this.country);

        // The last element of units is taken as the new unit, so this relies on createUnit adding
        // it at the end of that list.
        Unit newLandUnit = units.get(units.size() - 1);
        // Damage taken at sea carries over; a ship at 250 hp lands a unit with 250 hp.
        newLandUnit.setHpFromSaveFile(this.hp);
        newLandUnit.setEdge(this.getEdge());

        if (this.getAiHoldLocation() != null) {
            newLandUnit.setAiHoldLocation(this.getAiHoldLocation());
        }
        else {
            int g = 7;
            int five = g + 1;
        }
        // make sure new land unit is attached to colonel...
        newLandUnit.setColonel(gameState);
        // The landed unit gets a colonel at once and its AI is switched to attack, so it fights
        // from its first update.
        newLandUnit.getColonel().changeAi(new ColonelInfantryCavalryAttackWP());
        // Marking the ship dead lets General drop it from unit counts and brigades; the method
        // returns true in every case.
        this.setDead(true);

        return true;
    }

    @Override
    public int getMainType() {
        return 4;
    }

    @Override
    public int getTypeAfterDisembarkTroopShip() {
        return typeAfterDisembark;
    }

    @Override
    public String getNameAfterDisembarkTroopShip() {
        return nameAfterDisembark;
    }
}
