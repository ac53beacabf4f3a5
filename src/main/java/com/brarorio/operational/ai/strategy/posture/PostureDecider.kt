/*
 * Supplies the available posture types and assigns a posture to each army on a front.
 */
package com.brarorio.operational.ai.strategy.posture

import com.brarorio.operational.ai.strategy.front.Front
import com.brarorio.operational.world.OpWorld

class PostureDecider {
    fun getPostureList(): ArrayList<Posture> {
        val postureList = ArrayList<Posture>()
        postureList.add(PostureAttack())
        postureList.add(PostureDefencive())
        postureList.add(PostureNormal())
        return postureList
    }

    /**
     * Every object on the front gets its own new PostureDefencive instance; the world argument is
     * not read.
     */
    fun setPosturesForArmiesOnFront(front: Front, world: OpWorld) {
        for (army in front) {
            army.setPosture(PostureDefencive())
        }
    }
}
