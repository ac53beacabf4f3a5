/*
 * Catalogue of the unit traits, each a nested subclass of TraitSuper with its own ID constant and
 * database key. getListOfTraits builds one fresh instance of every trait, so callers can look a
 * trait up by ID or key. Only the rail-only trait changes the unit in its attach hook; the other
 * hooks do nothing, so those traits act only through code that checks for them.
 */
package com.brarorio.pixelsoldiers.reference.traits;

import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;

public class UnitTrait {
    /**
     * Public and not final, so it holds 0 until something assigns it; no trait here uses 0 as its
     * ID.
     */
    public static int NONE;

    /**
     * Returns a new list on each call, so callers may change it without affecting later calls. It
     * holds twelve traits in the order added here, not sorted by ID. The IDs run 1 and then 3 to
     * 13, with no trait using ID 2.
     */
    public ArrayList<TraitSuper> getListOfTraits() {
        ArrayList<TraitSuper> traitList = new ArrayList<TraitSuper>();

        traitList.add(new TraitHighRecovery());
        traitList.add(new TraitShowSmokeWhenDamaged());
        traitList.add(new TraitCanAttackIfLandOnWire());
        traitList.add(new TraitRailOnly());
        traitList.add(new TraitFaceOppositeDirectionWhenFire());
        traitList.add(new TraitHideSmallUnitSprites());
        traitList.add(new TraitCanMoveAndFire());
        traitList.add(new TraitBrigade());
        traitList.add(new TraitLightMove());
        traitList.add(new TraitGarrisonOnly());
        traitList.add(new TraitJungleWarrior());
        traitList.add(new TraitDesertWarrior());

        return traitList;
    }

    /**
     * The attach hook is empty, so adding this trait changes nothing on the unit at that moment.
     */
    public static class TraitHighRecovery extends TraitSuper {
        public static final int ID = 1;

        public TraitHighRecovery() {

            // The key strings differ in case from trait to trait (some start lower case, some
            // upper case). Any lookup against the database must use them exactly as written here.
            super(ID, "highRecovery");
        }

        @Override
        public void justAddedToUnit(Unit unit) {

        }
    }

    public static class TraitShowSmokeWhenDamaged extends TraitSuper {
        public static final int ID = 3;

        public TraitShowSmokeWhenDamaged() {
            super(ID, "showSmokeWhenDamaged");
        }

        @Override
        public void justAddedToUnit(Unit unit) {

        }
    }

    public static class TraitCanAttackIfLandOnWire extends TraitSuper  {
        public static final int ID = 4;

        public TraitCanAttackIfLandOnWire() {
            super(ID, "CanAttackIfLandOnWire");
        }

        @Override
        public void justAddedToUnit(Unit unit) {

        }
    }

    /**
     * This is the only trait whose attach hook acts on the unit.
     */
    public static class TraitRailOnly extends TraitSuper {
        public static final int ID = 5;

        public TraitRailOnly() {
            super(ID, "railOnly");
        }

        @Override
        public void justAddedToUnit(Unit unit) {
            // Switches the unit's movement lists to rail-only mode as soon as the trait is
            // attached, so later move generation for this unit sees the restriction.
            unit.unitMoveLists.unitIsNowRailOnly();
        }
    }

    public static class TraitFaceOppositeDirectionWhenFire extends TraitSuper {
        public static final int ID = 6;

        public TraitFaceOppositeDirectionWhenFire() {
            super(ID, "faceOppositeDirectionWhenFire");
        }

        @Override
        public void justAddedToUnit(Unit unit) {

        }
    }

    public static class TraitHideSmallUnitSprites extends TraitSuper {
        public static final int ID = 7;

        public TraitHideSmallUnitSprites() {
            super(ID, "hideSmallUnitSprites");
        }

        @Override
        public void justAddedToUnit(Unit unit) {

        }
    }

    public static class TraitCanMoveAndFire extends TraitSuper {
        public static final int ID = 8;

        public TraitCanMoveAndFire() {
            super(ID, "canMoveAndFire");
        }

        @Override
        public void justAddedToUnit(Unit unit) {

        }
    }

    public static class TraitBrigade extends TraitSuper {
        public static final int ID = 9;

        public TraitBrigade() {
            super(ID, "brigade");
        }

        @Override
        public void justAddedToUnit(Unit unit) {

        }
    }

    public static class TraitLightMove extends TraitSuper {
        public static final int ID = 10;

        public TraitLightMove() {
            super(ID, "LightMove");
        }

        @Override
        public void justAddedToUnit(Unit unit) {

        }
    }

    public static class TraitGarrisonOnly extends TraitSuper {
        public static final int ID = 11;

        public TraitGarrisonOnly() {
            super(ID, "GarrisonOnly");
        }

        @Override
        public void justAddedToUnit(Unit unit) {

        }
    }

    public static class TraitJungleWarrior extends TraitSuper {
        public static final int ID = 12;

        public TraitJungleWarrior() {
            super(ID, "JungleWarrior");
        }

        @Override
        public void justAddedToUnit(Unit unit) {

        }
    }

    public static class TraitDesertWarrior extends TraitSuper {
        public static final int ID = 13;

        public TraitDesertWarrior() {
            super(ID, "DesertWarrior");
        }

        @Override
        public void justAddedToUnit(Unit unit) {

        }
    }
}
