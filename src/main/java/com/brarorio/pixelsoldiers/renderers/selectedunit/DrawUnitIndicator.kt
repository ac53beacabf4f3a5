/*
 * Declares an empty class in the selected-unit renderer package.
 */
package com.brarorio.pixelsoldiers.renderers.selectedunit

class DrawUnitIndicator {

}
