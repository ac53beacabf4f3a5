/*
 * Builds clickable overlay actors over the air screen's battlefield, sky, airfield and hangar
 * areas and over each enemy aircraft, then shows or hides them to mark which moves or attacks the
 * selected unit can make. addOverlaysToEntitys and addAttackOverlaysOnEnemyEntitys create the
 * overlays on the stage, copying the stage position and size of existing actors once. Both must
 * have run before any visibility method, because those methods read the four overlay fields and
 * the enemy list. Location visibility depends on the free-slot checks in the slots object. Clicks
 * feed back into the air logic: they move the selected unit, change the logic state, or report an
 * attacker and target pair.
 */
package com.brarorio.pixelsoldiers.state.game.air;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;

public class GameState_State_Air_Logic_EntityOverlays {

    /**
     * The location overlays stay null until addOverlaysToEntitys creates them.
     */
    GameState_State_Air_Entity_Overlay battlefieldOverlay;
    GameState_State_Air_Entity_Overlay hangerOverlay;
    GameState_State_Air_Entity_Overlay airFieldOverlay;
    GameState_State_Air_Entity_Overlay skyOverlay;

    /**
     * Holds one overlay for each aircraft outside the active human country. Each overlay's name is
     * that unit's id in decimal, and addAttackOverlaysOnEnemyEntitys replaces the whole list.
     */
    ArrayList<GameState_State_Air_Entity_Overlay> enemyAirCraftOverlays;

    GameState_State_Air gameState_state_air;

    GameState_State_Air_Logic_EntityOverlays(final GameState_State_Air gameState_state_air) {
        this.gameState_state_air = gameState_state_air;
    }

    /**
     * Hides every overlay first. When the flag is set, it shows only the battlefield and airfield
     * overlays again.
     */
    void darkenOverlaysForNewAirToAirAttack(boolean highlightLayerForMovement){
        setAllOverlaysToNotVisible();
        if (highlightLayerForMovement){
            battlefieldOverlay.setVisible(true);
            airFieldOverlay.setVisible(true);
        }

    }

    /**
     * Also hides each enemy overlay, so this fails with a null list if the enemy overlays have not
     * been built yet.
     */
    private void setAllOverlaysToNotVisible(){
        battlefieldOverlay.setVisible(false);
        skyOverlay.setVisible(false);
        hangerOverlay.setVisible(false);
        airFieldOverlay.setVisible(false);
        for (int i = 0; i < enemyAirCraftOverlays.size(); i++){
            enemyAirCraftOverlays.get(i).setVisible(false);
        }
    }

    /**
     * Does not hide anything first. It only turns these two overlays on, on top of whatever is
     * already visible.
     */
    void highlightOverlaysForAiTurn(){
        battlefieldOverlay.setVisible(true);
        airFieldOverlay.setVisible(true);
    }

    /**
     * An id of -1 means nothing is selected, so every overlay stays hidden. A unit that has
     * already moved also gets nothing shown. Location codes are 0 for airfield, 1 for hangar and 2
     * for sky, matching the slot arrays.
     */
    void highlightOverlaysForNewSelectedUnit(int selectedUnitId){
        setAllOverlaysToNotVisible();
        if (selectedUnitId != -1) {
            GameState_State_Air_Entity_Unit unit = gameState_state_air.logic.getAirEntityFromUnitId(selectedUnitId);
            if (!unit.hasMoved()) {
                switch (unit.getAirLocation()) {
                    case 0: // airfield
                        // Location 2 checks only the friendly sky slots, so a full friendly sky
                        // hides the sky overlay even when enemy sky slots are free.
                        if (gameState_state_air.slots.isAnySlotsAvailableForLocation(2)) {
                            skyOverlay.setVisible(true);
                        }
                        if (gameState_state_air.slots.isAnySlotsAvailableForLocation(1)) {
                            // The hangar is offered only to a damaged unit, and only while its
                            // single slot is free.
                            if (!unit.isHpFull())
                                hangerOverlay.setVisible(true);
                        }
                        break;
                    case 1: // hanger
                        if (gameState_state_air.slots.isAnySlotsAvailableForLocation(0)) {
                            airFieldOverlay.setVisible(true);
                        }
                        break;
                    case 2: // sky
                        // From the sky, the battlefield is always offered and every enemy overlay
                        // is shown. The airfield is offered only when it has a free slot.
                        battlefieldOverlay.setVisible(true);
                        if (gameState_state_air.slots.isAnySlotsAvailableForLocation(0)) {
                            airFieldOverlay.setVisible(true);
                        }
                        for (int i = 0; i < enemyAirCraftOverlays.size(); i++) {
                            enemyAirCraftOverlays.get(i).setVisible(true);
                        }
                }
            }
        }
    }


