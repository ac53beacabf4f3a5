/*
 * Mutable holder for a leader's attack value, starting at zero.
 */
package com.brarorio.pixelsoldiers.xml.leader

class LeaderStats {
    var attack = 0
}
