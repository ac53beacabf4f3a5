/*
 * Models a map army that holds up to 30 units, tracks a supply level, and carries the AI stance
 * and behavior state. It wires in supply, saving, rendering, movement, unit transfer and battle
 * setup. Most queries pass through to the UnitCollection, which init creates, so init must run
 * before any unit or movement method is used. The AI side decides a behavior and then acts on it,
 * and unit changes are reported to other code through the SortingOffice posts.
 */
package com.brarorio.operational.armies;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.Country;
import com.brarorio.operational.ai.armysituation.BeatableEnemies;
import com.brarorio.operational.ai.armysituation.BeatableEnemies_I;
import com.brarorio.operational.ai.armystance.AiArmyStanceNormal;
import com.brarorio.operational.ai.armystance.IAiArmyStance;
import com.brarorio.operational.ai.behaviors.army.DecideBehaviorForArmy;
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyDoNothing;
import com.brarorio.operational.ai.behaviors.army.behaviors.ArmiesAiOrPlayerControl;
import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior;
import com.brarorio.operational.ai.strategy.OpAiStrategy;
import com.brarorio.operational.armies.renderer.ArmyRendererComponentGraphics;
import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.operational.battle.InitiateBattleTable;
import com.brarorio.operational.battle.battlebuilder.BattleBuilder;
import com.brarorio.operational.cities.OpCityList;
import com.brarorio.operational.economy.upkeep.ArmyUpkeep;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.OpMapObjectList;
import com.brarorio.operational.mapobject.movement.movetypes.WillMove;
import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponentText;
import com.brarorio.operational.mapobject.sight.visibility.OpMapObjectVisibility;
import com.brarorio.operational.mapobject.sight.visibility.OpMapObjectVisibilityForArmy;
import com.brarorio.operational.mapobject.units.UnitCollection;
import com.brarorio.operational.mapobject.units.UnitReplenisher;
import com.brarorio.operational.mapobject.vehicle.VehicleShipOp;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.post.letters.PostAutomatedBattle;
import com.brarorio.operational.save.MapObjectSave;
import com.brarorio.operational.ui.armytable.ArmyText;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnitFactory;
import com.brarorio.pixelsoldiers.tiles.TileList;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXmlFactory;

import java.util.ArrayList;

public class OpArmy extends OpMapObject {

    /**
     * Capacity handed to the UnitCollection in init.
     */
    public static final int MAX_NUM_UNITS = 30;

    /**
     * Stays null after construction until init is called.
     */
    public UnitCollection unitCollection;

    private final ArmyStackAttackPreference armyStackAttackPreference;

    private int supplies;
    /**
     * Upper supply level: supplies start here and resupply restores it, while consumeSupplies
     * lowers it one step at a time, for example 2 to 1 to 0, then stays at 0.
     */
    public static final int FULLY_SUPPLIED = 2;

    private final DecideBehaviorForArmy decideBehavior;
    private IAiArmyBehavior behavior;
    private IAiArmyStance stance;

    /**
     * Created once and bound to this army; getNewVisibility returns this same instance every time.
     */
    private final OpMapObjectVisibility visibility;

    ArmyUpkeep armyUpkeep;
    ArmiesAiOrPlayerControl armiesAiOrPlayerControl;

    public OpArmy(){
        armyStackAttackPreference = new ArmyStackAttackPreference();
        decideBehavior = new DecideBehaviorForArmy();
        behavior = new AiArmyDoNothing();
        stance = new AiArmyStanceNormal( 0 );
        visibility = new OpMapObjectVisibilityForArmy( this );
        supplies = FULLY_SUPPLIED;
        armyUpkeep = new ArmyUpkeep();
        armiesAiOrPlayerControl = new ArmiesAiOrPlayerControl();
    }

    public OpArmy( Country country ){
        this();
        setCountry( country );
    }

    public void init(){
        unitCollection = new UnitCollection( MAX_NUM_UNITS );
    }

    public OpMapObjectVisibility getNewVisibility(){
        return visibility;
    }

    public BeatableEnemies_I getBeatableEnemies(OpWorld world){
        return new BeatableEnemies(this, world);
    }

    public int getMaxUnits(){
        return unitCollection.getMaxNumUnits();
    }

