/*
 * Loads and holds, in public static fields, the sprites, two-frame animations, button styles and
 * audio used by the Great War game mode. loadTextures reads every image from the shared atlas in
 * Assets.textureAtlas, so that atlas must be loaded first; it also stores the ship animation in
 * Assets.ship rather than in a field of this class. loadAudio creates the sounds and one music
 * track from internal files, and dispose releases exactly those audio objects, so loadAudio must
 * run before dispose. Other code reads the fields directly, and each field stays null until the
 * method that fills it has run.
 */
package com.brarorio.game.greatwar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.brarorio.game.Assets;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

/**
 * All members are static, so the state is global and shared by every caller. Calling loadTextures
 * or loadAudio again replaces the objects held in the fields with new ones.
 */
public class AssetsGreatWar {

    /**
     * Each Sound here is created by loadAudio with Gdx.audio.newSound, which loads the whole clip
     * into memory for short effects. Each one must be released through dispose.
     */
    public static Sound cannonSound;
    /**
     * Filled from sound/rifleModern.ogg, so this field plays that file despite its name.
     */
    public static Sound musketSound;
    public static Sound marchSound;
    public static Sound shipSound;
    public static Sound cannonMarchSound;
    public static Sound cavalrySound;
    public static Sound chargeSound;
    public static Sound aircraftSound;
    public static Sound tankMoveSound;
    public static Sound machineGunSound;
    /**
     * Created with newMusic, which streams the file instead of holding it fully loaded in memory
     * as a Sound does.
     */
    public static Music battleEndMusic;

    /**
     * Passed as the first AnimateSprite argument for every march and victory animation. Like the
     * two constants below, it is package-private, so only classes in this package can read it.
     */
    static final float marchAnimateSpeed = 0.059f;
    /**
     * Passed to AnimateSprite for the standing animations of infantry, veterans, cavalry and
     * artillery men.
     */
    static final float IN_GAME_ANIMATE_SPEED = 0.2f;
    /**
     * Passed to AnimateSprite for the vehicles: the shared ship, the aircraft, both tanks and the
     * four troop ships.
     */
    static final float SHIP_ANIMATE_SPEED = 0.13f;


    /**
     * Built at the end of loadTextures from skin drawables, so both styles are null until that
     * method has run.
     */
    public static ImageButton.ImageButtonStyle imageButtonEntenteStyle;
    public static ImageButton.ImageButtonStyle imageButtonCentralPowerStyle;

