package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination

/**
 * NOT IMPLEMENTED YET.
 */
class AiDestinationAir constructor()
