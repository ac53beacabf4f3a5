/*
 * Builds a scene2d stage with a black background filling the screen and a soldier sprite plus a
 * text label in the bottom-right corner. `renderGraphics` applies one alpha to all three actors
 * and draws the stage. It also records that alpha and counts frames, so the owner can tell when a
 * fully transparent frame has actually been drawn. The stage belongs to this object and is
 * released by `dispose`.
 */
package com.brarorio.pixelsoldiers.state.load

import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.viewport.ScreenViewport
import com.brarorio.operational.ui.TableOp
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.assets.style.Styles
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp

class LoadingScreenRenderer(text: String) {
    private val stage = Stage(ScreenViewport())
    private val tableContainer: TableOp
    /**
     * This table is replaced in `setUpBackGroundAndAddToStage`; only that second instance ends up
     * on the stage.
     */
    private var tableBackground: Table = Table(Assets.skin)
    private val tableLabelAndSoldier: TableOp = TableOp(Assets.skin)

    private var blackBackGroundImage: Image? = null
    private var soldierImageActor: ImageActorJp? = null
    private val label: Label = Label(text, Styles.labelStyles.labelWhiteStyle)
    var alphaLastRendered: Float
    var timesRendered = 0

    init {
        alphaLastRendered = 1f
        tableContainer = TableOp(Assets.skin)

        // The background is added to the stage before `tableContainer`, so scene2d draws it behind
        // the label and soldier.
        setUpBackGroundAndAddToStage()
        setUpSoldierAndAddToTable()
        setUpLabelAndAddToTable()

        tableContainer.setFillParent(true)
        stage.addActor(tableContainer)

        // `expand` with `bottom().right()` pins the label-and-soldier table to the bottom-right
        // corner of the full-screen container.
        tableContainer.add(tableLabelAndSoldier).bottom().right().expand()
    }

    private fun setUpBackGroundAndAddToStage() {
        tableBackground = Table(Assets.skin)
        tableBackground.setFillParent(true)
        blackBackGroundImage = Image(Assets.blackBackGround)
        tableBackground.add(blackBackGroundImage).grow()
        stage.addActor(tableBackground)
    }

    fun renderGraphics(alphaFade: Float) {
        setBackgroundAlpha(alphaFade)
        setTextAlpha(alphaFade)
        setSoldierFadeAlpha(alphaFade)
        stage.draw()

        // `LoadingScreen` reads this to confirm that a frame at the target alpha has really been
        // drawn, not just requested.
        this.alphaLastRendered = alphaFade
        timesRendered++
    }

    private fun setTextAlpha(alphaFade: Float) {
        // Sets the label colour to white as well as its alpha, overriding any colour from the
        // label style.
        label.setColor(1f, 1f, 1f, alphaFade)
    }

    private fun setBackgroundAlpha(alphaFade: Float) {
        blackBackGroundImage?.color?.a = alphaFade
    }

    private fun setSoldierFadeAlpha(alphaFade: Float) {
        soldierImageActor?.sprite?.setAlpha(alphaFade)
    }

    private fun setUpLabelAndAddToTable() {
        tableLabelAndSoldier.add(label).expand().bottom().right().pad(10f)
    }

    private fun setUpSoldierAndAddToTable() {
        // Uses the animation's frame at time 0, so the soldier shown is a still image.
        val soldierRegion = Assets.loadingInfantrySprite.getKeyFrame(0f, 0)
        soldierImageActor = ImageActorJp(soldierRegion)
        // The actor is scaled to five times the region's pixel size.
        soldierImageActor!!.setSize(soldierRegion.regionWidth * 5f, soldierRegion.regionHeight * 5f)

        tableLabelAndSoldier.add(soldierImageActor).expand().bottom().right().pad(10f)
    }

    fun dispose() {
        stage.dispose()
    }
}
