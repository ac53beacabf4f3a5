/*
 * Holds the game's shared resources in static fields: it parses the XML and JSON data files, loads
 * sprites, animations, fonts and UI drawables from a packed atlas and standalone images, loads
 * sounds and music, and releases them again. Other code reads the public fields directly, so each
 * field is null, or a placeholder, until its load step has run. loadXml has to come before
 * loadAll, because loadTextures sizes the leader arrays from CountryXml and populateSound reads
 * unitTypesXmlRoot. loadAll runs loadTextures and then loadAudio, and dispose tears everything
 * down at the end. The sound fields start as NullSound objects and are replaced one by one as
 * files load.
 */
package com.brarorio.pixelsoldiers.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Cursor;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assetobject.SoundAsset;
import com.brarorio.pixelsoldiers.assetobject.UnitAssetContainer;
import com.brarorio.pixelsoldiers.assets.assetunits.AssetUnit;
import com.brarorio.pixelsoldiers.assets.assetunits.AssetUnitSoldierSprite;
import com.brarorio.pixelsoldiers.assets.music.AssetsMusic;
import com.brarorio.pixelsoldiers.assets.music.NullSound;
import com.brarorio.pixelsoldiers.assets.style.AssetsFonts;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.assets.victory.ProgressMarchingSprite;
import com.brarorio.pixelsoldiers.assets.victory.VictorySprites;
import com.brarorio.pixelsoldiers.level.custommap.AssetsCustomMaps;
import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.languages.Language;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;
import com.brarorio.pixelsoldiers.uihelpers.SandboxMapImage;
import com.brarorio.pixelsoldiers.xml.CustomBuiltInLevelXml;
import com.brarorio.pixelsoldiers.xml.LeaderTraitXml;
import com.brarorio.pixelsoldiers.xml.SandboxFilterXml;
import com.brarorio.pixelsoldiers.xml.TraitXml;
import com.brarorio.pixelsoldiers.xml.TutorialXml;
import com.brarorio.pixelsoldiers.xml.UnitDescriptionXml;
import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.WeaponXml;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.game.GameXml;
import com.brarorio.pixelsoldiers.xml.leader.LeaderNameXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;
import com.brarorio.pixelsoldiers.xml.strings.StringXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXmlFactory;

import java.util.ArrayList;

/**
 * Every member is static and there is no instance state, so the class acts as one global store;
 * there is no guard against calling a getter before the matching load method.
 */
public class Assets {
	public static Skin skin;

	/**
	 * Created at the start of loadTextures from the packed atlas file; the Skin built in setupUI
	 * and SpeechBubble.loadAssets both take this object directly, so they must run after it
	 * exists.
	 */
	public static TextureAtlas textureAtlas;

	public static NinePatchDrawable ninePatch;
	public static Drawable parchmentPatch;
	public static Drawable parchmentPatchHq;
	public static Drawable parchmentButtonPatch;
	public static Drawable parchmentPatchFullScreen;
	public static Drawable parchmentPatchMsgBox;
	public static Drawable parchmentPatchBorderless;
	public static Drawable parchmentPatchBorderOnly;
	public static Drawable parchmentPatchBorderOnlyNoShadow; 
	public static Drawable parchmentNightPatch;

	public static Drawable darkBackGround;
	public static Drawable blackBackGround;

	/**
	 * The music fields are filled by loadAudio through AssetsMusicGetter after AssetsMusic.setup
	 * has run, and are released by dispose.
	 */
	public static Music battleEndMusic;
	public static Music playerVictoryMusic;
	public static Music playerDefeatMusic;
	public static ArrayList<Music> victoryMusic;
	
	/**
	 * Within this class this speed drives the hanger crew, drummer and fifer animations built in
	 * loadTextures.
	 */
	public static final float MARCH_ANIMATE_SPEED = 0.059F;
	static final float bandAnimateSpeed = 0.069F;

	static final float gunSmokeAnimateSpeed = 5;

	public static Sprite rallyIcon;
	public static Sprite cancelIcon;
	public static Sprite steadyIcon;
	public static Sprite tickIcon;

	public static Sprite menuBackgroundSprite;
	public static Sprite menuForegroundSprite;
	public static Sprite menuBackgroundNightSprite;
	public static Sprite menuForegroundNightSprite;
	public static Sprite dayTurn;
	public static Sprite nightTurn;
	public static Sprite whitePixel;
	public static Sprite deadPixel;
	public static Sprite whitePixelShadow;
	public static Sprite infantryShadow;
	public static Sprite cavalryShadow;
	public static Sprite infantryShadowSide;
	public static Sprite cavalryShadowSide;
	public static Sprite shadowSandbox;
	public static Sprite shadowSandboxHorse;

	/**
	 * Created eagerly, but its sprites only exist after setup() runs in loadTextures; dispose
	 * calls its dispose() directly.
	 */
	public static GunSmokeAssets gunSmokeAssets = new GunSmokeAssets();

	public static Sprite star;
	public static Sprite diamond;
	public static Sprite inspireIcon;
	public static Sprite fastForwardAiIconTrue;
	public static Sprite fastForwardAiIconFalse;

	public static final float ProgressMarchingSprite_ANIMATE_SPEED = 0.06F;
	/**
	 * Shared by the breach, smoke damage and all four explosion animations.
	 */
	public static final float SMOKE_ANIMATE_SPEED = 0.04F;
	/**
	 * Shared by the leader animations, the loading infantry and the battle-in-progress icon.
	 */
	public static final float IN_GAME_ANIMATE_SPEED = 0.2F;
	public static final int CASUALTY_SPRITES_PER_UNIT = 6;

	public static Sprite selected;
	public static Sprite selectedMulti;
	public static Sprite selectedOp;
	public static Sprite selectedTerrain;
	public static Sprite losOp;

	public static Sprite meleeIcon;
	public static Sprite fireIcon;
	public static Sprite leadIcon;
	public static Sprite rushIcon;
	public static Sprite holdIcon;
	public static Sprite recoverIcon;
	public static Sprite undoIcon;
	public static Sprite menuIcon;
	public static Sprite nextUnitIcon;
	public static Sprite nextRoutedUnitIcon;
	public static Sprite airIcon;

