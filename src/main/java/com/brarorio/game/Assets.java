/*
 * Loads, holds and releases the game's shared resources as static fields: parsed XML roots, atlas
 * sprites and animations, fonts, scene2d UI styles, sounds and music. loadXml parses the string
 * files and runs the XML builders, and loadTextures fills the sprite lists, builds every sprite
 * and font, and then calls setupUI, which reads those fonts. loadAudio depends on both. Its
 * populateSound walks unitTypesXmlRoot and appends to the soundAssets list that loadTextures
 * creates, so loadXml and loadTextures must run before it; loadAll only covers textures then
 * audio. playSound and playMusic gate on the Settings flags, and dispose releases what the loaders
 * created.
 */
package com.brarorio.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.assetobject.NamedSprite;
import com.brarorio.pixelsoldiers.assetobject.SoundAsset;
import com.brarorio.pixelsoldiers.assetobject.UnitAssetContainer;
import com.brarorio.pixelsoldiers.level.custommap.AssetsCustomMaps;
import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.reference.colour.Colour;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;
import com.brarorio.pixelsoldiers.uihelpers.SandboxMapImage;
import com.brarorio.pixelsoldiers.xml.GameXml;
import com.brarorio.pixelsoldiers.xml.LeaderNameXml;
import com.brarorio.pixelsoldiers.xml.LeaderTraitXml;
import com.brarorio.pixelsoldiers.xml.LevelXml;
import com.brarorio.pixelsoldiers.xml.TraitXml;
import com.brarorio.pixelsoldiers.xml.TutorialXml;
import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.UnitXml;
import com.brarorio.pixelsoldiers.xml.WeaponXml;

import java.util.ArrayList;

/**
 * Every member is static and the class is never instantiated here, so these fields are one global
 * set of resources shared by all callers and replaced wholesale when a loader runs again.
 */
public class Assets {

    public static final String TEXTURE_PACKER_IN_DIR = "-packin";
    /**
     * Folder prefix for packedImages.atlas; both textureAtlas and buttonAtlas are loaded from this
     * same file.
     */
    public static final String TEXTURE_PACKER_OUT_DIR = "$packed";

    /**
     * Holds the id returned by the last Sound.play in playSound. It stays -1 until a sound plays
     * with effects enabled and keeps its old value while effects are off.
     */
    static long lastPlayedSoundId = -1;
    static String lastPlayedSoundString = "";

    /**
     * Each root is null until loadXml parses its file; populateSound reads unitTypesXmlRoot, so it
     * fails if run before loadXml.
     */
    public static XmlReader.Element whatsNewXmlRoot;
    public static XmlReader.Element levelStatsXmlRoot;
    public static XmlReader.Element levelsXmlRoot;
    public static XmlReader.Element stringsUiXmlRoot;
    public static XmlReader.Element stringsXmlRoot;
    public static XmlReader.Element creditsXmlRoot;
    public static XmlReader.Element unitStatsXmlRoot;
    public static XmlReader.Element unitTypesXmlRoot;
    public static XmlReader.Element weaponsXmlRoot;
    public static XmlReader.Element traitXmlRoot;
    public static XmlReader.Element tutorialXmlRoot;
    public static XmlReader.Element leaderNamesXmlRoot;
    public static XmlReader.Element leaderTraitXmlRoot;
    public static XmlReader.Element planesXmlRoot;

    /**
     * loadAudio always loads menuMusic and marchIntro, while battleEndMusic is loaded only by the
     * default branch of its game switch and otherwise stays null.
     */
    public static Music menuMusic;
    public static Music marchIntro;
    public static Music battleEndMusic;

    /**
     * Passed to every Sound.play and Music.setVolume call in this class; 1f is full volume.
     */
    static final float volume = 1f;
    static final float bandAnimateSpeed = 0.069f;
    /**
     * Frame speed for the eleven-frame gunSmoke animation built in loadTextures.
     */
    static final float gunSmokeAnimateSpeed = 5f;
    /**
     * Shared by the menu drummer and fifer and by the active hangerCrew animation.
     */
    static final float MARCH_ANIMATE_SPEED = 0.059f;
    /**
     * Used for breach, smokeDamage and all four explosion animations.
     */
    public static final float SMOKE_ANIMATE_SPEED = 0.04f;

    /**
     * Used for the two-frame leader, progress-marching, loading-infantry and victory animations,
     * and for hangerCrewRest.
     */
    public static final float IN_GAME_ANIMATE_SPEED = 0.2f;

    /**
     * Set true only as the last statement of loadTextures, after setupUI, so it stays false if any
     * earlier step throws.
     */
    static public boolean loadTexturesFinished;

    public static final float volumeMenuMarch = 0.1f;

    /**
     * Most sprites below are regions of this atlas and draw from its page textures rather than
     * owning their own.
     */
    public static TextureAtlas textureAtlas;
    /**
     * All three lists are new empty lists on each loadTextures call; soundAssets is filled later
     * by populateSound in loadAudio.
     */
    public static ArrayList<UnitAssetContainer> unitAssetContainers;
    public static ArrayList<NamedSprite> flagSprites;
    public static ArrayList<SoundAsset> soundAssets;

    /**
     * Not assigned in this class; dispose skips it while it is null.
     */
    public static ArrayList<SandboxMapImage> sandboxMapImageList;

    /**
     * Each menu scene sprite wraps its own Texture loaded from a PNG, not an atlas region.
     */
    public static Sprite menuBackgroundSprite;
    public static Sprite menuForegroundSprite;
    public static Sprite menuBackgroundNightSprite;
    public static Sprite menuForegroundNightSprite;
    public static Sprite deadPixel;
    public static Sprite whitePixel;
    public static Sprite infantryGameWorldShadow;
    public static Sprite cavalryGameWorldShadow;
    public static Sprite unitShadowMenuInfantry;
    public static Sprite unitShadowMenuHorse;
    public static Sprite shadowSandboxHorse;
    public static Sprite shadowSandbox;
    public static Sprite whitePixelShadow;
    public static AnimateSprite gunSmoke;
    public static Sprite star;
    public static Sprite diamond;
    public static Sprite inspireIcon;
    public static Sprite fastForwardAiIconTrue;
    public static Sprite fastForwardAiIconFalse;
    public static Sprite selected;
    public static Sprite selectedTerrain;
    public static AnimateSprite commandRadius;
    public static AnimateSprite possibleMove;
    public static AnimateSprite possibleAttack;
    public static AnimateSprite possibleRush;
    /**
     * Three entries each, indexed 0 to 2, filled from terrain/trench/N and terrain/trench/backN.
     */
    public static Sprite[] trench;
    public static Sprite[] trenchBack;
    public static Sprite airfield;
    public static Sprite hanger;
    public static AnimateSprite hangerCrew;
    public static AnimateSprite hangerCrewRest;
    public static Sprite battlefieldFromAir;
    public static Sprite sky;
    public static Sprite dayTurn;
    public static Sprite nightTurn;
    public static AnimateSprite breach;
    public static AnimateSprite smokeDamage;
    public static AnimateSprite explosion;
    public static AnimateSprite explosionAir;
    public static AnimateSprite explosionBullet;
    public static AnimateSprite explosionSea;
    /**
     * Indexed by country in the order of getCountryNameString, with one entry per country.
     */
    public static AnimateSprite[] leaderSprite;
    public static Sprite standardBearerPole;
    public static AnimateSprite[] countryProgressMarchingSprite;
    public static AnimateSprite loadingInfantrySprite;
    public static AnimateSprite[] victorySoldierSprite;
    public static Sprite[] victorySoldierWeaponSprite;
    /**
     * Created only when the game has more than one campaign; otherwise loadTextures leaves it
     * unassigned, and dispose checks for null.
     */
    public static Sprite[] campaignShotSprite;
    public static AnimateSprite drummer;
    public static AnimateSprite fifer;
    public static Sprite bandShadow;
    public static Sprite parchment;
    public static Sprite logo;
    public static Sprite victory;
    public static Sprite braroRioLogo;

