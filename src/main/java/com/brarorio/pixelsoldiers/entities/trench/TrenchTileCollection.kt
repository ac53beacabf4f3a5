/*
 * Stores trench tiles as a list searched linearly by tile coordinates. For one country at a time,
 * each eligible unit digs in through TrenchLevelChanger, which finds or creates the tile.
 * Breaching fire can lower a defender's trench. Lookups return null or level 0 for tiles without a
 * trench, and a tile at level 0 produces no info text.
 */
package com.brarorio.pixelsoldiers.entities.trench

import com.brarorio.pixelsoldiers.Loggy
import com.brarorio.pixelsoldiers.StaticObjectStorage
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.gamemode.GameMode
import com.brarorio.pixelsoldiers.reference.terrain.Terrain
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.unit.Unit
import com.brarorio.pixelsoldiers.xml.strings.Strings

class TrenchTileCollection {
	/**
	 * add does not check for an existing tile at the same position; only the changer and
	 * setTrenchLevelAtPosition search before they add.
	 */
	var trenchTiles: java.util.ArrayList<TrenchTile> = ArrayList()

	private val trenchLevelChanger = TrenchLevelChanger(this)

	fun getTrench(xTile: Int, yTile: Int): TrenchTile? {
		for (trenchTile in trenchTiles) {
			if (trenchTile.tile.x == xTile && trenchTile.tile.y == yTile) {
				return trenchTile
			}
		}
		return null
	}

	fun getTrenchLevelAtTile(xTile: Int, yTile: Int): Int {
		val trench = getTrench(xTile, yTile)
		return if (trench != null) {
			trench.level
		}
		else {
			0
		}
	}

	/**
	 * Units must be alive, belong to country, still have an attack and movement points left, be
	 * trenchable and stand on trenchable terrain. Each such unit adds 1 level, or 2 with leader
	 * trait 1.
	 */
	fun addOrIncreaseTrenchesForAllCountriesUnitsIfUnmovedAndDidNotAttack(gameState: GameState, country: Int) {
		if (!GameMode.getInstance().isInGameTrenchingEnabled) {
			return
		}

		for (unit in gameState.gameWorld.level.units) {
			if (!unit.isDead && country == unit.country) {
				if (unit.attacksPerTurnRemaining > 0 && unit.mp > 0) {
					if (unit.isTrenchAble) {
						val terrainAtUnit = gameState.gameWorld.tileHelper.getTerrainAtTile(unit.position.x, unit.position.y)
						if (Terrain.isTrenchAble(terrainAtUnit)) {
							var incrementLevelBy = 1
							// leader trait 1 doubles the increment
							if (unit.isHasLeaderTrait(1)) {
								incrementLevelBy = 2
							}
							incrementTrenchLevelAtPosition(unit.position, incrementLevelBy)
						}
					}
				}
			}
		}
	}

	fun getTrenchString(xTile: Int, yTile: Int): String {
		for (i in 0 until this.trenchTiles.size) {
			val trenchTile = this.trenchTiles[i]
			val onThisTile = trenchTile.tile.x == xTile && trenchTile.tile.y == yTile
			if (onThisTile && trenchTile.level > 0) {
				// For level 4 this gives a new line, the trench label, then ": 4"; from level 6 up
				// the max marker is appended.
				var string = "\n" + this.string + ": " + trenchTile.level
				if (trenchTile.level >= 6) {
					string += " (" + Strings.MAX() + ")"
				}
				return string
			}
		}
		return ""
	}

	fun clear() {
		trenchTiles.clear()
	}

	fun add(trenchTile: TrenchTile) {
		trenchTiles.add(trenchTile)
	}

	fun size(): Int {
		return trenchTiles.size
	}

	operator fun get(i: Int): TrenchTile {
		return trenchTiles[i]
	}

	fun resolvePossibleDamageToTrench(attacker: Unit, defender: Unit) {
		if (attacker.isDead || defender.isDead) {
			Loggy.Log(8, "***WARNING in resolvePossibleDamageToTrench() either the defender or attacker was dead already!***")
			return
		}
		val trench = getTrench(defender.position)
		if (trench != null) {
			// Only breaching weapons can damage trenches, with a 1 in 2 chance of removing one
			// level per shot.
			if (isTrenchReducedThisFire(attacker)) {
				trench.incrementLevel(-1)
			}
		}
	}

	private fun isTrenchReducedThisFire(attacker: Unit): Boolean {
		return attacker.weaponXml.isCanBreach && StaticObjectStorage.RANDOM.nextInt(2) == 1
	}

	/**
	 * Takes the list as an argument so setTrenchLevelAtPosition can search whichever list it is
	 * given.
	 */
	private fun getTrench(trenchTiles: java.util.ArrayList<TrenchTile>, xTile: Int, yTile: Int): TrenchTile? {
		for (trenchTile in trenchTiles) {
			if (trenchTile.tile.x == xTile && trenchTile.tile.y == yTile) {
				return trenchTile
			}
		}
		return null
	}

	fun getTrench(pos: PointJP): TrenchTile? {
		return getTrench(trenchTiles, pos.x, pos.y)
	}

	private fun incrementTrenchLevelAtPosition(pos: PointJP, incrementLevelBy: Int) {
		trenchLevelChanger.incrementTrenchLevelAtPosition(pos, incrementLevelBy)
	}

	/**
	 * Sets the trench at [pos] to [newLevel], adding a new trench tile to [trenchTiles] if none exists there.
	 */
	fun setTrenchLevelAtPosition(trenchTiles: java.util.ArrayList<TrenchTile>, pos: PointJP, newLevel: Int) {
		var trench: TrenchTile? = null
		trench = getTrench(trenchTiles, pos.x, pos.y)
		if (trench != null) {
			trench.level = newLevel
		} else {
			trenchTiles.add(TrenchTile(pos, newLevel))
		}
	}

	val string: String
		get() = Strings.Trench()
}