	/**
	 * The Pixmap is kept beside the Cursor built from it so that dispose can free both, the Cursor
	 * first.
	 */
	public static Pixmap cursor;
	private static Cursor cursorPixmap;
	
	public static AnimateSprite commandRadius;

	public static AnimateSprite possibleMove;
	public static AnimateSprite withdraw;
	public static AnimateSprite possibleAttack;
	public static AnimateSprite possibleRush;

	public static Sprite[] trench;
	public static Sprite[] trenchBack;
	public static Sprite airfield;
	public static Sprite hanger;
	public static Sprite battlefieldFromAir;
	public static Sprite sky;
	public static AnimateSprite hangerCrew;
	public static AnimateSprite hangerCrewRest;

	public static AnimateSprite breach;
	public static AnimateSprite smokeDamage;
	public static AnimateSprite explosion;
	public static AnimateSprite explosionAir;
	public static AnimateSprite explosionSea;
	public static AnimateSprite explosionBullet;

	public static AnimateSprite[] leaderSprite;
	public static AnimateSprite[] leaderSpriteMarsh;
	public static AssetsOpArmySprites opArmySprites;

	public static Sprite standardBearerPole;

	public static AnimateSprite loadingInfantrySprite;
	/**
	 * Both objects exist from class load, but their frames come from load() in loadTextures and
	 * are freed in dispose.
	 */
	public static ProgressMarchingSprite progressMarchingSprite = new ProgressMarchingSprite();
	public static VictorySprites victorySprites = new VictorySprites();

	public static AnimateSprite battleInProgress;

	public static Sprite[] campaignShotSprite;
	public static Sprite[] campaignShotSpriteNewspaper;

	public static final int PARCHMENT_SHADOW_OFFSET = 12;

	public static AnimateSprite drummer;
	public static AnimateSprite fifer;
	public static Sprite bandShadow;
	public static Sprite parchment;
	public static Sprite logo;
	public static Sprite victory;
	public static Sprite defeat;
	public static Sprite braroRioLogo;

	/**
	 * Every playSound call plays at this fixed volume, 1, the top of the libGDX 0 to 1 range.
	 */
	private static final float soundVolume = 1;

	/**
	 * Starting each sound as a NullSound keeps the field non-null before loadAudio; a sound whose
	 * file fails to load keeps its placeholder, as whistleSound does when its guarded load throws.
	 */
	public static Sound clickSound = new NullSound();
	public static Sound paperSound = new NullSound();
	public static Sound fireworkSound = new NullSound();
	public static Sound whistleSound = new NullSound();
	public static Sound chargeSound = new NullSound();
	public static Sound railSound = new NullSound();
	public static Sound cheerSound = new NullSound();
	public static Sound explosionLandSound = new NullSound();
	public  static Sound explosionWaterSound = new NullSound();
	public  static Sound bulletImpactSound = new NullSound();
	public  static Sound casualties_2_sound = new NullSound();
	public  static Sound casualties_1_sound = new NullSound();
	public  static Sound airToAirFireSound = new NullSound();
	public  static Sound repairsSound = new NullSound();
	public  static Sound newTurnSound = new NullSound();
	public  static Sound unitSelectedSound = new NullSound();

	/**
	 * Both lists are replaced by empty ones at the start of each loadTextures; populateSound
	 * checks the names in soundAssets so a file shared by several unit types is loaded once.
	 */
	public static ArrayList<UnitAssetContainer> unitAssetContainers = new ArrayList<UnitAssetContainer>();
	public static ArrayList<SoundAsset> soundAssets = new ArrayList<SoundAsset>();
	public static ArrayList<SandboxMapImage> sandboxMapImageList;

	/**
	 * Set to true only as the last step of loadTextures, after fonts and UI styles are ready.
	 */
	public static boolean loadTexturesFinished;

	static String lastPlayedSoundString = "";
	/**
	 * Holds the id returned by the latest Sound.play made through playSound; it starts at -1, the
	 * value libGDX returns when play fails.
	 */
	static long lastPlayedSoundId = -1;

	//Atlas
	public static final String TEXTURE_PACKER_IN_DIR = "-packin";
	/**
	 * loadTextures reads the atlas file "packedImages.atlas" inside this directory.
	 */
	public static final String TEXTURE_PACKER_OUT_DIR = "$packed";

	//XML
	public static XmlReader.Element unitStatsXmlRoot;
	/**
	 * Each XML root stays null until loadXml assigns it; this one is also read by populateSound
	 * during loadAudio, so audio loading depends on loadXml.
	 */
	public static XmlReader.Element unitTypesXmlRoot;
	public static XmlReader.Element weaponsXmlRoot;
	public static XmlReader.Element planesXmlRoot;
	public static XmlReader.Element traitXmlRoot;
	public static XmlReader.Element leaderNamesXmlRoot;
	public static XmlReader.Element leaderTraitXmlRoot;
	public static XmlReader.Element stringsUiXmlRoot;
	/**
	 * The localization table is parsed with JsonReader, unlike the other roots, which all come
	 * from XmlReader.
	 */
	public static JsonValue stringsXmlJson;
	public static XmlReader.Element whatsNewXmlRoot;
	public static XmlReader.Element creditsXmlRoot;
	public static XmlReader.Element levelSandboxXmlRoot;
	public static XmlReader.Element levelsXmlRoot;
	public static XmlReader.Element customAcceptedLevelsXmlRoot;
	public static XmlReader.Element countryXmlRoot;
	public static XmlReader.Element sandboxFilterXmlRoot;

	/**
	 * Delegates to GameXml.buildGameXml and keeps no state of its own here.
	 */
	public static void loadGameXml(){
		GameXml.buildGameXml();
	}