    /**
     * A second atlas over the same packedImages file, used only to supply regions to skin.
     */
    public static TextureAtlas buttonAtlas;
    public static Skin skin;
    public static Label.LabelStyle labelStyle;
    public static Label.LabelStyle labelStyleParchment;
    public static Label.LabelStyle labelWhiteStyle;
    public static Label.LabelStyle labelTinyStyle;
    public static Label.LabelStyle labelTinyNightStyle;
    public static Label.LabelStyle labelStyleGameProgress;
    public static Label.LabelStyle labelStyleSandboxNumbers;
    public static Label.LabelStyle labelStyleAir;
    public static Label.LabelStyle labelStyleRecoveryNumbers;

    public static TextButton.TextButtonStyle textButtonStyle;
    public static TextButton.TextButtonStyle twitterButtonStyle;
    public static TextButton.TextButtonStyle webButtonStyle;
    public static TextButton.TextButtonStyle discordButtonStyle;
    public static TextButton.TextButtonStyle creditsButtonStyle;
    public static TextButton.TextButtonStyle textButtonStyleRed;
    public static TextButton.TextButtonStyle textButtonStyleBurgundy;
    public static TextButton.TextButtonStyle textButtonStyleGreen;
    public static TextButton.TextButtonStyle menuButtonStyle;
    public static TextButton.TextButtonStyle menuRedButtonStyle;

    /**
     * One style per country, in the same index order as getCountryNameString.
     */
    public static ImageButton.ImageButtonStyle[] imageButtonCountryStyle;
    public static ImageButton.ImageButtonStyle nextUnitButtonStyle;
    public static ImageButton.ImageButtonStyle nextRoutedUnitButtonStyle;

    public static TextField.TextFieldStyle textFieldStyle;

    public static NinePatchDrawable ninePatch;
    public static ScrollPane.ScrollPaneStyle scrollPaneStyle;

    public static Drawable parchmentPatch;
    public static Drawable parchmentPatchHq;
    public static Drawable parchmentButtonPatch;
    public static Drawable parchmentPatchFullScreen;

    public static Drawable parchmentNightPatch;

    public static Drawable darkBackGround;

    public static final int PARCHMENT_SHADOW_OFFSET = 12;

    public static final int CASUALTY_SPRITES_PER_UNIT = 6;

    /**
     * Created in loadTextures before setupUI runs, because the label, button and text field styles
     * store references to these fonts.
     */
    public static BitmapFont fontNormal;
    public static BitmapFont fontNormalSmall;
    public static BitmapFont fontGameWorld;
    public static BitmapFont fontTextButton;
    public static BitmapFont fontSandboxNumbers;
    public static BitmapFont fontAir;

    public static Sound clickSound;
    public static Sound paperSound;
    public static Sound fireworkSound;
    public static Sound chargeSound;
    public static Sound cheerSound;
    public static Sound explosionLandSound;
    public static Sound explosionWaterSound;
    public static Sound bulletImpactSound;
    public static Sound airToAirFireSound;

    public static Sound casualties_1_sound;
    public static Sound casualties_2_sound;

    /**
     * Which of these four is loaded depends on the game case chosen in loadAudio; the others
     * remain null.
     */
    public static Music playerVictoryMusic;
    public static Music playerDefeatMusic;
    public static Music unionVictoryMusic;
    public static Music confederateVictoryMusic;

    /**
     * Builds the game-wide XML data through GameXml, separate from the string files parsed by
     * loadXml.
     */
    public static void loadGameXml() {
        GameXml.buildGameXml();
    }

    /**
     * Parses each file under strings/ with a fresh XmlReader into its root field and then runs the
     * builders; a missing or malformed file makes parse throw, and the later roots stay unset.
     */
    public static void loadXml() {

        whatsNewXmlRoot = new XmlReader().parse(Gdx.files.internal("strings/whatsNew.xml"));
        levelStatsXmlRoot = new XmlReader().parse(Gdx.files.internal("strings/levelStats.xml"));
        levelsXmlRoot = new XmlReader().parse(Gdx.files.internal("strings/levels.xml"));
        stringsUiXmlRoot = new XmlReader().parse(Gdx.files.internal("strings/stringsUi.xml"));

        stringsXmlRoot = new XmlReader().parse(Gdx.files.internal("strings/strings.xml"));
        creditsXmlRoot = new XmlReader().parse(Gdx.files.internal("strings/credits.xml"));

        unitStatsXmlRoot = new XmlReader().parse(Gdx.files.internal("strings/unitStats.xml"));
        unitTypesXmlRoot = new XmlReader().parse(Gdx.files.internal("strings/unitTypes.xml"));
        weaponsXmlRoot = new XmlReader().parse(Gdx.files.internal("strings/weapon.xml"));
        traitXmlRoot = new XmlReader().parse(Gdx.files.internal("strings/traits.xml"));
        tutorialXmlRoot = new XmlReader().parse(Gdx.files.internal("strings/tutorials.xml"));
        leaderNamesXmlRoot = new XmlReader().parse(Gdx.files.internal("strings/generals.xml"));
        leaderTraitXmlRoot = new XmlReader().parse(Gdx.files.internal("strings/leaderTraits.xml"));

        // The builder calls come only after every root above is assigned, so none of them runs
        // while a root is still unset.
        TraitXml.buildXmls();
        TutorialXml.buildXmls();
        LeaderNameXml.buildXmls();
        LeaderTraitXml.buildXmls();

        WeaponXml.buildWeaponXmls();
        UnitTypeXml.buildUnitTypeXmls();
        UnitXml.buildUnitXmls();
        UnitXml.buildSandboxUnitOrders();
        StringXml.buildXmls();
        LevelXml.buildLevelXmls();

    }

    public static void loadCustomMaps() {
        // Add the custom maps to the level xmls
        AssetsCustomMaps.gatherCustomMaps();
        LevelXml.addCustomMapsToLevelXmls();
    }

    /**
     * Loads textures before audio because loadAudio's populateSound appends to soundAssets, which
     * loadTextures creates. It does not parse XML, so loadXml has to run before it.
     */
    public static void loadAll() {
        Loggy.Log("Assets load All");
        loadTextures();
        loadAudio();

        Loggy.Log("Assets finished");
    }

