/*
 * An ImageButtonStyle tagged with the country name it was built for.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton

class CountryButton(val name: String): ImageButton.ImageButtonStyle()
