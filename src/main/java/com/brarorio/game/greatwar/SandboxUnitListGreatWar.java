/*
 * Supplies the Great War unit roster for a sandbox army screen, for two sides picked by a country
 * number (0 and 1). Each side has an ordered array of unit IDs, and a position in that array is a
 * box index. Every per-box query (image, scale, weapon sprite, points, name, type, sea flag) turns
 * the box index back into an ID before switching on it. randomizeArmy fills a list of box indices
 * by spending a points budget in three passes, asking randArmyRequestUnitAdd to charge
 * getUnitPoints for each pick. createUnit combines getUnitName and getTypeFromSandboxID with the
 * sprite stats captured by the constructor to build a Unit.
 */
package com.brarorio.game.greatwar;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.brarorio.game.Assets;
import com.brarorio.game.GameJP;
import com.brarorio.game.SandboxUnitList;
import com.brarorio.game.UnitSpriteStats;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Unit IDs below are identities used as switch labels, while box indices are positions in a side's
 * order array, so the same ID can sit at different boxes per side (ART_FIELD_ID is box 4 for
 * country 0 but box 3 for country 1).
 */
public class SandboxUnitListGreatWar implements SandboxUnitList {

    // Great War:
    // British:
    public static final int BRITISH_EARLY_ID = 0;
    public static final int BRITISH_LATE_ID = 1;
    public static final int BRITISH_CAV_ID = 2;

    // German:
    public static final int GERMAN_EARLY_ID = 3;
    public static final int GERMAN_LATE_ID = 4;
    public static final int GERMAN_CAV_ID = 5;

    /**
     * Artillery, machine-gun and warship IDs are shared by both sides, so getUnitName picks their
     * nation word from the country argument instead of from the ID.
     */
    public static final int ART_HOWITZER_ID = 6;
    public static final int ART_FIELD_ID = 7;

    public static final int FRENCH_EARLY_ID = 8;

    public static final int WARSHIP_ID = 9;

    public static final int MACHINE_GUN_ID = 10;

    /**
     * Artillery threshold for the second pass of randomizeArmy, compared with numArt divided by
     * the whole list size, sea units included; e.g. 1 artillery among 6 units gives about 0.167,
     * which is not below 0.15, so no artillery is picked.
     */
    static final float artRatio = 0.15f;
    /**
     * Checked only when the artillery share is already at or above artRatio, against numCav over
     * the same whole list size.
     */
    static final float cavRatio = 0.14f;
    /**
     * Unlike the other ratios this one is measured against the common-infantry count, not the list
     * size: with 2 commons the bound is 0.7, allowing one rare unit, and a second rare needs 3
     * commons (bound 1.05).
     */
    static final float infantryRareRatio = 0.35f;
    /**
     * First-pass cap on spending, checked before each warship is bought: with pointsStart 2000 the
     * cap is 500 and one 500-point warship reaches it; with 3000 the cap is 750, so a second
     * warship is bought and spending ends at 1000.
     */
    static final float shipRatio = 0.25f;

    /**
     * Set once by the constructor and handed to Unit.createUnit for every unit this list creates.
     */
    public UnitSpriteStats unitSpriteStats;
    /**
     * Base costs before the nation extras that getUnitPoints adds to infantry and cavalry.
     */
    public static final int EARLY_POINTS = 100;
    public static final int LATE_POINTS = 150;
    public static final int CAV_POINTS = 150;
    public static final int ART_HOWITZER_POINTS = 350;
    public static final int ART_FIELD_POINTS = 300;
    public static final int MACHINE_GUN_POINTS = 250;
    public static final int WARSHIP_POINTS = 500;

    /**
     * Added only to infantry and cavalry IDs; guns and the warship keep their base cost.
     */
    public static final int BRITISH_EXTRA_POINTS = 25;
    public static final int GERMAN_EXTRA_POINTS = 25;
    public static final int FRENCH_EXTRA_POINTS = 25;