    /**
     * Builds every texture-backed resource. Sandbox map images come first, then the atlas, the
     * unit and flag lists, and each sprite and animation, followed by fonts and finally the UI
     * styles in setupUI.
     */
    public static void loadTextures() {
        // Sandbox map images are loaded for the levels that GameJP lists for the current game.
        AssetsPopulateSandboxMapImages.loadSandboxMapImages(GameJP.getSandboxLevelListThisGame());

        textureAtlas = new TextureAtlas(TEXTURE_PACKER_OUT_DIR + "/packedImages.atlas");

        // Assigning new lists drops any earlier contents without disposing them.
        unitAssetContainers = new ArrayList<UnitAssetContainer>();
        flagSprites = new ArrayList<NamedSprite>();
        soundAssets = new ArrayList<SoundAsset>();

        // AssetUnit fills unitAssetContainers and flagSprites first; populateSimpleFlags then
        // appends the per-country simple flags to the same flagSprites list.
        AssetUnit.populateUnitAndFlagSpriteList();
        populateSimpleFlags();

        menuBackgroundSprite = new Sprite(new Texture("menuBackground.png"));
        menuForegroundSprite = new Sprite(new Texture("menuForeground.png"));
        menuBackgroundNightSprite = new Sprite(new Texture("menuBackgroundNight.png"));
        menuForegroundNightSprite = new Sprite(new Texture("menuForegroundNight.png"));

        // findRegion returns null for an unknown region name, so a misspelled name here fails when
        // the Sprite is built from it, not at draw time.
        whitePixel = new Sprite(textureAtlas.findRegion("whitePixel"));
        deadPixel = new Sprite(textureAtlas.findRegion("deadPixel"));

        infantryGameWorldShadow = new Sprite(textureAtlas.findRegion("shadow/infantryGameWorldShadow"));
        cavalryGameWorldShadow = new Sprite(textureAtlas.findRegion("shadow/cavalryGameWorldShadow"));

        unitShadowMenuInfantry = new Sprite(textureAtlas.findRegion("shadow/shadowMenu"));
        unitShadowMenuHorse = new Sprite(textureAtlas.findRegion("shadow/shadowMenuHorse"));

        shadowSandbox = new Sprite(textureAtlas.findRegion("shadow/shadowSandbox"));
        shadowSandboxHorse = new Sprite(textureAtlas.findRegion("shadow/shadowSandboxHorse"));

        // A separate Sprite over the same whitePixel region, so tinting it half-transparent black
        // leaves whitePixel's own colour untouched.
        whitePixelShadow = new Sprite(textureAtlas.findRegion("whitePixel"));
        whitePixelShadow.setColor(0, 0, 0, 0.5f);

        // Eleven frames, gunSmoke0 through gunSmoke10, named by appending the index to the region
        // path.
        Sprite gunSmoke0 = new Sprite(textureAtlas.findRegion("gunSmoke/gunSmoke/gunSmoke" + 0));
        Sprite gunSmoke1 = new Sprite(textureAtlas.findRegion("gunSmoke/gunSmoke/gunSmoke" + 1));
        Sprite gunSmoke2 = new Sprite(textureAtlas.findRegion("gunSmoke/gunSmoke/gunSmoke" + 2));
        Sprite gunSmoke3 = new Sprite(textureAtlas.findRegion("gunSmoke/gunSmoke/gunSmoke" + 3));
        Sprite gunSmoke4 = new Sprite(textureAtlas.findRegion("gunSmoke/gunSmoke/gunSmoke" + 4));
        Sprite gunSmoke5 = new Sprite(textureAtlas.findRegion("gunSmoke/gunSmoke/gunSmoke" + 5));
        Sprite gunSmoke6 = new Sprite(textureAtlas.findRegion("gunSmoke/gunSmoke/gunSmoke" + 6));
        Sprite gunSmoke7 = new Sprite(textureAtlas.findRegion("gunSmoke/gunSmoke/gunSmoke" + 7));
        Sprite gunSmoke8 = new Sprite(textureAtlas.findRegion("gunSmoke/gunSmoke/gunSmoke" + 8));
        Sprite gunSmoke9 = new Sprite(textureAtlas.findRegion("gunSmoke/gunSmoke/gunSmoke" + 9));
        Sprite gunSmoke10 = new Sprite(textureAtlas.findRegion("gunSmoke/gunSmoke/gunSmoke" + 10));

        gunSmoke = new AnimateSprite(gunSmokeAnimateSpeed, gunSmoke0, gunSmoke1, gunSmoke2, gunSmoke3, gunSmoke4, gunSmoke5, gunSmoke6, gunSmoke7, gunSmoke8, gunSmoke9, gunSmoke10);

        star = new Sprite(textureAtlas.findRegion("icons/star"));
        diamond = new Sprite(textureAtlas.findRegion("icons/diamond"));

        inspireIcon = new Sprite(textureAtlas.findRegion("icons/inspire"));
        fastForwardAiIconTrue = new Sprite(textureAtlas.findRegion("icons/fastForwardAiTrue"));
        fastForwardAiIconFalse = new Sprite(textureAtlas.findRegion("icons/fastForwardAiFalse"));

        // SpeechBubble takes its own regions from the same atlas; dispose releases them through
        // SpeechBubble.disposeAssets.
        SpeechBubble.loadAssets(textureAtlas);

        selected = new Sprite(textureAtlas.findRegion("selected"));
        selectedTerrain = new Sprite(textureAtlas.findRegion("selectedTerrain"));

        // Local speed shared by the command radius and all three possible-action highlight
        // animations.
        float commandAnimateSpeed = 0.05f;
        Sprite commandRadius0 = new Sprite(textureAtlas.findRegion("commandRadius0"));
        Sprite commandRadius1 = new Sprite(textureAtlas.findRegion("commandRadius1"));
        Sprite commandRadius2 = new Sprite(textureAtlas.findRegion("commandRadius2"));
        Sprite commandRadius3 = new Sprite(textureAtlas.findRegion("commandRadius3"));
        Sprite commandRadius4 = new Sprite(textureAtlas.findRegion("commandRadius4"));
        Sprite commandRadius5 = new Sprite(textureAtlas.findRegion("commandRadius5"));
        commandRadius = new AnimateSprite(commandAnimateSpeed, commandRadius0, commandRadius1, commandRadius2, commandRadius3, commandRadius4, commandRadius5);

        Sprite possibleMove0 = new Sprite(textureAtlas.findRegion("possibleMove/0"));
        Sprite possibleMove1 = new Sprite(textureAtlas.findRegion("possibleMove/1"));
        Sprite possibleMove2 = new Sprite(textureAtlas.findRegion("possibleMove/2"));
        Sprite possibleMove3 = new Sprite(textureAtlas.findRegion("possibleMove/3"));
        // Frames run 0,1,2,3,2,1 by reusing the same Sprite objects, so the loop goes back down to
        // frame 0 without a jump from 3 to 0; possibleAttack and possibleRush follow the same
        // six-step pattern.
        possibleMove = new AnimateSprite(commandAnimateSpeed, possibleMove0, possibleMove1, possibleMove2, possibleMove3, possibleMove2, possibleMove1);

        Sprite possibleAttack0 = new Sprite(textureAtlas.findRegion("possibleAttack/0"));
        Sprite possibleAttack1 = new Sprite(textureAtlas.findRegion("possibleAttack/1"));
        Sprite possibleAttack2 = new Sprite(textureAtlas.findRegion("possibleAttack/2"));
        Sprite possibleAttack3 = new Sprite(textureAtlas.findRegion("possibleAttack/3"));
        possibleAttack = new AnimateSprite(commandAnimateSpeed, possibleAttack0, possibleAttack1, possibleAttack2, possibleAttack3, possibleAttack2, possibleAttack1);

        Sprite possibleRush0 = new Sprite(textureAtlas.findRegion("possibleRush/0"));
        Sprite possibleRush1 = new Sprite(textureAtlas.findRegion("possibleRush/1"));
        Sprite possibleRush2 = new Sprite(textureAtlas.findRegion("possibleRush/2"));
        Sprite possibleRush3 = new Sprite(textureAtlas.findRegion("possibleRush/3"));
        possibleRush = new AnimateSprite(commandAnimateSpeed, possibleRush0, possibleRush1, possibleRush2, possibleRush3, possibleRush2, possibleRush1);

        // Loop i = 0..2 fills both arrays in step, e.g. i = 1 reads terrain/trench/1 and
        // terrain/trench/back1.
        trench = new Sprite[3];
        trenchBack = new Sprite[3];
        for (int i = 0; i < 3; i++) {
            trench[i] = new Sprite(textureAtlas.findRegion("terrain/trench/" + i));
            trenchBack[i] = new Sprite(textureAtlas.findRegion("terrain/trench/back" + i));
        }

        airfield = new Sprite(textureAtlas.findRegion("airfield/airfield"));
        hanger = new Sprite(textureAtlas.findRegion("airfield/hanger"));
        // The working crew animates at the march speed, while the resting crew below uses the
        // slower in-game speed.
        hangerCrew = new AnimateSprite(MARCH_ANIMATE_SPEED,
                new Sprite(textureAtlas.findRegion("airfield/hangerCrew/0")),
                new Sprite(textureAtlas.findRegion("airfield/hangerCrew/1")));

        hangerCrewRest = new AnimateSprite(IN_GAME_ANIMATE_SPEED,
                new Sprite(textureAtlas.findRegion("airfield/hangerCrew/rest0")),
                new Sprite(textureAtlas.findRegion("airfield/hangerCrew/rest1")));

        battlefieldFromAir = new Sprite(textureAtlas.findRegion("airfield/battlefield"));
        sky = new Sprite(textureAtlas.findRegion("airfield/sky"));

        Sprite breach0 = new Sprite(textureAtlas.findRegion("terrain/breach/0"));
        Sprite breach1 = new Sprite(textureAtlas.findRegion("terrain/breach/1"));
        Sprite breach2 = new Sprite(textureAtlas.findRegion("terrain/breach/2"));
        Sprite breach3 = new Sprite(textureAtlas.findRegion("terrain/breach/3"));
        breach = new AnimateSprite(SMOKE_ANIMATE_SPEED, breach0, breach1, breach2, breach3);

        Sprite smokeDamage0 = new Sprite(textureAtlas.findRegion("terrain/smokeDamage/0"));
        Sprite smokeDamage1 = new Sprite(textureAtlas.findRegion("terrain/smokeDamage/1"));
        Sprite smokeDamage2 = new Sprite(textureAtlas.findRegion("terrain/smokeDamage/2"));
        Sprite smokeDamage3 = new Sprite(textureAtlas.findRegion("terrain/smokeDamage/3"));
        smokeDamage = new AnimateSprite(SMOKE_ANIMATE_SPEED, smokeDamage0, smokeDamage1, smokeDamage2, smokeDamage3);

        // Each explosion kind has five frames, 0 to 4, read from its own terrain/ sub-folder.
        Sprite[] explosionSpriteList = new Sprite[5];
        for (int i = 0; i < 5; i++) {
            explosionSpriteList[i] = new Sprite(textureAtlas.findRegion("terrain/explosion/" + i));
        }
        explosion = new AnimateSprite(SMOKE_ANIMATE_SPEED, explosionSpriteList);

        Sprite[] explosionAirSpriteList = new Sprite[5];
        for (int i = 0; i < 5; i++) {
            explosionAirSpriteList[i] = new Sprite(textureAtlas.findRegion("terrain/explosionAir/" + i));
        }
        explosionAir = new AnimateSprite(SMOKE_ANIMATE_SPEED, explosionAirSpriteList);

        Sprite[] explosionSeaSpriteList = new Sprite[5];
        for (int i = 0; i < 5; i++) {
            explosionSeaSpriteList[i] = new Sprite(textureAtlas.findRegion("terrain/explosionSea/" + i));
        }
        explosionSea = new AnimateSprite(SMOKE_ANIMATE_SPEED, explosionSeaSpriteList);

        Sprite[] explosionBulletSpriteList = new Sprite[5];
        for (int i = 0; i < 5; i++) {
            explosionBulletSpriteList[i] = new Sprite(textureAtlas.findRegion("terrain/explosionBullet/" + i));
        }
        explosionBullet = new AnimateSprite(SMOKE_ANIMATE_SPEED, explosionBulletSpriteList);

        // Array length comes from the country count. For a country named X, frames come from
        // units/X/Leader/0 and units/X/Leader/1.
        leaderSprite = new AnimateSprite[GameJP.COUNTRY.getNumCountries()];

        for (int i = 0; i < leaderSprite.length; i++) {
            Sprite leader = new Sprite(textureAtlas.findRegion("units/" + GameJP.COUNTRY.getCountryNameString()[i] + "/Leader/0"));
            Sprite leader2 = new Sprite(textureAtlas.findRegion("units/" + GameJP.COUNTRY.getCountryNameString()[i] + "/Leader/1"));

            leaderSprite[i] = new AnimateSprite(IN_GAME_ANIMATE_SPEED, leader, leader2);

        }

        standardBearerPole = new Sprite(textureAtlas.findRegion("units/Weapons/standardBearerPole"));

        // Same per-country pattern as the leaders, using the right0 and right1 frames under
        // Progress Marching.
        countryProgressMarchingSprite = new AnimateSprite[GameJP.COUNTRY.getNumCountries()];

        for (int i = 0; i < countryProgressMarchingSprite.length; i++) {
            Sprite progressMarchSprite = new Sprite(textureAtlas.findRegion("units/" + GameJP.COUNTRY.getCountryNameString()[i] + "/Progress Marching/right0"));
            Sprite progressMarchSprite2 = new Sprite(textureAtlas.findRegion("units/" + GameJP.COUNTRY.getCountryNameString()[i] + "/Progress Marching/right1"));

            countryProgressMarchingSprite[i] = new AnimateSprite(IN_GAME_ANIMATE_SPEED, progressMarchSprite, progressMarchSprite2);

        }

        // A single loading animation shared by all countries, not an array per country.
        Sprite progressMarchSprite = new Sprite(textureAtlas.findRegion("units/Loading Infantry/right0"));
        Sprite progressMarchSprite2 = new Sprite(textureAtlas.findRegion("units/Loading Infantry/right1"));

        loadingInfantrySprite = new AnimateSprite(IN_GAME_ANIMATE_SPEED, progressMarchSprite, progressMarchSprite2);

        // initialize the array and populate sprites
        victorySoldierSprite = new AnimateSprite[GameJP.COUNTRY.getNumCountries()];
        victorySoldierWeaponSprite = new Sprite[GameJP.COUNTRY.getNumCountries()];
        for (int i = 0; i < GameJP.COUNTRY.getNumCountries(); i++) {
            Sprite sprite1 = new Sprite(textureAtlas.findRegion("units/" + GameJP.COUNTRY.getCountryNameString()[i] + "/Victory/0"));
            Sprite sprite2 = new Sprite(textureAtlas.findRegion("units/" + GameJP.COUNTRY.getCountryNameString()[i] + "/Victory/1"));
            victorySoldierSprite[i] = new AnimateSprite(IN_GAME_ANIMATE_SPEED, sprite1, sprite2);

            // The weapon is one still sprite per country, drawn alongside the two-frame victory
            // animation.
            victorySoldierWeaponSprite[i] = new Sprite(textureAtlas.findRegion("units/" + GameJP.COUNTRY.getCountryNameString()[i] + "/Victory/weapon"));
        }

        // With zero or one campaign the array is not built here, so any code that reads
        // campaignShotSprite has to allow for null.
        if (GameJP.COUNTRY.getNumCampaigns() > 1) {
            // initialize the array and populate sprites
            campaignShotSprite = new Sprite[GameJP.COUNTRY.getNumCampaigns()];
            for (int i = 0; i < GameJP.COUNTRY.getNumCampaigns(); i++) {
                // Region names are campaignShots/0 up to campaignShots/(numCampaigns - 1).
                Sprite sprite = new Sprite(textureAtlas.findRegion("campaignShots/" + i));
                campaignShotSprite[i] = sprite;
            }
        }

        // Drummer and fifer animate at the march speed and share one shadow sprite.
        Sprite drumSprite = new Sprite(textureAtlas.findRegion("units/Menu Band/drummer0"));
        Sprite drumSprite2 = new Sprite(textureAtlas.findRegion("units/Menu Band/drummer1"));

        drummer = new AnimateSprite(MARCH_ANIMATE_SPEED, drumSprite, drumSprite2);

        Sprite fifeSprite = new Sprite(textureAtlas.findRegion("units/Menu Band/fife0"));
        Sprite fifeSprite2 = new Sprite(textureAtlas.findRegion("units/Menu Band/fife1"));

        fifer = new AnimateSprite(MARCH_ANIMATE_SPEED, fifeSprite, fifeSprite2);

        bandShadow = new Sprite(textureAtlas.findRegion("units/Menu Band/shadow"));

        parchment = new Sprite(textureAtlas.findRegion("parchment"));
        // These three wrap standalone PNG textures, and dispose frees each through getTexture.
        logo = new Sprite(new Texture("menu/logo.png"));
        victory = new Sprite(new Texture("menu/victory.png"));
        braroRioLogo = new Sprite(new Texture("braroRioLogo.png"));

        // This value is passed as the third BitmapFont constructor argument, which is the flip
        // flag, so with false the glyphs are not flipped vertically.
        boolean useImagesForFonts = false;

        fontNormal = new BitmapFont(Gdx.files.internal("font/fontNormal.fnt"), Gdx.files.internal("font/fontNormal.png"), useImagesForFonts);
        fontNormalSmall = new BitmapFont(Gdx.files.internal("font/fontNormalSmall.fnt"), Gdx.files.internal("font/fontNormalSmall.png"), useImagesForFonts);
        fontGameWorld = new BitmapFont(Gdx.files.internal("font/fontGameWorld.fnt"), Gdx.files.internal("font/fontGameWorld_0.png"), useImagesForFonts);
        fontTextButton = new BitmapFont(Gdx.files.internal("font/fontButton.fnt"), Gdx.files.internal("font/fontButton_0.png"), useImagesForFonts);
        fontSandboxNumbers = new BitmapFont(Gdx.files.internal("font/fontSandboxNumbers.fnt"), Gdx.files.internal("font/fontSandboxNumbers_0.png"), useImagesForFonts);

        fontAir = new BitmapFont(Gdx.files.internal("font/fontAir.fnt"), Gdx.files.internal("font/fontAir.png"), useImagesForFonts);

        // Sets the fonts' own default colour to opaque red; the label styles in setupUI pass their
        // own colours.
        fontNormal.setColor(1, 0, 0, 1);
        fontGameWorld.setColor(1, 0, 0, 1);
        // Must come after the fonts above are assigned, since setupUI copies these font references
        // into its styles.
        setupUI();

        // Callers can poll this flag to know that sprites, fonts and UI styles are all ready.
        loadTexturesFinished = true;

    }

