/*
 * Runs one country's top-level AI. Each update builds the grid once, gives colonels to living
 * units that lack one, drops broken or dead units from brigades, deletes brigades left with no
 * living units and groups the remaining unattached units into new brigades. It then either forces
 * the attack state or lets the decide behavior run, and runs the current state only while the
 * country still has living units. State switches go through changeState so the exit and enter
 * hooks run in order.
 */
package com.brarorio.pixelsoldiers.ai.entities;

import com.brarorio.game.GameJP;
import com.brarorio.pixelsoldiers.ai.GridOHelper;
import com.brarorio.pixelsoldiers.ai.behavior.GeneralAttack;
import com.brarorio.pixelsoldiers.ai.behavior.GeneralDecideBehavior;
import com.brarorio.pixelsoldiers.ai.behavior.interfaces.BehaviorGeneral;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.settings.SettingsLevelSave;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.ArrayList;

public class General extends BaseAiEntity {
    /**
     * Behavior codes stored in behaviorCode; the constructor sets DECIDE and nothing else in this
     * class changes it.
     */
    public static final int BEHAVIOR_CODE_AI_HOLD = 0;
    public static final int BEHAVIOR_CODE_ATTACK = 1;
    public static final int BEHAVIOR_CODE_DEFEND = 2;
    public static final int BEHAVIOR_CODE_DECIDE = 3;
    public GridOHelper gridHelper;
    ArrayList<Unit> victoryDefencePool;
    int behaviorCode = 0;
    /**
     * Starts at -1 so the first brigade is numbered 0; it is never reset, so brigade numbers keep
     * rising across updates.
     */
    int lastBrigadeNumAdded = -1;
    BehaviorGeneral decideBehavior = new GeneralDecideBehavior();
    boolean behaviourForcedAttack = false;
    ArrayList<Brigadier> brigadiers = new ArrayList<Brigadier>();
    int country;
    BehaviorGeneral curStateAi;

    public General(GameState gameState, int country) {
        super(gameState);
        this.country = country;
        // The decide behavior is the starting state, so the first changeState call runs its exit
        // hook.
        this.curStateAi = decideBehavior;
        this.setBehaviorCode(BEHAVIOR_CODE_DECIDE);
        gridHelper = new GridOHelper(gameState, this);
    }

    @Override
    public void update() {
        if (!gridHelper.isGridBuilt()) {
            gridHelper.buildGrid();
        }

        // Colonels must exist before buildBrigades, because isUnitBrigadable calls getColonel() on
        // every living unit of this country.
        this.buildColonels(this.gameState);
        if (SettingsLevelSave.BUILD_BRIGADES_FROM_SAVE) {
            buildBrigadesFromSaveFile(gameState);
        }

        this.removeBrokenAndDeadUnitsFromBrigades(this.gameState);
        this.destroyEmptyBrigades(this.gameState);
        this.buildBrigades(this.gameState);

        // A forced attack skips the decide behavior; the instanceof check enters GeneralAttack
        // once instead of re-entering it every update.
        if (this.behaviourForcedAttack) {
            if (!(this.getState() instanceof GeneralAttack)) {
                this.changeState(new GeneralAttack());
            }
        } else {
            this.decideBehavior.execute(this);

        }

        // Only run the ai state if there are actually units still alive
        int numAiUnits = 0;
        for (int i = 0; i < this.gameState.gameWorld.level.getUnits().size(); i++) {
            Unit unit = this.gameState.gameWorld.level.getUnits().get(i);
            if (unit.getCountry() == this.getCountry() && !unit.isDead()) {
                numAiUnits++;
            }
        }
        // With no living units of this country the current state is not executed at all.
        if (numAiUnits > 0) {
            this.curStateAi.execute(this);
        }
    }

    /**
     * The old state's exit runs before curStateAi is replaced, so exit still sees itself as the
     * current state.
     */
    public void changeState(BehaviorGeneral newState) {
        this.curStateAi.exit(this);
        this.curStateAi = newState;
        this.curStateAi.enter(this);
    }

    public void setBehaviorForcedAttack(Boolean force) {
        this.behaviourForcedAttack = force;
    }

