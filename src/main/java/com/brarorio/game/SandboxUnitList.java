/*
 * Declares the operations a sandbox setup screen needs for units: creating a unit of a given type
 * into a list for a country and player, filling armies at random within a points budget, and
 * converting between sandbox box positions and unit types. Below those sit read-only lookups of a
 * unit's image, scale, weapon sprite, name, points and flags, plus a per-country unit order and
 * country button style.
 */
package com.brarorio.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.ArrayList;
import java.util.List;

public interface SandboxUnitList {

    void createUnit(GameState gameState, int sandboxCountry, List<Unit> unitList, int type,
                    int sandboxPlayer, int sandboxComputer);

    void randomizeArmy(ArrayList<Integer> randomArmyTypes, int player, int army,
                       String playerWonLostString, int sandboxPlayer, int sandboxComputer);

    int randArmyRequestUnitAdd(ArrayList<Integer> randomUnits, int pointsLeft,
                               int player, int sandboxArmyType);

    int getTypeFromSandboxID(int army, int unit);

    int unitIDToBoxID(int unitID, int player);

    /**
     * Each lookup from here down takes both a unit ID and a country ID, so an implementation can
     * answer differently for the same unit ID in different countries.
     */
    Sprite getUnitImage(int unitID, int countryID);

    float getUnitInBoxScale(int unitID, int countryID);

    Sprite getUnitWeaponSprite(int unitID, int countryID);

    String getUnitName(int unitID, int countryID);

    int getUnitPoints(int unitID, int countryID);

    boolean isSkirmisher(int unitID, int countryID);

    boolean isSeaUnit(int unitID, int countryID);

    String getUnitAppendageName(int unitID, int countryID);

    int[] getUnitOrder(int country);

    ImageButton.ImageButtonStyle getCountryButtonStyle(int country);
}