    public int getNumFreeUnitSlots(){
        // Capacity minus living units; for example, 30 minus 12 leaves 18 free slots.
        return unitCollection.getMaxNumUnits() - unitCollection.getNumLiveUnits();
    }

    public boolean isCanResupply(OpWorld world){
        return world.getSupplySourceList().isMapObjectAtTile( getPosition().x, getPosition().y );
    }

    void consumeSupplies(){
        if ( --supplies < 0 ) supplies = 0;
    }

    public int getSupplyLevel(){
        return supplies;
    }

    /**
     * Refills only while the army stands on a tile that holds a supply source; elsewhere the level
     * is left unchanged.
     */
    void resupply(OpWorld world){
        if ( isCanResupply( world ) ) supplies = FULLY_SUPPLIED;
    }

    /**
     * Builds one SandboxUnit for each entry of getUnits(), in the same order.
     */
    public ArrayList<SandboxUnit> getSandboxUnitsList(){
        ArrayList<SandboxUnit> sandboxUnits = new ArrayList<>();
        SandboxUnitFactory sandboxUnitFactory = new SandboxUnitFactory();
        for ( int i = 0; i < getUnits().size(); i++ ){
            sandboxUnits.add( sandboxUnitFactory.makeSandboxUnit( getUnits().get( i ), this ) );
        }
        return sandboxUnits;
    }

    /**
     * The base map-object data loads first and the units follow; saveObject writes in the same
     * order, storing the units under getId().
     */
    public void loadObject( OpWorld world, String mapName, int id, Preferences prefs ){
        new MapObjectSave( this, prefs, mapName, id ).load( world );
        unitCollection.load( prefs, this );
    }

    public void saveObject(OpWorld world, String mapName, int id, Preferences prefs ){
        new MapObjectSave( this, prefs, mapName, id ).save();
        unitCollection.save( prefs, getId() );
    }

    @Override
    public void setupBuiltAndLoadedTiledObject(){
        super.setupBuiltAndLoadedTiledObject();
        setGraphicsComponent( new ArmyRendererComponentGraphics() );
    }

    @Override
    public void setupMovementObject(){
        // Movement is built over the unit collection, so init must have run first.
        setMovementObject( new WillMove( unitCollection ) );
    }

    @Override
    public void output(MapObjectRendererComponentText mapObjectRendererComponentText){
        mapObjectRendererComponentText.outputPosition( this );
        mapObjectRendererComponentText.outputUnits( unitCollection );
    }

    public String getArmyAsText(){
        return new ArmyText( this ).getText();
    }

    public boolean isEmpty(){
        return getNumUnits() == 0;
    }

    public void destroyUnitsWithZeroHp(){
        unitCollection.destroyUnitsWithZeroHp();
    }

    /**
     * The UnitJustAddedToArmy post goes out only when the collection accepts the unit.
     */
    public boolean addUnit( OpUnit opUnit ){
        boolean unitAddedToArmy = unitCollection.addUnit( opUnit );
        if ( unitAddedToArmy ) SortingOffice.getInstance().sendPost( new Posts.UnitJustAddedToArmy( new MapObjectAndUnit( this, opUnit ) ) );
        return unitAddedToArmy;
    }

    public OpUnit getRandomLivingUnit(){
        return unitCollection.getRandomLivingUnit();
    }

    public OpUnit getRandomLivingUnitWeightedTowardsLargerUnits(){
        return unitCollection.getRandomLivingUnitWeightedTowardsLargerUnits();
    }

    public void setUnits( int numUnits ){
        setUnits( numUnits, new UnitXmlFactory().addUnitXmlForTests(getCountry()) );
    }

    /**
     * Clears the army, then adds numUnits fresh units that share one UnitXml; the result of each
     * addUnit is ignored, and every accepted unit sends its own post.
     */
    public void setUnits( int numUnits, UnitXml unitXml ){
        unitCollection.clear();
        for( int i = 0; i < numUnits; i++ ){
            OpUnit unit = new OpUnit();
            unit.setUnitXml( unitXml );
            addUnit( unit );
        }
    }

    private boolean isUnitInArmy( OpUnit unit ){
        return unitCollection.isContainsUnit( unit );
    }

    public int getNumUnits(){
        return unitCollection.getNumLiveUnits();
    }

