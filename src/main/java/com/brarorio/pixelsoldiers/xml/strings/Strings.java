/*
 * Maps each piece of on-screen text to a lookup key and fetches that text through StringXml.get,
 * so callers ask for a label by method name instead of repeating raw key strings. Nearly every
 * accessor passes one fixed key straight through. That key usually matches the method name, but
 * some differ in case, spacing or punctuation. A few accessors build the key at call time from the
 * value of GameXml.getSettingsKey(), one appends a number after the looked-up text, and three
 * return fixed English text with no lookup at all. The class has no fields, so each result depends
 * only on StringXml, and for the prefixed keys on GameXml, at the moment of the call.
 */
package com.brarorio.pixelsoldiers.xml.strings;

import com.brarorio.pixelsoldiers.xml.game.GameXml;

/**
 * Holds only static methods and no fields, so nothing here needs creating or resetting between
 * lookups.
 */
public class Strings {

    /**
     * Most accessors below that do a lookup call this with their key unchanged, so the way keys
     * are resolved lives in StringXml, not in each accessor.
     */
    public static String get(String textName) {
        return StringXml.get(textName);
    }

    /**
     * Makes exactly the same call as get, so a given key yields the same result from either
     * method; no fallback or extra handling is added here.
     */
    public static String attemptTranslate(String textName) {
        return StringXml.get(textName);
    }

