/*
 * Holds two mutable boolean flags for a desired move, both initially false.
 */
package com.brarorio.pixelsoldiers.ai_new.move

class AiDesiredMoveInfo {
    var destination = false
    var moveType = false
}
