/*
 * Tallies each country's lost units, split into killed, missing and surrendered and by unit main
 * type, and turns every loss into victory points credited to that country's enemies in
 * EndBattleStats. addup walks every unit in the level and passes its casualty figures to three add
 * methods. Each add method bumps the matching per-type array and calls addVictoryCasualtyPoints
 * with a per-type weight. The getters read the arrays back for one type or summed over all types.
 * reset, which the constructor calls, sizes every array to the current country count. Running
 * addup again without reset adds every unit's losses a second time, and the EndBattleStats points,
 * which reset does not touch, grow either way.
 */
package com.brarorio.pixelsoldiers.logic.endgame.endstats;

import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

public class CasualtyNumbers {
    EndBattleStats endBattleStats;

    /**
     * Every array here and below is indexed by country id, with a length equal to
     * CountryXml.getNumCountries() when reset last ran.
     */
    private int[] casualtiesInfantry; //record all countries' casualties.
    private int[] casualtiesCavalry;
    private int[] casualtiesArtillery;
    private int[] casualtiesShips;
    private int[] casualtiesAir;
    private int[] casualtiesHq;
    private int[] casualtiesTank;

    private int[] surrenderedInfantry; //record all countries' surrendered units
    private int[] surrenderedCavalry;
    private int[] surrenderedArtillery;
    private int[] surrenderedShips;
    private int[] surrenderedAir;
    private int[] surrenderedHq;
    private int[] surrenderedTank;

    private int[] missingInfantry; //record all countries' missing units
    private int[] missingCavalry;
    private int[] missingArtillery;
    private int[] missingShips;
    private int[] missingAir;
    private int[] missingHq;
    private int[] missingTank;
    /**
     * Set once any ship loss of any kind is recorded, and cleared only by reset.
     */
    boolean isShipLosses;

    CasualtyNumbers(EndBattleStats endBattleStats) {
        this.endBattleStats = endBattleStats;
        reset();
    }

    public void reset() {
        // The country count is read once per reset, so countries added afterwards have no slot
        // until reset runs again.
        int numCountries = CountryXml.getNumCountries();
        casualtiesInfantry = new int[numCountries];
        casualtiesCavalry = new int[numCountries];
        casualtiesArtillery = new int[numCountries];
        casualtiesShips = new int[numCountries];
        casualtiesAir = new int[numCountries];
        casualtiesHq = new int[numCountries];
        casualtiesTank = new int[numCountries];

        surrenderedInfantry = new int[numCountries];
        surrenderedCavalry = new int[numCountries];
        surrenderedArtillery = new int[numCountries];
        surrenderedShips = new int[numCountries];
        surrenderedAir = new int[numCountries];
        surrenderedHq = new int[numCountries];
        surrenderedTank = new int[numCountries];

        missingInfantry = new int[numCountries];
        missingCavalry = new int[numCountries];
        missingArtillery = new int[numCountries];
        missingShips = new int[numCountries];
        missingAir = new int[numCountries];
        missingHq = new int[numCountries];
        missingTank = new int[numCountries];
        isShipLosses = false;
    }

    /**
     * Sum of the three loss kinds for one type; a type code none of the getters recognise
     * contributes 0 from each.
     */
    public int getCasultiesMissingSurrendered(int country, int unitMainType) {
        return getCasualties(country, unitMainType) + getMissing(country, unitMainType) + getSurrendered(country, unitMainType);
    }

    public int getCasultiesMissingSurrenderedTotal(int country) {
        return getCasualties(country) + getMissing(country) + getSurrendered(country);
    }

    // unit main types: 0 infantry, 1 cavalry, 2 artillery, 3 ship, 5 air, 6 tank, 7 hq
    public int getCasualties(int country, int unitMainType) {
        // Type codes 4 and any others not listed fall through to 0. The country must lie within
        // the array bounds set by reset.
        if (unitMainType == 0) {
            return casualtiesInfantry[country];
        } else if (unitMainType == 2) {
            return casualtiesArtillery[country];
        } else if (unitMainType == 1) {
            return casualtiesCavalry[country];
        } else if (unitMainType == 3) {
            return casualtiesShips[country];
        } else if (unitMainType == 5) {
            return casualtiesAir[country];
        } else if (unitMainType == 7) {
            return casualtiesHq[country];
        } else if (unitMainType == 6) {
            return casualtiesTank[country];
        }
        return 0;
    }