    /**
     * Creates the fixed sound effects, the per-unit-type sounds, the ambience and the music. The
     * end-of-battle music chosen depends on which game is running.
     */
    public static void loadAudio() {
        fireworkSound = Gdx.audio.newSound(Gdx.files.internal("sound/firework.wav"));
        chargeSound = Gdx.audio.newSound(Gdx.files.internal("sound/charge.wav"));
        cheerSound = Gdx.audio.newSound(Gdx.files.internal("sound/cheer.ogg"));
        clickSound = Gdx.audio.newSound(Gdx.files.internal("sound/click.ogg"));

        paperSound = Gdx.audio.newSound(Gdx.files.internal("sound/paper.ogg"));

        explosionLandSound = Gdx.audio.newSound(Gdx.files.internal("sound/explosionLand.ogg"));
        explosionWaterSound = Gdx.audio.newSound(Gdx.files.internal("sound/explosionWater.ogg"));
        bulletImpactSound = Gdx.audio.newSound(Gdx.files.internal("sound/bulletImpact.ogg"));

        casualties_1_sound = Gdx.audio.newSound(Gdx.files.internal("sound/casualties_1.ogg"));
        casualties_2_sound = Gdx.audio.newSound(Gdx.files.internal("sound/casualties_2.ogg"));

        airToAirFireSound = Gdx.audio.newSound(Gdx.files.internal("sound/airToAirFireSound.ogg"));

        // Needs unitTypesXmlRoot from loadXml and the soundAssets list from loadTextures; either
        // missing leads to a NullPointerException here.
        populateSound();

        AssetsAmbience.loadAudio();

        menuMusic = Gdx.audio.newMusic(Gdx.files.internal("music/menuMusic.ogg"));
        marchIntro = Gdx.audio.newMusic(Gdx.files.internal("music/marchIntro.ogg"));

        // The first pair of game cases loads player victory and defeat tracks, and the second pair
        // loads one victory track per side. Any other game gets battleEndMusic, and the fields not
        // loaded stay null for dispose to skip.
        switch (GameJP.getPixelSoldiersGame()) {
            case waterlooGame:
            case saratogaGame:
                playerVictoryMusic = Gdx.audio.newMusic(Gdx.files.internal("music/playerVictory.mp3"));
                playerDefeatMusic = Gdx.audio.newMusic(Gdx.files.internal("music/playerDefeat.mp3"));
                break;
            case gettysburgGame:
            case bullRunGame:
                confederateVictoryMusic = Gdx.audio.newMusic(Gdx.files.internal("music/confederateVictory.ogg"));
                unionVictoryMusic = Gdx.audio.newMusic(Gdx.files.internal("music/unionVictory.ogg"));
                break;
            default:
                battleEndMusic = Gdx.audio.newMusic(Gdx.files.internal("music/battleEnd.ogg"));
        }

    }

