package com.brarorio.pixelsoldiers.level.team

class Player {

    /**
     * Starts false; only Player itself can change it, others only read.
     */
    var isHuman = false
        private set // note: always use getter.
}
