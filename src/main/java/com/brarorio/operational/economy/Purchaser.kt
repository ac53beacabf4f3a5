/*
 * Declares no members; UnitPurchaser implements it as a type.
 */
package com.brarorio.operational.economy

interface Purchaser {
}