    void addOverlaysToEntitys(){

        final GameState_State_Air_Logic logic = gameState_state_air.logic;

        // Overlays go onto the stage rather than into the air group, so their positions are fixed
        // at creation. The named images come from GameState_State_Air_Table.build, which must
        // already have laid out the panels.
        Stage stage = gameState_state_air.gameState.gameStateStage.getOldStage();
        Group group = gameState_state_air.getAirActorsGroup();

        /* BATTLEFIELD BUTTON*/
        ImageActorJp background_button = (ImageActorJp) group.findActor("battlefieldImage");
        // Maps the actor's local origin, its bottom-left corner, to stage coordinates. The casts
        // to int drop the fractional part.
        Vector2 bgPos = background_button.localToStageCoordinates(new Vector2(0,0));
        battlefieldOverlay = new GameState_State_Air_Entity_Overlay(gameState_state_air, "battlefieldOverlay", ((int)bgPos.x), ((int)bgPos.y), (int) background_button.getWidth(), (int) background_button.getHeight());
        battlefieldOverlay.setOverlayColor(GameState_State_Air_Entity_Overlay.ATTACK_COLOR);
        stage.addActor(battlefieldOverlay);
        battlefieldOverlay.setVisible(false);
        battlefieldOverlay.setAnimateSprite(Assets.possibleAttack);
        battlefieldOverlay.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent e, float x, float y)
            {
                // Clicks are ignored while an attack is in progress. The battlefield click moves
                // no unit; it only changes the logic state.
                if (!gameState_state_air.gameState.gameWorld.attackLogic.isAttackInProgress()) {
                    Assets.playSound(Assets.clickSound);
                    gameState_state_air.logic.setState(2);
                }
            }
        });


        /* SKY BUTTON*/
        ImageActorJp sky_background_button = (ImageActorJp) group.findActor("skyImage");
        Vector2 sky_bgPos = sky_background_button.localToStageCoordinates(new Vector2(0,0));
        skyOverlay = new GameState_State_Air_Entity_Overlay(gameState_state_air, "skyImageOverlay", ((int)sky_bgPos.x), ((int)sky_bgPos.y), (int) sky_background_button.getWidth(), (int) sky_background_button.getHeight());
        stage.addActor(skyOverlay);
        skyOverlay.setVisible(false);
        skyOverlay.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent e, float x, float y)
            {
                if (!gameState_state_air.gameState.gameWorld.attackLogic.isAttackInProgress()) {
                    // The lookup uses the current selection. If no unit is found, the click does
                    // nothing.
                    GameState_State_Air_Entity_Unit unit = logic.getAirEntityFromUnitId(logic.getSelectedUnitId());
                    if (unit != null) {
                        // The 2 is the sky location code. Placement in the slots class can fail
                        // when no slot is free.
                        unit.playerMoveToNewAirLocation(2);
                        unit.playMoveSound();
                        logic.deSelectedUnits();
                    }
                }
            }
        });

        /* airfield BUTTON*/
        ImageActorJp airfield_background_button = (ImageActorJp) group.findActor("airfieldImage");
        Vector2 airfield_bgPos = airfield_background_button.localToStageCoordinates(new Vector2(0,0));
        airFieldOverlay = new GameState_State_Air_Entity_Overlay(gameState_state_air, "airfieldOverlay", ((int)airfield_bgPos.x), ((int)airfield_bgPos.y), (int) airfield_background_button.getWidth(), (int) airfield_background_button.getHeight());
        stage.addActor(airFieldOverlay);
        airFieldOverlay.setVisible(false);
        airFieldOverlay.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent e, float x, float y)
            {
                if (!gameState_state_air.gameState.gameWorld.attackLogic.isAttackInProgress()) {
                    GameState_State_Air_Entity_Unit unit = logic.getAirEntityFromUnitId(logic.getSelectedUnitId());
                    if (unit != null) {
                        unit.playerMoveToNewAirLocation(0);
                        unit.playMoveSound();
                        logic.deSelectedUnits();
                    }
                }
            }
        });

        /* Hanger BUTTON*/
        GameState_State_Air_Entity_Hanger airEntity = gameState_state_air.airEntityContainer.hanger;
        // The hangar overlay takes its bounds from the hangar entity itself, not from a named
        // image.
        Vector2 hanger_bgPos = airEntity.localToStageCoordinates(new Vector2(0,0));
        hangerOverlay = new GameState_State_Air_Entity_Overlay(gameState_state_air, "hangerOverlay", ((int)hanger_bgPos.x), ((int)hanger_bgPos.y), (int) airEntity.getWidth(), (int) airEntity.getHeight());
        stage.addActor(hangerOverlay);
        hangerOverlay.setVisible(false);
        hangerOverlay.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent e, float x, float y)
            {
                if (!gameState_state_air.gameState.gameWorld.attackLogic.isAttackInProgress()) {
                    GameState_State_Air_Entity_Unit unit = logic.getAirEntityFromUnitId(logic.getSelectedUnitId());
                    if (unit != null) {
                        unit.playerMoveToNewAirLocation(1);
                        // Moving into the hangar plays the repair sound instead of the move sound.
                        unit.playRepairSound();
                        logic.deSelectedUnits();
                    }
                }
            }
        });

    }

    /**
     * Matches overlays by name against the id as a string, so unit 12 matches the overlay named
     * "12". The overlay stays in the list and is only flagged.
     */
    public void removeOverlaysForJustDestroyedUnit(int unitId) {
        // Update Overlays
        for (int i=0; i < enemyAirCraftOverlays.size(); i++) {
            GameState_State_Air_Entity_Overlay overlay = enemyAirCraftOverlays.get(i);
            if (overlay.getName().contentEquals(unitId+""))
                overlay.setAttachedUnitDestroyed(true);
        }
    }

    public void addAttackOverlaysOnEnemyEntitys() {

        final GameState_State_Air_Logic logic = gameState_state_air.logic;
        Stage stage = gameState_state_air.gameState.gameStateStage.getOldStage();
        // The list is rebuilt from scratch on each call.
        enemyAirCraftOverlays = new ArrayList<>();


        for (int i=0; i < gameState_state_air.airEntityContainer.aircraftEntities.size(); i++) {

            final GameState_State_Air_Entity_Unit aircraftTarget = gameState_state_air.airEntityContainer.aircraftEntities.get(i);

            // Only aircraft outside the active human country get an attack overlay.
            if (!aircraftTarget.isPlaneBelongToActiveHumanCountry()) {
                Vector2 bgPos = aircraftTarget.localToStageCoordinates(new Vector2(0,0));
                final GameState_State_Air_Entity_Overlay enemyOverlay = new GameState_State_Air_Entity_Overlay(gameState_state_air, (aircraftTarget.getId()+""), ((int)bgPos.x), ((int)bgPos.y), (int) aircraftTarget.getWidth(), (int) aircraftTarget.getHeight());
                enemyOverlay.setOverlayColor(GameState_State_Air_Entity_Overlay.ATTACK_COLOR);
                stage.addActor(enemyOverlay);
                enemyOverlay.setVisible(false);
                enemyOverlay.addListener(new ClickListener() {

                    @Override
                    public void clicked(InputEvent e, float x, float y) {
                        Assets.playSound(Assets.clickSound);

                        GameState_State_Air_Entity_Unit clickedOn = null;

                        // Finds the target by comparing the overlay's name with each aircraft id
                        // at click time. If several match, the last one wins; if none match,
                        // nothing is attacked.
                        for (int i=0; i < gameState_state_air.airEntityContainer.aircraftEntities.size(); i++) {
                            GameState_State_Air_Entity_Unit unit = gameState_state_air.airEntityContainer.aircraftEntities.get(i);
                            if (enemyOverlay.getName().contentEquals(unit.getId()+""))
                                clickedOn = unit;
                        }

                        GameState_State_Air_Entity_Unit unit = logic.getAirEntityFromUnitId(logic.getSelectedUnitId());
                        // Both a resolved target and a selected attacker are needed before the
                        // attack is reported.
                        if (clickedOn != null && unit != null) {

                            Loggy.Log(8, "clickedd " + clickedOn.getName());

                            Unit attacker = unit.getUnit();
                            Unit defender = clickedOn.getUnit();

                            GameState_State_Air_Logic logic = gameState_state_air.logic;
                            // Passes the underlying Unit models, not the air entities.
                            logic.enemyOverlayJustClicked(attacker, defender);
                        }
                    }
                });

                enemyAirCraftOverlays.add(enemyOverlay);
            }


        }
    }



}
