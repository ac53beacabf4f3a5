/*
 * Declares an empty class that implements GameWorldFactory_I without adding members.
 */
package com.brarorio.pixelsoldiers.gameworld

class GameWorldFactoryMock : GameWorldFactory_I {

}
