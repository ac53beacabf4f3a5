/*
 * Builds the shared UI styles and keeps them in static fields: country image buttons, label and
 * text button styles, two scroll-pane variants and a text field style. load() reads Assets.skin
 * and atlas drawables, so those must be ready first, and it sets stylesLoaded only once everything
 * is built. Country buttons are stored by country name, so a campaign override works by changing
 * the name before the lookup.
 */
package com.brarorio.pixelsoldiers.assets.style;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.AssetGetter;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.TextButtonStyles;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

public class Styles {

    //set up in load()
    public static AssetsStylesButtonStyles textButtonStyles = new AssetsStylesButtonStyles();
    public static AssetsStylesLabelStyles labelStyles = new AssetsStylesLabelStyles();

    /**
     * Set only on the last line of load(), so it stays false if load() throws partway through.
     */
    private static boolean stylesLoaded = false;

    public static boolean isStylesLoaded() {
        return stylesLoaded;
    }

    /**
     * Null until load() runs, so both getCountryButton overloads need load() first.
     */
    private static CountryButtonCollection imageButtonCountryStyle;

    public static ImageButton.ImageButtonStyle getCountryButton(int countryID){
        return imageButtonCountryStyle.getCountryButton(CountryXml.getCountryName(countryID));
    }
    /**
     * The campaign picked by customMode can map the country's default name to another name, and
     * the button style for the returned name is looked up.
     */
    public static ImageButton.ImageButtonStyle getCountryButton(int countryID, int customMode){
        String defaultName = CountryXml.getCountryName(countryID);
        //redirect flag to new name if campaign is overriding it
        String name = GameJP.getPsGame().campaignManager.getCampaign(customMode).countryNameOverride(defaultName);
        return imageButtonCountryStyle.getCountryButton(name);
    }

    public static ScrollPane.ScrollPaneStyle scrollPaneStyle;
    public static ScrollPane.ScrollPaneStyle scrollPaneStyleNoBackGround;

    public static void load(){
        Skin skin = Assets.skin;

        imageButtonCountryStyle = new CountryButtonCollection();
        // Adds one entry per country index from 0 to getNumCountries()-1, then the game adds
        // campaign entries to the same collection.
        for(int i = 0; i< CountryXml.getNumCountries(); i++){
            imageButtonCountryStyle.add( CountryXml.getCountryName(i));
        }
        GameJP.getPsGame().loadCampaignStyles(imageButtonCountryStyle);

        labelStyles.setup();

        scrollPaneStyle = setupScrollPaneStyle("parchment");
        // An empty name means no background drawable is set; see the isEmpty check below.
        scrollPaneStyleNoBackGround = setupScrollPaneStyle("");

        TextButtonStyles.load(skin);
        textButtonStyles.setup();

        textFieldStyle = setupTextFieldStyle();

        stylesLoaded = true;
    }

    private static ScrollPane.ScrollPaneStyle setupScrollPaneStyle(String background){
        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        scrollPaneStyle.vScrollKnob = AssetGetter.getDrawable("scrollPaneVScrollKnob");
        if (!background.isEmpty()) {
            scrollPaneStyle.background = AssetGetter.getDrawable(background);
        }
        return scrollPaneStyle;
    }

    /**
     * Built in load(), but the getter also builds it on demand, so a caller that comes before
     * load() still gets a style as long as fonts and drawables are available.
     */
    private static TextField.TextFieldStyle textFieldStyle;
    private static TextField.TextFieldStyle setupTextFieldStyle(){
        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.font = AssetsFonts.getFontNormalAdaptable();
        style.fontColor = Color.BLACK;
        style.cursor = AssetGetter.getDrawable("textFieldCursor");
        // The same drawable is used for both the cursor and the selection highlight.
        style.selection = AssetGetter.getDrawable("textFieldCursor");
        style.background = Assets.parchmentPatch;
        return style;
    }

    public static TextField.TextFieldStyle getTextFieldStyle(){
        if(textFieldStyle ==null){
            textFieldStyle = setupTextFieldStyle();
        }
        return textFieldStyle;
    }
}