    /**
     * Plays only when sound effects are enabled and records the returned id. When effects are off
     * nothing plays and lastPlayedSoundId keeps its previous value.
     */
    public static void playSound(Sound sound) {
        if (Settings.soundEffectsEnabled) {
            lastPlayedSoundId = sound.play(volume);
        }
    }

    /**
     * Volume is reset on every call, but play and setLooping run only when the track is not
     * already playing. A second call on a playing track therefore neither restarts it nor changes
     * its looping.
     */
    public static void playMusic(Music music, boolean looping) {
        if (!Settings.musicEnabled) return;

        music.setVolume(volume);
        if (!music.isPlaying()) {
            music.play();
            music.setLooping(looping);
        }
    }

    /**
     * Unlike playMusic this ignores Settings.musicEnabled, so a track can still be stopped after
     * music has been switched off.
     */
    public static void stopMusic(Music music) {
        if (music.isPlaying()) {
            music.stop();
        }
    }

    /**
     * Builds the skin from buttonAtlas regions and derives every label, button, scroll pane and
     * text field style from it. Skin.getDrawable throws when no region or drawable of the given
     * name exists, so a missing name stops the whole setup.
     */
    public static void setupUI() {

        skin = new Skin();
        buttonAtlas = new TextureAtlas(TEXTURE_PACKER_OUT_DIR + "/packedImages.atlas");
        skin.addRegions(buttonAtlas);

        // Country button drawables are looked up as buttons/<country name>/button.up, .down and
        // .disabled.
        imageButtonCountryStyle = new ImageButton.ImageButtonStyle[GameJP.COUNTRY.getNumCountries()];

        for (int i = 0; i < GameJP.COUNTRY.getNumCountries(); i++) {
            imageButtonCountryStyle[i] = new ImageButton.ImageButtonStyle();
            imageButtonCountryStyle[i].up = skin.getDrawable("buttons/" + GameJP.COUNTRY.getCountryNameString()[i] + "/button.up");
            imageButtonCountryStyle[i].down = skin.getDrawable("buttons/" + GameJP.COUNTRY.getCountryNameString()[i] + "/button.down");
            imageButtonCountryStyle[i].disabled = skin.getDrawable("buttons/" + GameJP.COUNTRY.getCountryNameString()[i] + "/button.disabled");
            // While pressed, the button content shifts one pixel right and one pixel down.
            imageButtonCountryStyle[i].pressedOffsetX = 1;
            imageButtonCountryStyle[i].pressedOffsetY = -1;
        }

        labelStyle = new Label.LabelStyle(fontNormal, Color.BLACK);
        // Same font and colour as labelStyle but with the parchment drawable behind the text.
        labelStyleParchment = new Label.LabelStyle(fontNormal, Color.BLACK);
        labelStyleParchment.background = skin.getDrawable("parchment");
        labelWhiteStyle = new Label.LabelStyle(fontNormal, Color.WHITE);
        labelTinyStyle = new Label.LabelStyle(fontNormalSmall, Color.BLACK);
        labelTinyNightStyle = new Label.LabelStyle(fontNormalSmall, Color.WHITE);
        labelStyleGameProgress = new Label.LabelStyle(fontTextButton, Color.WHITE);
        labelStyleSandboxNumbers = new Label.LabelStyle(fontSandboxNumbers, Color.WHITE);
        labelStyleAir = new Label.LabelStyle(fontAir, Colour.COLOR_CASUALTIES);
        labelStyleRecoveryNumbers = new Label.LabelStyle(fontGameWorld, Colour.COLOR_RECOVERED);

        // Skin keeps the drawable it returns for each name, so the minimum height of 50 set below
        // also holds wherever the skin hands out these names later.
        parchmentPatch = skin.getDrawable("parchmentPatch");
        parchmentPatchHq = skin.getDrawable("parchmentPatchHq");
        parchmentButtonPatch = skin.getDrawable("parchmentButtonPatch");
        parchmentPatchFullScreen = skin.getDrawable("parchmentPatchFullScreen");
        parchmentNightPatch = skin.getDrawable("parchmentNightPatch");

        parchmentPatch.setMinHeight(50);
        parchmentPatchHq.setMinHeight(50);
        parchmentButtonPatch.setMinHeight(50);
        parchmentPatchFullScreen.setMinHeight(50);
        parchmentNightPatch.setMinHeight(50);

        darkBackGround = skin.getDrawable("darkBackGround");

        scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        scrollPaneStyle.vScrollKnob = skin.getDrawable("scrollPaneVScrollKnob");
        // Shares the parchment drawable used as labelStyleParchment's background.
        scrollPaneStyle.background = skin.getDrawable("parchment");

        textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.up = skin.getDrawable("button.up");
        textButtonStyle.down = skin.getDrawable("button.down");
        textButtonStyle.disabled = skin.getDrawable("button.disabled");
        textButtonStyle.disabledFontColor = Color.GRAY;

        textButtonStyle.pressedOffsetX = 1;
        textButtonStyle.pressedOffsetY = -1;
        // The button uses unpressedOffsetY when up and pressedOffsetY when down, so its text sits
        // 10 pixels low at rest and rises to 1 pixel low while pressed. This is the only style
        // here with an unpressed offset.
        textButtonStyle.unpressedOffsetY = -10;
        textButtonStyle.font = fontTextButton;

        // The twitter, web, discord and credits styles set no disabled drawable, so a disabled
        // button built from them keeps its up look.
        twitterButtonStyle = new TextButton.TextButtonStyle();
        twitterButtonStyle.up = skin.getDrawable("twitter.up");
        twitterButtonStyle.down = skin.getDrawable("twitter.down");
        twitterButtonStyle.pressedOffsetX = 1;
        twitterButtonStyle.pressedOffsetY = -1;
        twitterButtonStyle.font = fontTextButton;

        webButtonStyle = new TextButton.TextButtonStyle();
        webButtonStyle.up = skin.getDrawable("web.up");
        webButtonStyle.down = skin.getDrawable("web.down");
        webButtonStyle.pressedOffsetX = 1;
        webButtonStyle.pressedOffsetY = -1;
        webButtonStyle.font = fontTextButton;

        discordButtonStyle = new TextButton.TextButtonStyle();
        discordButtonStyle.up = skin.getDrawable("discord.up");
        discordButtonStyle.down = skin.getDrawable("discord.down");
        discordButtonStyle.pressedOffsetX = 1;
        discordButtonStyle.pressedOffsetY = -1;
        discordButtonStyle.font = fontTextButton;

        creditsButtonStyle = new TextButton.TextButtonStyle();
        creditsButtonStyle.up = skin.getDrawable("creditsButton.up");
        creditsButtonStyle.down = skin.getDrawable("creditsButton.down");
        creditsButtonStyle.pressedOffsetX = 1;
        creditsButtonStyle.pressedOffsetY = -1;
        creditsButtonStyle.font = fontTextButton;

        // The red, burgundy and green styles reuse the base button.disabled drawable and grey
        // disabled text, so all disabled coloured buttons look the same.
        textButtonStyleRed = new TextButton.TextButtonStyle();
        textButtonStyleRed.up = skin.getDrawable("buttonRed.up");
        textButtonStyleRed.down = skin.getDrawable("buttonRed.down");
        textButtonStyleRed.disabled = skin.getDrawable("button.disabled");
        textButtonStyleRed.disabledFontColor = Color.GRAY;

        textButtonStyleRed.pressedOffsetX = 1;
        textButtonStyleRed.pressedOffsetY = -1;
        textButtonStyleRed.font = fontTextButton;

        textButtonStyleBurgundy = new TextButton.TextButtonStyle();
        textButtonStyleBurgundy.up = skin.getDrawable("buttonBurgundy.up");
        textButtonStyleBurgundy.down = skin.getDrawable("buttonBurgundy.down");
        textButtonStyleBurgundy.disabled = skin.getDrawable("button.disabled");
        textButtonStyleBurgundy.disabledFontColor = Color.GRAY;

        textButtonStyleBurgundy.pressedOffsetX = 1;
        textButtonStyleBurgundy.pressedOffsetY = -1;
        textButtonStyleBurgundy.font = fontTextButton;

        textButtonStyleGreen = new TextButton.TextButtonStyle();
        textButtonStyleGreen.up = skin.getDrawable("buttonGreen.up");
        textButtonStyleGreen.down = skin.getDrawable("buttonGreen.down");
        textButtonStyleGreen.disabled = skin.getDrawable("button.disabled");
        textButtonStyleGreen.disabledFontColor = Color.GRAY;

        textButtonStyleGreen.pressedOffsetX = 1;
        textButtonStyleGreen.pressedOffsetY = -1;
        textButtonStyleGreen.font = fontTextButton;

        // The menu styles set no press offsets, so their text stays still when pressed.
        menuButtonStyle = new TextButton.TextButtonStyle();
        menuButtonStyle.up = skin.getDrawable("menu.up");
        menuButtonStyle.down = skin.getDrawable("menu.down");
        menuButtonStyle.font = fontTextButton;

        menuRedButtonStyle = new TextButton.TextButtonStyle();
        menuRedButtonStyle.up = skin.getDrawable("menuRed.up");
        menuRedButtonStyle.down = skin.getDrawable("menuRed.down");
        menuRedButtonStyle.font = fontTextButton;

        nextUnitButtonStyle = new ImageButton.ImageButtonStyle();
        nextUnitButtonStyle.up = skin.getDrawable("nextUnit.up");
        nextUnitButtonStyle.down = skin.getDrawable("nextUnit.down");
        nextUnitButtonStyle.disabled = skin.getDrawable("nextUnit.disabled");

        // No disabled drawable is set, unlike nextUnitButtonStyle.
        nextRoutedUnitButtonStyle = new ImageButton.ImageButtonStyle();
        nextRoutedUnitButtonStyle.up = skin.getDrawable("nextRouter.up");
        nextRoutedUnitButtonStyle.down = skin.getDrawable("nextRouter.down");

        // Cursor and selection both use the textFieldCursor drawable, and the background is
        // parchmentPatch with its minimum height of 50.
        textFieldStyle = new TextField.TextFieldStyle();
        textFieldStyle.font = fontNormal;
        textFieldStyle.fontColor = Color.BLACK;
        textFieldStyle.cursor = skin.getDrawable("textFieldCursor");
        textFieldStyle.selection = skin.getDrawable("textFieldCursor");
        textFieldStyle.background = parchmentPatch;

    }