    //This defines the ID of the unit type that gets chosen
    static final int[] unitOrderEntente = {
            BRITISH_EARLY_ID,
            BRITISH_LATE_ID,
            FRENCH_EARLY_ID,
            BRITISH_CAV_ID,
            ART_FIELD_ID,
            ART_HOWITZER_ID,
            MACHINE_GUN_ID,
            WARSHIP_ID
    };

    //This defines the ID of the unit type that gets chosen
    static final int[] unitOrderCentralPowers = {
            GERMAN_EARLY_ID,
            GERMAN_LATE_ID,
            GERMAN_CAV_ID,
            ART_FIELD_ID,
            ART_HOWITZER_ID,
            MACHINE_GUN_ID,
            WARSHIP_ID,
    };

    /**
     * Category pools used by randomizeArmy; each ID here must also appear in unitOrderEntente,
     * because the pick is turned into a box index with unitIDToBoxID, which gives -1 for an ID not
     * in the order.
     */
    static final int[] ententeInfantryCommon = {BRITISH_EARLY_ID, BRITISH_LATE_ID
    };
    static final int[] ententeInfantryRare = {FRENCH_EARLY_ID
    };

    static final int[] ententeSea = {WARSHIP_ID
    };

    static final int[] ententeArt = {
            ART_FIELD_ID,
            ART_HOWITZER_ID,
            MACHINE_GUN_ID,
    };

    static final int[] ententeCav = {BRITISH_CAV_ID
    };

    /**
     * Central Powers pools: the common pool holds only the early German unit and the rare pool
     * only the late one, whereas the Entente common pool holds both British infantry IDs and
     * French infantry is its rare unit.
     */
    static final int[] centralPowersInfantryCommon = {GERMAN_EARLY_ID,
    };
    static final int[] centralPowersInfantryRare = {GERMAN_LATE_ID
    };

    static final int[] centralPowersSea = {WARSHIP_ID
    };

    static final int[] centralPowersArt = {
            ART_FIELD_ID,
            ART_HOWITZER_ID,
            MACHINE_GUN_ID,
    };
    static final int[] centralPowersCav = {GERMAN_CAV_ID
    };

    /**
     * Reads the sprite stats once at construction, so a later change to what GameJP returns does
     * not reach an existing instance.
     */
    public SandboxUnitListGreatWar() {
        unitSpriteStats = GameJP.getUnitSpriteStatsThisGame();
    }

    /**
     * Any country other than 1 gets the Entente order, so values beyond 0 and 1 behave like 0
     * here.
     */
    @Override
    public int[] getUnitOrder(int country) {
        int[] unitOrderChosen = unitOrderEntente;
        if (country == 0) {
            unitOrderChosen = unitOrderEntente;
        } else if (country == 1) {
            unitOrderChosen = unitOrderCentralPowers;
        }
        return unitOrderChosen;
    }