    private int getMissing(int country, int unitMainType) {
        if (unitMainType == 0) {
            return missingInfantry[country];
        } else if (unitMainType == 2) {
            return missingArtillery[country];
        } else if (unitMainType == 1) {
            return missingCavalry[country];
        } else if (unitMainType == 3) {
            return missingShips[country];
        } else if (unitMainType == 5) {
            return missingAir[country];
        } else if (unitMainType == 7) {
            return missingHq[country];
        } else if (unitMainType == 6) {
            return missingTank[country];
        }
        return 0;
    }

    private int getSurrendered(int country, int unitMainType) {
        if (unitMainType == 0) {
            return surrenderedInfantry[country];
        } else if (unitMainType == 2) {
            return surrenderedArtillery[country];
        } else if (unitMainType == 1) {
            return surrenderedCavalry[country];
        } else if (unitMainType == 3) {
            return surrenderedShips[country];
        } else if (unitMainType == 5) {
            return surrenderedAir[country];
        } else if (unitMainType == 7) {
            return surrenderedHq[country];
        } else if (unitMainType == 6) {
            return surrenderedTank[country];
        }
        return 0;
    }

    /**
     * Total over all seven types, used by getCasultiesMissingSurrenderedTotal.
     */
    private int getCasualties(int country) {
        return casualtiesInfantry[country] + casualtiesArtillery[country] + casualtiesCavalry[country] + casualtiesShips[country]
                + casualtiesAir[country] + casualtiesTank[country] + casualtiesHq[country];
    }

    private int getMissing(int country) {
        return missingInfantry[country] + missingArtillery[country] + missingCavalry[country] + missingShips[country]
                + missingAir[country] + missingTank[country] + missingHq[country];
    }

    private int getSurrendered(int country) {
        return surrenderedInfantry[country] + surrenderedArtillery[country] + surrenderedCavalry[country] + surrenderedShips[country]
                + surrenderedAir[country] + surrenderedTank[country] + surrenderedHq[country];
    }

    /**
     * Each lost unit member is weighted by type before being credited to enemies: infantry 1,
     * cavalry 2, artillery 3, tank 4, air 5, hq 6. Example: 10 cavalry casualties add 20 points to
     * every enemy of that country. Unknown type codes record nothing.
     */
    private void addCasualties(int numCasualties, int country, int unitMainType, boolean shipDestroyed) {

        switch (unitMainType) {
            case 0:
                casualtiesInfantry[country] += numCasualties;
                addVictoryCasualtyPoints(numCasualties, country);
                break;
            case 1:
                casualtiesCavalry[country] += numCasualties;
                addVictoryCasualtyPoints(numCasualties * 2, country);
                break;
            case 2:
                casualtiesArtillery[country] += numCasualties;
                addVictoryCasualtyPoints(numCasualties * 3, country);
                break;
            case 6:
                casualtiesTank[country] += numCasualties;
                addVictoryCasualtyPoints(numCasualties * 4, country);
                break;
            case 7:
                casualtiesHq[country] += numCasualties;
                addVictoryCasualtyPoints(numCasualties * 6, country);
                break;
            case 5:
                casualtiesAir[country] += numCasualties;
                addVictoryCasualtyPoints(numCasualties * 5, country);
                break;
            case 3:
                // A ship unit counts as one ship however many crew it lost, but its points scale
                // with crew casualties times 500. Example: a destroyed ship with 3 casualties adds
                // 1 ship and 1500 points. Unlike missing and surrendered, a destroyed ship with
                // zero casualties is still counted and sets the flag, adding 0 points. A ship that
                // is not destroyed records nothing here.
                if (shipDestroyed) {
                    casualtiesShips[country] += 1;
                    addVictoryCasualtyPoints(numCasualties * 500, country);
                    isShipLosses = true;
                }

                break;
        }
    }

