/*
 * Turns an operational battle into a tactical game state. It reads the attacking and defending
 * forces from the battle builder and builds sandbox options for the battle tile. It orders the two
 * countries so the player's comes first, splits the forces into player and AI unit lists, saves
 * them to settings and hands everything to the game state loader. goToGameState must run first,
 * because it sets the world, builder and both armies that the later steps read.
 */
package com.brarorio.operational.optotactical;

import com.brarorio.operational.battle.battlebuilder.BattleBuilderI;
import com.brarorio.operational.battle.battlebuilder.BattleForceI;
import com.brarorio.operational.map.randommap.selectopmap.OpSelectedBattleMap;
import com.brarorio.operational.optotactical.info.OpStateToGameStateInfo;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.settings.op.SettingsOperationSave;
import com.brarorio.pixelsoldiers.state.StateManager_I;
import com.brarorio.pixelsoldiers.state.menu.gameloader.MenuState_GameStateLoader_SandboxAndOpBattle;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.op.LevelBuildEventsOp;
import com.brarorio.pixelsoldiers.state.menu.sandbox.SandboxUnitList;
import com.brarorio.pixelsoldiers.tiles.OpToGameStateTile;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;

public class OpStateToGameState {
    private OpWorld opWorld;
    private SandboxUnitList unitListPlayer;
    private SandboxUnitList unitListAi;
    private BattleForceI armyAttacking;
    private BattleForceI armyDefending;
    private BattleBuilderI battleBuilder;

    public OpStateToGameState() {

    }

    /**
     * Both armies come from the info's battle builder, which is also kept for building the options
     * and saving the engaged armies.
     */
    public void goToGameState(OpStateToGameStateInfo info,
                              OpWorld opWorld,
                              StateManager_I stateManager
                              ) {
        this.opWorld = opWorld;
        battleBuilder = info.getBattleBuilder();
        armyAttacking = info.getBattleBuilder().getAttackerForce();
        armyDefending = info.getBattleBuilder().getDefenderForce();
        setupBattleAndGotoGameState(opWorld, stateManager, info);

    }

    /**
     * Order matters: countries are set before the switch check, and the unit lists must exist
     * before loadGameState passes them on.
     */
    private void setupBattleAndGotoGameState(OpWorld opWorld, StateManager_I stateManager, OpStateToGameStateInfo info) {
        OptionsChosen_Sandbox_Op op = getOptionsChosenSandboxOp(opWorld, info);
        setPlayerCountry(op, armyAttacking, armyDefending);
        switchCountries(op);
        setupSandboxUnitLists(info);
        loadGameState(stateManager, op);
    }

    private OptionsChosen_Sandbox_Op getOptionsChosenSandboxOp(OpWorld opWorld, OpStateToGameStateInfo info) {
        OptionsChosen_Sandbox_Op op =
                new OptionsChosen_Sandbox_Op(
                        LevelXmlCollection.getOpMapOrder(),
                        new LevelBuildEventsOp(this.battleBuilder)
                );
        // The battle map is taken from the info's tile, while the world position is taken from the
        // battle builder's tile.
        OpSelectedBattleMap map = info.getTileObject().getBattleMapForTile(opWorld);
        op.setWorldPosition(battleBuilder.getTileObject().getX(), battleBuilder.getTileObject().getY());
        op.setWorldSize(opWorld.getTileGrid().getMapWidth(), opWorld.getTileGrid().getMapHeight());
        op.selectLevelOp(map.getLevelXml());
        op.setTerrainAtTile(getOpTileInfo(info.getTileObject()));
        op.setArmiesInvolved(this.battleBuilder);
        op.setSeason(opWorld.getOpTurn().getSeason());
        op.setRandomisedMap(true);
        op.setOpTileCheckOutMode(info.isOpTileCheckOutMode());
        return op;
    }

    private OpToGameStateTile getOpTileInfo(TileObject to) {
        return new OpToGameStateTile(to, opWorld);
    }

    private void loadGameState(StateManager_I stateManager, OptionsChosen_Sandbox_Op op) {
        new MenuState_GameStateLoader_SandboxAndOpBattle
                (stateManager, op).loadNewGameAndGoToGameStateOp(unitListPlayer, unitListAi);
    }

    private void setupSandboxUnitLists(OpStateToGameStateInfo info) {
        unitListPlayer = getUnitListPlayer();
        unitListAi = getUnitListAi();
        saveSandboxSettings(unitListPlayer, unitListAi, info);
    }

    private void saveSandboxSettings(SandboxUnitList list1, SandboxUnitList list2, OpStateToGameStateInfo info) {
        saveChosenUnitXmlIdsList(list1, list2, info);
        // Every army in the battle is recorded in settings, whether or not the unit lists were
        // saved above.
        SettingsOperationSave.setArmiesThatAreEngagedInBattle(this.battleBuilder.getAllArmies());
    }

    /**
     * setPlayerCountry already puts the player's country first; when the player defends, the
     * options are also told to switch countries.
     */
    private void switchCountries(OptionsChosen_Sandbox_Op op) {
        if (!isPlayerAttacker()) op.switchCountries();
    }

    /**
     * Only country ids are compared, so if both forces share the player's country, the player
     * counts as the attacker.
     */
    private boolean isPlayerAttacker() {
        return this.armyAttacking.getCountry().getId() == getPlayerCountry();
    }

    /**
     * If the player's country id equals the attacker's, the player gets the attacking force's
     * units and the AI gets the defender's; otherwise it is the reverse.
     */
    private SandboxUnitList getUnitListPlayer() {
        SandboxUnitList l = new SandboxUnitList();
        if (isPlayerAttacker()) {
            l.setChosenUnits(armyAttacking.getSandboxUnitsList());
        } else {
            l.setChosenUnits(armyDefending.getSandboxUnitsList());
        }
        return l;
    }

    private SandboxUnitList getUnitListAi() {
        SandboxUnitList l = new SandboxUnitList();
        if (!isPlayerAttacker()) {
            l.setChosenUnits(armyAttacking.getSandboxUnitsList());
        } else {
            l.setChosenUnits(armyDefending.getSandboxUnitsList());
        }
        return l;
    }


    /**
     * The player's country becomes player 1 when it attacks; in every other case, even when the
     * player is in neither force, the defender becomes player 1.
     */
    private void setPlayerCountry(OptionsChosen_Sandbox_Op op, BattleForceI armyAttacking, BattleForceI armyDefending) {
        int attacking = armyAttacking.getCountry().getId();
        int defending = armyDefending.getCountry().getId();

        if (getPlayerCountry() == attacking) {
            op.setCountryPlayer_1(attacking);
            op.setCountryPlayer_2(defending);
        } else {
            op.setCountryPlayer_1(defending);
            op.setCountryPlayer_2(attacking);
        }
    }

    private void saveChosenUnitXmlIdsList(SandboxUnitList unitListPlayer, SandboxUnitList unitListAi, OpStateToGameStateInfo info) {
        // Lists are saved only when the player has chosen units or the battle is in tile check-out
        // mode; an empty player list outside that mode skips saving.
        if (!unitListPlayer.getChosenUnits().isEmpty() || info.isOpTileCheckOutMode()) {
            SettingsSkirmishSave.saveSandboxUnitLists(unitListPlayer.getChosenUnits(), unitListAi.getChosenUnits(), getPlayerCountry());
        }
    }

    private int getPlayerCountry() {
        return opWorld.getPlayerCountryId();
    }


}