    /**
     * Linear search of the side's order returning the first matching index, or -1 when the ID is
     * absent; e.g. GERMAN_CAV_ID gives 2 for country 1 and -1 for country 0.
     */
    @Override
    public int unitIDToBoxID(int unitID, int country) {
        for (int i = 0; i < getUnitOrder(country).length; i++) {
            if (getUnitOrder(country)[i] == unitID) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ImageButton.ImageButtonStyle getCountryButtonStyle(int country) {
        //defaults to (and uses) Entente style
        ImageButton.ImageButtonStyle imageButtonStyle = AssetsGreatWar.imageButtonEntenteStyle;
        // Only country 1 switches to the Central Powers style; every other value keeps the Entente
        // style.
        if (country == 1) {
            imageButtonStyle = AssetsGreatWar.imageButtonCentralPowerStyle;
        }
        return imageButtonStyle;

    }

    /**
     * Rebuilds unitsInEachBox as a list of box indices, where repeats mean several units of one
     * type, in three passes: warships up to about a quarter of the budget, a ratio-driven mix
     * under the combined unit limit, then common infantry to fill leftover land slots. levelName
     * is not read, and a fresh unseeded Random is made on each call, so results differ between
     * calls.
     */
    @Override
    public void randomizeArmy(ArrayList<Integer> unitsInEachBox,
                              int country,
                              int pointsStart,
                              String levelName,
                              int landUnitLimit,
                              int seaUnitLimit) {

        // The counters below start at zero, which matches only an empty list; the ratio checks
        // also divide by the list size, so stale entries would skew them.
        unitsInEachBox.clear();
        int numArt = 0;
        int numInfCommon = 0;
        int numInfRare = 0;
        int numCav = 0;
        int numLand = 0;
        int numSea = 0;
        int pointsLeft = pointsStart;

        // Set when one request cannot be afforded; it ends the current pass.
        boolean lowOnPoints = false;
        Random rand = new Random();

        int[] ENTENTE_INFANTRY_COMMON = ententeInfantryCommon;
        int[] ENTENTE_INFANTRY_RARE = ententeInfantryRare;
        int[] ENTENTE_SEA = ententeSea;
        int[] ENTENTE_ART = ententeArt;
        int[] ENTENTE_CAV = ententeCav;

        int[] CENTRAL_POWERS_INFANTRY_COMMON = centralPowersInfantryCommon;
        int[] CENTRAL_POWERS_INFANTRY_RARE = centralPowersInfantryRare;
        int[] CENTRAL_POWERS_SEA = centralPowersSea;
        int[] CENTRAL_POWERS_ART = centralPowersArt;
        int[] CENTRAL_POWERS_CAV = centralPowersCav;

        int[] INFANTRY_COMMON = ENTENTE_INFANTRY_COMMON;
        int[] INFANTRY_RARE = ENTENTE_INFANTRY_RARE;
        int[] SEA_ = ENTENTE_SEA;
        int[] ART_ = ENTENTE_ART;
        int[] CAV_ = ENTENTE_CAV;

        // Only country 0 takes the Entente pools; any other value takes the Central Powers pools.
        if (country == 0) {
            INFANTRY_COMMON = ENTENTE_INFANTRY_COMMON;
            INFANTRY_RARE = ENTENTE_INFANTRY_RARE;
            SEA_ = ENTENTE_SEA;
            ART_ = ENTENTE_ART;
            CAV_ = ENTENTE_CAV;
        } else {
            INFANTRY_COMMON = CENTRAL_POWERS_INFANTRY_COMMON;
            INFANTRY_RARE = CENTRAL_POWERS_INFANTRY_RARE;
            SEA_ = CENTRAL_POWERS_SEA;
            ART_ = CENTRAL_POWERS_ART;
            CAV_ = CENTRAL_POWERS_CAV;
        }


        // Use some points on sea units

        while (unitsInEachBox.size() < seaUnitLimit && !lowOnPoints &&
                pointsStart - pointsLeft < pointsStart * shipRatio) {
            // The size check here counts only sea units, because the list was cleared and this
            // pass adds nothing else.
            int selectInt = rand.nextInt(SEA_.length);
            int unitIDchosen = SEA_[selectInt];
            int unitBoxChosen = unitIDToBoxID(unitIDchosen, country);

            int pointsLeftAfterAdd = randArmyRequestUnitAdd(unitsInEachBox,
                    unitBoxChosen, pointsLeft, country);

            // randArmyRequestUnitAdd returns pointsLeft unchanged when the unit is unaffordable;
            // since every cost is positive, a smaller value is the only sign that a unit was
            // added.
            if (pointsLeftAfterAdd < pointsLeft) {
                pointsLeft = pointsLeftAfterAdd;
                numSea++;
            } else {
                lowOnPoints = true;
            }
        }

        // Use rest of points on other units
        while (unitsInEachBox.size() < landUnitLimit + seaUnitLimit && !lowOnPoints) {
            // Sea picks resume only once the land limit is full; otherwise the branches run in
            // priority order artillery, cavalry, rare infantry, common infantry, each re-evaluated
            // on every loop.
            if (numLand >= landUnitLimit && numSea < seaUnitLimit) {
                // Use some points on sea units
                int selectInt = rand.nextInt(SEA_.length);
                int unitIDchosen = SEA_[selectInt];
                int unitBoxChosen = unitIDToBoxID(unitIDchosen, country);

                int pointsLeftAfterAdd = randArmyRequestUnitAdd(unitsInEachBox,
                        unitBoxChosen, pointsLeft, country);

                if (pointsLeftAfterAdd < pointsLeft) {
                    pointsLeft = pointsLeftAfterAdd;
                    numSea++;
                } else {
                    lowOnPoints = true;
                }

            } else if (percentOfArmyIsThisMainType(unitsInEachBox, numArt) < artRatio) {
                //ART
                int selectInt = rand.nextInt(ART_.length);
                // Trace after one warship: artillery share 0/1 picks artillery; then 1/2 is too
                // high and cavalry 0/2 picks cavalry; at 3 units neither share is low and
                // numInfRare 0 is not below 0 * 0.35, so common infantry comes next, then rare
                // once a common exists.
                int unitIDchosen = ART_[selectInt];
                int unitBoxChosen = unitIDToBoxID(unitIDchosen, country);

                int pointsLeftAfterAdd = randArmyRequestUnitAdd(unitsInEachBox,
                        unitBoxChosen, pointsLeft, country);

                if (pointsLeftAfterAdd < pointsLeft) {
                    pointsLeft = pointsLeftAfterAdd;
                    numArt++;
                    numLand++;
                } else {
                    // Any failure ends this pass even when a cheaper type would fit, e.g. 200
                    // points left fails a 300-point field gun although early infantry costs 125;
                    // the third pass can still spend such leftovers on land slots.
                    lowOnPoints = true;
                }
            } else if (percentOfArmyIsThisMainType(unitsInEachBox, numCav) < cavRatio) {
                //CAV
                int selectInt = rand.nextInt(CAV_.length);
                int unitIDchosen = CAV_[selectInt];
                int unitBoxChosen = unitIDToBoxID(unitIDchosen, country);

                int pointsLeftAfterAdd = randArmyRequestUnitAdd(unitsInEachBox,
                        unitBoxChosen, pointsLeft, country);

                if (pointsLeftAfterAdd < pointsLeft) {
                    pointsLeft = pointsLeftAfterAdd;
                    numCav++;
                    numLand++;
                } else {
                    lowOnPoints = true;
                }
            } else if (numInfRare < numInfCommon * infantryRareRatio) {
                //INF RARE
                int selectInt = rand.nextInt(INFANTRY_RARE.length);
                int unitIDchosen = INFANTRY_RARE[selectInt];
                int unitBoxChosen = unitIDToBoxID(unitIDchosen, country);

                int pointsLeftAfterAdd = randArmyRequestUnitAdd(unitsInEachBox,
                        unitBoxChosen, pointsLeft, country);

                if (pointsLeftAfterAdd < pointsLeft) {
                    pointsLeft = pointsLeftAfterAdd;
                    numInfRare++;
                    numLand++;
                } else {
                    lowOnPoints = true;
                }
            } else {
                //INF COMMON
                int selectInt = rand.nextInt(INFANTRY_COMMON.length);
                int unitIDchosen = INFANTRY_COMMON[selectInt];
                int unitBoxChosen = unitIDToBoxID(unitIDchosen, country);

                int pointsLeftAfterAdd = randArmyRequestUnitAdd(unitsInEachBox,
                        unitBoxChosen, pointsLeft, country);

                if (pointsLeftAfterAdd < pointsLeft) {
                    pointsLeft = pointsLeftAfterAdd;
                    numInfCommon++;
                    numLand++;
                } else {
                    lowOnPoints = true;
                }
            }
        }


        //Use rest of points on either sea and land infantry
        lowOnPoints = false;
        // Third pass: lowOnPoints is reset, and the loop buys common infantry one per iteration
        // until numLand reaches landUnitLimit or the next one is unaffordable; the combined unit
        // limit is not checked here.
        while (!lowOnPoints) {
            if (numLand < landUnitLimit) {
                if (numLand >= landUnitLimit && numSea < seaUnitLimit) {
                    int selectInt = rand.nextInt(SEA_.length);
                    int unitIDchosen = SEA_[selectInt];
                    int unitBoxChosen = unitIDToBoxID(unitIDchosen, country);

                    int pointsLeftAfterAdd = randArmyRequestUnitAdd(unitsInEachBox,
                            unitBoxChosen, pointsLeft, country);

                    if (pointsLeftAfterAdd < pointsLeft) {
                        pointsLeft = pointsLeftAfterAdd;
                        numSea++;
                    } else {
                        lowOnPoints = true;
                    }
                } else if (numLand < landUnitLimit) {
                    //INF COMMON, until the land unit limit is reached
                    int selectInt = rand.nextInt(INFANTRY_COMMON.length);
                    int unitIDchosen = INFANTRY_COMMON[selectInt];
                    int unitBoxChosen = unitIDToBoxID(unitIDchosen, country);

                    int pointsLeftAfterAdd = randArmyRequestUnitAdd(unitsInEachBox,
                            unitBoxChosen, pointsLeft, country);

                    if (pointsLeftAfterAdd < pointsLeft) {
                        pointsLeft = pointsLeftAfterAdd;
                        numInfCommon++;
                        numLand++;
                    } else {
                        lowOnPoints = true;
                    }
                } else {
                    lowOnPoints = true;
                }
            } else {
                lowOnPoints = true;
            }
            // Logged on every iteration, including the last one that ends the loop.
            GameJP.Log("pointsLeft: " + pointsLeft);
            GameJP.Log("units: " + unitsInEachBox.size());
        }
    }

    /**
     * Returns the first animation frame for soldiers, cavalry and ships, and static sprites for
     * guns. Countries other than 0 and 1 get the Austrian infantry frame without reading any order
     * array. For 0 and 1, boxID must lie within that side's order array, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Sprite getUnitImage(int boxID, int country) {
        if (country == 0) {
            int unitBoxChosenID = getUnitOrder(country)[boxID];

            switch (unitBoxChosenID) {
                case ART_HOWITZER_ID:
                    return AssetsGreatWar.artilleryPieceHowitzer;
                case ART_FIELD_ID:
                    return AssetsGreatWar.artilleryPieceField;
                case MACHINE_GUN_ID:
                    return AssetsGreatWar.machineGunPiece;
                case BRITISH_CAV_ID:
                    return AssetsGreatWar.britishCavalry.getKeyFrame(0, 0);
                case WARSHIP_ID:
                    return Assets.ship.getKeyFrame(0, 0);
                case BRITISH_EARLY_ID:
                    return AssetsGreatWar.britishInfantryVeteran.getKeyFrame(0, 0);
                case BRITISH_LATE_ID:
                    return AssetsGreatWar.britishInfantry.getKeyFrame(0, 0);
                case FRENCH_EARLY_ID:
                    return AssetsGreatWar.frenchInfantry.getKeyFrame(0, 0);
                default:
                    return AssetsGreatWar.frenchInfantry.getKeyFrame(0, 0);
            }
        } else if (country == 1) {
            int unitBoxChosenID = getUnitOrder(country)[boxID];

            switch (unitBoxChosenID) {
                case ART_HOWITZER_ID:
                    return AssetsGreatWar.artilleryPieceHowitzer;
                case ART_FIELD_ID:
                    return AssetsGreatWar.artilleryPieceField;
                case MACHINE_GUN_ID:
                    return AssetsGreatWar.machineGunPiece;
                case GERMAN_CAV_ID:
                    return AssetsGreatWar.germanCavalry.getKeyFrame(0, 0);
                case WARSHIP_ID:
                    return Assets.ship.getKeyFrame(0, 0);
                case GERMAN_EARLY_ID:
                    return AssetsGreatWar.germanVeteranInfantry.getKeyFrame(0, 0);
                case GERMAN_LATE_ID:
                    return AssetsGreatWar.germanVeteranInfantry.getKeyFrame(0, 0);
                default:
                    return AssetsGreatWar.austrianVeteranInfantry.getKeyFrame(0, 0);
            }
        } else {
            return AssetsGreatWar.austrianVeteranInfantry.getKeyFrame(0, 0);
        }
    }

    /**
     * Display scale by kind: guns 3, the warship 2.8, and every infantry and cavalry ID falls to
     * the default 5.
     */
    @Override
    public float getUnitInBoxScale(int boxID, int country) {
        int unitBoxChosenID = getUnitOrder(country)[boxID];

        float INF_SCALE = 5.0f;
        float ART_SCALE = 3f, SHIP_SCALE = 2.8f;

        switch (unitBoxChosenID) {
            case ART_HOWITZER_ID:
                return ART_SCALE;
            case ART_FIELD_ID:
                return ART_SCALE;
            case MACHINE_GUN_ID:
                return ART_SCALE;
            case WARSHIP_ID:
                return SHIP_SCALE;
            default:
                return INF_SCALE;
        }
    }

    /**
     * Only infantry IDs reach the default musket sprite; cavalry, guns and the warship all get the
     * no-weapon sprite.
     */
    @Override
    public Sprite getUnitWeaponSprite(int boxID, int country) {
        int unitBoxChosenID = getUnitOrder(country)[boxID];

        switch (unitBoxChosenID) {
            case BRITISH_CAV_ID:
                return AssetsGreatWar.infantryNoWeapon;
            case GERMAN_CAV_ID:
                return AssetsGreatWar.infantryNoWeapon;
            case ART_HOWITZER_ID:
                return AssetsGreatWar.infantryNoWeapon;
            case ART_FIELD_ID:
                return AssetsGreatWar.infantryNoWeapon;
            case WARSHIP_ID:
                return AssetsGreatWar.infantryNoWeapon;
            case MACHINE_GUN_ID:
                return AssetsGreatWar.infantryNoWeapon;
            default:
                return AssetsGreatWar.infantryMusket;
        }
    }

    /**
     * Cost is base plus nation extra: box 1 of country 0 is BRITISH_LATE_ID, 150 + 25 = 175; box 7
     * of country 0 is the warship at 500. Resulting costs are early infantry 125, late infantry
     * and cavalry 175, machine gun 250, field gun 300, howitzer 350, warship 500.
     */
    @Override
    public int getUnitPoints(int boxID, int country) {
        int unitBoxChosenID = getUnitOrder(country)[boxID];
        int POINTS;

        // Get Base Points
        switch (unitBoxChosenID) {
            case BRITISH_CAV_ID:
                POINTS = CAV_POINTS;
                break;
            case GERMAN_CAV_ID:
                POINTS = CAV_POINTS;
                break;

            case BRITISH_EARLY_ID:
                POINTS = EARLY_POINTS;
                break;
            case BRITISH_LATE_ID:
                POINTS = LATE_POINTS;
                break;
            case GERMAN_EARLY_ID:
                POINTS = EARLY_POINTS;
                break;
            case GERMAN_LATE_ID:
                POINTS = LATE_POINTS;
                break;
            case FRENCH_EARLY_ID:
                POINTS = EARLY_POINTS;
                break;

            case WARSHIP_ID:
                POINTS = WARSHIP_POINTS;
                break;
            case ART_HOWITZER_ID:
                POINTS = ART_HOWITZER_POINTS;
                break;
            case ART_FIELD_ID:
                POINTS = ART_FIELD_POINTS;
                break;
            case MACHINE_GUN_ID:
                POINTS = MACHINE_GUN_POINTS;
                break;
            default:
                POINTS = EARLY_POINTS;
                break;
        }

        // Get Extra Points
        switch (unitBoxChosenID) {
            // Guns and the warship have no case here, so they keep their base cost.
            case BRITISH_CAV_ID:
                POINTS += BRITISH_EXTRA_POINTS;
                break;
            case GERMAN_CAV_ID:
                POINTS += GERMAN_EXTRA_POINTS;
                break;
            case BRITISH_EARLY_ID:
                POINTS += BRITISH_EXTRA_POINTS;
                break;
            case BRITISH_LATE_ID:
                POINTS += BRITISH_EXTRA_POINTS;
                break;
            case GERMAN_EARLY_ID:
                POINTS += GERMAN_EXTRA_POINTS;
                break;
            case GERMAN_LATE_ID:
                POINTS += GERMAN_EXTRA_POINTS;
                break;
            case FRENCH_EARLY_ID:
                POINTS += FRENCH_EXTRA_POINTS;
                break;
        }
        return POINTS;
    }

    /**
     * Maps a box to the numeric unit type passed unchanged to Unit.createUnit; all early infantry
     * IDs share one code, all late ones another, and both cavalry IDs a third; an ID with no case
     * keeps 0.
     */
    @Override
    public int getTypeFromSandboxID(int sandBoxIDChosen, int country) {
        int unitBoxChosenID = getUnitOrder(country)[sandBoxIDChosen];
        int typeChosen = 0;
        switch (unitBoxChosenID) {
            case ART_HOWITZER_ID:
                typeChosen = 5;
                break;
            case ART_FIELD_ID:
                typeChosen = 6;
                break;
            case MACHINE_GUN_ID:
                typeChosen = 11;
                break;
            case BRITISH_CAV_ID:
                typeChosen = 4;
                break;
            case GERMAN_CAV_ID:
                typeChosen = 4;
                break;
            case WARSHIP_ID:
                typeChosen = 7;
                break;
            case BRITISH_EARLY_ID:
                typeChosen = 1;
                break;
            case BRITISH_LATE_ID:
                typeChosen = 2;
                break;
            case GERMAN_EARLY_ID:
                typeChosen = 1;
                break;
            case GERMAN_LATE_ID:
                typeChosen = 2;
                break;
            case FRENCH_EARLY_ID:
                typeChosen = 1;
                break;
        }
        return typeChosen;
    }

    /**
     * Name and type are both derived from the same box and country, then passed with the stored
     * sprite stats to Unit.createUnit, which receives the target list and position.
     */
    @Override
    public void createUnit(GameState gameState, int sandBoxIDChosenCreate, List<Unit> unitsCreate,
                           int newUnitPosX, int newUnitPosY, int sandboxCountryCreate) {
        String newUnitName = getUnitName(sandBoxIDChosenCreate, sandboxCountryCreate);
        int typeChosenCreate = getTypeFromSandboxID(sandBoxIDChosenCreate, sandboxCountryCreate);

        Unit.createUnit(gameState, unitSpriteStats, newUnitName, typeChosenCreate, unitsCreate,
                newUnitPosX, newUnitPosY, sandboxCountryCreate);
    }

    /**
     * No unit in this roster is a skirmisher, whatever the box.
     */
    @Override
    public boolean isSkirmisher(int sandBoxIDChosen, int country) {
        return false;
    }

    /**
     * True only for the warship box, which is box 7 for country 0 and box 6 for country 1.
     */
    @Override
    public boolean isSeaUnit(int sandBoxIDChosen, int country) {

        int unitBoxChosenID = getUnitOrder(country)[sandBoxIDChosen];
        boolean isSeaUnit = false;
        switch (unitBoxChosenID) {
            case WARSHIP_ID:
                isSeaUnit = true;
                break;
        }
        return isSeaUnit;
    }

    /**
     * Gives the nation word: infantry and cavalry IDs carry their own nation, while shared guns
     * and the warship are "British" for country 0 and "German" for any other value.
     */
    @Override
    public String getUnitName(int sandBoxIDChosenUnitName, int country) {
        int unitBoxChosenID = getUnitOrder(country)[sandBoxIDChosenUnitName];
        String unitNameChosen;

        switch (unitBoxChosenID) {
            case BRITISH_CAV_ID:
                unitNameChosen = "British";
                break;
            case GERMAN_CAV_ID:
                unitNameChosen = "German";
                break;

            case ART_HOWITZER_ID:
                if (country == 0) {
                    unitNameChosen = "British";
                } else {
                    unitNameChosen = "German";
                }
                break;
            case ART_FIELD_ID:
                if (country == 0) {
                    unitNameChosen = "British";
                } else {
                    unitNameChosen = "German";
                }
                break;
            case MACHINE_GUN_ID:
                if (country == 0) {
                    unitNameChosen = "British";
                } else {
                    unitNameChosen = "German";
                }
                break;
            case WARSHIP_ID:
                if (country == 0) {
                    unitNameChosen = "British";
                } else {
                    unitNameChosen = "German";
                }
                break;

            case BRITISH_EARLY_ID:
                unitNameChosen = "British";
                break;
            case BRITISH_LATE_ID:
                unitNameChosen = "British";
                break;
            case GERMAN_EARLY_ID:
                unitNameChosen = "German";
                break;
            case GERMAN_LATE_ID:
                unitNameChosen = "German";
                break;
            case FRENCH_EARLY_ID:
                unitNameChosen = "French";
                break;
            default:
                unitNameChosen = "Cavalry";
                break;
        }
        return unitNameChosen;
    }

    /**
     * Gives the unit-kind suffix; the warship has no case and returns an empty string, and French
     * infantry shares "Green Infantry" with the early British and German IDs.
     */
    @Override
    public String getUnitAppendageName(int sandBoxIDChosenUnitName, int country) {
        int unitIDchosen = getUnitOrder(country)[sandBoxIDChosenUnitName];
        String appendName = "";
        switch (unitIDchosen) {
            case BRITISH_EARLY_ID:
                appendName = "Green Infantry";
                break;
            case BRITISH_LATE_ID:
                appendName = "Veteran Infantry";
                break;
            case BRITISH_CAV_ID:
                appendName = "Cavalry";
                break;
            case ART_HOWITZER_ID:
                appendName = "Howitzer Artillery";
                break;
            case ART_FIELD_ID:
                appendName = "Field Artillery";
                break;
            case MACHINE_GUN_ID:
                appendName = "Machine Gun";
                break;

            case GERMAN_EARLY_ID:
                appendName = "Green Infantry";
                break;
            case GERMAN_LATE_ID:
                appendName = "Veteran Infantry";
                break;
            case GERMAN_CAV_ID:
                appendName = "Cavalry";
                break;

            case FRENCH_EARLY_ID:
                appendName = "Green Infantry";
                break;
        }
        return appendName;
    }

    /**
     * The empty check keeps the first land pick as artillery: without it, 0f / 0 is NaN, NaN <
     * artRatio is false, and the pick would fall through to later branches.
     */
    float percentOfArmyIsThisMainType(ArrayList<Integer> unitsInEachBox, int numOfThisMainType) {
        if (unitsInEachBox.size() == 0) {
            return 0;
        } else {
            return (float) numOfThisMainType / unitsInEachBox.size();
        }
    }

    //Returns pointsLeft
    @Override
    public int randArmyRequestUnitAdd(ArrayList<Integer> unitsInEachBox, int boxIDrequested,
                                      int pointsLeft, int country) {

        // An exact fit is allowed: with 125 left an early infantry is added and 0 is returned;
        // with 124 left the list is untouched and 124 comes back.
        int pointsRequested = getUnitPoints(boxIDrequested, country);
        if (pointsLeft - pointsRequested >= 0) {
            pointsLeft -= pointsRequested;
            unitsInEachBox.add(boxIDrequested);
        }
        return pointsLeft;
    }
}