    public int getBehaviorCode() {
        return behaviorCode;
    }

    public void setBehaviorCode(int behaviorCode) {
        this.behaviorCode = behaviorCode;
    }

    public BehaviorGeneral getState() {
        return this.curStateAi;
    }

    public void buildColonels(GameState gameState) {
        for (int i = 0; i < gameState.gameWorld.level.getUnits().size(); i++) {
            Unit unit = gameState.gameWorld.level.getUnits().get(i);
            if (unit.getCountry() == this.getCountry() && !unit.isDead() && unit.getColonel() == null) {
                unit.setColonel(gameState);
            }
        }
    }

    public void destroyEmptyBrigades(GameState gameState) {
        // b advances only when a brigade is kept, because remove shifts later entries down; with
        // [A(empty), B], A is removed and B, now at index 0, is checked next.
        for (int b = 0; b < brigadiers.size(); ) {
            Brigadier brigadier = brigadiers.get(b);
            int numNotDeadUnits = 0;
            for (int u = 0; u < brigadier.units.size(); u++) {
                Unit unit = brigadier.units.get(u);
                if (!unit.isDead()) {
                    numNotDeadUnits++;
                }
            }
            // A brigade with an empty unit list also counts as empty here.
            if (numNotDeadUnits < 1) {
                // no more: kill brigadier
                GameJP.Log("no units left: brigadier removed");
                brigadiers.remove(b);
            } else {
                b++;
            }
        }
    }

    public void removeBrokenAndDeadUnitsFromBrigades(GameState gameState) {
        for (int b = 0; b < brigadiers.size(); b++) {
            Brigadier brigadier = brigadiers.get(b);
            int u = 0;
            while (u < brigadier.units.size()) {
                Unit unit = brigadier.units.get(u);
                // Broken units leave the brigade as well as dead ones; the while loop advances u
                // only when nothing was removed.
                if (unit.isBroke() || unit.isDead()) {
                    brigadier.units.remove(u);
                } else {
                    u++;
                }
            }
        }
    }

    public void buildBrigadesFromSaveFile(GameState gameState) {
        // Each call adds 100 brigadiers, one per save index 0 to 99, and update calls it every
        // time the flag is set.
        for (int i = 0; i < 100; i++) {
            Brigadier brigadier = new Brigadier(gameState, this);
            brigadier.buildBrigadeFromSave(gameState, i);
            brigadiers.add(brigadier);
        }
    }

    public void buildBrigades(GameState gameState) {
        int i = lastBrigadeNumAdded + 1;
        // Brigades are numbered consecutively from lastBrigadeNumAdded + 1 until no unattached
        // brigadable unit is left; with last = 2 and two rounds, brigades 3 and 4 are built and
        // last becomes 4.
        while (this.numUnitsUnattached() > 0) {
            Brigadier brigadier = new Brigadier(gameState, this);
            brigadier.buildBrigade(gameState, i);
            brigadiers.add(brigadier);
            lastBrigadeNumAdded = i;
            i++;
        }
    }

    int numUnitsUnattached() {
        int unitsUnattached = 0;
        for (int i = 0; i < gameState.gameWorld.level.getUnits().size(); i++) {
            Unit unit = gameState.gameWorld.level.getUnits().get(i);

            if (isUnitBrigadable(unit)) {
                if (!unit.getColonel().isAttachedToBrigade()) {
                    unitsUnattached++;
                }
            }
        }

        return unitsUnattached;
    }

    /**
     * A unit can join a brigade only if it has no AI hold location, belongs to this country, is
     * alive, is not yet attached and its main type is not 2, 3 or 4; Artillery returns 2 and
     * TroopShip returns 4.
     */
    public boolean isUnitBrigadable(Unit unit) {
        if (unit.getAiHoldLocation() == null
                && unit.getCountry() == this.getCountry()
                && !unit.isDead()
                && !unit.getColonel().isAttachedToBrigade()
                && unit.getMainType() != 2
                && unit.getMainType() != 4
                && unit.getMainType() != 3
        ) {
            return true;
        }

        return false;
    }

    public ArrayList<Brigadier> getBrigadiers() {
        return brigadiers;
    }

    public int getCountry() {
        return country;
    }
}
