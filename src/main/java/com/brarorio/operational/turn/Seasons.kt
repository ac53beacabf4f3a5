/*
 * Lists the four seasons that a season order can be built from.
 */
package com.brarorio.operational.turn

enum class Seasons {
    WINTER,
    SUMMER,
    AUTUMN,
    SPRING
}