    /**
     * Reads the atlas once into a local and looks up every region by its path. findRegion returns
     * null for a name that is not in the atlas, so each path string must match an atlas entry
     * exactly. Each new Sprite is a separate object over the atlas texture, so flipping or moving
     * one does not affect another built from the same region.
     */
    public static void loadTextures() {
        TextureAtlas atlas = Assets.textureAtlas;

        // The two side flags are first built from their own regions here and then replaced a few
        // statements below.
        ententeFlag = new Sprite(atlas.findRegion("icons/ententeFlag"));
        centralPowersFlag = new Sprite(atlas.findRegion("icons/centralPowersFlag"));
        ottomanFlag = new Sprite(atlas.findRegion("icons/ottomanFlag"));
        germanyFlag = new Sprite(atlas.findRegion("icons/germanyFlag"));
        austrianFlag = new Sprite(atlas.findRegion("icons/austrianFlag"));
        australianFlag = new Sprite(atlas.findRegion("icons/australianFlag"));
        britishFlag = new Sprite(atlas.findRegion("icons/britishFlag"));
        canadianFlag = new Sprite(atlas.findRegion("icons/canadianFlag"));
        romanianFlag = new Sprite(atlas.findRegion("icons/romanianFlag"));
        frenchFlag = new Sprite(atlas.findRegion("icons/frenchFlag"));
        russianFlag = new Sprite(atlas.findRegion("icons/russianFlag"));

        // These reassignments discard the two sprites built just above. After this method,
        // ententeFlag draws the frenchFlag region and centralPowersFlag draws the germanyFlag
        // region.
        ententeFlag = new Sprite(atlas.findRegion("icons/frenchFlag"));
        centralPowersFlag = new Sprite(atlas.findRegion("icons/germanyFlag"));


        // Weapon and gun images are single frames, so they are stored as plain Sprite rather than
        // AnimateSprite. The two coloured variants read regions spelled "Colored".
        infantryMusket = new Sprite(atlas.findRegion("units/infantryMusket"));
        infantryRifle = new Sprite(atlas.findRegion("units/infantryRifle"));
        infantryRifleColoured = new Sprite(atlas.findRegion("units/infantryRifleColored"));
        infantryMusketColoured = new Sprite(atlas.findRegion("units/infantryMusketColored"));
        infantryNoWeapon = new Sprite(atlas.findRegion("units/infantryNoWeapon"));
        artilleryPieceHowitzer = new Sprite(atlas.findRegion("units/artilleryHowitzer"));
        artilleryPieceField = new Sprite(atlas.findRegion("units/artilleryField"));
        machineGunPiece = new Sprite(atlas.findRegion("units/machineGun"));

        // The two ship frames are kept only in locals. Their animation is written into
        // Assets.ship, a field of the shared Assets class, so any reader of Assets.ship gets this
        // two-frame version once loadTextures has run.
        Sprite shipTexture1 = new Sprite(atlas.findRegion("units/ship0"));
        Sprite shipTexture2 = new Sprite(atlas.findRegion("units/ship1"));
        Assets.ship = new AnimateSprite(SHIP_ANIMATE_SPEED, shipTexture1, shipTexture2);

        // Only the entente plane regions are loaded, and aircraft is the single aircraft animation
        // field.
        Sprite aircraftTexture1 = new Sprite(atlas.findRegion("units/entente/plane/plane1"));
        Sprite aircraftTexture2 = new Sprite(atlas.findRegion("units/entente/plane/plane2"));
        aircraft = new AnimateSprite(SHIP_ANIMATE_SPEED, aircraftTexture1, aircraftTexture2);

        // Aircraft Casualty
        aircraftCasualty = new Sprite[6];
        // Fills a six-slot array. For i = 0, 1, 2, slot i gets region aircraftCasualty + i
        // mirrored, and slot i + 3 gets the same region as drawn in the atlas. For example, i = 1
        // fills slot 1 (flipped) and slot 4 (unflipped). Two Sprites are built per region so the
        // flip on slot i does not reach slot i + 3.
        for (int i = 0; i < 3; i++) {
            aircraftCasualty[i] = new Sprite(atlas.findRegion("units/entente/plane/aircraftCasualty" + i)); // Right
            // flip(true, false) mirrors horizontally only, keeping the vertical orientation, which
            // turns the same image to face the other way.
            aircraftCasualty[i].flip(true,false);
            aircraftCasualty[i + 3] = new Sprite(atlas.findRegion("units/entente/plane/aircraftCasualty" + i)); // Left
        }

        // British Tank
        Sprite britishTankTexture1 = new Sprite(atlas.findRegion("units/entente/tank/tank1"));
        Sprite britishTankTexture2 = new Sprite(atlas.findRegion("units/entente/tank/tank1"));
        // Tanks animate with SHIP_ANIMATE_SPEED, like the other vehicles.
        britishTank = new AnimateSprite(SHIP_ANIMATE_SPEED, britishTankTexture1, britishTankTexture2);
        // German Tank
        Sprite germanTankTexture1 = new Sprite(atlas.findRegion("units/centralPowers/tank/tank1"));
        Sprite germanTankTexture2 = new Sprite(atlas.findRegion("units/centralPowers/tank/tank1"));
        germanTank = new AnimateSprite(SHIP_ANIMATE_SPEED, germanTankTexture1, germanTankTexture2);

        // Tank Casualty
        tankCasualty = new Sprite[6];
        for (int i = 0; i < 3; i++) {
            // Uses the same right and left layout as the aircraft casualties. Only one
            // tankCasualty array exists, and it is read from the entente tank folder.
            tankCasualty[i] = new Sprite(atlas.findRegion("units/entente/tank/tankCasualty" + i)); // Right
            tankCasualty[i].flip(true,false);
            tankCasualty[i + 3] = new Sprite(atlas.findRegion("units/entente/tank/tankCasualty" + i)); // Left
        }

        // Ottoman Artillery Man
        Sprite ottomanArtilleryManTexture1 = new Sprite(atlas.findRegion("units/centralPowers/artManOttoman/0"));
        Sprite ottomanArtilleryManTexture2 = new Sprite(atlas.findRegion("units/centralPowers/artManOttoman/1"));
        // Each artillery man, infantry and cavalry folder names its two standing frames 0 and 1,
        // and these animate at IN_GAME_ANIMATE_SPEED.
        ottomanArtilleryMan = new AnimateSprite(IN_GAME_ANIMATE_SPEED, ottomanArtilleryManTexture1, ottomanArtilleryManTexture2);

        // German Artillery Man
        Sprite germanArtilleryManTexture1 = new Sprite(atlas.findRegion("units/centralPowers/artManGermany/0"));
        Sprite germanArtilleryManTexture2 = new Sprite(atlas.findRegion("units/centralPowers/artManGermany/1"));
        germanArtilleryMan = new AnimateSprite(IN_GAME_ANIMATE_SPEED, germanArtilleryManTexture1, germanArtilleryManTexture2);

        // German Troop Ship
        Sprite germanTroopShipTexture1 = new Sprite(atlas.findRegion("units/centralPowers/troopShip/0"));
        Sprite germanTroopShipTexture2 = new Sprite(atlas.findRegion("units/centralPowers/troopShip/1"));
        // Troop ships read frames 0 and 1 from their folder, like the units, but animate at the
        // vehicle speed.
        germanTroopShip = new AnimateSprite(SHIP_ANIMATE_SPEED, germanTroopShipTexture1, germanTroopShipTexture2);

        // Ottoman Troop Ship
        Sprite ottomanTroopShipTexture1 = new Sprite(atlas.findRegion("units/centralPowers/troopShipOttoman/0"));
        Sprite ottomanTroopShipTexture2 = new Sprite(atlas.findRegion("units/centralPowers/troopShipOttoman/1"));
        ottomanTroopShip = new AnimateSprite(SHIP_ANIMATE_SPEED, ottomanTroopShipTexture1, ottomanTroopShipTexture2);

        // German Infantry
        Sprite germanInfantryTexture1 = new Sprite(atlas.findRegion("units/centralPowers/germanInfantry/0"));
        Sprite germanInfantryTexture2 = new Sprite(atlas.findRegion("units/centralPowers/germanInfantry/1"));
        // Some unit types also get a march animation from frames right0 and right1, and a victory
        // animation from frames victory0 and victory1.
        germanInfantry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, germanInfantryTexture1, germanInfantryTexture2);
        // GermanInfantryMarch
        Sprite germanInfantryTextureMarch1 = new Sprite(atlas.findRegion("units/centralPowers/germanInfantry/right0"));
        Sprite germanInfantryTextureMarch2 = new Sprite(atlas.findRegion("units/centralPowers/germanInfantry/right1"));
        // March animations use marchAnimateSpeed, the smallest of the three speed values.
        germanInfantryMarch = new AnimateSprite(marchAnimateSpeed, germanInfantryTextureMarch1, germanInfantryTextureMarch2);
        // German Infantry Victory
        Sprite germanInfantryTextureVictory1 = new Sprite(atlas.findRegion("units/centralPowers/germanInfantry/victory0"));
        Sprite germanInfantryTextureVictory2 = new Sprite(atlas.findRegion("units/centralPowers/germanInfantry/victory1"));
        // The victory animation also uses marchAnimateSpeed, not IN_GAME_ANIMATE_SPEED.
        germanInfantryVictory = new AnimateSprite(marchAnimateSpeed, germanInfantryTextureVictory1, germanInfantryTextureVictory2);