	/**
	 * One XmlReader is reused for every file. Each parse throws a libGDX SerializationException on
	 * a missing or malformed file, so a bad file stops loading before any build step runs.
	 */
	public static void loadXml(){
		XmlReader reader = new XmlReader();
		whatsNewXmlRoot = reader.parse(Gdx.files.internal("strings/whatsNew.xml"));
		levelsXmlRoot = reader.parse(Gdx.files.internal("strings/levels.xml"));
		levelSandboxXmlRoot = reader.parse(Gdx.files.internal("strings/levelSandbox.xml"));
		stringsUiXmlRoot = reader.parse(Gdx.files.internal("strings/stringsUi.xml"));
		JsonReader jsonReader = new JsonReader();
		stringsXmlJson = jsonReader.parse(Gdx.files.internal("strings/Pixel Soldiers Localization.json"));
		creditsXmlRoot = reader.parse(Gdx.files.internal("strings/credits.xml"));
		unitStatsXmlRoot = reader.parse(Gdx.files.internal("strings/unitStats.xml"));
		unitTypesXmlRoot = reader.parse(Gdx.files.internal("strings/unitTypes.xml"));
		weaponsXmlRoot = reader.parse(Gdx.files.internal("strings/weapon.xml"));
		traitXmlRoot = reader.parse(Gdx.files.internal("strings/traits.xml"));
		customAcceptedLevelsXmlRoot = reader.parse(Gdx.files.internal("strings/levelCustom.xml"));
		leaderNamesXmlRoot = reader.parse(Gdx.files.internal("strings/generals.xml"));
		leaderTraitXmlRoot = reader.parse(Gdx.files.internal("strings/leaderTraits.xml"));
		countryXmlRoot = reader.parse(Gdx.files.internal("strings/country.xml"));
		sandboxFilterXmlRoot = reader.parse(Gdx.files.internal("strings/sandboxFilter.xml"));

		// The build calls run only after every root above has been assigned, so a builder may read
		// any of them; they run in this fixed order, and LeaderNameXml alone receives its elements
		// as an argument, the "generals" children of leaderNamesXmlRoot.
		StringXml.buildXmls();
		CountryXml.buildXml();
		SandboxFilterXml.buildXmls();
		TraitXml.buildXmls();
		TutorialXml.buildXmls();
		UnitDescriptionXml.buildXmls();
		CustomBuiltInLevelXml.buildXmls();
		LeaderNameXml.buildXmls(leaderNamesXmlRoot.getChildrenByName("generals"));
		LeaderTraitXml.buildXmls();
		WeaponXml.buildWeaponXmls();
		UnitTypeXml.buildUnitTypeXmls();
		new UnitXmlFactory().buildUnitXmlsFromXmlFile();
		UnitXml.buildSandboxUnitOrders();
		LevelXmlCollection.buildLevelXmlsFromDatabase();
	}

	/**
	 * Gathers the custom maps first and then hands them to LevelXmlCollection; that collection is
	 * first built by buildLevelXmlsFromDatabase in loadXml.
	 */
	public static void loadCustomMaps(){
		AssetsCustomMaps.gatherCustomMaps();
		LevelXmlCollection.addCustomMapsToLevelXmls();
	}

	/**
	 * Does not parse XML. loadXml must already have run, or loadTextures gets no country count and
	 * populateSound dereferences a null unitTypesXmlRoot.
	 */
	public static void loadAll() {
		Loggy.Log(8, "Assets load All");

		loadTextures();
		loadAudio();
		Loggy.Log(8, "Assets finished");
	}

