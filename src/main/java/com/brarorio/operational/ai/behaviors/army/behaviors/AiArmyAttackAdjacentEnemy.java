/*
 * Lets an AI army attack an adjacent enemy army or garrison. isApplicable approves the behavior
 * when at least one adjacent enemy from the world's army list can be attacked from the army's
 * current position. doAction checks only adjacency, then builds a battle against whichever
 * adjacent enemy getAnyAdjacentEnemyArmyOrGarrison returns. If both sides are AI controlled, the
 * battle is posted as an automated battle through the SortingOffice singleton; otherwise it goes
 * to InitiateBattleTable.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors;

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior;
import com.brarorio.operational.ai.decidemove.EnemyLocation;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.battle.InitiateBattleTable;
import com.brarorio.operational.battle.battlebuilder.BattleBuilder;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.post.letters.PostAutomatedBattle;
import com.brarorio.operational.world.OpWorld;

import java.util.ArrayList;

public class AiArmyAttackAdjacentEnemy implements IAiArmyBehavior
{

    /**
     * Used only by isCanAttackAdjacentEnemy; doAction works with its own new instance.
     */
    private final EnemyLocation enemyLocation = new EnemyLocation();
    /**
     * Decides whether initiateBattle posts an automated battle or opens the battle table.
     */
    ArmiesAiOrPlayerControl armiesAiOrPlayerControl = new ArmiesAiOrPlayerControl();

    /**
     * The target is chosen independently of the enemy that isCanAttackAdjacentEnemy approved, so
     * it need not be the same one.
     */
    public void doAction(OpArmy opArmy, OpWorld opWorld)
    {
        EnemyLocation enemyLocation = new EnemyLocation();
        if(enemyLocation.isNextToEnemy(opArmy, opWorld))
        {
            initiateBattle(opArmy, enemyLocation.getAnyAdjacentEnemyArmyOrGarrison(opArmy, opWorld), opWorld);
        }
    }

    public boolean isApplicable(OpArmy opArmy, OpWorld opWorld)
    {
        return isCanAttackAdjacentEnemy(opArmy, opWorld);
    }

    private void initiateBattle(OpArmy opArmy, OpArmy enemyTarget, OpWorld opWorld)
    {
        // The battle is placed on the target's tile object, not the attacker's.
        BattleBuilder battleBuilder = new BattleBuilder(opArmy, enemyTarget, opWorld, enemyTarget.getTileObject());
        // Any involvement by a non-AI army sends the battle to the table instead of resolving it
        // automatically.
        if(armiesAiOrPlayerControl.isBothArmiesAiControlled(opArmy, enemyTarget))
        {
            PostAutomatedBattle postAutomatedBattle = new PostAutomatedBattle(battleBuilder);
            SortingOffice.getInstance().sendPost(postAutomatedBattle);
        }
        else
        {
            askPlayerBattleTypeIfHuman(battleBuilder);
        }
    }

    private void askPlayerBattleTypeIfHuman(BattleBuilder battleBuilder)
    {
        InitiateBattleTable initiateBattleTable = new InitiateBattleTable();
        initiateBattleTable.initiate(battleBuilder);
    }

    /**
     * Stops at the first attackable enemy; an empty adjacency list gives false.
     */
    private boolean isCanAttackAdjacentEnemy(OpArmy opArmy, OpWorld opWorld)
    {
        ArrayList<OpMapObject> adjacentEnemies = enemyLocation.getAllAdjacentEnemies(opArmy, opWorld.getArmyList());
        for (int i = 0; i < adjacentEnemies.size(); i++)
        {
            if (opArmy.isCanAttackTargetFromCurrentPosition(adjacentEnemies.get(i)))
                return true;
        }
        return false;
    }

}
