/*
 * Declares the per-game hooks for unit presentation and data: filling a unit's stats, choosing
 * sprites for flags, weapons, infantry, artillery, ships and aircraft by facing angle, and dead
 * sprites. It also covers playing move, charge and fire sounds, converting between weapon, type
 * and main-type codes and names, and gun-smoke placement.
 */
package com.brarorio.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

/**
 * Sprites, sounds and stats for units.
 */
public interface UnitSpriteStats {

    void setUnitStats(Unit unit);


    Sprite getFlagSprite(Unit unit);

    String getWeaponStringFromWeapon(int weapon);

    float[] getWeaponEffectivenessFromWeapon(int weapon);


    Sprite getInfantryWeaponSprite(Unit unit);

    String getTypeStringFromType(int type);

    int getWeaponFromType(int type);

    int getNumSpritesToDisplay(Unit unit);

    /**
     * Angle lets an implementation pick or rotate the sprite for the unit's facing direction.
     */
    Sprite getSprite(Unit unit, float angle);

    Sprite getSpriteArtillery(Unit unit, float angle);

    boolean isTrenchAble(Unit unit);

    Sprite getDeadSprite(int num, Unit unit);

    Sprite getSpriteShipAndAircraft(Unit unit, float angle);

    void playMoveSound(Unit unit);

    int getTroopShipType();

    void chargeSound(Unit unit);

    boolean renderAllInfantryAsSkirmisher();

    boolean renderAllCavalryAsSkirmisher();

    /**
     * Maps a subtype code to its main type, the value that UnitInfoText switches on through
     * getMainType.
     */
    int getMainTypeFromSubType(int type);

    int convertTypeStringToTypeInt(String unitName);

    AnimateSprite getVictorySoldierSprite(int player);

    Sprite setGunSmokeSizePosition(Unit unit, Sprite gunSmoke, Sprite flashSprite);

    void fireSound(Unit unit);

}