	/**
	 * Builds each sprite and animation field. Atlas lookups go through AssetGetter with region
	 * names, while menu, campaign and logo images are standalone Textures read from their own PNG
	 * files. Fonts and UI are set up last, then the finished flag is raised.
	 */
	public static void loadTextures() {
		AssetsPopulateSandboxMapImages.loadSandboxMapImages();

		//Atlas
		textureAtlas = new TextureAtlas(TEXTURE_PACKER_OUT_DIR + "/" + "packedImages.atlas");


		// Fresh lists on every call, so a repeated load starts empty instead of appending to the
		// previous containers and sound assets.
		unitAssetContainers = new ArrayList<UnitAssetContainer>();
		soundAssets = new ArrayList<SoundAsset>();

		//flags
		AssetsFlags.init();

		//Units
		AssetUnit.populateUnitAndFlagSpriteList();

		AssetsFlags.populateFlags();

		// The menu backgrounds are separate Textures, not atlas regions, so each owns GPU memory
		// that dispose must release.
		menuBackgroundSprite = new Sprite(new Texture(Gdx.files.internal("menuBackground.png")));
		menuForegroundSprite = new Sprite(new Texture(Gdx.files.internal("menuForeground.png")));
		menuBackgroundNightSprite = new Sprite(new Texture(Gdx.files.internal("menuBackgroundNight.png")));
		menuForegroundNightSprite = new Sprite(new Texture(Gdx.files.internal("menuForegroundNight.png")));
		whitePixel = new Sprite(AssetGetter.getAtlasRegion("whitePixel"));
		deadPixel = new Sprite(AssetGetter.getAtlasRegion("deadPixel"));

		infantryShadow = new Sprite(AssetGetter.getAtlasRegion("shadow/infantryGameWorldShadow"));
		cavalryShadow = new Sprite(AssetGetter.getAtlasRegion("shadow/cavalryGameWorldShadow"));
		infantryShadowSide = new Sprite(AssetGetter.getAtlasRegion("shadow/shadowMenu"));
		cavalryShadowSide = new Sprite(AssetGetter.getAtlasRegion("shadow/shadowMenuHorse"));
		shadowSandbox = new Sprite(AssetGetter.getAtlasRegion("shadow/shadowSandbox"));
		shadowSandboxHorse = new Sprite(AssetGetter.getAtlasRegion("shadow/shadowSandboxHorse"));

		// A second Sprite over the same whitePixel region; a Sprite carries its own color, so
		// tinting this one black at half alpha leaves whitePixel white.
		whitePixelShadow = new Sprite(AssetGetter.getAtlasRegion("whitePixel"));
		whitePixelShadow.setColor(0, 0, 0, 0.5F);


		gunSmokeAssets.setup();

		star = new Sprite(AssetGetter.getAtlasRegion("icons/star"));
		diamond = new Sprite(AssetGetter.getAtlasRegion("icons/diamond"));
		inspireIcon = new Sprite(AssetGetter.getAtlasRegion("icons/inspire"));
		fastForwardAiIconTrue = new Sprite(AssetGetter.getAtlasRegion("icons/fastForwardAiTrue"));
		fastForwardAiIconFalse = new Sprite(AssetGetter.getAtlasRegion("icons/fastForwardAiFalse"));

		SpeechBubble.loadAssets(textureAtlas);

		selected = new Sprite(AssetGetter.getAtlasRegion("selected"));
		selectedMulti = new Sprite(AssetGetter.getAtlasRegion("selectedMulti"));
		selectedOp = new Sprite(AssetGetter.getAtlasRegion("selectedOp"));
		selectedTerrain = new Sprite(AssetGetter.getAtlasRegion("selectedTerrain"));
		losOp = new Sprite(AssetGetter.getAtlasRegion("losOp"));

		meleeIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/meleeIcon"));
		fireIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/fireIcon"));
		leadIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/leadIcon"));
		rushIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/rushIcon"));
		holdIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/holdNext"));

		recoverIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/recoverIcon"));
		undoIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/undoIcon"));
		cancelIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/cancelIcon"));
		rallyIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/rallyIcon"));
		steadyIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/steadyIcon"));
		nextUnitIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/nextUnitIcon"));
		nextRoutedUnitIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/nextRoutedUnitIcon"));
		airIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/airIcon"));
		menuIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/menuIcon"));
		tickIcon = new Sprite(AssetGetter.getAtlasRegion("[Shared Assets]/buttons/tickIcon"));

		cursor = new Pixmap(Gdx.files.internal("cursor.png"));
		// Hotspot (0, 0) makes the top-left pixel of cursor.png the click point; the Cursor is
		// kept in a field so dispose can free it.
		cursorPixmap = Gdx.graphics.newCursor(cursor, 0, 0);
		Gdx.graphics.setCursor(cursorPixmap);



		Sprite commandRadiusSprite0 = new Sprite(AssetGetter.getAtlasRegion("commandRadius0"));
		Sprite commandRadiusSprite1 = new Sprite(AssetGetter.getAtlasRegion("commandRadius1"));
		Sprite commandRadiusSprite2 = new Sprite(AssetGetter.getAtlasRegion("commandRadius2"));
		Sprite commandRadiusSprite3 = new Sprite(AssetGetter.getAtlasRegion("commandRadius3"));
		Sprite commandRadiusSprite4 = new Sprite(AssetGetter.getAtlasRegion("commandRadius4"));
		Sprite commandRadiusSprite5 = new Sprite(AssetGetter.getAtlasRegion("commandRadius5"));
		// Six frames played in order 0 to 5, 0.05 per step.
		commandRadius = new AnimateSprite(0.05F, commandRadiusSprite0, commandRadiusSprite1, commandRadiusSprite2, commandRadiusSprite3, commandRadiusSprite4, commandRadiusSprite5);
		
		Sprite possible0 = new Sprite(AssetGetter.getAtlasRegion("possibleMove/0"));
		Sprite possible1 = new Sprite(AssetGetter.getAtlasRegion("possibleMove/1"));
		Sprite possible2 = new Sprite(AssetGetter.getAtlasRegion("possibleMove/2"));
		Sprite possible3 = new Sprite(AssetGetter.getAtlasRegion("possibleMove/3"));
		// The frame list runs 0, 1, 2, 3, 2, 1, so the loop climbs to frame 3 and back down
		// without showing frame 0 or 3 twice in a row at the wrap; possibleAttack and possibleRush
		// below use the same pattern.
		possibleMove = new AnimateSprite(0.05F, possible0, possible1, possible2, possible3, possible2, possible1);

		Sprite withdraw0 = new Sprite(AssetGetter.getAtlasRegion("withdraw/withdraw0"));
		Sprite withdraw1 = new Sprite(AssetGetter.getAtlasRegion("withdraw/withdraw1"));
		// Two frames at the slower 0.15, flipping between withdraw0 and withdraw1.
		withdraw = new AnimateSprite(0.15F, withdraw0, withdraw1); 
		
		Sprite attack0 = new Sprite(AssetGetter.getAtlasRegion("possibleAttack/0"));
		Sprite attack1 = new Sprite(AssetGetter.getAtlasRegion("possibleAttack/1"));
		Sprite attack2 = new Sprite(AssetGetter.getAtlasRegion("possibleAttack/2"));
		Sprite attack3 = new Sprite(AssetGetter.getAtlasRegion("possibleAttack/3"));
		possibleAttack = new AnimateSprite(0.05F, attack0, attack1, attack2, attack3, attack2, attack1);
		
		Sprite rush0 = new Sprite(AssetGetter.getAtlasRegion("possibleRush/0"));
		Sprite rush1 = new Sprite(AssetGetter.getAtlasRegion("possibleRush/1"));
		Sprite rush2 = new Sprite(AssetGetter.getAtlasRegion("possibleRush/2"));
		Sprite rush3 = new Sprite(AssetGetter.getAtlasRegion("possibleRush/3"));
		possibleRush = new AnimateSprite(0.05F, rush0, rush1, rush2, rush3, rush2, rush1);		

		trench = new Sprite[3];
		trenchBack = new Sprite[3];
		// Both arrays use trench.length, 3, loading "terrain/trench/0" to "2" and
		// "terrain/trench/back0" to "back2" at the same index.
		for (int i = 0; i < trench.length; ++i) {
			trench[i] = new Sprite(AssetGetter.getAtlasRegion("terrain/trench/" + i));
			trenchBack[i] = new Sprite(AssetGetter.getAtlasRegion("terrain/trench/back" + i));
		}

		airfield = new Sprite(AssetGetter.getAtlasRegion("airfield/airfield"));
		hanger = new Sprite(AssetGetter.getAtlasRegion("airfield/hanger"));
		Sprite hangerCrewSprite0 = new Sprite(AssetGetter.getAtlasRegion("airfield/hangerCrew/0"));
		Sprite hangerCrewSprite1 = new Sprite(AssetGetter.getAtlasRegion("airfield/hangerCrew/1"));
		// The working crew uses MARCH_ANIMATE_SPEED, while the resting crew below uses 0.2.
		hangerCrew = new AnimateSprite(MARCH_ANIMATE_SPEED, hangerCrewSprite0, hangerCrewSprite1);

		Sprite hangerCrewRestSprite0 = new Sprite(AssetGetter.getAtlasRegion("airfield/hangerCrew/rest0"));
		Sprite hangerCrewRestSprite1 = new Sprite(AssetGetter.getAtlasRegion("airfield/hangerCrew/rest1"));
		hangerCrewRest = new AnimateSprite(0.2F, hangerCrewRestSprite0, hangerCrewRestSprite1);

		battlefieldFromAir = new Sprite(AssetGetter.getAtlasRegion("airfield/battlefield"));
		sky = new Sprite(AssetGetter.getAtlasRegion("airfield/sky"));

		Sprite breach0 = new Sprite(AssetGetter.getAtlasRegion("terrain/breach/0"));
		Sprite breach1 = new Sprite(AssetGetter.getAtlasRegion("terrain/breach/1"));
		Sprite breach2 = new Sprite(AssetGetter.getAtlasRegion("terrain/breach/2"));
		Sprite breach3 = new Sprite(AssetGetter.getAtlasRegion("terrain/breach/3"));
		breach = new AnimateSprite(SMOKE_ANIMATE_SPEED, breach0, breach1, breach2, breach3);

		Sprite smokeDamage0 = new Sprite(AssetGetter.getAtlasRegion("terrain/smokeDamage/0"));
		Sprite smokeDamage1 = new Sprite(AssetGetter.getAtlasRegion("terrain/smokeDamage/1"));
		Sprite smokeDamage2 = new Sprite(AssetGetter.getAtlasRegion("terrain/smokeDamage/2"));
		Sprite smokeDamage3 = new Sprite(AssetGetter.getAtlasRegion("terrain/smokeDamage/3"));
		smokeDamage = new AnimateSprite(SMOKE_ANIMATE_SPEED, smokeDamage0, smokeDamage1, smokeDamage2, smokeDamage3);

		// Each explosion variant has five frames, "0" to "4" under its own folder, all played at
		// SMOKE_ANIMATE_SPEED.
		Sprite explosionSprite[] = new Sprite[5];
		for(int i = 0; i< explosionSprite.length; i++){
			explosionSprite[i] = new Sprite(AssetGetter.getAtlasRegion("terrain/explosion/" + i));
		}
		explosion = new AnimateSprite(SMOKE_ANIMATE_SPEED, explosionSprite);

		Sprite explosionAirSprite[] = new Sprite[5];
		for(int i = 0; i< explosionAirSprite.length; i++){
			explosionAirSprite[i] = new Sprite(AssetGetter.getAtlasRegion("terrain/explosionAir/" + i));
		}
		explosionAir = new AnimateSprite(SMOKE_ANIMATE_SPEED, explosionAirSprite);

		Sprite explosionSeaSprite[] = new Sprite[5];
		for(int i = 0; i< explosionSeaSprite.length; i++){
			explosionSeaSprite[i] = new Sprite(AssetGetter.getAtlasRegion("terrain/explosionSea/" + i));
		}
		explosionSea = new AnimateSprite(SMOKE_ANIMATE_SPEED, explosionSeaSprite);

		Sprite explosionBulletSprite[] = new Sprite[5];
		for(int i = 0; i< explosionBulletSprite.length; i++){
			explosionBulletSprite[i] = new Sprite(AssetGetter.getAtlasRegion("terrain/explosionBullet/" + i));
		}
		explosionBullet = new AnimateSprite(SMOKE_ANIMATE_SPEED, explosionBulletSprite);

		//----leaders---
		int numLeaders = CountryXml.getNumCountries();
		// One leader animation per country index. Country i maps to frames "units/<country
		// name>/Leader/0" and "1", and the count comes from CountryXml, which loadXml builds.
		leaderSprite = new AnimateSprite[numLeaders]; 
		leaderSpriteMarsh = new AnimateSprite[numLeaders];
		for(int i =0; i < numLeaders; i++){
			Sprite leaderSpritePreMarsh0 = new Sprite(AssetGetter.getAtlasRegion("units/" + CountryXml.getCountryName(i) + "/Leader/" + 0));
			Sprite leaderSpritePreMarsh1 = new Sprite(AssetGetter.getAtlasRegion("units/" + CountryXml.getCountryName(i) + "/Leader/" + 1));
			leaderSprite[i] = new AnimateSprite(IN_GAME_ANIMATE_SPEED, leaderSpritePreMarsh0, leaderSpritePreMarsh1);

			// The Marsh variant builds the same two frames through
			// getSoldierSpriteMinusBottomPixels and stores them in a parallel array at the same
			// index i.
			Sprite leaderSpriteMarsh0 = AssetUnitSoldierSprite.getSoldierSpriteMinusBottomPixels("units/" + CountryXml.getCountryName(i) + "/Leader/" + 0);
			Sprite leaderSpriteMarsh1 = AssetUnitSoldierSprite.getSoldierSpriteMinusBottomPixels("units/" + CountryXml.getCountryName(i) + "/Leader/" + 1);
			leaderSpriteMarsh[i] = new AnimateSprite(IN_GAME_ANIMATE_SPEED, leaderSpriteMarsh0, leaderSpriteMarsh1);
		}

		opArmySprites = new AssetsOpArmySprites();

		standardBearerPole = new Sprite(AssetGetter.getAtlasRegion("units/Weapons/standardBearerPole"));

		progressMarchingSprite.load();
		// getNewAnimatedSprite appends the frame number straight onto the path, so this loads
		// "units/Loading Infantry/right0" and "right1"; battleInProgress ends its path with a
		// slash and loads "icons/battleInProgress/0" and "1".
		loadingInfantrySprite = getNewAnimatedSprite("units/Loading Infantry/right", IN_GAME_ANIMATE_SPEED, 2);
		battleInProgress = getNewAnimatedSprite("icons/battleInProgress/", IN_GAME_ANIMATE_SPEED, 2);
		
		victorySprites.load();

		int numCampaigns = GameJP.getPsGame().getNumCampaigns();
		// Campaign screenshots load only when there are at least two campaigns; with one or none,
		// both arrays keep their previous value, null on a first load. For i = 1 the files are
		// "menu/campaignShots/1.png" and "menu/campaignShots/news1.png".
		if(numCampaigns>1) {
			campaignShotSprite = new Sprite[numCampaigns];
			campaignShotSpriteNewspaper = new Sprite[numCampaigns];
			for (int i = 0; i < numCampaigns; i++) {
				campaignShotSprite[i] = new Sprite(new Texture("menu/campaignShots/" + i + ".png"));
				campaignShotSpriteNewspaper[i] = new Sprite(new Texture("menu/campaignShots/news" + i + ".png"));
			}
		}
		
		drummer = getNewAnimatedSprite("units/Menu Band/drummer", MARCH_ANIMATE_SPEED, 2);
		fifer = getNewAnimatedSprite("units/Menu Band/fife", MARCH_ANIMATE_SPEED, 2);
		bandShadow = new Sprite(AssetGetter.getAtlasRegion("units/Menu Band/shadow")); 
		parchment = new Sprite(AssetGetter.getAtlasRegion("parchment"));
		logo = new Sprite(new Texture("menu/logo.png"));
		victory = new Sprite(new Texture("menu/victory.png"));
		defeat = new Sprite(new Texture("menu/defeat.png"));

		braroRioLogo = new Sprite(new Texture("braroRioLogo.png"));

		// Fonts are loaded for the current language before setupUI, which ends by calling
		// Styles.load.
		AssetsFonts.load(Language.getLanguage());
		setupUI();

		// Reached only if every step above returns normally; an exception in any step leaves the
		// flag unchanged.
		loadTexturesFinished=true;
	}

