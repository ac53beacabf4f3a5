/*
 * Pairs an army behaviour with a weight, defaulting to doing nothing at weight zero.
 */
package com.brarorio.operational.ai.behaviors

import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyDoNothing
import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior

class ChosenBehaviour(val behaviour: IAiArmyBehavior = AiArmyDoNothing(),
                      val weight: Float = 0f)