    /**
     * Compares the characters of text with the four letters null, which lets callers tell that
     * word apart from real text. The argument must be a non-null reference, because calling
     * contentEquals on null throws NullPointerException. Matching is exact and case-sensitive:
     * "null" gives true, while "Null", " null" and the empty string all give false.
     */
    public static boolean isNullString(String text) {
        if(text.contentEquals("null")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each text accessor from here on returns the string stored under one key. Where the key
     * differs from the method name, the comment at that method gives the actual key to search for
     * in the string data.
     */
    public static String breachedMsg() {
        return get("breachedMsg");
    }
    public static String breachedExtraMsg() {
        return get("breachedExtraMsg");
    }

    public static String continueButton() {
        return get("continueButton");
    }

    public static String campaign() {
        return get("campaign");
    }
    /**
     * One-line forms behave the same as the multi-line accessors; each passes its key to get
     * unchanged.
     */
    public static String indirectWeapon() { return get("indirectWeapon"); }
    public static String destructiveWeapon() { return get("destructiveWeapon"); }

    /**
     * The fuel message and its button label are separate entries, so changing one never changes
     * the other.
     */
    public static String lowFuelDestroyPlaneMsg() {
        return get("lowFuelDestroyPlaneMsg");
    }
    public static String lowFuelDestroyPlaneBut() {
        return get("lowFuelDestroyPlaneBut");
    }

    public static String sandboxButton() {
        return get("sandboxButton");
    }

    /**
     * The key is passed exactly as written, capital letters included, so the string data entry
     * must use this spelling.
     */
    public static String TotallyDestroyedInMelee() {
        return get("TotallyDestroyedInMelee");
    }
    public static String JollyGood() {
        return get("JollyGood");
    }

    /**
     * The four rank accessors each use a key made of Rank followed by the rank word.
     */
    public static String RankColonel() {
        return get("RankColonel");
    }
    public static String RankBrigadier() {
        return get("RankBrigadier");
    }
    public static String RankGeneral() {
        return get("RankGeneral");
    }
    public static String RankFieldMarshal() {
        return get("RankFieldMarshal");
    }

    public static String ShootingForecast() {
        return get("ShootingForecast");
    }

    public static String NoSave() {
        return get("NoSave");
    }

    public static String NewGame() {
        return get("NewGame");
    }

    public static String SingleBattle() {
        return get("SingleBattle");
    }

    public static String WelcomeLabel() {
        return get("WelcomeLabel");
    }

    public static String SelectYourNation() {
        return get("SelectYourNation");
    }

    public static String CampaignSelect() {
        return get("CampaignSelect");
    }

    public static String SelectButton() {
        return get("SelectButton");
    }

    public static String GetOnGooglePlay() {
        return get("GetOnGooglePlay");
    }

    /**
     * The difficulty level labels use keys made of difficulty plus the level word. This is unlike
     * difficulty() further down, which uses the capitalised key Difficulty.
     */
    public static String difficultyHard() {
        return get("difficultyHard");
    }

    public static String difficultyNormal() {
        return get("difficultyNormal");
    }

    public static String difficultyEasy() {
        return get("difficultyEasy");
    }

    public static String difficultyEasiest() {
        return get("difficultyEasiest");
    }

    public static String difficultySelect() {
        return get("difficultySelect");
    }

    public static String LoadSaveFile() {
        return get("LoadSaveFile");
    }

    public static String TwoPlayerGame() {
        return get("TwoPlayerGame");
    }

    public static String OnePlayerGame() {
        return get("OnePlayerGame");
    }

    public static String CreateYourGame() {
        return get("CreateYourGame");
    }

    public static String Options() {
        return get("Options");
    }

    public static String ArmyPoints() {
        return get("ArmyPoints");
    }

    public static String SwitchPlayers() {
        return get("SwitchPlayers");
    }

    public static String RecommendedTurns() {
        return get("RecommendedTurns");
    }

    public static String FightToTheDeath() {
        return get("FightToTheDeath");
    }

    public static String Turns() {
        return get("Turns");
    }

    public static String Turn() {
        return get("Turn");
    }

    /**
     * Fetches a single short word stored under the key of; this method does no joining of its own,
     * so callers concatenate it where needed.
     */
    public static String of() {
        return get("of");
    }

    public static String Night() {
        return get("Night");
    }

    public static String Daylight() {
        return get("Daylight");
    }

    public static String Fight() {
        return get("Fight");
    }

    public static String Men() {
        return get("Men");
    }

    public static String Move() {
        return get("Move");
    }

    public static String Morale() {
        return get("Morale");
    }

    public static String Accuracy() {
        return get("Accuracy");
    }

    public static String AirToGround() {
        return get("AirToGround");
    }

    public static String Melee() {
        return get("Melee");
    }

    public static String AirToAir() {
        return get("AirToAir");
    }

    /**
     * The method name is mixed case but the key is all capitals, POINTS, so the string data must
     * hold the upper-case spelling.
     */
    public static String Points() {
        return get("POINTS");
    }

    public static String EndTurn() {
        return get("EndTurn");
    }

    public static String Quit() {
        return get("Quit");
    }

    public static String Resume() {
        return get("Resume");
    }

    public static String Tutorials() {
        return get("Tutorials");
    }

    public static String RestartBattle() {
        return get("RestartBattle");
    }

    public static String Ok() {
        return get("Ok");
    }

    public static String Yes() {
        return get("Yes");
    }

    public static String No() {
        return get("No");
    }

    public static String Cancel() {
        return get("Cancel");
    }

    public static String GoBackToSandboxMenu() {
        return get("GoBackToSandboxMenu");
    }

    public static String AllArmiesWillBeCleared() {
        return get("AllArmiesWillBeCleared");
    }

    public static String nextPlayer() {
        return get("nextPlayer");
    }

    public static String unlimitedPoints() {
        return get("unlimitedPoints");
    }

    public static String NoHandicap() {
        return get("NoHandicap");
    }

    public static String HandicapPlayer1() {
        return get("HandicapPlayer1");
    }

    public static String HandicapPlayer2() {
        return get("HandicapPlayer2");
    }

    /**
     * Keys contain digits; By10 and By20 are separate entries, not one entry with a number filled
     * in.
     */
    public static String By10() {
        return get("By10");
    }

    public static String By20() {
        return get("By20");
    }

    public static String LetThemRecover() {
        return get("LetThemRecover");
    }

    public static String LetThemNotRecover() {
        return get("LetThemNotRecover");
    }

    public static String charge() {
        return get("charge");
    }

    public static String Attack() {
        return get("Attack");
    }

    public static String Assault() {
        return get("Assault");
    }

    public static String Steady() {
        return get("Steady");
    }

    public static String Lead() {
        return get("Lead");
    }

    public static String Hold() {
        return get("Hold");
    }

    public static String Next() {
        return get("Next");
    }

    public static String Rush() {
        return get("Rush");
    }

    public static String Rally() {
        return get("Rally");
    }

    public static String Recover() {
        return get("Recover");
    }

    public static String Undo() {
        return get("Undo");
    }

    public static String playerOne() {
        return get("playerOne");
    }

    public static String playerTwo() {
        return get("playerTwo");
    }

    public static String Battalion() {
        return get("Battalion");
    }

    public static String Company() {
        return get("Company");
    }

    /**
     * The method name starts lower case, while the key starts with a capital D.
     */
    public static String difficulty() {
        return get("Difficulty");
    }

    public static String unitSize() {
        return get("unitSize");
    }

    public static String players() {
        return get("players");
    }
    public static String InGameTrenching() {
        return get("InGameTrenching");
    }

    public static String BuyNow() {
        return get("BuyNow");
    }
    public static String NoThanks() {
        return get("NoThanks");
    }

    public static String DLC_Refused() {
        return get("DLC_Refused");
    }

    public static String Range() {
        return get("Range");
    }

    public static String Fuel() {
        return get("Fuel");
    }

    public static String Enabled() {
        return get("Enabled");
    }

    public static String Disabled() {
        return get("Disabled");
    }

    public static String All() {
        return get("All");
    }

    public static String Unlimited() {
        return get("Unlimited");
    }

    public static String Sea() {
        return get("Sea");
    }
    public static String Rail() {
        return get("Rail");
    }
    public static String Air() {
        return get("Air");
    }
    public static String Land() {
        return get("Land");
    }

    public static String onlyAirUnitsInArmyWarning() {
        return get("onlyAirUnitsInArmyWarning");
    }

    public static String NotEnoughPointsRemaining() {
        return get("NotEnoughPointsRemaining");
    }

    public static String ReachedLimitForUnitType() {
        return get("ReachedLimitForUnitType");
    }

    public static String DLC_ThankYouMsg() {
        return get("DLC_ThankYouMsg");
    }

    public static String TapHereForMoreInfo() {
        return get("TapHereForMoreInfo");
    }

    public static String MoraleBoost() {
        return get("MoraleBoost");
    }

    public static String Strength() {
        return get("Strength");
    }

    /**
     * All-capital key, matching the method name exactly.
     */
    public static String MAX() {
        return get("MAX");
    }

    public static String Defence() {
        return get("Defence");
    }

    public static String Artillery() {
        return get("Artillery");
    }

    public static String Tank() {
        return get("Tank");
    }
    public static String ShipsOnly() {
        return get("ShipsOnly");
    }
    public static String TroopShipsOnly() {
        return get("TroopShipsOnly");
    }

    public static String minus() {
        return get("minus");
    }

    /**
     * All-capital key IMPASSABLE, passed unchanged.
     */
    public static String IMPASSABLE() {
        return get("IMPASSABLE");
    }

    public static String MoveThisLeaderToSelectedUnit() {
        return get("MoveThisLeaderToSelectedUnit");
    }

    /**
     * The key includes an exclamation mark, Fire!, so it differs from the method name in both case
     * and punctuation.
     */
    public static String FIRE() {
        return get("Fire!");
    }

    public static String NoPointsRemaining() {
        return get("NoPointsRemaining");
    }

    public static String DisorderRisk() {
        return get("DisorderRisk");
    }

    public static String NextLeader() {
        return get("NextLeader");
    }

    public static String Leader() {
        return get("Leader");
    }

    public static String Previous() {
        return get("Previous");
    }

    public static String startBattle() {
        return get("startBattle");
    }

    public static String EditName() {
        return get("EditName");
    }

    public static String NewFriendlyLeaderResponse() {
        return get("NewFriendlyLeaderResponse");
    }

    public static String NewEnemyLeaderResponse() {
        return get("NewEnemyLeaderResponse");
    }

    public static String Sir() {
        return get("Sir");
    }

    public static String LeaderKilledResponse() {
        return get("LeaderKilledResponse");
    }

    public static String Breaches() {
        return get("Breaches");
    }

    public static String YourNameIs() {
        return get("YourNameIs");
    }

    public static String RestartBattleConfirmation() {
        return get("RestartBattleConfirmation");
    }

    public static String finishDeploymentConfirmation() {
        return get("finishDeploymentConfirmation");
    }

    public static String EndDeploymentButton() {
        return get("EndDeploymentButton");
    }

    public static String quitGameConfirm() {
        return get("quitGameConfirm");
    }

    /**
     * The three sub-texts, numbered 0 to 2, are fetched by separate methods with fixed keys rather
     * than by one indexed method like CountryInfo.
     */
    public static String quitGameConfirmSubText0() {
        return get("quitGameConfirmSubText0");
    }

    public static String quitGameConfirmSubText1() {
        return get("quitGameConfirmSubText1");
    }

    public static String quitGameConfirmSubText2() {
        return get("quitGameConfirmSubText2");
    }

    public static String UnlockBattlesInCampaignMode() {
        return get("UnlockBattlesInCampaignMode");
    }

    public static String sandboxChangeCountryConfirmation() {
        return get("sandboxChangeCountryConfirmation");
    }

    public static String EditNameAsk() {
        return get("EditNameAsk");
    }

    public static String OfCourse() {
        return get("OfCourse");
    }

    public static String RisingStarOfArmy() {
        return get("RisingStarOfArmy");
    }

    public static String WelcomeAskForName() {
        return get("WelcomeAskForName");
    }

    public static String LanguageTranslationInProgress() {
        return get("LanguageTranslationInProgress");
    }

    /**
     * Each victory-condition text has its own fixed key and takes no parameters, unlike
     * VictoryConditionVpToWin further down.
     */
    public static String VictoryConditionFightToTheDeath() {
        return get("VictoryConditionFightToTheDeath");
    }

    public static String VictoryConditionStarAndCasualties() {
        return get("VictoryConditionStarAndCasualties");
    }

    public static String VictoryConditionStarAndDiamonds() {
        return get("VictoryConditionStarAndDiamonds");
    }

    public static String VictoryConditionStarAndDiamondsOneAttacker() {
        return get("VictoryConditionStarAndDiamondsOneAttacker");
    }

    public static String VictoryConditionStarAndDiamondsOneDefender() {
        return get("VictoryConditionStarAndDiamondsOneDefender");
    }
    public static String VictoryConditionStarAndDiamondsTwoDefender() {
        return get("VictoryConditionStarAndDiamondsTwoDefender");
    }
    public static String VictoryConditionStarAndDiamondsTwoAttacker() {
        return get("VictoryConditionStarAndDiamondsTwoAttacker");
    }

    public static String VictoryConditionStarOrAllDiamondsDefender() {
        return get("VictoryConditionStarOrAllDiamondsDefender");
    }

    public static String VictoryConditionStarOrAllDiamondsAttacker() {
        return get("VictoryConditionStarOrAllDiamondsAttacker");
    }

    public static String ReinforcementsHaveArrived() {
        return get("ReinforcementsHaveArrived");
    }

    /**
     * Nation-specific variants use distinct keys with the nation word appended; choosing which
     * variant to show is left to the caller.
     */
    public static String ReinforcementsHaveArrivedFrench() {
        return get("ReinforcementsHaveArrivedFrench");
    }

    public static String ReinforcementsHaveArrivedGerman() {
        return get("ReinforcementsHaveArrivedGerman");
    }

    public static String NotApplicable() {
        return get("NotApplicable");
    }

    public static String ChargeSuccess() {
        return get("ChargeSuccess");
    }

    public static String GameOptionsButton() {
        return get("GameOptionsButton");
    }

    public static String SoundOptionsButton() {
        return get("SoundOptionsButton");
    }

    public static String backButtonText() {
        return get("backButtonText");
    }

    public static String ChangeOptionButtonText() {
        return get("ChangeOptionButtonText");
    }

    /**
     * ON and OFF are all-capital keys, kept distinct from the Enabled and Disabled entries above.
     */
    public static String ON() {
        return get("ON");
    }

    public static String OFF() {
        return get("OFF");
    }

    public static String SimpleFlags() {
        return get("SimpleFlags");
    }

    public static String SFX() {
        return get("SFX");
    }

    public static String Music() {
        return get("Music");
    }

    public static String Ambience() {
        return get("Ambience");
    }

    /**
     * Uses the key RetryButton, not Retry.
     */
    public static String Retry() {
        return get("RetryButton");
    }

    public static String CasualtyReport() {
        return get("CasualtyReport");
    }

    public static String Infantry() {
        return get("Infantry");
    }

    public static String Cavalry() {
        return get("Cavalry");
    }

    public static String Ships() {
        return get("Ships");
    }

    public static String Tanks() {
        return get("Tanks");
    }

    public static String Aircraft() {
        return get("Aircraft");
    }

    public static String Total() {
        return get("Total");
    }

    public static String Experience() {
        return get("Experience");
    }

    public static String JustTransferred() {
        return get("JustTransferred");
    }

    public static String NoBonusTillNextTurn() {
        return get("NoBonusTillNextTurn");
    }

    public static String PleaseWaitForAi() {
        return get("PleaseWaitForAi");
    }

    public static String AiGeneralThinking() {
        return get("AiGeneralThinking");
    }

    public static String FastForwardInstruction() {
        return get("FastForwardInstruction");
    }

    public static String LoadingCampaignBattle() {
        return get("LoadingCampaignBattle");
    }

    public static String LoadingSandboxBattle() {
        return get("LoadingSandboxBattle");
    }

    public static String LoadingStandAloneBattle() {
        return get("LoadingStandAloneBattle");
    }

    public static String DeployYourTroops() {
        return get("DeployYourTroops");
    }

    public static String DeploymentTip() {
        return get("DeploymentTip");
    }

    public static String VictoryConditionNoStarAllDiamonds() {
        return get("VictoryConditionNoStarAllDiamonds");
    }

    /**
     * Builds the key at call time from the settings key returned by GameXml, then CountryInfo,
     * then the decimal form of i. For example, if getSettingsKey() returned P, CountryInfo(3)
     * would look up PCountryInfo3. The prefix is read on every call, so the same i can yield
     * different text after the settings key changes. Negative i is not rejected: -1 produces a key
     * ending in CountryInfo-1.
     */
    public static String CountryInfo(int i) {
        return get(GameXml.getSettingsKey() + "CountryInfo" + i);
    }

    /**
     * Uses the same settings-key prefix as CountryInfo with a fixed suffix, so the greeting
     * returned follows the current settings key.
     */
    public static String GreetingText0() {
        return get(GameXml.getSettingsKey() + "GreetingText0");
    }
    /**
     * Same prefixing as GreetingText0 but with the suffix GreetingText1; the two are separate
     * entries for each prefix.
     */
    public static String GreetingText1() {
        return get(GameXml.getSettingsKey() + "GreetingText1");
    }

    /**
     * Campaign description keys are fixed names with no settings-key prefix, so they resolve the
     * same way whatever GameXml reports.
     */
    public static String campaignDescriptionGreatWarInvasion() {
        return get("campaignDescriptionGreatWarInvasion");
    }

    public static String campaignDescriptionGettysburgGrand() {
        return get("campaignDescriptionGettysburgGrand");
    }

    public static String campaignDescriptionGreatWarRcw() {
        return get("campaignDescriptionGreatWarRcw");
    }

    public static String ChargeWasSuccessful() {
        return get("ChargeWasSuccessful");
    }

    public static String OurLosses() {
        return get("OurLosses");
    }

    public static String FromEnemyFire() {
        return get("FromEnemyFire");
    }

    public static String MeleeLosses() {
        return get("MeleeLosses");
    }

    public static String EnemyLosses() {
        return get("EnemyLosses");
    }

    public static String WeCaptured() {
        return get("WeCaptured");
    }

    public static String forWinningTheFight() {
        return get("forWinningTheFight");
    }

    public static String MediumRangeFire() {
        return get("MediumRangeFire");
    }

    public static String LongRangeFire() {
        return get("LongRangeFire");
    }

    public static String CloseRangeFire() {
        return get("CloseRangeFire");
    }

    public static String Distance() {
        return get("Distance");
    }

    public static String Effect() {
        return get("Effect");
    }


    public static String NewCampaignPrompt() {
        return get("NewCampaignPrompt");
    }

    public static String GameSpeed() {
        return get("GameSpeed");
    }

    public static String Sky() {
        return get("Sky");
    }

    public static String Airfield() {
        return get("Airfield");
    }
    public static String ToBattlefield() {
        return get("ToBattlefield");
    }

    public static String Trench() {
        return get("Trench");
    }

    public static String autoGeneratedArmyHelp() {
        return get("autoGeneratedArmyHelp");
    }

    public static String autoGeneratedArmyHelpWithFilter() {
        return get("autoGeneratedArmyHelpWithFilter");
    }

    /**
     * The key contains spaces, Double Click Option, so it cannot be found by searching for the
     * method name.
     */
    public static String DoubleClickOption() {
        return get("Double Click Option");
    }

    /**
     * The key has a space in it: Restore Purchases.
     */
    public static String RestorePurchases() {
        return get("Restore Purchases");
    }

    /**
     * The key is Auto Cam Speed, which shares little with the method name, so search the string
     * data by this key.
     */
    public static String CamClickOption() {
        return get("Auto Cam Speed");
    }

    public static String Withdraw() {
        return get("Withdraw");
    }

    /**
     * Lower-case method name with the capitalised key Unit.
     */
    public static String unit() {
        return get("Unit");
    }

    public static String CenterCamera() {
        return get("CenterCamera");
    }

    public static String DoNothing() {
        return get("DoNothing");
    }

    public static String VictoryConditionVp0() {
        return get("VictoryConditionVp0");
    }

    public static String VictoryConditionVp1() {
        return get("VictoryConditionVp1");
    }

    /**
     * Appends a space and the decimal value of vp after the translated text, outside the lookup,
     * so the number always comes last whatever the word order of the translation. For vp = 12 the
     * result is the text stored under VictoryConditionVpToWin, then a space, then 12. Zero or
     * negative values are appended as they are, with no check.
     */
    public static String VictoryConditionVpToWin(int vp) {
        return get("VictoryConditionVpToWin") + " " + vp;
    }

    public static String VP() {
        return get("VP");
    }

    public static String NewTrait() {
        return get("NewTrait");
    }

    public static String officer() {
        return get("officer");
    }

    public static String hasBeenPromotedTo() {
        return get("hasBeenPromotedTo");
    }

    public static String hasBeenKilled() {
        return get("hasBeenKilled");
    }

    public static String Victory() {
        return get("Victory");
    }

    public static String DecisiveVictory() {
        return get("DecisiveVictory");
    }

    public static String MajorVictory() {
        return get("MajorVictory");
    }

    public static String MinorVictory() {
        return get("MinorVictory");
    }

    public static String DrawVictory() {
        return get("DrawVictory");
    }

    public static String GoodShow() {
        return get("GoodShow");
    }

    public static String InviteToDrinks() {
        return get("InviteToDrinks");
    }

    public static String ExampleToAll() {
        return get("ExampleToAll");
    }

    public static String NewLeader() {
        return get("NewLeader");
    }

    public static String Upkeep() {
        return get("Upkeep");
    }

    public static String Cost() {
        return get("Cost");
    }

    public static String ChangeNameOptionButtonText() {
        return get("ChangeNameOptionButtonText");
    }

    public static String AboutButton() {
        // The key is About, not AboutButton.
        return get("About");
    }

    public static String Desktop() {
        return get("Desktop");
    }

    public static String Check() {
        return get("Check");
    }

    public static String Credits() {
        return get("Credits");
    }
    /**
     * The key Change Log contains a space.
     */
    public static String ChangeLog() { return get("Change Log"); }

    public static String Allow() {
        return get("Allow");
    }

    public static String Allowed() {
        return get("Allowed");
    }

    public static String DLCLockedContent() {
        return get("DLCLockedContent");
    }

    public static String DLCLockedSandboxDescrip() {
        return get("DLCLockedSandboxDescrip");
    }

    public static String ComingSoon() {
        return get("ComingSoon");
    }

    public static String DLCLockedContentComingSoon() {
        return get("DLCLockedContentComingSoon");
    }

    public static String BetaCampaignWarning() {
        return get("BetaCampaignWarning");
    }

    public static String Fullscreen() {
        return get("Fullscreen");
    }

    /**
     * The key is the phrase Troop Ship Load/Unload, with spaces and a slash, not the method name.
     */
    public static String TroopShipsLoadAndUnload() {
        return get("Troop Ship Load/Unload");
    }

    public static String TapWhenReadyToContinue() {
        return get("TapWhenReadyToContinue");
    }
    /**
     * Keys for these campaign texts use hyphenated prefixes, TGW- and Gettysburg-, and end in
     * Original.
     */
    public static String TgwOriginalCampaignDescription() {
        return get("TGW-CampaignDescriptionOriginal");
    }
    public static String TgwOriginalCampaignName() {
        return get("TGW-CampaignNameOriginal");
    }
    public static String NewExpansionCampaign() {
        return get("NewExpansionCampaign");
    }
    public static String GettysburgOriginalCampaignDescription() {
        return get("Gettysburg-CampaignDescriptionOriginal");
    }

    /**
     * The key Select All contains a space.
     */
    public static String SelectAll() {
        return get("Select All");
    }

    /**
     * The key Close Window contains a space.
     */
    public static String CloseWindow() {
        return get("Close Window");
    }
    /**
     * The key matches the method name exactly; this is a one-line form of the same pass-through.
     */
    public static String campaignDescriptionGreatWarForgottenFronts() { return get("campaignDescriptionGreatWarForgottenFronts"); }
    public static String Colour() {
        return get("Colour");
    }

    /**
     * Returns fixed English text without consulting StringXml, so the result stays the same
     * whatever string data is loaded.
     */
    public static String NationalFilterTitle() {
        return "Nation Filter";
    }
    /**
     * Fixed English text with no lookup, like NationalFilterTitle.
     */
    public static String Garrison() {
        return "Garrison";
    }
    /**
     * Fixed English text with no lookup, like NationalFilterTitle.
     */
    public static String Recruit() {
        return "Recruit";
    }
    /**
     * Fetches the entry stored under Edit, so it shows the same text as any other lookup of that
     * key.
     */
    public static String OrganizeArnyButtonText() { return get("Edit"); }
    /**
     * The key is the single pound-sign character itself, so the string data needs an entry under
     * exactly that character.
     */
    public static String currency() {
        return get("£");
    }
    /**
     * Uses a whole English sentence as the lookup key, then appends the digit 5 after whatever
     * text comes back, outside the lookup. Rewording the sentence here changes the key, so the
     * string data must change with it. The digit is added to the result regardless of what the
     * lookup returns.
     */
    public static String VictoryConditionOp() {
        return get("Rout, destroy or force the enemy army to withdraw. "
                + "Units may attempt to withdraw from the battlefield from turn: ")
                + "5";
    }



}