	/**
	 * Builds an animation of numFrames frames named dir followed directly by the index, 0 to
	 * numFrames - 1. No separator is added, so a dir for a folder must end in its own slash. With
	 * numFrames 0 the animation has no frames.
	 */
	private static AnimateSprite getNewAnimatedSprite(String dir, float animateSpeed, int numFrames){
		AnimateSprite as = new AnimateSprite(animateSpeed);
		for (int i = 0; i<numFrames; ++i) {
			Sprite s1 = new Sprite(AssetGetter.getAtlasRegion(dir + i));
			as.add(s1);
		}
		return as;
	}

	/**
	 * Only the whistle load is guarded. Any other newSound failure throws out of loadAudio,
	 * leaving the later sounds as NullSound and the music fields unset.
	 */
	public static void loadAudio(){
		fireworkSound = Gdx.audio.newSound(Gdx.files.internal("sound/firework.wav"));
		try	{
			whistleSound = Gdx.audio.newSound(Gdx.files.internal("sound/whistle.ogg"));
		}
		catch (Exception e) {
			// whistle sound is optional
		}
		chargeSound = Gdx.audio.newSound(Gdx.files.internal("sound/charge.wav"));
		railSound = Gdx.audio.newSound(Gdx.files.internal("sound/rail.ogg"));
		cheerSound = Gdx.audio.newSound(Gdx.files.internal("sound/cheer.ogg"));
		clickSound = Gdx.audio.newSound(Gdx.files.internal("sound/click.ogg"));
		paperSound = Gdx.audio.newSound(Gdx.files.internal("sound/paper.ogg"));
		explosionLandSound = Gdx.audio.newSound(Gdx.files.internal("sound/explosionLand.ogg"));
		explosionWaterSound = Gdx.audio.newSound(Gdx.files.internal("sound/explosionWater.ogg"));
		bulletImpactSound = Gdx.audio.newSound(Gdx.files.internal("sound/bulletImpact.ogg"));
		casualties_1_sound = Gdx.audio.newSound(Gdx.files.internal("sound/casualties_1.ogg"));
		casualties_2_sound = Gdx.audio.newSound(Gdx.files.internal("sound/casualties_2.ogg"));
		airToAirFireSound = Gdx.audio.newSound(Gdx.files.internal("sound/airToAirFireSound.ogg"));
		unitSelectedSound = Gdx.audio.newSound(Gdx.files.internal("sound/unitSelect.ogg"));
		repairsSound = Gdx.audio.newSound(Gdx.files.internal("sound/repairs.ogg"));
		newTurnSound = Gdx.audio.newSound(Gdx.files.internal("sound/newTurn.ogg"));
		
		// populateSound reads unitTypesXmlRoot, so this line needs loadXml to have run.
		populateSound();
		AssetsAmbience.loadAudio();
		AssetsMusic.setup();

		victoryMusic = new ArrayList<Music>();
        int i = 0;
		// Tracks are probed as "victory0", "victory1" and so on, stopping at the first missing
		// name. If victory0 and victory1 exist but victory2 does not, the list holds two tracks
		// and a victory3 would never be loaded.
		while(AssetsMusicGetter.isExists("victory" + i)){
            Music music = AssetsMusicGetter.getMusic("victory" + i);
            victoryMusic.add(music);
            i++;
        }
		playerVictoryMusic = AssetsMusicGetter.getMusic("playerVictory");
		playerDefeatMusic = AssetsMusicGetter.getMusic("playerDefeat");
		battleEndMusic = AssetsMusicGetter.getMusic("battleEnd");
	}
	
