package com.brarorio.pixelsoldiers.logic.leaderpromotion

// base morale boost for having a leader attached
const val MORALE_BOOST_WHEN_ATTACHED = 0.05f

// this is ADDITIONAL to the MORALE_BOOST_WHEN_ATTACHED when a leader has a rank
const val MORALE_EXTRA_BOOST_PER_RANK = 0.025f