    private void addMissing(int numMissing, int country, int unitMainType, boolean shipDestroyed) {

        switch (unitMainType) {
            case 0:
                missingInfantry[country] += numMissing;
                addVictoryCasualtyPoints(numMissing, country);
                break;
            case 1:
                missingCavalry[country] += numMissing;
                addVictoryCasualtyPoints(numMissing * 2, country);
                break;
            case 2:
                missingArtillery[country] += numMissing;
                addVictoryCasualtyPoints(numMissing * 3, country);
                break;
            case 6:
                missingTank[country] += numMissing;
                addVictoryCasualtyPoints(numMissing * 4, country);
                break;
            case 7:
                missingHq[country] += numMissing;
                addVictoryCasualtyPoints(numMissing * 6, country);
                break;
            case 5:
                missingAir[country] += numMissing;
                addVictoryCasualtyPoints(numMissing * 5, country);
                break;
            case 3:
                // Requires at least one missing crew member, so a destroyed ship can appear in
                // one, two or all three ship arrays depending on which loss kinds it had.
                if (shipDestroyed && numMissing > 0) {
                    missingShips[country] += 1;
                    addVictoryCasualtyPoints(numMissing * 500, country);
                    isShipLosses = true;
                }

                break;
        }
    }

    private void addSurrendered(int numSurrendered, int country, int unitMainType, boolean shipDestroyed) {

        switch (unitMainType) {
            case 0:
                surrenderedInfantry[country] += numSurrendered;
                addVictoryCasualtyPoints(numSurrendered, country);
                break;
            case 1:
                surrenderedCavalry[country] += numSurrendered;
                addVictoryCasualtyPoints(numSurrendered * 2, country);
                break;
            case 2:
                surrenderedArtillery[country] += numSurrendered;
                addVictoryCasualtyPoints(numSurrendered * 3, country);
                break;
            case 6:
                surrenderedTank[country] += numSurrendered;
                addVictoryCasualtyPoints(numSurrendered * 4, country);
                break;
            case 7:
                surrenderedHq[country] += numSurrendered;
                addVictoryCasualtyPoints(numSurrendered * 6, country);
                break;
            case 5:
                surrenderedAir[country] += numSurrendered;
                addVictoryCasualtyPoints(numSurrendered * 5, country);
                break;
            case 3:
                // Same rule as for missing: the surrendered ship is counted once and weighted at
                // 500 per surrendered crew member.
                if (shipDestroyed && numSurrendered > 0) {
                    surrenderedShips[country] += 1;
                    addVictoryCasualtyPoints(numSurrendered * 500, country);
                    isShipLosses = true;
                }

                break;
        }
    }


    /**
     * Points go to every country that CountryXml treats as an enemy of the losing country under
     * the current sandbox setting, so one loss can credit several countries at once. Each credit
     * also feeds that country's running total through addVictoryTotalPoints.
     */
    private void addVictoryCasualtyPoints(int points, int country) {
        // -1 means the units belong to no country
        if (country != -1) {
            for (int i = 0; i < CountryXml.getNumCountries(); i++) {
                if (CountryXml.isEnemies(country, i, GameMode.getInstance().isSandbox())) {
                    endBattleStats.victoryCasualtyPoints[i] += points;
                    endBattleStats.addVictoryTotalPoints(points, i);
                }
            }
        }
    }

    /**
     * Every unit in the level is visited, whatever its current state. Casualties are classed by
     * the unit's original main type, while missing and surrendered use its current main type, so a
     * unit whose type has changed can have its losses split across two types.
     */
    void addup() {
        Unit unit;
        for (int i = 0; i < endBattleStats.gameState.gameWorld.level.getUnits().size(); i++) { //for any of the units that were actually present
            unit = endBattleStats.gameState.gameWorld.level.getUnits().get(i);

            // The destroyed flag is passed to all three add methods, but only their ship branches
            // read it.
            boolean shipDestroyed = unit.isBeenDestroyed();

            addCasualties(unit.unitCasualtyStats.getCasualties(), unit.getCountry(), unit.getMainTypeOriginal(), shipDestroyed);
            addMissing(unit.unitCasualtyStats.getMissing(), unit.getCountry(), unit.getMainType(), shipDestroyed);
            addSurrendered(unit.unitCasualtyStats.getSurrendered(), unit.getCountry(), unit.getMainType(), shipDestroyed);
        }
    }
}