	/**
	 * Null sounds are ignored, and nothing plays while Settings.soundEffectsEnabled is false. Any
	 * exception from play is swallowed so the caller carries on, and on success the returned id
	 * replaces lastPlayedSoundId.
	 */
	public static void playSound(Sound sound) {
		if(sound == null)
			return;

		if(Settings.soundEffectsEnabled) {
			try  {
				lastPlayedSoundId = sound.play(soundVolume);
			}
			catch (Exception e) {
			}
		}
	}

	public static void setupUI(){
		// The skin wraps textureAtlas, so setupUI must run after the atlas is created in
		// loadTextures.
		skin = new Skin(textureAtlas);

		//assets
		parchmentPatch = AssetGetter.getDrawable("parchmentPatch");
		parchmentPatchHq = AssetGetter.getDrawable("parchmentPatchHq");
		parchmentButtonPatch = AssetGetter.getDrawable("parchmentButtonPatch");

		parchmentPatchFullScreen = AssetGetter.getDrawable("parchmentPatchFullScreen");

		parchmentPatchMsgBox = AssetGetter.getDrawable("parchmentPatchMsgBox");

		parchmentPatchBorderless = AssetGetter.getDrawable("parchmentPatchBorderless");
		parchmentPatchBorderOnly = AssetGetter.getDrawable("parchmentPatchBorderOnly");
		parchmentPatchBorderOnlyNoShadow = AssetGetter.getDrawable("parchmentPatchBorderOnlyNoShadow");
		parchmentNightPatch = AssetGetter.getDrawable("parchmentNightPatch");

		// All nine parchment drawables get a minimum height of 50, so a widget sized from its
		// background's minimum is never laid out shorter than that.
		parchmentPatch.setMinHeight(50);
		parchmentPatchHq.setMinHeight(50);
		parchmentButtonPatch.setMinHeight(50);
		parchmentPatchFullScreen.setMinHeight(50);
		parchmentPatchMsgBox.setMinHeight(50);
		parchmentPatchBorderless.setMinHeight(50);
		parchmentPatchBorderOnly.setMinHeight(50);
		parchmentPatchBorderOnlyNoShadow.setMinHeight(50);
		parchmentNightPatch.setMinHeight(50);


		darkBackGround = AssetGetter.getDrawable("darkBackGround");
		blackBackGround = AssetGetter.getDrawable("blackBackGround");
		
		// Styles.load runs after the skin and every drawable above are assigned.
		Styles.load();
	}
	
