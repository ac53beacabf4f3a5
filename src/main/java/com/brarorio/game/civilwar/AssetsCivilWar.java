/*
 * Loads the civil war game's sprites, two-frame animations, flag button styles, sound effects and
 * music into public static fields that the rest of the game reads directly. loadTextures cuts
 * every image from the shared atlas in Assets.textureAtlas, so that atlas must be loaded first; it
 * also writes one animation into Assets.ship instead of into a field here. loadAudio opens the
 * sound and music files, and dispose releases those audio objects, so dispose needs loadAudio to
 * have run. Until a loader is called, each field it fills stays null.
 */
package com.brarorio.game.civilwar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.brarorio.game.Assets;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

/**
 * Has no instance state: every field is static and shared by all callers, and running a loader
 * again replaces the fields with newly built objects.
 */
public class AssetsCivilWar {
	//Flags
	public static Sprite unionFlag, confederateFlag;
	
	//Flag Buttons
	public static ImageButtonStyle imageButtonConfedStyle, imageButtonPrussiaStyle, imageButtonUnionStyle;
	
	//Weapon sprites
	public static Sprite infantryMusket, infantryRifle, infantryNoWeapon, infantryRifleColoured, infantryMusketColoured;
	/**
	 * Single sprites such as these are plain images. The AnimateSprite fields below are each built
	 * from exactly two frame sprites.
	 */
	public static Sprite artilleryPieceRifle, artilleryPiece;
	//Ships
	public static AnimateSprite unionTroopShip, confederateTroopShip;
	//Artillery man
	public static AnimateSprite artilleryManConfederate, artilleryManUnion;
	//InfantryStuff
	public static AnimateSprite unionInfantry, unionInfantryMarch, unionInfantryVictory;
	/**
	 * Both arrays have six entries after loadTextures: indices 0 to 2 hold horizontally flipped
	 * casualty images and indices 3 to 5 hold the same three images unflipped.
	 */
	public static Sprite[] unionInfantryDead, unionColoredDead;
	/**
	 * Each Confederate animation mirrors a Union one and is built from the same region layout
	 * under the confederate prefix or the con short names.
	 */
	public static AnimateSprite confederateInfantry, confederateInfantryMarch, confederateInfantryVictory;
	/**
	 * Filled with the same six-entry layout as unionInfantryDead: flipped copies first, unflipped
	 * copies after.
	 */
	public static Sprite[] confederateInfantryDead;
	public static AnimateSprite unionColoured;
	public static AnimateSprite unionRegular, unionRegularMarch;
	public static AnimateSprite confederateRegular, confederateRegularMarch;
	public static AnimateSprite unionMilitia, confederateMilitia;
	public static AnimateSprite unionSkirmisher, confederateSkirmisher;
	public static AnimateSprite unionSharpshooter, confederateSharpshooter;
	public static AnimateSprite unionZouave, confederateZouave, unionZouaveMarch,confederateZouaveMarch;
	/**
	 * Each cavalry set has an idle animation, a march animation built from the right and right2
	 * regions, and a veteran idle animation from its own cavalryVeteran folder.
	 */
	public static AnimateSprite unionCavalry, confederateCavalry, unionCavalryMarch, unionCavalryVeteran, confederateCavalryMarch, confederateCavalryVeteran;

	//Sounds
	public static Sound cannonSound, musketSound, marchSound, shipSound, cannonMarchSound;
	/**
	 * Sound objects, unlike Music, are decoded fully into memory by libGDX, which suits the short
	 * effects held in these fields.
	 */
	public static Sound cavalrySound, chargeSound;
	/**
	 * Passed as the first argument to every idle AnimateSprite built in loadTextures, including
	 * the artillery men and veteran cavalry. These speed fields are package-private, unlike the
	 * asset fields.
	 */
	static final float IN_GAME_ANIMATE_SPEED = .2f;
	/**
	 * Used for all three ship animations: Assets.ship, unionTroopShip and confederateTroopShip.
	 */
	static final float SHIP_ANIMATE_SPEED = .13f;
	/**
	 * Used for every march animation and also for both infantry victory animations, so victories
	 * animate at march speed rather than idle speed.
	 */
	static final float marchAnimateSpeed = .059f;
	/**
	 * Music objects are streamed by libGDX rather than held fully in memory, which fits long
	 * tracks; both are created in loadAudio and released in dispose.
	 */
	public static Music battlecryfreedom,dixie;


