/*
 * Declares a class with no members or behaviour.
 */
package com.brarorio.pixelsoldiers.renderers.backblack

class BackBlack