    /**
     * For each type element it takes three names: soundFire, soundFire plus "Volley", and
     * soundMove. Each is loaded only if no SoundAsset of that name exists, trying .wav first and
     * then .ogg. A missing fire or move sound ends the process; a missing volley sound is skipped.
     * Element.get throws when a type has neither a soundFire nor a soundMove attribute or child.
     */
    public static void populateSound() {
        // Go through all the unitTypes and add their fire, volley and move sounds
        // A sound that is already in the list is not added again
        Array<XmlReader.Element> unitTypeArray = unitTypesXmlRoot.getChildrenByName("type");

        for (int i = 0; i < unitTypeArray.size; i++) {
            XmlReader.Element unitTypeXml = unitTypeArray.get(i);
            String nameOfSound = unitTypeXml.get("soundFire");
            // With soundFire "musket", for example, the volley lookup tries sound/musketVolley.wav
            // and then sound/musketVolley.ogg.
            String nameOfSoundVolley = (unitTypeXml.get("soundFire") + "Volley");
            String nameOfSoundMove = unitTypeXml.get("soundMove");

            boolean alreadyExists = false;

            // This is a linear scan of the whole list with no early exit, comparing by exact name,
            // so each check grows with the number of sounds already loaded.
            for (int loop = 0; loop < soundAssets.size(); loop++) {
                if (soundAssets.get(loop).getName().contentEquals(nameOfSound)) {
                    // we already have noted it, don't add it
                    alreadyExists = true;
                }
            }

            if (!alreadyExists) {
                String url = "sound/" + nameOfSound;

                try {
                    // Gdx.audio.newSound throws when the .wav cannot be loaded, and the catch then
                    // retries the same name with .ogg.
                    soundAssets.add(new SoundAsset(nameOfSound, Gdx.audio.newSound(Gdx.files.internal(url + ".wav"))) {});
                } catch (Exception e) {
                    try {
                        soundAssets.add(new SoundAsset(nameOfSound, Gdx.audio.newSound(Gdx.files.internal(url + ".ogg"))) {});
                    } catch (Exception e1) {
                        // The process exits with status 0 after printing the path without
                        // extension.
                        System.err.println("Caught Exception: " + e.getMessage() + ": FIRE SOUND NOT FOUND: " + url);
                        // If we cannot find a sound then we don't expect the app to run!!
                        System.exit(0);
                    }
                }
            }

            // The flag is reset so the volley check starts fresh rather than inheriting the fire
            // result.
            alreadyExists = false;

            //if soundAssets does NOT contain nameOfSoundVolley find it and add it
            for (int loop = 0; loop < soundAssets.size(); loop++) {
                if (soundAssets.get(loop).getName().contentEquals(nameOfSoundVolley)) {
                    // we already have noted it, don't add it
                    alreadyExists = true;
                }
            }

            if (!alreadyExists) {
                // When neither file exists nothing is added, so every later type with the same
                // volley name repeats both load attempts.
                String url = "sound/" + nameOfSoundVolley;

                try {
                    soundAssets.add(new SoundAsset(nameOfSoundVolley, Gdx.audio.newSound(Gdx.files.internal(url + ".wav"))) {});
                } catch (Exception e) {
                    try {
                        soundAssets.add(new SoundAsset(nameOfSoundVolley, Gdx.audio.newSound(Gdx.files.internal(url + ".ogg"))) {});
                    } catch (Exception e1) {
                        // No need to do anything, volley is optional
                    }
                }
            }

            // The move sound goes through the same dedupe and .wav-then-.ogg sequence as the fire
            // sound and is equally required.
            alreadyExists = false;

            for (int loop = 0; loop < soundAssets.size(); loop++) {
                if (soundAssets.get(loop).getName().contentEquals(nameOfSoundMove)) {
                    // we already have noted it, don't add it
                    alreadyExists = true;
                }
            }

            if (!alreadyExists) {
                String url = "sound/" + nameOfSoundMove;

                try {
                    soundAssets.add(new SoundAsset(nameOfSoundMove, Gdx.audio.newSound(Gdx.files.internal(url + ".wav"))) {});
                } catch (Exception e) {
                    try {
                        soundAssets.add(new SoundAsset(nameOfSoundMove, Gdx.audio.newSound(Gdx.files.internal(url + ".ogg"))) {});
                    } catch (Exception e1) {
                        System.err.println("Caught Exception: " + e.getMessage() + ": MOVE SOUND NOT FOUND: " + url);
                        // If we cannot find a sound then we don't expect the app to run!!
                        System.exit(0);
                    }
                }
            }

        }
    }