	/**
	 * Builds each Sprite from a named atlas region and pairs two frame sprites into an
	 * AnimateSprite wherever a unit animates. It ends by building the three flag button styles
	 * from a Skin. findRegion returns null for an unknown name and the Sprite constructor cannot
	 * take null, so a mistyped region name fails here at load time rather than later at draw time.
	 */
	public static void loadTextures () {
		// Every region below is read from this one atlas, so it must already hold all the named
		// regions before this method runs.
		TextureAtlas atlas = Assets.textureAtlas;
		confederateFlag = new Sprite(atlas.findRegion("icons/confederateFlag"));
		unionFlag = new Sprite(atlas.findRegion("icons/unionFlag"));
		
		infantryMusket = new Sprite(atlas.findRegion("units/infantryMusket"));
		infantryRifle = new Sprite(atlas.findRegion("units/infantryRifle"));
		infantryRifleColoured = new Sprite(atlas.findRegion("units/infantryRifleColored"));
		infantryMusketColoured = new Sprite(atlas.findRegion("units/infantryMusketColored"));
		infantryNoWeapon = new Sprite(atlas.findRegion("units/infantryNoWeapon"));
		
		
		artilleryPieceRifle = new Sprite(atlas.findRegion("units/artilleryRifle")); 
		artilleryPiece = new Sprite(atlas.findRegion("units/artillery"));
		
		//Ship
		Sprite unionTroopShipFrame0 = new Sprite(atlas.findRegion("units/ship0"));
		Sprite unionTroopShipFrame1 = new Sprite(atlas.findRegion("units/ship1"));
		// The result is stored in Assets.ship, shared through the Assets class. The local names
		// say union, but the regions read are the generic ship0 and ship1.
		Assets.ship = new AnimateSprite(SHIP_ANIMATE_SPEED, unionTroopShipFrame0, unionTroopShipFrame1);
		
		//Artillery man
		Sprite artilleryManConfFrame0 = new Sprite(atlas.findRegion("units/conArtMan0"));
		Sprite artilleryManConfFrame1 = new Sprite(atlas.findRegion("units/conArtMan1"));
		artilleryManConfederate = new AnimateSprite(IN_GAME_ANIMATE_SPEED, artilleryManConfFrame0, artilleryManConfFrame1);
		Sprite artilleryManUnionFrame0 = new Sprite(atlas.findRegion("units/uniArtMan0"));
		Sprite artilleryManUnionFrame1 = new Sprite(atlas.findRegion("units/uniArtMan1"));
		artilleryManUnion = new AnimateSprite(IN_GAME_ANIMATE_SPEED, artilleryManUnionFrame0, artilleryManUnionFrame1);
		
		//Union troop ships
		Sprite unionTroopShipFrame00 = new Sprite(atlas.findRegion("units/union/troopShip/0"));
		Sprite unionTroopShipFrame01 = new Sprite(atlas.findRegion("units/union/troopShip/1"));
		unionTroopShip = new AnimateSprite(SHIP_ANIMATE_SPEED, unionTroopShipFrame00, unionTroopShipFrame01);
		
		//INFANTRY
		//union militia
		Sprite unionMilitiaFrame0 = new Sprite(atlas.findRegion("units/uniMil0"));
		Sprite unionMilitiaFrame1 = new Sprite(atlas.findRegion("units/uniMil1"));
		unionMilitia = new AnimateSprite(IN_GAME_ANIMATE_SPEED, unionMilitiaFrame0, unionMilitiaFrame1);
		//union skirmisher
		Sprite unionSkirmisherFrame0 = new Sprite(atlas.findRegion("units/union/skirmisher/0"));
		Sprite unionSkirmisherFrame1 = new Sprite(atlas.findRegion("units/union/skirmisher/1"));
		unionSkirmisher = new AnimateSprite(IN_GAME_ANIMATE_SPEED, unionSkirmisherFrame0, unionSkirmisherFrame1);
		//union sharpshooter
		Sprite unionSharpshooterFrame0 = new Sprite(atlas.findRegion("units/union/sharpshooter/0"));
		Sprite unionSharpshooterFrame1 = new Sprite(atlas.findRegion("units/union/sharpshooter/1"));
		unionSharpshooter = new AnimateSprite(IN_GAME_ANIMATE_SPEED, unionSharpshooterFrame0, unionSharpshooterFrame1);
		//union colored
		Sprite unionColouredFrame0 = new Sprite(atlas.findRegion("units/union/colored/0"));
		Sprite unionColouredFrame1 = new Sprite(atlas.findRegion("units/union/colored/1"));
		unionColoured =  new AnimateSprite(IN_GAME_ANIMATE_SPEED, unionColouredFrame0, unionColouredFrame1);
		//union colored dead: first three flipped, last three unflipped
		unionColoredDead = new Sprite[6];
		for (int i = 0; i < 3; i ++) {
			unionColoredDead[i] =  new Sprite(atlas.findRegion("units/union/casualtyColored/"+ i));
			unionColoredDead[i].flip(true, false);
			unionColoredDead[i+3] = new Sprite(atlas.findRegion("units/union/casualtyColored/"+ i));
		}
		
		Sprite unionZouaveFrame0 = new Sprite(atlas.findRegion("units/union/zouave/0"));
		Sprite unionZouaveFrame1 = new Sprite(atlas.findRegion("units/union/zouave/1"));
		unionZouave = new AnimateSprite(IN_GAME_ANIMATE_SPEED, unionZouaveFrame0, unionZouaveFrame1);
		//Zouave Marche
		Sprite unionZouaveMarchFrame0 = new Sprite(atlas.findRegion("units/union/zouave/right"));
		Sprite unionZouaveMarchFrame1 = new Sprite(atlas.findRegion("units/union/zouave/right2"));
		unionZouaveMarch = new AnimateSprite(marchAnimateSpeed, unionZouaveMarchFrame0, unionZouaveMarchFrame1);
		
		Sprite unionRegularFrame0 = new Sprite(atlas.findRegion("units/union/regular/0"));
		Sprite unionRegularFrame1 = new Sprite(atlas.findRegion("units/union/regular/1"));
		unionRegular = new AnimateSprite(IN_GAME_ANIMATE_SPEED, unionRegularFrame0, unionRegularFrame1);
		//union regular marche
		Sprite unionRegularMarchFrame0 = new Sprite(atlas.findRegion("units/union/regular/right"));
		Sprite unionRegularMarchFrame1 = new Sprite(atlas.findRegion("units/union/regular/right2"));
		unionRegularMarch = new AnimateSprite(marchAnimateSpeed, unionRegularMarchFrame0, unionRegularMarchFrame1);
		
		//Infantry
		Sprite unionInfantryFrame0 = new Sprite(atlas.findRegion("units/uniVol0"));
		Sprite unionInfantryFrame1 = new Sprite(atlas.findRegion("units/uniVol1"));
		unionInfantry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, unionInfantryFrame0, unionInfantryFrame1);
		//Infantry march right
		Sprite unionInfantryMarchFrame0 = new Sprite(atlas.findRegion("units/uniVolRight"));
		Sprite unionInfantryMarchFrame1 = new Sprite(atlas.findRegion("units/uniVolRight2"));
		unionInfantryMarch = new AnimateSprite(marchAnimateSpeed, unionInfantryMarchFrame0, unionInfantryMarchFrame1);
		//Infantry victory
		Sprite unionInfantryVictoryFrame0 = new Sprite(atlas.findRegion("units/uniVolVictory"));
		Sprite unionInfantryVictoryFrame1 = new Sprite(atlas.findRegion("units/uniVolVictory2"));
		unionInfantryVictory = new AnimateSprite(marchAnimateSpeed, unionInfantryVictoryFrame0, unionInfantryVictoryFrame1);
		//Infantry dead
		unionInfantryDead = new Sprite[6];
		for (int i = 0; i < 3; i ++) {
			unionInfantryDead[i] =  new Sprite(atlas.findRegion("units/uniVolDead"+ i));
			unionInfantryDead[i].flip(true, false);
			unionInfantryDead[i+3] = new Sprite(atlas.findRegion("units/uniVolDead"+ i));
		}