	/**
	 * For each "type" element of unitTypesXmlRoot, registers up to three SoundAssets: the fire
	 * sound, a volley variant named soundFire plus "Volley", and the move sound. Each name is
	 * compared with every loaded asset so shared sounds load once, and each file is tried as .wav
	 * first, then .ogg.
	 */
	private static void populateSound() {
		Array<XmlReader.Element> soundNames =  unitTypesXmlRoot.getChildrenByName("type");
		for(int i=0; i < soundNames.size; i++) {
			XmlReader.Element soundXmlElement = soundNames.get(i);

			// Element.get without a default throws a GdxRuntimeException when the type has neither
			// an attribute nor a child of that name, so every type needs soundFire and soundMove.
			String soundFileName = soundXmlElement.get("soundFire");
			String soundFileNameVolley = soundXmlElement.get("soundFire") + "Volley";
			String soundMoveFileName = soundXmlElement.get("soundMove");

			//fire
			boolean soundAssetAlreadyExists = false;
			// A linear scan over every loaded asset; the flag is only ever set to true, so one
			// match is enough to skip loading.
			for(int j =0; j < soundAssets.size(); j++){
				if(soundAssets.get(j).getName().contentEquals(soundFileName))
					soundAssetAlreadyExists = true;
			}
			if(!soundAssetAlreadyExists) {
				String s = "sound/" + soundFileName;
				// Example: soundFire "musket" tries "sound/musket.wav", then "sound/musket.ogg".
				// If neither loads, the message, built from the .wav failure's text, goes to
				// standard error and the process exits with status 0.
				try {
					soundAssets.add(new SoundAsset(soundFileName, Gdx.audio.newSound(Gdx.files.internal(s + ".wav"))) {});
				} catch (Exception e) {
					try {
						soundAssets.add(new SoundAsset(soundFileName, Gdx.audio.newSound(Gdx.files.internal(s + ".ogg"))) {});
					} catch (Exception e2) {
						System.err.println("Caught Exception: " + e.getMessage() + ": FIRE SOUND NOT FOUND: " + s);
						System.exit(0);
					}
				}
			}

			//fire volley
			boolean soundAssetVolleyAlreadyExists = false;
			for(int j =0; j < soundAssets.size(); j++){
				if(soundAssets.get(j).getName().contentEquals(soundFileNameVolley))
					soundAssetVolleyAlreadyExists = true;
			}
			if(!soundAssetVolleyAlreadyExists) {
				String sv = "sound/" + soundFileNameVolley;
				try {
					// For the same example the volley tries "sound/musketVolley.wav", then the
					// .ogg file.
					SoundAsset sknVolley = new SoundAsset(soundFileNameVolley, Gdx.audio.newSound(Gdx.files.internal(sv  + ".wav"))) {};
					soundAssets.add(sknVolley);
				} catch (Exception e) {
					try {
						SoundAsset sknVolley = new SoundAsset(soundFileNameVolley, Gdx.audio.newSound(Gdx.files.internal(sv  + ".ogg"))) {};
						soundAssets.add(sknVolley);
					} catch (Exception e2) {
						// volley sounds are optional
					}
				}
			}
			

			//move
			boolean moveSoundAssetAlreadyExists = false;
			for(int j =0; j < soundAssets.size(); j++){
				if(soundAssets.get(j).getName().contentEquals(soundMoveFileName))
					moveSoundAssetAlreadyExists = true;
			}
			// Move sounds follow the fire-sound rule: .wav, then .ogg, then exit if both fail.
			if(!moveSoundAssetAlreadyExists) {
				String s = "sound/" + soundMoveFileName;
				try {
					soundAssets.add(new SoundAsset(soundMoveFileName, Gdx.audio.newSound(Gdx.files.internal(s + ".wav"))) {});
				} catch (Exception e) {
					try {
						soundAssets.add(new SoundAsset(soundMoveFileName, Gdx.audio.newSound(Gdx.files.internal(s + ".ogg"))) {});
					} catch (Exception e2) {
						System.err.println("Caught Exception: " + e.getMessage() + ": MOVE SOUND NOT FOUND: " + s);
						System.exit(0);
					}
				}
			}
		}
	}