        // German Infantry Casualty
        germanInfantryDead = new Sprite[6];
        // Slots 0 to 2 hold gerDead0 to gerDead2 mirrored, and slots 3 to 5 hold the same three
        // images unflipped, matching the aircraft layout.
        for (int i = 0; i < 3; i++) {
            germanInfantryDead[i] = new Sprite(atlas.findRegion("units/centralPowers/germanInfantry/gerDead" + i)); // German Right
            germanInfantryDead[i].flip(true,false);
            germanInfantryDead[i + 3] = new Sprite(atlas.findRegion("units/centralPowers/germanInfantry/gerDead" + i)); // German Left
        }

        // German Veteran Infantry
        Sprite germanVeteranInfantryTexture1 = new Sprite(atlas.findRegion("units/centralPowers/germanVeteranInfantry/0"));
        Sprite germanVeteranInfantryTexture2 = new Sprite(atlas.findRegion("units/centralPowers/germanVeteranInfantry/1"));
        germanVeteranInfantry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, germanVeteranInfantryTexture1, germanVeteranInfantryTexture2);

        // Austrian Infantry
        Sprite austrianInfantryTexture1 = new Sprite(atlas.findRegion("units/centralPowers/austrianInfantry/0"));
        Sprite austrianInfantryTexture2 = new Sprite(atlas.findRegion("units/centralPowers/austrianInfantry/1"));
        austrianInfantry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, austrianInfantryTexture1, austrianInfantryTexture2);

        // Austrian Veteran Infantry
        Sprite austrianVeteranInfantryTexture1 = new Sprite(atlas.findRegion("units/centralPowers/austrianVeteranInfantry/0"));
        Sprite austrianVeteranInfantryTexture2 = new Sprite(atlas.findRegion("units/centralPowers/austrianVeteranInfantry/1"));
        austrianVeteranInfantry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, austrianVeteranInfantryTexture1, austrianVeteranInfantryTexture2);

        // Austrian Veteran Infantry March
        Sprite austrianVeteranInfantryTextureMarch1 = new Sprite(atlas.findRegion("units/centralPowers/austrianVeteranInfantry/right0"));
        Sprite austrianVeteranInfantryTextureMarch2 = new Sprite(atlas.findRegion("units/centralPowers/austrianVeteranInfantry/right1"));
        // Among the Austrian types, only the veteran gets a march animation; plain
        // austrianInfantry has a standing animation only.
        austrianVeteranInfantryMarch = new AnimateSprite(marchAnimateSpeed, austrianVeteranInfantryTextureMarch1, austrianVeteranInfantryTextureMarch2);

        // Ottoman Infantry
        Sprite ottomanInfantryTexture1 = new Sprite(atlas.findRegion("units/centralPowers/ottomanInfantry/0"));
        Sprite ottomanInfantryTexture2 = new Sprite(atlas.findRegion("units/centralPowers/ottomanInfantry/1"));
        ottomanInfantry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, ottomanInfantryTexture1, ottomanInfantryTexture2);

        // OttomanInfantryMarch
        Sprite ottomanInfantryTextureMarch1 = new Sprite(atlas.findRegion("units/centralPowers/ottomanInfantry/right0"));
        Sprite ottomanInfantryTextureMarch2 = new Sprite(atlas.findRegion("units/centralPowers/ottomanInfantry/right1"));
        ottomanInfantryMarch = new AnimateSprite(marchAnimateSpeed, ottomanInfantryTextureMarch1, ottomanInfantryTextureMarch2);

        // Ottoman Infantry Casualty
        ottomanInfantryDead = new Sprite[6];
        for (int i = 0; i < 3; i++) {
            // Uses the same six-slot layout from ottoDead0 to ottoDead2: mirrored in slots 0 to 2
            // and unflipped in slots 3 to 5.
            ottomanInfantryDead[i] = new Sprite(atlas.findRegion("units/centralPowers/ottomanInfantry/ottoDead" + i)); // Ottoman Right
            ottomanInfantryDead[i].flip(true,false);
            ottomanInfantryDead[i + 3] = new Sprite(atlas.findRegion("units/centralPowers/ottomanInfantry/ottoDead" + i)); // Ottoman Left
        }
        // Ottoman Veteran Infantry
        Sprite ottomanVeteranInfantryTexture1 = new Sprite(atlas.findRegion("units/centralPowers/ottomanVeteranInfantry/0"));
        Sprite ottomanVeteranInfantryTexture2 = new Sprite(atlas.findRegion("units/centralPowers/ottomanVeteranInfantry/1"));
        ottomanVeteranInfantry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, ottomanVeteranInfantryTexture1, ottomanVeteranInfantryTexture2);

        // German Cavalry
        Sprite germanCavalryTexture1 = new Sprite(atlas.findRegion("units/centralPowers/germanCavalry/0"));
        Sprite germanCavalryTexture2 = new Sprite(atlas.findRegion("units/centralPowers/germanCavalry/1"));
        germanCavalry= new AnimateSprite(IN_GAME_ANIMATE_SPEED, germanCavalryTexture1, germanCavalryTexture2);
        // German Cavalry March
        Sprite germanCavalryTextureMarch1 = new Sprite(atlas.findRegion("units/centralPowers/germanCavalry/right0"));
        Sprite germanCavalryTextureMarch2 = new Sprite(atlas.findRegion("units/centralPowers/germanCavalry/right1"));
        // Cavalry march frames come from the right0 and right1 regions of the cavalry folder and
        // use marchAnimateSpeed.
        germanCavalryMarch = new AnimateSprite(marchAnimateSpeed, germanCavalryTextureMarch1, germanCavalryTextureMarch2);

        // British Troop Ship
        Sprite britishTroopShipTexture1 = new Sprite(atlas.findRegion("units/entente/troopShipBritish/0"));
        Sprite britishTroopShipTexture2 = new Sprite(atlas.findRegion("units/entente/troopShipBritish/1"));
        // The British and French troop ships come from the entente folder, and their German and
        // Ottoman counterparts from the centralPowers folder.
        britishTroopShip = new AnimateSprite(SHIP_ANIMATE_SPEED, britishTroopShipTexture1, britishTroopShipTexture2);

        // French Troop Ship
        Sprite frenchTroopShipTexture1 = new Sprite(atlas.findRegion("units/entente/troopShipFrench/0"));
        Sprite frenchTroopShipTexture2 = new Sprite(atlas.findRegion("units/entente/troopShipFrench/1"));
        frenchTroopShip = new AnimateSprite(SHIP_ANIMATE_SPEED, frenchTroopShipTexture1, frenchTroopShipTexture2);

        // British Artillery Man
        Sprite britishArtilleryManTexture1 = new Sprite(atlas.findRegion("units/entente/artManBritish/0"));
        Sprite britishArtilleryManTexture2 = new Sprite(atlas.findRegion("units/entente/artManBritish/1"));
        britishArtilleryMan = new AnimateSprite(IN_GAME_ANIMATE_SPEED, britishArtilleryManTexture1, britishArtilleryManTexture2);

        // Russian Artillery Man
        Sprite russianArtilleryManTexture1 = new Sprite(atlas.findRegion("units/entente/russianArtMan/0"));
        Sprite russianArtilleryManTexture2 = new Sprite(atlas.findRegion("units/entente/russianArtMan/1"));
        russianArtilleryMan = new AnimateSprite(IN_GAME_ANIMATE_SPEED, russianArtilleryManTexture1, russianArtilleryManTexture2);

        // British Infantry Veteran
        Sprite britishInfantryVeteranTexture1 = new Sprite(atlas.findRegion("units/entente/britishInfantryVeteran/0"));
        Sprite britishInfantryVeteranTexture2 = new Sprite(atlas.findRegion("units/entente/britishInfantryVeteran/1"));
        britishInfantryVeteran = new AnimateSprite(IN_GAME_ANIMATE_SPEED, britishInfantryVeteranTexture1, britishInfantryVeteranTexture2);

        // british InfantryMarch
        Sprite britishVeteranInfantryTextureMarch1 = new Sprite(atlas.findRegion("units/entente/britishInfantryVeteran/right0"));
        Sprite britishVeteranInfantryTextureMarch2 = new Sprite(atlas.findRegion("units/entente/britishInfantryVeteran/right1"));
        // The British march animation is built from the veteran folder, so it is stored as
        // britishInfantryVeteranMarch; plain britishInfantry has no march field.
        britishInfantryVeteranMarch = new AnimateSprite(marchAnimateSpeed, britishVeteranInfantryTextureMarch1, britishVeteranInfantryTextureMarch2);

        // British Infantry Casualty
        britishInfantryDead = new Sprite[6];
        for (int i = 0; i < 3; i++) {
            // Uses britDead0 to britDead2 in the same six-slot layout: mirrored first, then
            // unflipped.
            britishInfantryDead[i] = new Sprite(atlas.findRegion("units/entente/britishInfantryVeteran/britDead" + i)); // British Right
            britishInfantryDead[i].flip(true,false);
            britishInfantryDead[i + 3] = new Sprite(atlas.findRegion("units/entente/britishInfantryVeteran/britDead" + i)); // British Left
        }

        // British Infantry
        Sprite britishInfantryTexture1 = new Sprite(atlas.findRegion("units/entente/britishInfantry/0"));
        Sprite britishInfantryTexture2 = new Sprite(atlas.findRegion("units/entente/britishInfantry/1"));
        britishInfantry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, britishInfantryTexture1, britishInfantryTexture2);

        // Highland Infantry
        Sprite highlandInfantryTexture1 = new Sprite(atlas.findRegion("units/entente/highlandInfantry/0"));
        Sprite highlandInfantryTexture2 = new Sprite(atlas.findRegion("units/entente/highlandInfantry/1"));
        highlandInfantry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, highlandInfantryTexture1, highlandInfantryTexture2);

        // British Cavalry
        Sprite britishCavalryTexture1 = new Sprite(atlas.findRegion("units/entente/britishCavalry/0"));
        Sprite britishCavalryTexture2 = new Sprite(atlas.findRegion("units/entente/britishCavalry/1"));
        britishCavalry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, britishCavalryTexture1, britishCavalryTexture2);
        // British Cavalry March
        Sprite britishCavalryTextureMarch1 = new Sprite(atlas.findRegion("units/entente/britishCavalry/right0"));
        Sprite britishCavalryTextureMarch2 = new Sprite(atlas.findRegion("units/entente/britishCavalry/right1"));
        britishCavalryMarch = new AnimateSprite(marchAnimateSpeed, britishCavalryTextureMarch1, britishCavalryTextureMarch2);

        // Russian Infantry
        Sprite russianInfantryTexture1 = new Sprite(atlas.findRegion("units/entente/russianInfantry/0"));
        Sprite russianInfantryTexture2 = new Sprite(atlas.findRegion("units/entente/russianInfantry/1"));
        russianInfantry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, russianInfantryTexture1, russianInfantryTexture2);
        // Russian Infantry Casualty
        russianInfantryDead = new Sprite[6];
        for (int i = 0; i < 3; i++) {
            // Reads the same britDead regions used for britishInfantryDead, but into new Sprite
            // objects, so the flips here leave the British array unchanged.
            russianInfantryDead[i] = new Sprite(atlas.findRegion("units/entente/britishInfantryVeteran/britDead" + i)); // British Right
            russianInfantryDead[i].flip(true,false);
            russianInfantryDead[i + 3] = new Sprite(atlas.findRegion("units/entente/britishInfantryVeteran/britDead" + i)); // British Left
        }

        // Russian Veteran Infantry
        Sprite russianInfantryVeteranTexture1 = new Sprite(atlas.findRegion("units/entente/russianInfantryVeteran/0"));
        Sprite russianInfantryVeteranTexture2 = new Sprite(atlas.findRegion("units/entente/russianInfantryVeteran/1"));
        russianInfantryVeteran = new AnimateSprite(IN_GAME_ANIMATE_SPEED, russianInfantryVeteranTexture1, russianInfantryVeteranTexture2);

        // Russian Cavalry
        Sprite russianCavalryTexture1 = new Sprite(atlas.findRegion("units/entente/russianCavalry/0"));
        Sprite russianCavalryTexture2 = new Sprite(atlas.findRegion("units/entente/russianCavalry/1"));
        russianCavalry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, russianCavalryTexture1, russianCavalryTexture2);
        // Russian Cavalry March
        Sprite russianCavalryTextureMarch1 = new Sprite(atlas.findRegion("units/entente/russianCavalry/right0"));
        Sprite russianCavalryTextureMarch2 = new Sprite(atlas.findRegion("units/entente/russianCavalry/right1"));
        russianCavalryMarch = new AnimateSprite(marchAnimateSpeed, russianCavalryTextureMarch1, russianCavalryTextureMarch2);

        // Aussie ANZAC
        Sprite anzacTexture1 = new Sprite(atlas.findRegion("units/entente/anzac/0"));
        Sprite anzacTexture2 = new Sprite(atlas.findRegion("units/entente/anzac/1"));
        // ANZAC frames are read from the entente/anzac folder for both the standing and the march
        // animations.
        anzac = new AnimateSprite(IN_GAME_ANIMATE_SPEED, anzacTexture1, anzacTexture2);
        // ANZAC Infantry March
        Sprite anzacTextureMarch1 = new Sprite(atlas.findRegion("units/entente/anzac/right0"));
        Sprite anzacTextureMarch2 = new Sprite(atlas.findRegion("units/entente/anzac/right1"));
        anzacMarch = new AnimateSprite(marchAnimateSpeed, anzacTextureMarch1, anzacTextureMarch2);

        // Romanian Infantry
        Sprite romanianInfantryTexture1 = new Sprite(atlas.findRegion("units/entente/romanianInfantry/0"));
        Sprite romanianInfantryTexture2 = new Sprite(atlas.findRegion("units/entente/romanianInfantry/1"));
        romanianInfantry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, romanianInfantryTexture1, romanianInfantryTexture2);
        // Romanian Veteran Infantry
        Sprite romanianInfantryVeteranTexture1 = new Sprite(atlas.findRegion("units/entente/romanianInfantryVeteran/0"));
        Sprite romanianInfantryVeteranTexture2 = new Sprite(atlas.findRegion("units/entente/romanianInfantryVeteran/1"));
        romanianInfantryVeteran = new AnimateSprite(IN_GAME_ANIMATE_SPEED, romanianInfantryVeteranTexture1, romanianInfantryVeteranTexture2);
        // Romanian Cavalry
        Sprite romanianCavalryTexture1 = new Sprite(atlas.findRegion("units/entente/romanianCavalry/0"));
        Sprite romanianCavalryTexture2 = new Sprite(atlas.findRegion("units/entente/romanianCavalry/1"));
        // The Romanian units get standing animations only, with no march, victory or casualty
        // sprites.
        romanianCavalry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, romanianCavalryTexture1, romanianCavalryTexture2);

        // French Veteran Infantry
        Sprite frenchInfantryVeteranTexture1 = new Sprite(atlas.findRegion("units/entente/frenchInfantryVeteran/0"));
        Sprite frenchInfantryVeteranTexture2 = new Sprite(atlas.findRegion("units/entente/frenchInfantryVeteran/1"));
        frenchInfantryVeteran = new AnimateSprite(IN_GAME_ANIMATE_SPEED, frenchInfantryVeteranTexture1, frenchInfantryVeteranTexture2);
        // French Infantry Victory
        Sprite frenchInfantryVictoryTexture1 = new Sprite(atlas.findRegion("units/entente/frenchInfantryVeteran/victory0"));
        Sprite frenchInfantryVictoryTexture2 = new Sprite(atlas.findRegion("units/entente/frenchInfantryVeteran/victory1"));
        // Victory frames are read from the frenchInfantryVeteran folder, while the march frames
        // below come from the frenchInfantry folder.
        frenchInfantryVictory = new AnimateSprite(marchAnimateSpeed, frenchInfantryVictoryTexture1, frenchInfantryVictoryTexture2);
        // French InfantryMarch
        Sprite frenchInfantryTextureMarch1 = new Sprite(atlas.findRegion("units/entente/frenchInfantry/right0"));
        Sprite frenchInfantryTextureMarch2 = new Sprite(atlas.findRegion("units/entente/frenchInfantry/right1"));
        frenchInfantryMarch= new AnimateSprite(marchAnimateSpeed, frenchInfantryTextureMarch1, frenchInfantryTextureMarch2);

        // French Infantry
        Sprite frenchInfantryTexture1 = new Sprite(atlas.findRegion("units/entente/frenchInfantry/0"));
        Sprite frenchInfantryTexture2 = new Sprite(atlas.findRegion("units/entente/frenchInfantry/1"));
        frenchInfantry = new AnimateSprite(IN_GAME_ANIMATE_SPEED, frenchInfantryTexture1, frenchInfantryTexture2);
        // French Infantry Casualty
        frenchInfantryDead = new Sprite[6];
        for (int i = 0; i < 3; i++) {
            // Uses freDead0 to freDead2 in the six-slot layout: slots 0 to 2 mirrored and slots 3
            // to 5 unflipped.
            frenchInfantryDead[i] = new Sprite(atlas.findRegion("units/entente/frenchInfantry/freDead" + i)); // French Right
            frenchInfantryDead[i].flip(true,false);
            frenchInfantryDead[i + 3] = new Sprite(atlas.findRegion("units/entente/frenchInfantry/freDead" + i)); // French Left
        }

        // French Artillery Man
        Sprite frenchArtilleryManTexture1 = new Sprite(atlas.findRegion("units/entente/frenchArtMan/0"));
        Sprite frenchArtilleryManTexture2 = new Sprite(atlas.findRegion("units/entente/frenchArtMan/1"));
        // The French artillery man is the last animation built before the UI styles.
        frenchArtilleryMan = new AnimateSprite(IN_GAME_ANIMATE_SPEED, frenchArtilleryManTexture1, frenchArtilleryManTexture2);

        //ui
        Skin atlasskin = new Skin();
        // addRegions registers each atlas region in the skin under its region name, so getDrawable
        // can find the button images by name. getDrawable throws when no resource by that name
        // exists, instead of returning null.
        atlasskin.addRegions(atlas);

        //Button styles
        imageButtonEntenteStyle = new ImageButton.ImageButtonStyle();
        // Each style takes its up, down and disabled images from atlas regions named with the
        // suffixes .up, .down and .disabled.
        imageButtonEntenteStyle.up= atlasskin.getDrawable("buttonEntente.up");
        imageButtonEntenteStyle.down= atlasskin.getDrawable("buttonEntente.down");
        imageButtonEntenteStyle.disabled= atlasskin.getDrawable("buttonEntente.disabled");
        // While the button is pressed, its content is shifted one unit right and one unit down,
        // since libGDX's y axis points upward.
        imageButtonEntenteStyle.pressedOffsetX=1f;
        imageButtonEntenteStyle.pressedOffsetY=-1f;

        // Uses the same layout and offsets as the entente style, with images taken from the
        // buttonCentralPowers regions.
        imageButtonCentralPowerStyle = new ImageButton.ImageButtonStyle();
        imageButtonCentralPowerStyle.up= atlasskin.getDrawable("buttonCentralPowers.up");
        imageButtonCentralPowerStyle.down= atlasskin.getDrawable("buttonCentralPowers.down");
        imageButtonCentralPowerStyle.disabled= atlasskin.getDrawable("buttonCentralPowers.disabled");
        imageButtonCentralPowerStyle.pressedOffsetX=1f;
        imageButtonCentralPowerStyle.pressedOffsetY=-1f;

    }

    /**
     * Gdx.files.internal resolves each path against the application's internal assets. All eleven
     * objects are created eagerly, ten sounds and one music track. If a file fails to load, the
     * call throws: the fields assigned before it keep their new objects, and those after it keep
     * their previous values.
     */
    public static void loadAudio() {
        cannonSound = Gdx.audio.newSound(Gdx.files.internal("sound/cannon.wav"));
        musketSound = Gdx.audio.newSound(Gdx.files.internal("sound/rifleModern.ogg"));
        marchSound = Gdx.audio.newSound(Gdx.files.internal("sound/march.wav"));
        shipSound = Gdx.audio.newSound(Gdx.files.internal("sound/ship.wav"));
        cannonMarchSound = Gdx.audio.newSound(Gdx.files.internal("sound/cannonMarch.wav"));
        cavalrySound = Gdx.audio.newSound(Gdx.files.internal("sound/cavalry.wav"));
        chargeSound = Gdx.audio.newSound(Gdx.files.internal("sound/charge.wav"));
        aircraftSound = Gdx.audio.newSound(Gdx.files.internal("sound/smallPropellerPlane.ogg"));
        tankMoveSound = Gdx.audio.newSound(Gdx.files.internal("sound/tankMoveSound.ogg"));
        machineGunSound = Gdx.audio.newSound(Gdx.files.internal("sound/machineGun.ogg"));
        battleEndMusic = Gdx.audio.newMusic(Gdx.files.internal("music/battleEndMusic.ogg"));
    }

    /**
     * If loadAudio has not run, the audio fields are still null and this throws NullPointerException.
     */
    public static void dispose() {
        // Releases the audio in the same order loadAudio creates it. The fields keep their
        // references afterwards, so they must not be played until loadAudio runs again. No sprite
        // or style is touched, because their images come from the atlas held in Assets.
        cannonSound.dispose();
        musketSound.dispose();
        marchSound.dispose();
        shipSound.dispose();
        cannonMarchSound.dispose();
        cavalrySound.dispose();
        chargeSound.dispose();
        aircraftSound.dispose();
        tankMoveSound.dispose();
        machineGunSound.dispose();
        battleEndMusic.dispose();
    }

    // Flags
    public static Sprite ententeFlag;
    public static Sprite centralPowersFlag;
    public static Sprite ottomanFlag;
    public static Sprite germanyFlag;
    public static Sprite austrianFlag;
    public static Sprite australianFlag;
    public static Sprite britishFlag;
    public static Sprite canadianFlag;
    public static Sprite romanianFlag;
    public static Sprite frenchFlag;
    public static Sprite russianFlag;
    // Weapons
    public static Sprite infantryMusket;
    public static Sprite infantryRifle;
    public static Sprite infantryNoWeapon;
    public static Sprite infantryRifleColoured;
    public static Sprite infantryMusketColoured;
    public static Sprite artilleryPieceHowitzer;
    public static Sprite artilleryPieceField;
    public static Sprite machineGunPiece;
    // Ships
    public static AnimateSprite britishTroopShip;
    public static AnimateSprite germanTroopShip;
    public static AnimateSprite ottomanTroopShip;
    public static AnimateSprite frenchTroopShip;
    // Artillery Man
    public static AnimateSprite germanArtilleryMan;
    public static AnimateSprite ottomanArtilleryMan;
    public static AnimateSprite britishArtilleryMan;
    public static AnimateSprite russianArtilleryMan;
    public static AnimateSprite frenchArtilleryMan;
    // British Army
    public static AnimateSprite britishInfantry;
    public static AnimateSprite highlandInfantry;
    public static AnimateSprite britishCavalry;
    public static AnimateSprite britishCavalryMarch;
    public static AnimateSprite britishInfantryVeteran;
    public static AnimateSprite britishInfantryVeteranMarch;
    /**
     * Six casualty sprites: indices 0 to 2 mirrored, and indices 3 to 5 as drawn in the atlas.
     */
    public static Sprite[] britishInfantryDead;
    public static AnimateSprite anzac;
    public static AnimateSprite anzacMarch;
    // Russian Army
    public static AnimateSprite russianInfantry;
    public static AnimateSprite russianInfantryVeteran;
    public static AnimateSprite russianInfantryVeteranMarch;
    public static AnimateSprite russianCavalry;
    public static AnimateSprite russianCavalryMarch;
    public static Sprite[] russianInfantryDead;
    public static Sprite[] russianCavalryDead;
    // French Army
    public static AnimateSprite frenchInfantry;
    public static AnimateSprite frenchInfantryVeteran;
    public static AnimateSprite frenchInfantryMarch;
    public static AnimateSprite frenchInfantryVictory;

    /**
     * Six casualty sprites in the same layout as the British array: indices 0 to 2 mirrored, then
     * 3 to 5 unflipped.
     */
    public static Sprite[] frenchInfantryDead;

    // Central Powers Army
    public static AnimateSprite germanInfantry;
    public static AnimateSprite austrianInfantry;
    public static AnimateSprite ottomanInfantry;
    public static AnimateSprite germanVeteranInfantry;
    public static AnimateSprite austrianVeteranInfantry;
    public static AnimateSprite austrianVeteranInfantryMarch;
    public static AnimateSprite ottomanVeteranInfantry;
    public static AnimateSprite ottomanInfantryMarch;
    public static AnimateSprite germanInfantryMarch;
    public static AnimateSprite germanInfantryVictory;
    public static AnimateSprite germanCavalry;
    public static AnimateSprite germanCavalryMarch;

    /**
     * Both arrays follow the six-slot layout, filled from the gerDead and ottoDead regions.
     */
    public static Sprite[] germanInfantryDead;
    public static Sprite[] ottomanInfantryDead;
    // Romanian Army
    public static AnimateSprite romanianInfantry;
    public static AnimateSprite romanianInfantryVeteran;
    public static AnimateSprite romanianCavalry;
    // Aircraft
    public static AnimateSprite aircraft;
    /**
     * Six sprites: indices 0 to 2 mirrored and 3 to 5 unflipped, from aircraftCasualty0 to
     * aircraftCasualty2.
     */
    public static Sprite[] aircraftCasualty;
    // Tank
    public static AnimateSprite britishTank;
    public static AnimateSprite germanTank;
    /**
     * Six sprites in the same layout as aircraftCasualty, read from the entente tank folder and
     * shared by both tank types.
     */
    public static Sprite[] tankCasualty;
}
