/*
 * One box in the sandbox unit grid: a black border square, a coloured background, a shadow, an
 * optional flag, a weapon, the soldier image and a count label, all added to boxGroup so they move
 * together. Callers must call setBoxBoundsWithBorder, then SetupActorsInBox, then boxGroupSetup.
 * Only after that can they call setClickedListener or the colour and number setters, since those
 * reach into actors created during setup. The count label's text is the only store of how many
 * units of this type are chosen; getNumberShowing parses it back.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.box;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assetobject.UnitAssetContainer;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit;
import com.brarorio.pixelsoldiers.state.menu.sandbox.SandboxUnitList;
import com.brarorio.pixelsoldiers.xml.SandboxFilterXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;

public class SandboxUnitBox {

    //region variables
    public static final float PAGE_WIDTH = 1280;
    public static final float TABLE_SANDBOX_UNITS_SPEED = 200;
    // (PAGE_WIDTH / TABLE_SANDBOX_UNITS_SPEED) = 6.4


    static final float ART_TANK_AIR_SCALE = 2.8f;
    /**
     * Ships share the artillery, tank and air scale.
     */
    static final float SHIP_SCALE = ART_TANK_AIR_SCALE;
    static final float INF_CAV_SCALE = 4.6f;

    /**
     * BACK_SQ_SIZE is the whole outer square including the border; with BORDER_SIZE 5 the coloured
     * inner area is 90 square.
     */
    public static final float BACK_SQ_SIZE = 100;
    public static final float BACK_SQ_X = 117.5f;
    public static final float UPPER_SQ_ROW2_Y = 395;
    public static final float UPPER_SQ_Y = 500;
    public static final float BACK_SQ_BUFFER = 5;
    public static final int NUM_BOXES_ON_ROW = 10;

    public static final int NUM_ROWS = 2;

    /**
     * The selected colour is fixed, while the neutral colour comes from the caller and is adjusted
     * by DLC state.
     */
    private final Color selectedBoxColour = Color.RED;
    private final Color neutralBoxColour;
    private final ColourDlcSand colourDlcSand;

    //graphics to be in groups so that they move simultaneously
    public Group boxGroup;

    UnitXml unitXml;

    public static final float BORDER_SIZE = 5;
    private static final int SHADOW_POSITION_Y = 1;

    public Image colouredBackgroundImage;
    private Image borderImage;

    float boxX, boxY, boxW, boxH; // These are the bg square sizes which come from the square size

    private Image weaponImage;
    private Image shadowImage;

    private Label numberLabel;

    private final ImageSoldier imageSoldier;

    private SandboxUnitBoxFlag sandboxUnitBoxFlag;


    //endregion

    public SandboxUnitBox(Color neutralBoxColour, UnitXml unitXml) {
        this.neutralBoxColour = neutralBoxColour;
        this.unitXml = unitXml;
        colourDlcSand = new ColourDlcSand();
        boxGroup = new Group();
        imageSoldier = new ImageSoldier(this);
    }

    /**
     * Flags are added to the group only when the sandbox filter XML reports filters, but the flag
     * actor is still built and given the click listener either way.
     */
    private boolean showFlagOnSandboxUnitBox() {
        if (SandboxFilterXml.isHasSandboxFilters()) {
            return true;
        }
        return false;
    }

    public void setToSelectedBoxColour() {
        colouredBackgroundImage.setColor(selectedBoxColour);
    }

    /**
     * The plain colour is set first and ColourDlcSand runs after it, so its adjustment for the
     * unit's DLC state is not overwritten on deselect.
     */
    public void setToNeutralBoxColour() {
        colouredBackgroundImage.setColor(neutralBoxColour);
        colourDlcSand.setColourForSpriteBasedOnIfDlcPaid(unitXml, colouredBackgroundImage);
    }

    /**
     * A count of zero hides the label but still stores "0" as its text, so getNumberShowing keeps
     * returning a number.
     */
    public void setNumberToShow(int number) {
        numberLabel.setText(String.valueOf(number));
        if (number == 0) {
            numberLabel.setVisible(false);
        } else {
            numberLabel.setVisible(true);
        }
    }

    public int getNumberShowing() {
        // Depends on the label text always being an integer, which the initial "0" and
        // setNumberToShow keep.
        return Integer.parseInt(String.valueOf(numberLabel.getText()));
    }

    /**
     * Adds one for each chosen unit whose XML ID matches this box, on top of the current count;
     * three matches on a box showing 0 give 3, and a second call without a reset gives 6.
     */
    public void setNumberToShowFromIdsInGame(SandboxUnitList sandboxUnitList) {
        ArrayList<SandboxUnit> chosenUnits = sandboxUnitList.getChosenUnits();
        for (int i = 0; i < chosenUnits.size(); i++) {
            if (chosenUnits.get(i).getXmlId() == unitXml.unitXmlId) {
                setNumberToShow(getNumberShowing() + 1);
            }
        }
    }

    /**
     * Stores the inner area of the given outer square, e.g. x 117.5 and width 100 give boxX 122.5
     * and boxW 90.
     */
    public void setBoxBoundsWithBorder(float x, float y, float width, float height) {
        boxX = x + BORDER_SIZE;
        boxY = y + BORDER_SIZE;
        boxW = width - BORDER_SIZE * 2;
        boxH = height - BORDER_SIZE * 2;
    }

    private void setupNumberLabel() {
        numberLabel = new Label("0", Styles.labelStyles.getLabelStyleSandboxNumbers());
        numberLabel.setSize(boxW, boxH);
        // The label covers the inner box, shifted 2 left and 7 up, and its text sits in the
        // top-right corner.
        numberLabel.setPosition(boxX - 2, boxY + 7);
        numberLabel.setAlignment(Align.right | Align.top);
        numberLabel.setVisible(false);
    }

    private void setupFlag(UnitXml unitXml) {
        sandboxUnitBoxFlag = new SandboxUnitBoxFlag(unitXml.flag);
        sandboxUnitBoxFlag.sizeAndPositionForSandboxUnitBox(this);
        sandboxUnitBoxFlag.setColourForSpriteBasedOnIfDlcPaid(unitXml);
    }

    public void boxGroupSetup() {
        boxGroup.addActor(borderImage);
        boxGroup.addActor(colouredBackgroundImage);
        boxGroup.addActor(shadowImage);
        if(showFlagOnSandboxUnitBox()) boxGroup.addActor(sandboxUnitBoxFlag.getActor());
        boxGroup.addActor(weaponImage);
        boxGroup.addActor(imageSoldier.soldierImage);
        boxGroup.addActor(numberLabel);
    }

    private void setupBorderImage() {
        borderImage = new Image(Assets.whitePixel);
        borderImage.setColor(Color.BLACK);
        // The border goes back to the outer corner and takes the full BACK_SQ_SIZE, whatever width
        // and height were passed to setBoxBoundsWithBorder.
        borderImage.setPosition(boxX - BORDER_SIZE, boxY - BORDER_SIZE);
        borderImage.setSize(BACK_SQ_SIZE, BACK_SQ_SIZE);
    }

    private void setupFrontImage(int index) {
        colouredBackgroundImage = new Image(Assets.whitePixel);
        // The x comes from the border and the y from boxY; both equal the inner corner.
        colouredBackgroundImage.setPosition(borderImage.getX() + BORDER_SIZE, boxY);
        colouredBackgroundImage.setSize(BACK_SQ_SIZE - BORDER_SIZE * 2, BACK_SQ_SIZE - BORDER_SIZE * 2);

        // Index 1 gives the name "0"; BoxEvent and the soldier image use this name as the box ID,
        // so it must stay an integer string.
        colouredBackgroundImage.setName(index - 1 + "");

        colourDlcSand.setColourForSpriteBasedOnIfDlcPaid(unitXml, colouredBackgroundImage);
    }

    /**
     * One listener is shared by the clickable actors; the border and weapon images do not receive
     * it.
     */
    public void setClickedListener(ClickListener l) {
        colouredBackgroundImage.addListener(l);
        numberLabel.addListener(l);
        sandboxUnitBoxFlag.getActor().addListener(l);
        imageSoldier.soldierImage.addListener(l);
        shadowImage.addListener(l);
    }

    private void setupWeaponImage() {
        float spriteScale = imageSoldier.getSoldierSpriteScale(unitXml.mainType);

        // Only mainType 0 gets a weapon sprite; other types use Assets.deadPixel, so weaponImage
        // is always set before boxGroupSetup adds it.
        if (unitXml.mainType == 0) {
            weaponImage = new Image(UnitAssetContainer.Companion.getInfantryWeaponSpriteFromNameCountryAndType(unitXml.unitCountry, unitXml.unitName, unitXml.unitTypeString));
        } else {
            weaponImage = new Image(Assets.deadPixel);
        }
        colourDlcSand.setColourForSpriteBasedOnIfDlcPaid(unitXml, weaponImage);

        weaponImage.setSize(weaponImage.getWidth() * spriteScale, weaponImage.getHeight() * spriteScale);

        // The weapon is centred on the coloured background in the same way as the soldier image.
        weaponImage.setPosition(colouredBackgroundImage.getX() + colouredBackgroundImage.getWidth() / 2 - weaponImage.getWidth() / 2,
                colouredBackgroundImage.getY() + colouredBackgroundImage.getHeight() / 2 - weaponImage.getHeight() / 2);
    }

    public void setColourForSpriteBasedOnIfDlcPaid(Image actorImage) {
        colourDlcSand.setColourForSpriteBasedOnIfDlcPaid(unitXml, actorImage);

    }

    private void setupShadowImage() {
        float spriteScale = imageSoldier.getSoldierSpriteScale(unitXml.mainType);
        switch (unitXml.mainType) {
            case 0: //INF
                shadowImage = new Image(Assets.shadowSandbox);
                break;
            case 1: //CAV
                shadowImage = new Image(Assets.shadowSandboxHorse);
                break;
            default:
                shadowImage = new Image(Assets.deadPixel);
        }

        shadowImage.setSize(shadowImage.getWidth() * spriteScale, shadowImage.getHeight() * spriteScale);

        // The shadow is centred horizontally and raised by SHADOW_POSITION_Y times the scale, e.g.
        // 4.6 above the bottom for infantry.
        shadowImage.setPosition(colouredBackgroundImage.getX() + colouredBackgroundImage.getWidth() / 2 - shadowImage.getWidth() / 2,
                colouredBackgroundImage.getY() + SHADOW_POSITION_Y * spriteScale);
    }

    /**
     * Order matters: the front image needs the border's x, the weapon and shadow read the front
     * image's bounds, and the soldier takes the front image's name.
     */
    public void SetupActorsInBox(int index) {
        setupBorderImage();
        setupFrontImage(index);
        setupWeaponImage();
        setupShadowImage();
        setupFlag(unitXml);
        imageSoldier.setupSoldierImage(colouredBackgroundImage.getName());
        // The soldier image gets its DLC colouring here, because ImageSoldier does not apply it.
        colourDlcSand.setColourForSpriteBasedOnIfDlcPaid(unitXml, imageSoldier.soldierImage);
        setupNumberLabel();
    }
}