    /**
     * Adds one flag per country named "<country> Simple" from the flags/ atlas folder, and only
     * when GameXml reports the option for this game. Needs textureAtlas and flagSprites, so it
     * runs only from inside loadTextures.
     */
    private static void populateSimpleFlags() {
        if (!GameXml.isSimpleFlagsOptionAvailableForGame()) {
            return;
        }
        String[] countryNames = GameJP.COUNTRY.getCountryNameString();

        for (int i = 0; i < countryNames.length; i++) {
            String name = countryNames[i] + " Simple";
            try {
                String url = "flags/" + name;
                // A missing region makes findRegion return null, the Sprite constructor then
                // throws, and the catch ends the process.
                flagSprites.add(new NamedSprite(name, new Sprite(textureAtlas.findRegion(url))));
            } catch (Exception e) {
                System.err.println("Caught Exception: " + e.getMessage() + ": FLAG SPRITE NOT FOUND: " + "flags/" + name);
                // If we cannot find a flag then we don't expect the app to run!!
                System.exit(0);
            }
        }
    }

    /**
     * The lists and optional music and sounds are null-checked, but the fonts, fixed sprites,
     * animations, menuMusic, marchIntro, buttonAtlas and skin are not. So this expects
     * loadTextures and loadAudio to have completed.
     */
    public static void dispose() {
        Loggy.Log("Disposing Assets...");
        if (unitAssetContainers != null) {
            for (int i = 0; i < unitAssetContainers.size(); i++) {
                unitAssetContainers.get(i).dispose();
            }
        }

        if (flagSprites != null) {
            for (int i = 0; i < flagSprites.size(); i++) {
                flagSprites.get(i).dispose();
            }
        }
        if (soundAssets != null) {
            for (int i = 0; i < soundAssets.size(); i++) {
                soundAssets.get(i).dispose();
            }
        }
        if (sandboxMapImageList != null) {
            for (int i = 0; i < sandboxMapImageList.size(); i++) {
                sandboxMapImageList.get(i).dispose();
            }
        }

        // Ambience audio loaded in loadAudio is released by its own class.
        AssetsAmbience.dispose();

        menuMusic.dispose();
        marchIntro.dispose();

        // Only the end-of-battle tracks that loadAudio picked for this game are non-null, so each
        // is checked on its own.
        if (playerVictoryMusic != null) {
            playerVictoryMusic.dispose();
        }

        if (playerDefeatMusic != null) {
            playerDefeatMusic.dispose();
        }

        if (confederateVictoryMusic != null) {
            confederateVictoryMusic.dispose();
        }

        if (unionVictoryMusic != null) {
            unionVictoryMusic.dispose();
        }

        if (battleEndMusic != null) {
            battleEndMusic.dispose();
        }

        if (clickSound != null) {
            clickSound.dispose();
        }

        if (paperSound != null) {
            paperSound.dispose();
        }

        if (fireworkSound != null) {
            fireworkSound.dispose();
        }

        if (airToAirFireSound != null) {
            airToAirFireSound.dispose();
        }

        if (chargeSound != null) {
            chargeSound.dispose();
        }

        if (cheerSound != null) {
            cheerSound.dispose();
        }

        if (explosionLandSound != null) {
            explosionLandSound.dispose();
        }

        if (explosionWaterSound != null) {
            explosionWaterSound.dispose();
        }

        if (bulletImpactSound != null) {
            bulletImpactSound.dispose();
        }

        if (casualties_1_sound != null) {
            casualties_1_sound.dispose();
        }

        if (casualties_2_sound != null) {
            casualties_2_sound.dispose();
        }

        // Fonts come from separate .fnt and .png files rather than the atlas, so each is released
        // on its own.
        fontNormal.dispose();
        fontNormalSmall.dispose();
        fontGameWorld.dispose();
        fontTextButton.dispose();
        fontSandboxNumbers.dispose();
        fontAir.dispose();
        standardBearerPole.getTexture().dispose();

        // Each menu sprite owns the Texture created from its PNG in loadTextures.
        menuBackgroundSprite.getTexture().dispose();
        menuForegroundSprite.getTexture().dispose();
        menuBackgroundNightSprite.getTexture().dispose();
        menuForegroundNightSprite.getTexture().dispose();

        // whitePixel and whitePixelShadow come from the same atlas region, so both getTexture
        // calls reach the same page texture.
        whitePixel.getTexture().dispose();
        deadPixel.getTexture().dispose();
        whitePixelShadow.getTexture().dispose();

        infantryGameWorldShadow.getTexture().dispose();
        cavalryGameWorldShadow.getTexture().dispose();
        unitShadowMenuInfantry.getTexture().dispose();
        unitShadowMenuHorse.getTexture().dispose();
        shadowSandbox.getTexture().dispose();
        shadowSandboxHorse.getTexture().dispose();

        gunSmoke.dispose();

        // dayTurn and nightTurn are not assigned in this class, so they are released only if set
        // elsewhere.
        if (dayTurn != null) {
            dayTurn.getTexture().dispose();
        }

        if (nightTurn != null) {
            nightTurn.getTexture().dispose();
        }

        parchment.getTexture().dispose();

        // Releases the regions SpeechBubble took from the atlas in loadTextures.
        SpeechBubble.disposeAssets();

        star.getTexture().dispose();
        diamond.getTexture().dispose();
        fastForwardAiIconTrue.getTexture().dispose();
        fastForwardAiIconFalse.getTexture().dispose();
        inspireIcon.getTexture().dispose();

        selected.getTexture().dispose();
        selectedTerrain.getTexture().dispose();

        commandRadius.dispose();
        possibleMove.dispose();
        possibleAttack.dispose();
        possibleRush.dispose();

        // Both trench arrays hold three sprites built in loadTextures.
        for (int i = 0; i < trench.length; i++) {
            trench[i].getTexture().dispose();
        }

        for (int i = 0; i < trenchBack.length; i++) {
            trenchBack[i].getTexture().dispose();
        }

        airfield.getTexture().dispose();
        hanger.getTexture().dispose();
        hangerCrew.dispose();
        hangerCrewRest.dispose();

        battlefieldFromAir.getTexture().dispose();
        sky.getTexture().dispose();

        breach.dispose();
        smokeDamage.dispose();

        explosion.dispose();
        explosionAir.dispose();
        explosionBullet.dispose();
        explosionSea.dispose();

        // The per-country animation arrays all have getNumCountries entries, matching how
        // loadTextures sized them.
        for (int i = 0; i < leaderSprite.length; i++) {
            leaderSprite[i].dispose();
        }

        for (int i = 0; i < victorySoldierSprite.length; i++) {
            victorySoldierSprite[i].dispose();
        }

        for (int i = 0; i < victorySoldierWeaponSprite.length; i++) {
            victorySoldierWeaponSprite[i].getTexture().dispose();
        }

        // Null when the game has one or no campaigns, since loadTextures builds it only for more
        // than one.
        if (campaignShotSprite != null) {
            for (int i = 0; i < campaignShotSprite.length; i++) {
                campaignShotSprite[i].getTexture().dispose();
            }
        }

        for (int i = 0; i < countryProgressMarchingSprite.length; i++) {
            countryProgressMarchingSprite[i].dispose();
        }

        loadingInfantrySprite.dispose();

        // buttonAtlas is released before the skin that was filled from its regions.
        buttonAtlas.dispose();
        skin.dispose();

        logo.getTexture().dispose();
        victory.getTexture().dispose();
        braroRioLogo.getTexture().dispose();

        // The main atlas is released last and is the only texture source here checked for null
        // first.
        if (textureAtlas != null) {
            textureAtlas.dispose();
        }

        Loggy.Log("Disposing Assets Complete");
    }
}