	/**
	 * Releases audio first, then fonts, unit containers, sandbox map images, flags and sprites,
	 * and the atlas and skin last. Most fields go through one AssetDisposal helper. opArmySprites,
	 * victorySprites, gunSmokeAssets and progressMarchingSprite use their own dispose methods;
	 * opArmySprites is dereferenced without a check, so it is set only once loadTextures has run.
	 */
	public static void dispose(){
		Loggy.Log(8, "Disposing Assets...");

		AssetDisposal assD = new AssetDisposal();

		if(soundAssets != null)
			for(int i = 0; i < soundAssets.size(); i++){
				soundAssets.get(i).dispose();
			}

		AssetsAmbience.dispose();
		AssetsMusic.dispose();

		assD.dispose(playerVictoryMusic);
		assD.dispose(playerDefeatMusic);
		assD.dispose(victoryMusic);
		assD.dispose(battleEndMusic);

		assD.dispose(clickSound);
		assD.dispose(paperSound);
		assD.dispose(fireworkSound);
		assD.dispose(whistleSound);
		assD.dispose(airToAirFireSound);
		assD.dispose(unitSelectedSound);
		assD.dispose(repairsSound);
		assD.dispose(newTurnSound);
		assD.dispose(chargeSound);
		assD.dispose(railSound);
		assD.dispose(cheerSound);

		assD.dispose(explosionLandSound);
		assD.dispose(explosionWaterSound);
		assD.dispose(bulletImpactSound);
		assD.dispose(casualties_1_sound);
		assD.dispose(casualties_2_sound);
		
		AssetsFonts.dispose();

		if(unitAssetContainers!=null) {
			for (int i = 0; i < unitAssetContainers.size(); i++) {
				UnitAssetContainer uac = unitAssetContainers.get(i);
				uac.dispose();
			}
		}

		if(sandboxMapImageList != null){
			for(int i = 0; i < sandboxMapImageList.size(); i++){
				SandboxMapImage sbmi = sandboxMapImageList.get(i);
				sbmi.dispose();
			}
		}
		
		

		AssetsFlags.dispose();

		TutorialXml.disposeSprites();
		
		assD.dispose(menuBackgroundSprite);
		assD.dispose(standardBearerPole);
		assD.dispose(menuForegroundSprite);
		assD.dispose(menuBackgroundNightSprite);
		assD.dispose(menuForegroundNightSprite);
		assD.dispose(whitePixel);
		assD.dispose(deadPixel);
		assD.dispose(whitePixelShadow);
		assD.dispose(infantryShadow);
		assD.dispose(cavalryShadow);
		assD.dispose(infantryShadowSide);
		assD.dispose(cavalryShadowSide);
		assD.dispose(shadowSandbox);
		assD.dispose(shadowSandboxHorse);
		assD.dispose(dayTurn);
		assD.dispose(nightTurn);
		assD.dispose(parchment);
		gunSmokeAssets.dispose();
		SpeechBubble.disposeAssets();

		assD.dispose(star);
		assD.dispose(diamond);
		assD.dispose(fastForwardAiIconTrue);
		assD.dispose(fastForwardAiIconFalse);

		assD.dispose(inspireIcon);
		assD.dispose(meleeIcon);
		assD.dispose(fireIcon);
		assD.dispose(leadIcon);
		assD.dispose(rushIcon);

		assD.dispose(holdIcon);
		assD.dispose(recoverIcon);
		assD.dispose(undoIcon);

		assD.dispose(rallyIcon);
		assD.dispose(cancelIcon);
		assD.dispose(steadyIcon);

		assD.dispose(nextUnitIcon);
		assD.dispose(nextRoutedUnitIcon);
		assD.dispose(airIcon);
		assD.dispose(menuIcon);
		assD.dispose(tickIcon);


		// The Cursor is freed before the Pixmap it was made from, and the field is cleared so a
		// second dispose skips it.
		if(cursorPixmap != null) {
			cursorPixmap.dispose();
			cursorPixmap = null;
		}
		assD.dispose(cursor);

		assD.dispose(selected);
		assD.dispose(selectedMulti);
		assD.dispose(selectedOp);
		assD.dispose(selectedTerrain);
		assD.dispose(losOp);

		assD.dispose(commandRadius);
		assD.dispose(possibleMove);
		assD.dispose(withdraw);
		assD.dispose(possibleAttack);
		assD.dispose(possibleRush);

		assD.dispose(trench);
		assD.dispose(trenchBack);

		assD.dispose(airfield);
		assD.dispose(hanger);
		assD.dispose(hangerCrew);
		assD.dispose(hangerCrewRest);
		assD.dispose(battlefieldFromAir);
		assD.dispose(sky);

		assD.dispose(breach);
		assD.dispose(smokeDamage);
		assD.dispose(explosion);
		assD.dispose(explosionAir);
		assD.dispose(explosionBullet);
		assD.dispose(explosionSea);

		assD.dispose(leaderSprite);
		assD.dispose(leaderSpriteMarsh);

		opArmySprites.dispose();

		victorySprites.dispose();

		assD.dispose(campaignShotSprite);
		assD.dispose(campaignShotSpriteNewspaper);

		progressMarchingSprite.dispose(assD);
		assD.dispose(loadingInfantrySprite);
		assD.dispose(battleInProgress);
		assD.dispose(logo);
		assD.dispose(victory);
		assD.dispose(defeat);
		assD.dispose(braroRioLogo);

		// The atlas and skin are released after every sprite above, many of which were cut from
		// the atlas regions.
		assD.dispose(textureAtlas);
		assD.dispose(skin);
		
		Loggy.Log(8, "Disposing Assets Complete");
	}

	/**
	 * Returns the victory track at index i, or null for any index outside 0 to size - 1, such as
	 * -1 or size itself. The list is created by loadAudio, so this must be called after it.
	 */
	public static Music getVictoryMusic(int i){
	    if(i > -1 && i < victoryMusic.size())
	        return victoryMusic.get(i);

	    return null;
    }
}