    public ArrayList<OpUnit> getUnits(){
        return unitCollection.getUnits();
    }

    public int gethp(){
        return unitCollection.getHp();
    }

    /**
     * The loop ends only when the other army reports zero living units, so each pass must move one
     * unit; the cast assumes the argument is an OpArmy.
     */
    @Override
    public void combine( OpMapObject otherArmy ){
        //merges every unit of the other army into this one
        while( ((OpArmy)otherArmy).getNumUnits() > 0 ){
            ((OpArmy)otherArmy).transferAnyUnitToArmy( this );
        }
    }

    @Override
    public void newTurnRecovery(OpWorld world){
        new UnitReplenisher().newTurnRecovery( world, this );
    }

    /**
     * Always moves the unit at index 0, and does nothing when no units are alive.
     */
    public void transferAnyUnitToArmy( OpArmy otherArmy ){
        if ( unitCollection.getNumLiveUnits() > 0 ){
            transferUnitToArmy( unitCollection.getUnits().get(0), otherArmy );
        }
    }

    /**
     * Adds the unit to the other army before removing it here, and goes straight to the
     * collection, so no UnitJustAddedToArmy post is sent.
     */
    public void transferUnitToArmy( OpUnit unit, OpArmy otherArmy ){
        otherArmy.unitCollection.addUnit( unit );
        unitCollection.remove( unit );
    }

    public IAiArmyStance getStance(){
        return stance;
    }

    /**
     * The turn must be strictly greater than the stance's recorded turn; a stance recorded on turn
     * 3 can be replaced on turn 4 but not on turn 3.
     */
    public boolean isCanSetNewStance(int turn){
        return turn > stance.getTurnNum();
    }

    public void setStance(IAiArmyStance armyStance){
        stance = armyStance;
    }

    /**
     * The behavior returned by decideBehavior is dropped here, and doAction runs on whatever the
     * behavior field holds afterwards, which starts as AiArmyDoNothing.
     */
    public void decideBehaviorAndDoBehaviorAiAction(OpWorld world, OpAiStrategy aiStrategy){
        decideBehavior( world, aiStrategy );
        behavior.doAction( this, world );
    }

    public void setBehavior( IAiArmyBehavior behavior ){
        this.behavior = behavior;
    }

    public IAiArmyBehavior getBehavior(){
        return behavior;
    }

    public IAiArmyBehavior decideBehavior(OpWorld world, OpAiStrategy aiStrategy){
        return decideBehavior.decideBehaviorForArmy( this, world, aiStrategy );
    }

    public void goInTroopShipIfAtSea(){
        if ( getTileObject().getTerrainAtTile() == 11 ) getInVehicle( new VehicleShipOp( this ) );
    }

    /**
     * Victory-advance tiles are removed and the vehicle is checked before the move, attack and
     * merge tiles are recalculated from the new position; only then is the ArmyJustMoved post
     * sent.
     */
    public void justMoved(TileObjectGrid tileGrid, OpMapObjectList armyList, OpWorld world){
        removeVictoryAdvanceTiles();
        justMovedSoCheckVehicle(world);
        setPossibleMoveAndAttackAndMergeTiles(tileGrid, world);
        SortingOffice.getInstance().sendPost( new Posts.ArmyJustMoved( this ) );
    }

    @Override
    protected void justChangedCountry(){

    }

    public int upkeepCost(){
        return armyUpkeep.armyUpkeep( this );
    }

    public int getPointsValueOfAllUnits(){
        return armyUpkeep.armyPoints( this );
    }

    /**
     * Fire power scaled by how much of each unit remains.
     */
    public int getFirePowerForAutoBattle(){
        // Integer division truncates the result; for example, 457 points give a fire power of 45.
        return armyUpkeep.armyPointsFactoringInPercentOfUnitRemaining( this ) / 10;
    }

    public void destroyArmy(){
        unitCollection.destroyUnits();
    }

    public boolean isGarrisonArmy( OpCityList cities ){
        return cities.isGarrisonArmy( this );
    }

