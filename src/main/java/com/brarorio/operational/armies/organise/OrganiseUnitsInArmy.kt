/*
 * Declares an empty class with no members or behaviour.
 */
package com.brarorio.operational.armies.organise

class OrganiseUnitsInArmy
