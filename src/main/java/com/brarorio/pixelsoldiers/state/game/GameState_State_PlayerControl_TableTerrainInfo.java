/*
 * Builds the terrain info panel for one tile: an optional victory-location line, the terrain name,
 * a move-cost line and a defence line followed by breach and trench text. All of it is set as one
 * label inside a parchment table pinned to the top-left. setTerrainInfoString composes the text
 * from the world's tile helper, victory locations, breach tiles and trench collection.
 * isInfoStringNotEmpty lets the caller decide whether to show the table, and the label keeps its
 * last text until the next call.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.entities.breach.BreachTile;
import com.brarorio.pixelsoldiers.reference.Era;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class GameState_State_PlayerControl_TableTerrainInfo {

    GameState gameState;
    Table tableContainer;
    private Label labelTerrainInfo;

    public GameState_State_PlayerControl_TableTerrainInfo(GameState gameState) {
        this.gameState = gameState;
        tableContainer = new Table(Assets.skin);
        tableContainer.setFillParent(true);
        tableContainer.add(buildTable()).expand().top().left().pad(10);
    }

    private Table buildTable() {

        Table table = new Table(Assets.skin);

        labelTerrainInfo = new Label("", Styles.labelStyles.getLabelStyle());

        table.defaults().prefWidth(280).prefHeight(100).pad(10);
        table.add(labelTerrainInfo).top().left();

        table.setBackground(Assets.parchmentPatch);
        return table;
    }

    public Table getTable() {
        return tableContainer;
    }

    public void setTerrainInfoString(int tileX, int tileY) {
        String stringVicLoc = getVicLocLine(tileX, tileY);
        String stringTerrain = gameState.gameWorld.tileHelper.getTerrainTextAtTile(tileX, tileY);
        String stringMove = moveLine(tileX, tileY);
        String stringAttackModifier = getAttackModifierString(tileX, tileY);

        // The line order is victory location (if any), terrain, move cost, then defence with
        // breach and trench text appended.
        labelTerrainInfo.setText(stringVicLoc + stringTerrain + "\n" + stringMove + stringAttackModifier);
    }

    private String getAttackModifierString(int tileX, int tileY) {
        StringBuilder rtnString = new StringBuilder(Strings.Defence() + ": ");
        float defenceAtTile = gameState.gameWorld.tileHelper.getFireDefenceAtTile(tileX, tileY);
        // The sign is written as a word, then the magnitude is truncated to whole percent: -0.25
        // gives minus 25%, and 0.257 gives 25%.
        if (defenceAtTile < 0) {
            rtnString.append(Strings.minus()).append(" ");
        }
        rtnString.append(Math.abs((int) (defenceAtTile * 100))).append("%");

        addBreachString(tileX, tileY, rtnString);

        final String trenchString = gameState.gameWorld.trenchTileCollection.getTrenchString(tileX, tileY);
        return rtnString + trenchString;
    }

    private void addBreachString(int tileX, int tileY, StringBuilder rtnString) {
        // Each breach tile at these coordinates with a level above 0 appends its own line.
        for (int i = 0; i < gameState.gameWorld.breachTiles.size(); i++) {
            BreachTile breachTile = gameState.gameWorld.breachTiles.get(i);
            if(breachTile.getTile().x == tileX && breachTile.getTile().y == tileY){
                if(breachTile.getLevel() > 0){
                    // Rounds down to one decimal: a level of 2.97 shows 2.9, and 3.4 shows 3.4
                    // followed by the MAX marker, because its integer part is 3 or more.
                    DecimalFormat df = new DecimalFormat("0.0");
                    df.setRoundingMode(RoundingMode.DOWN);
                    rtnString.append("\n").append(BreachTile.getStringForTerrainPanel()).append(": ").append(df.format(breachTile.getLevel()));

                    if( (int)breachTile.getLevel() >= 3 ) {
                        rtnString.append(" (").append(Strings.MAX()).append(")");
                    }
                }
            }
        }
    }

    private String moveLine(int tileX, int tileY) {
        // Move costs for main types 0, 2 and 6 are looked up; the type 0 cost is the figure shown
        // first.
        int moveMain = gameState.gameWorld.tileHelper.getMPAtTileForMainType(tileX, tileY, 0);
        int currentTerrainType = gameState.gameWorld.tileHelper.getTerrainAtTile(tileX, tileY);
        String moveString;

        // Terrain types 11 and 12 always show a cost of 1 with a restriction note, and type 24
        // shows the main cost with a ships cost of 0; none of these three goes through the
        // impassable check.
        if(currentTerrainType == 11) {
            moveString = "" + 1 + " (" + Strings.ShipsOnly() + ")";
        }
        else if(currentTerrainType == 12) {
            moveString = "" + 1 + " (" + Strings.TroopShipsOnly() + ")";
        }
        else if(currentTerrainType == 24) {
            moveString = "" + moveMain + " (" + Strings.Ships() + ": " + 0 + ")";
        }
        else {
            moveString = "" + moveMain;
            int moveArtillery = gameState.gameWorld.tileHelper.getMPAtTileForMainType(tileX, tileY, 2);
            int moveTank;
            // An extra cost is listed only when it differs from the main cost: main 2 and
            // artillery 3 gives 2 (Artillery: 3).
            if(moveArtillery != moveMain) {
                moveString += " (" + Strings.Artillery() + ": " + moveArtillery + ")";
            }
            // The tank cost is checked only from era 3 upward.
            if(Era.getEra() >= 3) {
                moveTank = gameState.gameWorld.tileHelper.getMPAtTileForMainType(tileX, tileY, 6);
                if(moveTank != moveMain) {
                    moveString += " (" + Strings.Tank() + ": " + moveTank + ")";
                }
            }
            // Impassable replaces the whole string, including any artillery or tank extras added
            // above.
            if(Terrain.isImpassable(moveMain)) {
                moveString = Strings.IMPASSABLE();
            }
        }
        return Strings.Move() +  ": " + moveString + "\n";
    }

    private String getVicLocLine(int tileX, int tileY) {
        VictoryLocation victoryLocation = gameState.gameWorld.level.getVictoryLocationCollection().getVicLocAtPos(tileX, tileY);
        if (victoryLocation != null) {
            return getVictoryLocationLine(victoryLocation) + "\n";
        }
        return "";
    }

    private String getVictoryLocationLine(VictoryLocation victoryLocation) {
        String rtnString;

        rtnString = victoryLocation.getName();
        rtnString += getPointsStr(victoryLocation);
        return rtnString;
    }

    private String getPointsStr(VictoryLocation victoryLocation) {
        final int points = victoryLocation.getPoints();
        // A point value of exactly 10000 suppresses the VP suffix; 50 points gives " 50VP".
        return points != 10000 ? " " + points + "VP" : "";
    }

    public boolean isInfoStringNotEmpty() {
        // Empty only until the first setTerrainInfoString call, since every later call writes at
        // least the move and defence lines.
        return labelTerrainInfo.getText().notEmpty();
    }
}