    /**
     * Attacks an army on the given tile; the battle is automated when both armies are AI controlled.
     */
    public void initiateBattle( TileObject enemyOrEmptyTile, OpWorld world ){
        // Nothing happens when the tile holds no army or the target cannot be attacked from the
        // current position.
        OpArmy enemy = enemyOrEmptyTile.getAnArmyAtTile( world );
        if ( enemy != null && isCanAttackTargetFromCurrentPosition( enemy ) ){
            BattleBuilder battleBuilder = new BattleBuilder( this, enemy, world, enemyOrEmptyTile );
            if ( armiesAiOrPlayerControl.isBothArmiesAiControlled( this, enemy ) ){
                SortingOffice.getInstance().sendPost( new PostAutomatedBattle( battleBuilder ) );
            }else{
                new InitiateBattleTable().initiate( battleBuilder );
            }
        }
    }

    public boolean isCanAttackAdjacentEnemy(OpWorld world){
        ArrayList<ArmyStack> enemyStacksAtTile = getTileObject().getEnemyStacksAdjacentToTile( getCountry(), world );
        for ( int i = 0; i < enemyStacksAtTile.size(); i++ ){
            if ( enemyStacksAtTile.get(i).isCanAnyPartOfStackBeAttackedByArmy( this ) ){
                return true;
            }
        }
        return false;
    }

    /**
     * A new BeatableEnemies is built for every stack that passes the attack check, and the
     * beatable test runs only for those stacks.
     */
    public boolean isCanAttackAdjacentBeatableEnemy(OpWorld world){
        ArrayList<ArmyStack> enemyStacksAtTile = getTileObject().getEnemyStacksAdjacentToTile( getCountry(), world );
        for ( int i = 0; i < enemyStacksAtTile.size(); i++ ){
            ArmyStack enemyStack = enemyStacksAtTile.get( i );
            if ( enemyStack.isCanAnyPartOfStackBeAttackedByArmy( this ) && getBeatableEnemies(world).isBeatableEnemyAtTile( enemyStack.getTileObject() ) ){
                return true;
            }
        }
        return false;
    }

    public ArrayList<ArmyStack> getAdjacentEnemyStacksThatCanBeAttacked(OpWorld world){
        ArrayList<ArmyStack> canAttack = new ArrayList<>();
        ArrayList<ArmyStack> enemyStacksAtTile = getTileObject().getEnemyStacksAdjacentToTile( getCountry(), world );
        for ( int i = 0; i < enemyStacksAtTile.size(); i++ ){
            ArmyStack enemyStack = enemyStacksAtTile.get(i);
            if ( enemyStack.isCanAnyPartOfStackBeAttackedByArmy( this ) ){
                canAttack.add( enemyStack );
            }
        }
        return canAttack;
    }

    public ArrayList<ArmyStack> getArmyStacksToAttackInOrderOfPreference( OpWorld world, ArrayList<ArmyStack> stacksAtTile ){
        return armyStackAttackPreference.getArmyStacksInOrderOfAttackPreference( world, this, stacksAtTile );
    }

    /**
     * Filters the adjacent enemy stacks to those that can be attacked, orders them by preference,
     * and returns the first one, or null when none qualifies.
     */
    public ArmyStack chooseAdjacentStackThatCanBeAttacked(OpWorld world){
        ArrayList<ArmyStack> canNormallyAttack = getAdjacentEnemyStacksThatCanBeAttacked( world );
        ArrayList<ArmyStack> attackInPreferenceOrder = getArmyStacksToAttackInOrderOfPreference( world, canNormallyAttack );
        if ( !attackInPreferenceOrder.isEmpty() ){
            return attackInPreferenceOrder.get(0);
        }
        return null;
    }

    /**
     * Whether this army can reach a tile adjacent to the enemy and attack it this turn.
     */
    public boolean isCanMoveToAttackTargetThisTurn( OpMapObject enemy, OpWorld world ){
        // Attack ability is checked while ignoring distance; then the army only has to be able to
        // move onto one tile next to the enemy.
        if ( isCanAttackTargetAssumingCloseEnough( enemy ) ){
            TileList tilesAdjacentToEnemy = enemy.getTileObject().getAdjacentTiles( world );
            for ( int i = 0; i < tilesAdjacentToEnemy.size(); i++ ){
                if ( isPossibleMoveTile( tilesAdjacentToEnemy.get( i ) ) ){
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isBeatableEnemyAtTile(OpWorld world, TileObject tile){
        return getBeatableEnemies(world).isBeatableEnemyAtTile( tile );
    }

}
