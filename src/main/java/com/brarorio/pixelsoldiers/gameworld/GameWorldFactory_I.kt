/*
 * Declares a member-less interface that both factory classes implement.
 */
package com.brarorio.pixelsoldiers.gameworld

interface GameWorldFactory_I {

}