		//Cavalry
		Sprite unionCavalryFrame0 = new Sprite(atlas.findRegion("units/union/cavalry/0"));
		Sprite unionCavalryFrame1 = new Sprite(atlas.findRegion("units/union/cavalry/1"));
		unionCavalry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, unionCavalryFrame0, unionCavalryFrame1);

		//Cavalry march right
		Sprite unionCavalryMarchFrame0 = new Sprite(atlas.findRegion("units/union/cavalry/right"));
		Sprite unionCavalryMarchFrame1 = new Sprite(atlas.findRegion("units/union/cavalry/right2"));
		unionCavalryMarch = new AnimateSprite(marchAnimateSpeed, unionCavalryMarchFrame0, unionCavalryMarchFrame1);

		//cavalry Veteran
		Sprite unionCavalryVeteranFrame0 = new Sprite(atlas.findRegion("units/union/cavalryVeteran/0"));
		Sprite unionCavalryVeteranFrame1 = new Sprite(atlas.findRegion("units/union/cavalryVeteran/1"));
		unionCavalryVeteran = new AnimateSprite(IN_GAME_ANIMATE_SPEED, unionCavalryVeteranFrame0, unionCavalryVeteranFrame1);

		//Defining CS troop ships
		Sprite confederateTroopShipFrame0 = new Sprite(atlas.findRegion("units/confederate/troopShip/0"));
		Sprite confederateTroopShipFrame1 = new Sprite(atlas.findRegion("units/confederate/troopShip/1"));
		confederateTroopShip = new AnimateSprite(SHIP_ANIMATE_SPEED, confederateTroopShipFrame0, confederateTroopShipFrame1);
		//Confederate infantry
		Sprite confederateInfantryFrame0 = new Sprite(atlas.findRegion("units/conVol0"));
		Sprite confederateInfantryFrame1 = new Sprite(atlas.findRegion("units/conVol1"));
		confederateInfantry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, confederateInfantryFrame0, confederateInfantryFrame1);
		//Infantry march right
		Sprite confederateInfantryMarchFrame0 = new Sprite(atlas.findRegion("units/conVolRight"));
		Sprite confederateInfantryMarchFrame1 = new Sprite(atlas.findRegion("units/conVolRight2"));
		confederateInfantryMarch = new AnimateSprite(marchAnimateSpeed, confederateInfantryMarchFrame0, confederateInfantryMarchFrame1);
		//Infantry victory
		Sprite confederateInfantryVictoryFrame0 = new Sprite(atlas.findRegion("units/conVolVictory"));
		Sprite confederateInfantryVictoryFrame1 = new Sprite(atlas.findRegion("units/conVolVictory2"));
		confederateInfantryVictory = new AnimateSprite(marchAnimateSpeed, confederateInfantryVictoryFrame0, confederateInfantryVictoryFrame1);
		//Infantry dead
		confederateInfantryDead = new Sprite[6];
		for (int i = 0; i < 3; i ++) {
			confederateInfantryDead[i] =  new Sprite(atlas.findRegion("units/conVolDead"+ i));
			confederateInfantryDead[i].flip(true, false);
			confederateInfantryDead[i+3] = new Sprite(atlas.findRegion("units/conVolDead"+ i));
		}
		//Confederate Militia
		Sprite confederateMilitiaFrame0 = new Sprite(atlas.findRegion("units/conMil0"));
		Sprite confederateMilitiaFrame1 = new Sprite(atlas.findRegion("units/conMil1"));
		confederateMilitia = new AnimateSprite(IN_GAME_ANIMATE_SPEED, confederateMilitiaFrame0, confederateMilitiaFrame1);
		//confederate zouave
		Sprite confederateZouaveFrame0 = new Sprite(atlas.findRegion("units/confederate/zouave/0"));
		Sprite confederateZouaveFrame1 = new Sprite(atlas.findRegion("units/confederate/zouave/1"));
		confederateZouave = new AnimateSprite(IN_GAME_ANIMATE_SPEED, confederateZouaveFrame0, confederateZouaveFrame1);
		//Zouave Marche
		Sprite confederateZouaveMarchFrame0 = new Sprite(atlas.findRegion("units/confederate/zouave/right"));
		Sprite confederateZouaveMarchFrame1 = new Sprite(atlas.findRegion("units/confederate/zouave/right2"));
		confederateZouaveMarch = new AnimateSprite(marchAnimateSpeed, confederateZouaveMarchFrame0, confederateZouaveMarchFrame1);
		//Confederate Regular 
		Sprite confederateRegularFrame0 = new Sprite(atlas.findRegion("units/confederate/regular/0"));
		Sprite confederateRegularFrame1 = new Sprite(atlas.findRegion("units/confederate/regular/1"));
		confederateRegular = new AnimateSprite(IN_GAME_ANIMATE_SPEED, confederateRegularFrame0, confederateRegularFrame1);
		//confederate regular marche Sprite
		Sprite confederateRegularMarchFrame0 = new Sprite(atlas.findRegion("units/confederate/regular/right"));
		Sprite confederateRegularMarchFrame1 = new Sprite(atlas.findRegion("units/confederate/regular/right2"));
		confederateRegularMarch = new AnimateSprite(marchAnimateSpeed, confederateRegularMarchFrame0, confederateRegularMarchFrame1);
		//confederate militia 0 and 1
		Sprite conMil0 = new Sprite(atlas.findRegion("units/conMil0"));
		Sprite conMil1 = new Sprite(atlas.findRegion("units/conMil1"));
		//skirmisher
		Sprite confederateSkirmisherFrame0 = new Sprite(atlas.findRegion("units/confederate/skirmisher/0"));
		Sprite confederateSkirmisherFrame1 = new Sprite(atlas.findRegion("units/confederate/skirmisher/1"));
		confederateSkirmisher = new AnimateSprite(IN_GAME_ANIMATE_SPEED, confederateSkirmisherFrame0, confederateSkirmisherFrame1);
		//sharpshooter
		Sprite confederateSharpshooterFrame0 = new Sprite(atlas.findRegion("units/confederate/sharpshooter/0"));
		Sprite confederateSharpshooterFrame1 = new Sprite(atlas.findRegion("units/confederate/sharpshooter/1"));
		confederateSharpshooter = new AnimateSprite(IN_GAME_ANIMATE_SPEED, confederateSharpshooterFrame0, confederateSharpshooterFrame1);

		//Cavalry
		Sprite confederateCavalryFrame0 = new Sprite(atlas.findRegion("units/confederate/cavalry/0"));
		Sprite confederateCavalryFrame1 = new Sprite(atlas.findRegion("units/confederate/cavalry/1"));
		confederateCavalry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, confederateCavalryFrame0, confederateCavalryFrame1);

		//confederate Cavalry March
		Sprite confederateCavalryMarchFrame0 = new Sprite(atlas.findRegion("units/confederate/cavalry/right"));
		Sprite confederateCavalryMarchFrame1 = new Sprite(atlas.findRegion("units/confederate/cavalry/right2"));
		confederateCavalryMarch = new AnimateSprite(marchAnimateSpeed, confederateCavalryMarchFrame0, confederateCavalryMarchFrame1);

		//confederate Cavalry Veteran
		Sprite confederateCavalryVeteranFrame0 = new Sprite(atlas.findRegion("units/confederate/cavalryVeteran/0"));
		Sprite confederateCavalryVeteranFrame1 = new Sprite(atlas.findRegion("units/confederate/cavalryVeteran/1"));
		confederateCavalryVeteran = new AnimateSprite(IN_GAME_ANIMATE_SPEED, confederateCavalryVeteranFrame0, confederateCavalryVeteranFrame1);

		//Button Flags
		Skin skin = new Skin();
		skin.addRegions(atlas);
		//Confed
		imageButtonConfedStyle = new ImageButtonStyle();
		// Each style takes its up, down and disabled drawables from regions that share a prefix
		// and end in .up, .down and .disabled.
		imageButtonConfedStyle.up = skin.getDrawable("buttonConfed.up");
		imageButtonConfedStyle.down = skin.getDrawable("buttonConfed.down");
		imageButtonConfedStyle.disabled = skin.getDrawable("buttonConfed.disabled");
		// While the button is pressed, its image shifts one pixel right and one pixel down,
		// because scene2d's y axis points up. All three styles use the same offsets.
		imageButtonConfedStyle.pressedOffsetX = 1;
		imageButtonConfedStyle.pressedOffsetY = -1;		
		//Union
		imageButtonUnionStyle = new ImageButtonStyle();
		imageButtonUnionStyle.up = skin.getDrawable("buttonUnion.up");
		imageButtonUnionStyle.down = skin.getDrawable("buttonUnion.down");
		imageButtonUnionStyle.disabled = skin.getDrawable("buttonUnion.disabled");
		imageButtonUnionStyle.pressedOffsetX = 1;
		imageButtonUnionStyle.pressedOffsetY = -1;		
		//Prussia
		imageButtonPrussiaStyle = new ImageButtonStyle();
		imageButtonPrussiaStyle.up = skin.getDrawable("buttonPrussia.up");
		imageButtonPrussiaStyle.down = skin.getDrawable("buttonPrussia.down");
		imageButtonPrussiaStyle.disabled = skin.getDrawable("buttonPrussia.disabled");
		imageButtonPrussiaStyle.pressedOffsetX = 1;
		imageButtonPrussiaStyle.pressedOffsetY = -1;				
		
	}
	/**
	 * Each call opens new Sound and Music objects and overwrites the fields; any objects from an
	 * earlier call are not disposed here. Paths are resolved by Gdx.files.internal against the
	 * application's internal assets.
	 */
	public static void loadAudio() {
		//Sounds and music
		cannonSound =  Gdx.audio.newSound(Gdx.files.internal("sound/cannon.wav"));
		musketSound =  Gdx.audio.newSound(Gdx.files.internal("sound/musket.wav"));
		marchSound =  Gdx.audio.newSound(Gdx.files.internal("sound/march.wav"));
		shipSound =  Gdx.audio.newSound(Gdx.files.internal("sound/ship.wav"));
		cannonMarchSound = Gdx.audio.newSound(Gdx.files.internal("sound/cannonMarch.wav"));
		cavalrySound = Gdx.audio.newSound(Gdx.files.internal("sound/cavalry.wav"));
		chargeSound = Gdx.audio.newSound(Gdx.files.internal("sound/charge.wav"));
		// The two long tracks are opened as Music, which streams from the file while it plays.
		battlecryfreedom = Gdx.audio.newMusic(Gdx.files.internal("music/battlecryfreedom.wav"));
		dixie = Gdx.audio.newMusic(Gdx.files.internal("music/dixie.wav"));
	}
	/**
	 * Releases only the seven Sound and two Music objects that loadAudio creates. The sprites,
	 * animations and button styles are left alone; they refer to regions of Assets.textureAtlas
	 * and create no textures of their own. Each field is used without a null check, so every audio
	 * field must have been filled by loadAudio before this runs.
	 */
	public static void dispose(){
		cannonMarchSound.dispose();
		cannonSound.dispose();
		musketSound.dispose();
		marchSound.dispose();
		shipSound.dispose();
		cavalrySound.dispose();
		chargeSound.dispose();
		battlecryfreedom.dispose();
		dixie.dispose();


	}
}
