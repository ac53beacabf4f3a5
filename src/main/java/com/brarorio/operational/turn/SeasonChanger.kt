/*
 * Holds how many turns each season lasts and the order of the seasons.
 */
package com.brarorio.operational.turn

class SeasonChanger(val turnsPerSeason: Int, val seasonOrder: Array<Seasons>)
