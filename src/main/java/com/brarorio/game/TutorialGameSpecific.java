/*
 * Chooses tutorial sequences according to which game is running, as reported by
 * GameJP.getPixelSoldiersGame(). Each public method switches on that value, builds a fresh
 * instance of the matching inner tutorial class, and either reads its ORDER_ALL array or forwards
 * the scenario and turn to its getScenarioTurnTutorials. A game value outside the three covered
 * cases falls through, and the caller gets an empty array. Because the inner classes are not
 * static, they can only be created from an instance of this class, as the switch cases do.
 */
package com.brarorio.game;

/**
 * Picks the tutorial order and per-turn tutorials for the current game.
 */
public class TutorialGameSpecific {

  /**
   * Returns the full tutorial ID order for the current game; the arrays are shared fields, so a
   * caller that changes them changes that instance's copy.
   */
  public int[] getOrderAll() {
    // Stays empty when the running game matches none of the switch cases.
    int[] OrderAll = new int[0];

    switch (GameJP.getPixelSoldiersGame()) {
      case bullRunGame:
        TutorialBullrun TBull = new TutorialBullrun();
        OrderAll = TBull.ORDER_ALL;
        break;
      case gettysburgGame:
        TutorialGettysburg TGett = new TutorialGettysburg();
        OrderAll = TGett.ORDER_ALL;
        break;
      case greatWarGame:
        TutorialGreatwar TGreat = new TutorialGreatwar();
        OrderAll = TGreat.ORDER_ALL;
        break;
    }

    return OrderAll;
  }

  /**
   * Returns the tutorial IDs for one scenario and turn of the current game, or whatever the
   * per-game class returns, which can be null for Gettysburg and Great War.
   */
  public int[] getScenarioTurnTutorials(int Scenario, int Turn) {
    int[] ScenarioTutorials = new int[0];


    switch (GameJP.getPixelSoldiersGame()) {
      case bullRunGame:
        TutorialBullrun TBull = new TutorialBullrun();
        ScenarioTutorials = TBull.getScenarioTurnTutorials(Scenario, Turn);
        break;
      case gettysburgGame:
        TutorialGettysburg TGeet = new TutorialGettysburg();
        ScenarioTutorials = TGeet.getScenarioTurnTutorials(Scenario, Turn);
        break;
      case greatWarGame:
        TutorialGreatwar TGreat = new TutorialGreatwar();
        ScenarioTutorials = TGreat.getScenarioTurnTutorials(Scenario, Turn);
        break;
    }

    return ScenarioTutorials;
  }

  /**
   * Per-game contract: given a scenario and turn, return the tutorial IDs to show at that point.
   */
  public interface TutorialGameInterface {
    int[] getScenarioTurnTutorials(int scenario, int turn);
  }

  class TutorialBullrun implements TutorialGameInterface {
    /**
     * Seventeen IDs; every ID handed out by getScenarioTurnTutorials below appears here.
     */
    int[] ORDER_ALL = {2, 6, 17, 18, 9, 10, 8, 5, 11, 3, 7, 13, 16, 15, 4, 12, 14};

    /**
     * Only scenario 1 turns 1 to 5 and turn 1 of scenarios 2 and 3 produce IDs; any other pair
     * returns an empty array. For example, scenario 1 turn 2 yields {6, 10, 17, 18}.
     */
    public int[] getScenarioTurnTutorials(int scenario, int turn) {
      int[] ScenarioTutorials = new int[0];

      if (scenario == 1) {

        if (turn == 1) {
          ScenarioTutorials = new int[]{2, 9};
        }
        if (turn == 2) {
          ScenarioTutorials = new int[]{6, 10, 17, 18};
        }

        if (turn == 3) {
          ScenarioTutorials = new int[]{8, 5, 11};
        }
        if (turn == 4) {
          ScenarioTutorials = new int[]{3, 7, 13};
        }
        if (turn == 5) {
          ScenarioTutorials = new int[]{16, 15, 14};
        }

      } else if (scenario == 2) {
        if (turn == 1) {
          ScenarioTutorials = new int[]{4};
        }
      } else if (scenario == 3) {
        if (turn == 1) {
          ScenarioTutorials = new int[]{12};
        }
      }

      return ScenarioTutorials;
    }

  }

  class TutorialGettysburg implements TutorialGameInterface {
    /**
     * Same order as Bull Run with 19 appended at the end.
     */
    int[] ORDER_ALL = {2, 6, 17, 18, 9, 10, 8, 5, 11, 3, 7, 13, 16, 15, 4, 12, 14, 19};

    public int[] getScenarioTurnTutorials(int scenario, int turn) {
      // Starts at null rather than empty, so a pair with no match, such as scenario 1 turn 6,
      // returns null.
      int[] ScenarioTutorials = null;

      if (scenario == 1) {

        if (turn == 1) {
          ScenarioTutorials = new int[]{2, 9, 4};
        }
        if (turn == 2) {
          ScenarioTutorials = new int[]{6, 10, 17, 18};
        }

        if (turn == 3) {
          ScenarioTutorials = new int[]{8, 5, 11};
        }
        if (turn == 4) {
          ScenarioTutorials = new int[]{3, 7, 13, 19};
        }
        if (turn == 5) {
          ScenarioTutorials = new int[]{16, 15, 14};
        }

      } else if (scenario == 2) {
        if (turn == 1) {
          // Scenario 2 turn 1 returns an empty array, while scenario 2 turn 2 returns null, so
          // callers see two different "no tutorial" results.
          ScenarioTutorials = new int[]{};
        }
      } else if (scenario == 3) {
        if (turn == 1) {
          ScenarioTutorials = new int[]{};
        }
      }

      return ScenarioTutorials;
    }

  }

  class TutorialGreatwar implements TutorialGameInterface {
    /**
     * Adds 21 after 18, drops 13 and 16, and ends with 19.
     */
    int[] ORDER_ALL = {2, 6, 17, 18, 21, 9, 10, 8, 5, 11, 3, 7, 15, 4, 12, 14, 19};

    public int[] getScenarioTurnTutorials(int scenario, int turn) {
      // As in the Gettysburg class, unmatched scenario and turn pairs return null.
      int[] ScenarioTutorials = null;

      if (scenario == 1) {

        if (turn == 1) {
          ScenarioTutorials = new int[]{2, 9, 4, 21};
        }
        if (turn == 2) {
          ScenarioTutorials = new int[]{6, 17, 18};
        }

        if (turn == 3) {
          ScenarioTutorials = new int[]{10, 8, 5, 11};
        }
        if (turn == 4) {
          ScenarioTutorials = new int[]{3, 7};
        }
        if (turn == 5) {
          ScenarioTutorials = new int[]{15, 14};
        }

      } else if (scenario == 2) {
        if (turn == 1) {
          ScenarioTutorials = new int[]{};
        }
      } else if (scenario == 3) {
        if (turn == 1) {
          // Scenario 3 turn 1 is the only Great War case outside scenario 1 that returns IDs.
          ScenarioTutorials = new int[]{12, 19};
        }
      }

      return ScenarioTutorials;
    }

  }
}
