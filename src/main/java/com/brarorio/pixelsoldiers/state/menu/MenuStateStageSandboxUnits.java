/*
 * Builds and runs the sandbox army-picking screen for one player. setUp creates labels, paging
 * buttons and a country button, then fills an upper grid with one box per unit the country offers.
 * Tapping a box once selects it; tapping the same upper box again buys that unit, which is
 * appended to a lower "army" grid, and tapping the same lower box again sells it back. Both grids
 * are laid out as 20-box pages (two rows of ten) on wide tables, which update slides horizontally
 * toward the chosen page. Points and per-type limits (counted from the sandbox map by
 * setForceLimits) gate each purchase, and getChosenUnitIdsList exposes the result with removed
 * entries left as -1.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.game.Assets;
import com.brarorio.game.GameJP;
import com.brarorio.game.SandboxUnitList;
import com.brarorio.pixelsoldiers.Level;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.uihelpers.TextButtonJP;

import java.util.ArrayList;

public class MenuStateStageSandboxUnits {

	public static final String PAGE_NUM_TEXT = "";
	public static final float PAGE_NUM_X = 0;
	public static final float PAGE_NUM_Y = 10;
	public static final float PAGE_NUM_W = 1280;
	public static final float PAGE_NUM_H = 720;

	public static final String POINTS_LABEL_TEXT = "Points Left";
	public static final float POINTS_LABEL_X = 10;
	public static final float POINTS_LABEL_Y = 15;

	public static final String HELP_LABEL_TEXT = "If you don't add any soldiers,\nthe army will be randomised\n";
	public static final float HELP_LABEL_X = 0;
	public static final float HELP_LABEL_Y = 150;
	public static final float HELP_LABEL_W = 1280;
	public static final float HELP_LABEL_H = 720;

	public static final float UNIT_SELECTED_LABEL_X = 0;
	public static final float UNIT_SELECTED_LABEL_Y = 346;
	public static final float UNIT_SELECTED_LABEL_W = 1280;
	public static final float UNIT_SELECTED_LABEL_H = 50;

	public static final float TITLE_LABEL_X = 0;
	public static final float TITLE_LABEL_Y = -20;
	public static final float TITLE_LABEL_W = 1280;
	public static final float TITLE_LABEL_H = 720;

	/**
	 * Width of one page of boxes; box x positions add page * PAGE_WIDTH, and a table scrolled to
	 * -(page * PAGE_WIDTH) shows that page.
	 */
	static final float PAGE_WIDTH = 1280;

	/**
	 * Bottom edges of the two rows in each grid; the rows are 105 apart, one box plus one buffer.
	 */
	static final float UPPER_SQ_Y = 500;
	static final float UPPER_SQ_ROW2_Y = 395;
	static final float LOWER_SQ_Y = 225;
	static final float LOWER_SQ_ROW2_Y = 120;

	/**
	 * A box slot is 100 wide with a 5 gap, so each column advances 105; ten columns span 117.5 to
	 * 1162.5, leaving 117.5 free on each side of a 1280 page.
	 */
	static final float BACK_SQ_SIZE = 100;
	static final float BACK_SQ_BUFFER = 5;
	static final float BORDER_SIZE = 5; //Then the fore square gets -BORDER_SIZE x 2.
	static final int NUM_BOXES_ON_ROW = 10;

	static final int BOX_TYPE_UPPER_BOX = 0;
	static final int BOX_TYPE_LOWER_BOX = 1;

	/**
	 * Left margin of column 0 on every page; it equals the right margin, and the page buttons (at
	 * 7.5 and 1172.5, 100 wide) fit inside these margins.
	 */
	static final float BACK_SQ_X = 117.5f;

	/**
	 * 205 covers both rows of a grid (100 + 5 + 100), so each arrow button spans the two rows it
	 * pages.
	 */
	public static final float pageButtonHeight = 205;
	public static final float pageButtonWidth = 100;

	public TextButtonJP doneButton;
	public TextButtonJP pageForwardLowerButton;
	public TextButtonJP pageBackLowerButton;
	public TextButtonJP pageForwardTopperButton;
	public TextButtonJP pageBackTopperButton;

	static final float COUNTRY_BUTTON_X = 1170;
	static final float COUNTRY_BUTTON_Y = 610;
	static final float COUNTRY_IMAGE_W = 100;
	static final float COUNTRY_IMAGE_H = 100;

	/**
	 * Distance a row table moves per update call while sliding to its destination page.
	 */
	static final float TABLE_SANDBOX_UNITS_SPEED = 200f;

	MenuState menuState;

	SandboxUnitList sandboxUnitList;
	int country_;
	int player;

	static final float ADD_REMOVE_BUTTON_Y = 355;

	Label helpLabel;
	Label unitSelectedLabel;
	Label titleLabel;
	Label pointsLabel;
	Label pageLabel;

	public int basicUnitsLimit = 0;
	public int shipUnitsLimit = 0;

	public int basicUnitsInArmy = 0;
	public int shipUnitsInArmy = 0;

	ArrayList<Image> upperBoxForeImageList;
	ArrayList<Image> upperBoxBackImageList;
	ArrayList<Image> upperBoxWeaponImageList;
	ArrayList<Image> upperBoxUnitImageList;

	ArrayList<Image> lowerBoxForeImageList;
	ArrayList<Image> lowerBoxBackImageList;
	ArrayList<Image> lowerBoxWeaponImageList;
	ArrayList<Image> lowerBoxUnitImageList;

	/**
	 * Page currently shown (or being scrolled to) for the lower army grid and the upper catalogue
	 * grid.
	 */
	int unitBottomPage=0;
	int unitTopPage=0;

	Color neutralBoxColour;
	/**
	 * The fore square of the selected box takes this colour; every other fore square is reset to
	 * neutralBoxColour.
	 */
	Color selectedBoxColour = Color.RED;

	ImageButton.ImageButtonStyle[] countryButtonStyles;

	public int currButtonStylePlayer1 = 0;
	public int currButtonStylePlayer2 = 1;

	ImageButton countryButton;
	ImageButton player1Button;

	int pointsStart = 0;
	int pointsLeft = 0;
	int buttonID = -1;

	/**
	 * ID (the fore image's name) and grid type of the selected box; -1 means nothing is selected.
	 */
	int selectedBoxID = -1;
	int selectedBoxType = -1;

	float selectedBoxPos = -1;

	/**
	 * Target x positions that update slides the two row tables toward; changeAndUpdatePage sets
	 * them.
	 */
	float tableSandboxUnitsLowerRow_DestX = 0;
	float tableSandboxUnitsTopRow_DestX = 0;

	public Table tableSandboxUnitsUpperRow;
	public Table tableSandboxUnitsLowerRow;
	public Table tableSandboxUnitsUi;

	ArrayList<Integer> chosenUnitIdsList; //Position in the list will be the ID of the lower box:

	int currPoints;

	/**
	 * Count of boxes currently in the lower grid; new lower boxes are placed at this index so the
	 * grid stays packed.
	 */
	int numUnitsInArmy = 0;

	int numUpperBoxes = 0;

	/**
	 * Lower box IDs only ever grow, so an ID keeps pointing at the same chosenUnitIdsList slot
	 * even after earlier boxes are removed.
	 */
	int nextLowerBoxId = 0;

	public MenuStateStageSandboxUnits(MenuState menuState) {
		this.menuState = menuState;
	}

	/**
	 * Counts how many infantry and warship units this player may field by reading the object layer
	 * of the current sandbox map.
	 */
	public void setForceLimits() {
		basicUnitsLimit = 0;
		shipUnitsLimit = 0;

		Level level = GameJP.getLevelsThisGame(Settings.campaign);
		String levelName = level.getSandboxLevelOrder()[menuState.menuStateStage.menuStateStageSandbox.currScenario];
		boolean isCountriesSwitched = menuState.menuStateStage.menuStateStageSandbox.isCountriesSwitched();

		// The map is loaded only to read its objects and is disposed at the end of the method.
		TiledMap map = new TmxMapLoader().load("maps/sandbox/" + levelName + ".tmx");
		String layerNameString;

		// Player 1 reads layer A and player 2 layer B, unless the countries are switched, in which
		// case the layers swap.
		if (!isCountriesSwitched){
			if (player == 1) {layerNameString = "Sandbox A";} else {layerNameString = "Sandbox B";}
		} else {
			if (player == 1) {layerNameString = "Sandbox B";} else {layerNameString = "Sandbox A";}
		}

		for(int tileObjectInt = 0; tileObjectInt < map.getLayers().get(layerNameString).getObjects().getCount(); tileObjectInt ++) {
			MapObject object = map.getLayers().get(layerNameString).getObjects().get(tileObjectInt);

			// Only named objects count; each must also carry a "type" property, matched exactly
			// against "Infantry" or "Warship", and other types add to neither limit.
			if (object.getName() != null) {
				if (object.getProperties().get("type").toString().contentEquals("Infantry")) {
					basicUnitsLimit ++;
				}
				if (object.getProperties().get("type").toString().contentEquals("Warship")) {
					shipUnitsLimit ++;
				}
			}
		}

		map.dispose();


	}

	/**
	 * Also refills pointsLeft, so calling this discards any points spent so far.
	 */
	public void setStartPoints(int pointsStart) {
		this.pointsStart = pointsStart;
		pointsLeft = pointsStart;
	}

	/**
	 * Remaining counts are limit minus units already in the army, e.g. a limit of 6 infantry with
	 * 2 bought shows "4 More Land Units Available".
	 */
	public void updatePointsAndForceLimitsLabel() {
		pointsLabel.setText(pointsLeft + " " + POINTS_LABEL_TEXT +
				"\n" + (basicUnitsLimit - basicUnitsInArmy) + " More Land Units Available" +
				"\n" + (shipUnitsLimit - shipUnitsInArmy) + " More Warship Units Available");
	}

	/**
	 * Builds every widget for the given player and country; the lists and tables are created fresh
	 * here, so this must run before any other method that touches boxes or labels.
	 */
	public void setUp(int player, int country) {

		country_ = country;
		this.player = player;

		sandboxUnitList = GameJP.getSandboxUnitListThisGame();

		// Unselected box squares are tinted with the country's colour.
		neutralBoxColour = GameJP.COUNTRY.getCountryColour()[country];


		upperBoxForeImageList = new ArrayList<Image>();
		upperBoxBackImageList = new ArrayList<Image>();
		upperBoxWeaponImageList = new ArrayList<Image>();
		upperBoxUnitImageList = new ArrayList<Image>();

		lowerBoxForeImageList = new ArrayList<Image>();
		lowerBoxBackImageList = new ArrayList<Image>();
		lowerBoxWeaponImageList = new ArrayList<Image>();
		lowerBoxUnitImageList = new ArrayList<Image>();

		chosenUnitIdsList = new ArrayList<Integer>();

		tableSandboxUnitsLowerRow = new Table(Assets.skin);
		tableSandboxUnitsUpperRow = new Table(Assets.skin);

		tableSandboxUnitsUi = new Table(Assets.skin);

		titleLabel = new Label("Choose your army", Assets.labelStyle);
		titleLabel.setSize(TITLE_LABEL_W, TITLE_LABEL_H);
		titleLabel.setPosition(TITLE_LABEL_X, TITLE_LABEL_Y);
		titleLabel.setAlignment(Align.top, Align.center);
		titleLabel.setWrap(true);

		unitSelectedLabel = new Label("Tap to select a unit. Tap again to add to your army.", Assets.labelStyle);
		unitSelectedLabel.setSize(UNIT_SELECTED_LABEL_W, UNIT_SELECTED_LABEL_H);
		unitSelectedLabel.setPosition(UNIT_SELECTED_LABEL_X, UNIT_SELECTED_LABEL_Y);
		unitSelectedLabel.setAlignment(Align.top, Align.center);
		unitSelectedLabel.setWrap(true);
		unitSelectedLabel.setTouchable(Touchable.disabled);
		tableSandboxUnitsUi.addActor(unitSelectedLabel);

		pointsLabel = new Label( "_ Points Left", Assets.labelStyle);
		pointsLabel.setSize(PAGE_WIDTH, 720);
		pointsLabel.setPosition(POINTS_LABEL_X, POINTS_LABEL_Y);
		pointsLabel.setAlignment(Align.topLeft, Align.left);
		pointsLabel.setWrap(true);
		pointsLabel.setTouchable(Touchable.disabled);
		tableSandboxUnitsUi.addActor(pointsLabel);

		helpLabel = new Label( HELP_LABEL_TEXT, Assets.labelStyle);
		helpLabel.setSize(HELP_LABEL_W, HELP_LABEL_H);
		helpLabel.setPosition(HELP_LABEL_X, HELP_LABEL_Y);
		helpLabel.setAlignment(Align.bottom, Align.center);
		helpLabel.setWrap(true);
		helpLabel.setTouchable(Touchable.disabled);
		tableSandboxUnitsUi.addActor(helpLabel);

		pageLabel = new Label( PAGE_NUM_TEXT, Assets.labelStyle);
		pageLabel.setSize(PAGE_NUM_W, PAGE_NUM_H);
		pageLabel.setPosition(PAGE_NUM_X, PAGE_NUM_Y);
		pageLabel.setAlignment(Align.bottom, Align.center);
		pageLabel.setWrap(true);
		pageLabel.setTouchable(Touchable.disabled);
		tableSandboxUnitsUi.addActor(pageLabel);

		doneButton = new TextButtonJP("", Assets.textButtonStyle);
		doneButton.setSize(300, 100);
		doneButton.setPosition(970, 10);
		tableSandboxUnitsUi.addActor(doneButton);

		doneButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A disabled button ignores clicks; otherwise mode 7 moves the stage to mode 8 and
				// any other mode loads the sandbox game directly.
				if (!doneButton.isDisabled()) {
					Assets.playSound(Assets.clickSound);

					//if run in game:
					if (menuState.menuStateStage.getMode() == 7) {
						menuState.menuStateStage.changeMode(8);
						//if run in menu:
					} else {
						menuState.menuStateStage.menuStateStageSandbox.loadSandboxGame(true);
					}
				}
			}
		});

		pageForwardLowerButton = new TextButtonJP(">", Assets.textButtonStyle);
		pageForwardLowerButton.setSize(pageButtonWidth, pageButtonHeight);
		pageForwardLowerButton.setPosition(1172.5f, 120);
		tableSandboxUnitsUi.addActor(pageForwardLowerButton);
		pageForwardLowerButton.setVisible(false);
		// Each arrow asks for one page further or back; changeAndUpdatePage clamps the request, so
		// extra clicks at either end are harmless.
		pageForwardLowerButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!pageForwardLowerButton.isDisabled()) {
					Assets.playSound(Assets.clickSound);
					changeAndUpdatePage(unitBottomPage + 1, true);
				}
			}
		});

		pageBackLowerButton = new TextButtonJP("<", Assets.textButtonStyle);
		pageBackLowerButton.setSize(pageButtonWidth, pageButtonHeight);
		pageBackLowerButton.setPosition(7.5f, 120);
		tableSandboxUnitsUi.addActor(pageBackLowerButton);
		pageBackLowerButton.setVisible(false);
		pageBackLowerButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!pageBackLowerButton.isDisabled()) {
					Assets.playSound(Assets.clickSound);
					changeAndUpdatePage(unitBottomPage - 1, true);
				}
			}
		});

		pageForwardTopperButton = new TextButtonJP(">", Assets.textButtonStyle);
		pageForwardTopperButton.setSize(pageButtonWidth, pageButtonHeight);
		pageForwardTopperButton.setPosition(1172.5f, 395);
		tableSandboxUnitsUi.addActor(pageForwardTopperButton);
		pageForwardTopperButton.setVisible(false);
		pageForwardTopperButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!pageForwardTopperButton.isDisabled()) {
					Assets.playSound(Assets.clickSound);
					changeAndUpdatePage(unitTopPage + 1, false);
				}
			}
		});

		pageBackTopperButton = new TextButtonJP("<", Assets.textButtonStyle);
		pageBackTopperButton.setSize(pageButtonWidth, pageButtonHeight);
		pageBackTopperButton.setPosition(7.5f, 395);
		tableSandboxUnitsUi.addActor(pageBackTopperButton);
		pageBackTopperButton.setVisible(false);
		pageBackTopperButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!pageBackTopperButton.isDisabled()) {
					Assets.playSound(Assets.clickSound);
					changeAndUpdatePage(unitTopPage - 1, false);
				}
			}
		});

		// Clicking opens a confirmation message box; a disabled button plays no sound and shows
		// nothing.
		countryButton = new ImageButton(sandboxUnitList.getCountryButtonStyle(country));
		countryButton.setSize(COUNTRY_IMAGE_W, COUNTRY_IMAGE_H);
		countryButton.setPosition(COUNTRY_BUTTON_X, COUNTRY_BUTTON_Y);
		tableSandboxUnitsUi.addActor(countryButton);
		countryButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				boolean isOtherPlayerButton;

				if (countryButton.isDisabled()) {
					isOtherPlayerButton = true;
				} else {
					isOtherPlayerButton = false;
				}

				if (!isOtherPlayerButton) {
					Assets.playSound(Assets.clickSound);
					menuState.stateManager.startMessageBox("Change country for this player? Any units chosen will be cleared from their armies.", 1, 12);
				}
			}
		});

		// With fewer than three countries, player 2's country button is disabled.
		if (GameJP.COUNTRY.getNumCountries() < 3 ) {
			if (player == 2) {
				countryButton.setDisabled(true);
			}
		}

		// Fills the upper grid; this needs sandboxUnitList and neutralBoxColour, both set above.
		setupUnitBoxes(country);

	}

	/**
	 * Clamps the requested page to the range the grid needs, sets the row's scroll destination,
	 * and shows each arrow only when there is a page in that direction.
	 */
	void changeAndUpdatePage(int newPage, boolean isBottomBoxes) {
		if (isBottomBoxes) {
			unitBottomPage = newPage;

			// With 20 boxes per page, 21 units give (21-1)/20 = 1, a last page index of 1; with no
			// units, integer division of -1 by 20 yields 0, so an empty grid still has page 0.
			int lastPage = (numUnitsInArmy-1)/ 20;
			if (unitBottomPage > lastPage) {
				unitBottomPage = lastPage;
			}

			if (unitBottomPage < 0) {
				unitBottomPage = 0;
			}

			// Page 2 gives a destination of -2560, which scrolls that page's boxes into view.
			tableSandboxUnitsLowerRow_DestX = -(unitBottomPage * PAGE_WIDTH);

			if (unitBottomPage == 0) {
				pageBackLowerButton.setVisible(false);
			} else {
				pageBackLowerButton.setVisible(true);
			}

			if (unitBottomPage == lastPage) {
				pageForwardLowerButton.setVisible(false);
			} else {
				pageForwardLowerButton.setVisible(true);
			}
			// The page label appears only for the army grid and only when it needs more than one
			// page, e.g. "Page 2 of 3".
			if (lastPage > 0) {
				pageLabel.setText("Page " + (unitBottomPage + 1) + " of " + (lastPage+1));
			} else {
				pageLabel.setText(PAGE_NUM_TEXT);
			}

		} else {
			unitTopPage = newPage;

			int lastPage = (numUpperBoxes-1)/ 20;
			if (unitTopPage > lastPage) {
				unitTopPage = lastPage;
			}

			if (unitTopPage < 0) {
				unitTopPage = 0;
			}

			tableSandboxUnitsTopRow_DestX = -(unitTopPage * PAGE_WIDTH);

			if (unitTopPage == 0) {
				pageBackTopperButton.setVisible(false);
			} else {
				pageBackTopperButton.setVisible(true);
			}

			if (unitTopPage == lastPage) {
				pageForwardTopperButton.setVisible(false);
			} else {
				pageForwardTopperButton.setVisible(true);
			}
		}
	}

	/**
	 * Adds one upper box per entry in the country's unit order, so an upper box number is also the
	 * unit's index in that list.
	 */
	public void setupUnitBoxes(int country) {

		for (int i = 0; i < sandboxUnitList.getUnitOrder(country).length; i++) {
			newUnitBox(BOX_TYPE_UPPER_BOX, i, country);
		}

	}

	/**
	 * Creates one box (back square, inset fore square, weapon image, unit image) at the next free
	 * slot of the chosen grid and records its four images in that grid's lists.
	 */
	void newUnitBox(final int BOX_TYPE, int unitId, final int country) {
		float BACK_SQ_Y = 0;
		int addToPage;

		float x = 0;
		final boolean isLowerBox;
		switch (BOX_TYPE) {
			case BOX_TYPE_UPPER_BOX:
				isLowerBox = false;
				// Box number n goes on page n / 20 in slot n % 20; slots 10-19 go on the second
				// row. For n = 23: page 1, slot 3, first row, x = 117.5 + 3 * 105 + 1280 = 1712.5,
				// y = 500.
				addToPage = (numUpperBoxes + 0) / 20;
				int nextFreeBoxNumberOnThisPage = numUpperBoxes % 20;

				if (nextFreeBoxNumberOnThisPage >= NUM_BOXES_ON_ROW) {
					BACK_SQ_Y = UPPER_SQ_ROW2_Y;
					nextFreeBoxNumberOnThisPage -= NUM_BOXES_ON_ROW;
					x = BACK_SQ_X + nextFreeBoxNumberOnThisPage * (BACK_SQ_SIZE + BACK_SQ_BUFFER) + addToPage * PAGE_WIDTH;
				} else {
					BACK_SQ_Y = UPPER_SQ_Y;
					x = BACK_SQ_X + nextFreeBoxNumberOnThisPage * (BACK_SQ_SIZE + BACK_SQ_BUFFER) + addToPage * PAGE_WIDTH;
				}

				numUpperBoxes++;

				// Called once per upper box, this keeps the top page at 0 and refreshes its arrows
				// as boxes are added.
				changeAndUpdatePage(0, false);

				break;
			case BOX_TYPE_LOWER_BOX:
				isLowerBox = true;
				// Uses the current army size, which removeUnitFromArmy keeps equal to the number
				// of packed boxes, so the new box lands right after the last one.
				addToPage = (numUnitsInArmy + 0) / 20;
				int numUnitsOnThisPage = numUnitsInArmy % 20;

				if (numUnitsOnThisPage >= NUM_BOXES_ON_ROW) {
					BACK_SQ_Y = LOWER_SQ_ROW2_Y;
					numUnitsOnThisPage -= NUM_BOXES_ON_ROW;
					x = BACK_SQ_X + numUnitsOnThisPage * (BACK_SQ_SIZE + BACK_SQ_BUFFER) + addToPage * PAGE_WIDTH;
				} else {
					x = BACK_SQ_X  + numUnitsOnThisPage * (BACK_SQ_SIZE + BACK_SQ_BUFFER) + addToPage * PAGE_WIDTH;
					BACK_SQ_Y = LOWER_SQ_Y;
				}

				numUnitsInArmy++;

				// The unit ID is stored at the index equal to this box's ID, which nextLowerBoxId
				// supplies below.
				chosenUnitIdsList.add(unitId);
				break;
			default:
				isLowerBox = true;
				break;
		}

		Image sqImageBack = new Image(Assets.whitePixel);
		sqImageBack.setColor(Color.BLACK);
		sqImageBack.setPosition(x ,BACK_SQ_Y);
		sqImageBack.setSize(BACK_SQ_SIZE, BACK_SQ_SIZE);

		// The fore square is inset by BORDER_SIZE on each side (90 x 90 inside a 100 x 100 back),
		// so the black back shows as a frame.
		final Image sqImageFore = new Image(Assets.whitePixel);
		sqImageFore.setColor(neutralBoxColour);
		sqImageFore.setPosition(sqImageBack.getX() + BORDER_SIZE,BORDER_SIZE + BACK_SQ_Y);
		sqImageFore.setSize(BACK_SQ_SIZE - (BORDER_SIZE*2), BACK_SQ_SIZE - (BORDER_SIZE*2));

		// Lower boxes are named from the ever-growing nextLowerBoxId; upper boxes are named by
		// their box number, which is their unit index.
		if (BOX_TYPE == BOX_TYPE_LOWER_BOX) {
			sqImageFore.setName("" + nextLowerBoxId);
			nextLowerBoxId++;
		} else {
			sqImageFore.setName("" + (numUpperBoxes-1));//Names are the box reference numbers and need to be consistent
		}
		// The box's current name and position are read when it is tapped, so a box that
		// removeUnitFromArmy has moved is still classified by its new y.
		sqImageFore.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);

				boxTapped(sqImageFore.getName(), sqImageFore, sqImageFore.getY(), country_);
			}
		});

		// Both sprites are scaled by the same factor and centred on the fore square.
		float unitScale = sandboxUnitList.getUnitInBoxScale(unitId, country);

		Image weaponImage;
		if (BOX_TYPE == BOX_TYPE_UPPER_BOX) {
			weaponImage = new Image(sandboxUnitList.getUnitWeaponSprite((numUpperBoxes-1), country_ ));
		} else {
			// For a lower box the sprite comes from selectedBoxID, which at this point is the
			// upper box tapped twice, and its ID equals the unit index.
			weaponImage = new Image(sandboxUnitList.getUnitWeaponSprite(selectedBoxID, country_));
		}

		weaponImage.setSize(weaponImage.getWidth() * unitScale, weaponImage.getHeight() * unitScale);
		weaponImage.setPosition(sqImageFore.getX() + sqImageFore.getWidth()/2 - weaponImage.getWidth()/2,
				sqImageFore.getY() + sqImageFore.getHeight()/2 - weaponImage.getHeight()/2);

		Image unitImage;
		if (BOX_TYPE == BOX_TYPE_UPPER_BOX) {
			unitImage = new Image(sandboxUnitList.getUnitImage((numUpperBoxes-1), menuState.menuStateStage.menuStateStageSandbox.getPlayerCountry(player)));
		} else {
			unitImage = new Image(sandboxUnitList.getUnitImage(selectedBoxID, menuState.menuStateStage.menuStateStageSandbox.getPlayerCountry(player)));
		}

		unitImage.setName(sqImageFore.getName());

		unitImage.setSize(unitImage.getWidth() * unitScale, unitImage.getHeight() * unitScale);
		unitImage.setPosition(sqImageFore.getX() + sqImageFore.getWidth()/2 - unitImage.getWidth()/2,
				sqImageFore.getY() + sqImageFore.getHeight()/2 - unitImage.getHeight()/2);

		// Tapping the unit sprite behaves exactly like tapping the square under it.
		unitImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);

				boxTapped(sqImageFore.getName(), sqImageFore, sqImageFore.getY(), country_);
			}
		});

		if (isLowerBox) {
			tableSandboxUnitsLowerRow.addActor(sqImageBack);
			tableSandboxUnitsLowerRow.addActor(sqImageFore);
			tableSandboxUnitsLowerRow.addActor(weaponImage);
			tableSandboxUnitsLowerRow.addActor(unitImage);
		} else {
			tableSandboxUnitsUpperRow.addActor(sqImageBack);
			tableSandboxUnitsUpperRow.addActor(sqImageFore);
			tableSandboxUnitsUpperRow.addActor(weaponImage);
			tableSandboxUnitsUpperRow.addActor(unitImage);
		}

		if (BOX_TYPE == BOX_TYPE_LOWER_BOX) {
			lowerBoxBackImageList.add(sqImageBack);
			lowerBoxForeImageList.add(sqImageFore);
			lowerBoxWeaponImageList.add(weaponImage);
			lowerBoxUnitImageList.add(unitImage);
		} else {
			upperBoxBackImageList.add(sqImageBack);
			upperBoxForeImageList.add(sqImageFore);
			upperBoxWeaponImageList.add(weaponImage);
			upperBoxUnitImageList.add(unitImage);
		}
	}

	public ArrayList<Integer> getChosenUnitIdsList() {
		return chosenUnitIdsList;
	}

	/**
	 * Decides from the tap whether to select the box, buy the unit or sell it, then shows the
	 * selected unit's name and cost.
	 */
	void boxTapped(String name, Image sqImageFore, float sqImageForeGetY, int country) {

		int thisBoxType;

		// Grid type comes from y: lower fore squares sit at 125 or 230 and upper ones at 400 or
		// 505, all on the correct side of 395.
		if (isLowerBox(sqImageFore.getY())) {
			thisBoxType = 1;
		} else {
			thisBoxType = 0;
		}

		// A second tap on the box that is already selected, in the same grid, acts on it; any
		// other tap only moves the selection.
		if (selectedBoxID == Integer.parseInt(sqImageFore.getName()) && thisBoxType == selectedBoxType) {
			if (selectedBoxType == BOX_TYPE_LOWER_BOX) {
				removeUnitFromArmy(selectedBoxID);
			} else {
				addUnitToArmy(selectedBoxID, country);
			}
		} else {
			setSelectedBox(sqImageFore.getName(), sqImageFore);
		}

		// After a sale selectBoxToTheRight may have picked another lower box or cleared the
		// selection, so the label follows whatever is selected now.
		if (selectedBoxID != -1) {
			String unitName = sandboxUnitList.getUnitName(getUnitIDAtBoxID(selectedBoxID, selectedBoxType), country);
			String weaponName = sandboxUnitList.getUnitAppendageName(getUnitIDAtBoxID(selectedBoxID, selectedBoxType), country);

			String completeString = Unit.getDisplayNameFromModders(unitName + " " + weaponName);

			unitSelectedLabel.setText(completeString + " (" + sandboxUnitList.getUnitPoints(getUnitIDAtBoxID(selectedBoxID, selectedBoxType), country) + " " + "POINTS" + ")");
		} else {
			unitSelectedLabel.setText("");
		}
	}

	/**
	 * Buys a unit only if the points cover it and its type is under its map limit; otherwise it
	 * shows a message and changes nothing else.
	 */
	void addUnitToArmy(int id, int country) {

		int unitCost = sandboxUnitList.getUnitPoints(id, country);

		// Exact spending is allowed, e.g. 10 points left buys a 10-point unit and leaves 0.
		if (pointsLeft - unitCost >= 0) {

			boolean withinUnitTypeLimits = true;

			// The type count is raised here, before the purchase is completed; if the limit is
			// hit, neither count nor points change.
			if (sandboxUnitList.isSeaUnit(id, country)) {
				if (shipUnitsInArmy + 1 > shipUnitsLimit) {
					withinUnitTypeLimits = false;
				} else {
					shipUnitsInArmy ++;
				}
			} else {
				if (basicUnitsInArmy + 1 > basicUnitsLimit) {
					withinUnitTypeLimits = false;
				} else {
					basicUnitsInArmy ++;
				}
			}

			if (withinUnitTypeLimits) {
				pointsLeft -= unitCost;

				newUnitBox(BOX_TYPE_LOWER_BOX, id, country);
				updatePointsAndForceLimitsLabel();

				// After a purchase the army grid jumps to its last page so the new box is visible.
				int lastPage = (numUnitsInArmy - 1) / 20;
				changeAndUpdatePage(lastPage, true);
				helpLabel.setVisible(false);
			} else {
				menuState.stateManager.startMessageBox("You have reached the limit for this unit type", 0, 69769);
			}

		} else {
			menuState.stateManager.startMessageBox("Not enough points remaining to add this unit", 0, 69769);
		}
	}

	/**
	 * A lower box ID indexes chosenUnitIdsList to find its unit; an upper box ID already is the
	 * unit index.
	 */
	int getUnitIDAtBoxID(int boxID, int boxType){

		if (boxType == 1) {
			return chosenUnitIdsList.get(boxID);
		} else {
			return boxID;
		}
	}

	/**
	 * Refunds a lower box's unit, deletes its images, and shifts every later box back one slot so
	 * the army grid stays packed in order.
	 */
	void removeUnitFromArmy(int boxID) {
		float boxDestroyedX = 0;
		float boxDestroyedY = 0;
		float boxDestroyedPage = 0;

		int id = getUnitIDAtBoxID(boxID, 1);//Get the unit of the lower box held in boxID
		int unitCost = sandboxUnitList.getUnitPoints(id, country_);

		pointsLeft += unitCost;

		int i;

		// Lower box names are unique, so at most one entry matches; the selection moves away
		// before its images are removed.
		for (i = 0; i < lowerBoxForeImageList.size(); i ++) {
			int boxID2 = Integer.parseInt(lowerBoxForeImageList.get(i).getName());
			if (boxID == boxID2) {
				// Position and page of the removed box are kept, because the repacking loops below
				// compare every other box with them.
				selectBoxToTheRight(boxID2);

				boxDestroyedX = lowerBoxBackImageList.get(i).getX();
				boxDestroyedY = lowerBoxBackImageList.get(i).getY();

				boxDestroyedPage = getPageFromObjectPosition(lowerBoxBackImageList.get(i).getX());

				lowerBoxBackImageList.get(i).remove();
				lowerBoxForeImageList.get(i).remove();
				lowerBoxWeaponImageList.get(i).remove();
				lowerBoxUnitImageList.get(i).remove();

				lowerBoxBackImageList.remove(i);
				lowerBoxForeImageList.remove(i);
				lowerBoxWeaponImageList.remove(i);
				lowerBoxUnitImageList.remove(i);

				// The slot stays so that every later box ID still indexes its own unit.
				chosenUnitIdsList.set(boxID2, -1);//Don't remove the ID from here as position has to equal the box ID

				numUnitsInArmy --;

				if (sandboxUnitList.isSeaUnit(id, country_)) {
					shipUnitsInArmy --;
				} else {
					basicUnitsInArmy --;
				}

				updatePointsAndForceLimitsLabel();


			}
		}

		// Boxes on later pages shift one slot left. A box in column 0 of a page's first row first
		// jumps to the slot after column 9 on the previous page's second row (x = 117.5 + (page-1)
		// * 1280 + 1050, y lowered by 105), then joins the shift if that page is also after the
		// removed one.
		for (i = 0; i < lowerBoxBackImageList.size(); i ++){
			int thisPage = (int)getPageFromObjectPosition(lowerBoxBackImageList.get(i).getX());

			if (thisPage > boxDestroyedPage) {
				if (lowerBoxBackImageList.get(i).getX() == BACK_SQ_X + PAGE_WIDTH*thisPage && lowerBoxBackImageList.get(i).getY() == LOWER_SQ_Y) {
					float newX = BACK_SQ_X + ((thisPage - 1) * PAGE_WIDTH) + NUM_BOXES_ON_ROW * BACK_SQ_SIZE + (BACK_SQ_BUFFER * 10);
					float changeX = newX - lowerBoxBackImageList.get(i).getX();
					float changeY = -(BACK_SQ_SIZE + BACK_SQ_BUFFER);

					moveImage(lowerBoxBackImageList.get(i), changeX, changeY);
					moveImage(lowerBoxForeImageList.get(i), changeX, changeY);
					moveImage(lowerBoxWeaponImageList.get(i), changeX, changeY);
					moveImage(lowerBoxUnitImageList.get(i), changeX, changeY);
				}
				if (getPageFromObjectPosition(lowerBoxBackImageList.get(i).getX()) > boxDestroyedPage) {

					moveImage(lowerBoxBackImageList.get(i), -(BACK_SQ_SIZE + BACK_SQ_BUFFER), 0);
					moveImage(lowerBoxForeImageList.get(i), -(BACK_SQ_SIZE + BACK_SQ_BUFFER), 0);
					moveImage(lowerBoxWeaponImageList.get(i), -(BACK_SQ_SIZE + BACK_SQ_BUFFER), 0);
					moveImage(lowerBoxUnitImageList.get(i), -(BACK_SQ_SIZE + BACK_SQ_BUFFER), 0);
				}

			}
		}

		// On the removed box's page, boxes after it in the same row, and all boxes in the row
		// below, shift left one slot.
		for (i = 0; i < lowerBoxBackImageList.size(); i ++) {
			if ((lowerBoxBackImageList.get(i).getX() > boxDestroyedX && lowerBoxBackImageList.get(i).getY() == boxDestroyedY) || (lowerBoxBackImageList.get(i).getY() < boxDestroyedY)) {
				if (getPageFromObjectPosition(lowerBoxBackImageList.get(i).getX()) == boxDestroyedPage){
					moveImage(lowerBoxBackImageList.get(i), -(BACK_SQ_SIZE + BACK_SQ_BUFFER), 0);
					moveImage(lowerBoxForeImageList.get(i), -(BACK_SQ_SIZE + BACK_SQ_BUFFER), 0);
					moveImage(lowerBoxWeaponImageList.get(i), -(BACK_SQ_SIZE + BACK_SQ_BUFFER), 0);
					moveImage(lowerBoxUnitImageList.get(i), -(BACK_SQ_SIZE + BACK_SQ_BUFFER), 0);
				}
			}
		}

		// Any box pushed left of its page's column 0 came from the start of a row, so it moves to
		// column 9 of the row above. Example: removing column 3 of row one on page 0 shifts
		// columns 4-9 left, and row two's column 0 goes to x = 12.5, then to x = 1062.5, y = 225.
		for (i = 0; i < lowerBoxBackImageList.size(); i ++){
			int thisPage = (int)getPageFromObjectPosition(lowerBoxBackImageList.get(i).getX());

			if (lowerBoxBackImageList.get(i).getX() < BACK_SQ_X + PAGE_WIDTH*thisPage) {
				moveImage(lowerBoxBackImageList.get(i), (BACK_SQ_SIZE + BACK_SQ_BUFFER) * NUM_BOXES_ON_ROW, BACK_SQ_SIZE + BACK_SQ_BUFFER);
				moveImage(lowerBoxForeImageList.get(i), (BACK_SQ_SIZE + BACK_SQ_BUFFER) * NUM_BOXES_ON_ROW, BACK_SQ_SIZE + BACK_SQ_BUFFER);
				moveImage(lowerBoxWeaponImageList.get(i), (BACK_SQ_SIZE + BACK_SQ_BUFFER) * NUM_BOXES_ON_ROW, BACK_SQ_SIZE + BACK_SQ_BUFFER);
				moveImage(lowerBoxUnitImageList.get(i), (BACK_SQ_SIZE + BACK_SQ_BUFFER) * NUM_BOXES_ON_ROW, BACK_SQ_SIZE + BACK_SQ_BUFFER);

			}
		}

		if (numUnitsInArmy == 0) {
			helpLabel.setVisible(true);
		}

		// If the removal emptied the shown page, view the previous one; otherwise refresh arrows
		// and label for the current page.
		int neededPages = (numUnitsInArmy-1) / 20;

		if (unitBottomPage > neededPages) {
			changeAndUpdatePage(unitBottomPage - 1, true);
		} else {
			changeAndUpdatePage(unitBottomPage, true);
		}
	}

	private void moveImage(Image image, float changeX, float changeY) {
		image.setPosition(image.getX() + changeX, image.getY() + changeY);
	}

	/**
	 * Picks the first lower box with a higher ID; if none exists, the loop below leaves the last
	 * other remaining box selected, and with no other box the selection is cleared.
	 */
	private void selectBoxToTheRight(int boxIDdeleting) {
		boolean newBoxSelctd = false;
		int i;
		int boxID2;

		for (i = 0; i < lowerBoxBackImageList.size(); i ++) {

			if (boxIDdeleting < Integer.parseInt(lowerBoxForeImageList.get(i).getName()) ) {
				boxID2 = Integer.parseInt(lowerBoxForeImageList.get(i).getName());
				setSelectedBox("" + boxID2, lowerBoxForeImageList.get(i));
				return;
			}
		}

		for (i = 0; i < lowerBoxBackImageList.size(); i ++) {
			if (boxIDdeleting != Integer.parseInt(lowerBoxForeImageList.get(i).getName()) ) {
				boxID2 = Integer.parseInt(lowerBoxForeImageList.get(i).getName());
				setSelectedBox("" + boxID2, lowerBoxForeImageList.get(i));
				newBoxSelctd = true;
			}
		}

		if (!newBoxSelctd) {
			resetBoxSelection();
		}
	}

	/**
	 * Clears every highlight first, so only one fore square is ever red, then records the new
	 * box's ID and grid type.
	 */
	private void setSelectedBox(String name, Image sqImageFore) {
		resetBoxSelection();

		selectedBoxID = Integer.parseInt(name);
		sqImageFore.setColor(selectedBoxColour);

		if (isLowerBox(sqImageFore.getY())) {
			selectedBoxType = BOX_TYPE_LOWER_BOX;
		} else {
			selectedBoxType = BOX_TYPE_UPPER_BOX;
		}
	}

	private boolean isLowerBox(float boxPosY) {
		return boxPosY < UPPER_SQ_ROW2_Y;
	}

	/**
	 * Resets the selected ID and recolours every square in both grids; selectedBoxType is left as
	 * it was.
	 */
	private void resetBoxSelection() {
		selectedBoxID = -1;
		int i;

		for (i = 0; i < upperBoxForeImageList.size(); i ++) {
			upperBoxForeImageList.get(i).setColor(neutralBoxColour);
		}

		for (i = 0; i < lowerBoxForeImageList.size(); i ++) {
			lowerBoxForeImageList.get(i).setColor(neutralBoxColour);
		}
	}

	/**
	 * Truncates x by page width, e.g. x = 1712.5 lies on page 1; x values below 1280 fall on page
	 * 0.
	 */
	public int getPageFromObjectPosition(float x_Position){
		return (int)(x_Position/PAGE_WIDTH);
	}

	public int getPointsStart() {
		return pointsStart;
	}

	/**
	 * Steps each row table a fixed amount per call toward its destination and clamps at it; a full
	 * page of 1280 takes seven calls (six steps of 200, then clamping).
	 */
	public void update(double dt) {

		if (tableSandboxUnitsLowerRow.getX() > tableSandboxUnitsLowerRow_DestX) {
			tableSandboxUnitsLowerRow.setX(tableSandboxUnitsLowerRow.getX() - TABLE_SANDBOX_UNITS_SPEED);
			if (tableSandboxUnitsLowerRow.getX() < tableSandboxUnitsLowerRow_DestX) {
				tableSandboxUnitsLowerRow.setX(tableSandboxUnitsLowerRow_DestX);
			}
		}
		if (tableSandboxUnitsLowerRow.getX() < tableSandboxUnitsLowerRow_DestX) {
			tableSandboxUnitsLowerRow.setX(tableSandboxUnitsLowerRow.getX() + TABLE_SANDBOX_UNITS_SPEED);
			if (tableSandboxUnitsLowerRow.getX() > tableSandboxUnitsLowerRow_DestX) {
				tableSandboxUnitsLowerRow.setX(tableSandboxUnitsLowerRow_DestX);
			}
		}

		if (tableSandboxUnitsUpperRow.getX() > tableSandboxUnitsTopRow_DestX) {
			tableSandboxUnitsUpperRow.setX(tableSandboxUnitsUpperRow.getX() - TABLE_SANDBOX_UNITS_SPEED);
			if (tableSandboxUnitsUpperRow.getX() < tableSandboxUnitsTopRow_DestX) {
				tableSandboxUnitsUpperRow.setX(tableSandboxUnitsTopRow_DestX);
			}
		}
		if (tableSandboxUnitsUpperRow.getX() < tableSandboxUnitsTopRow_DestX) {
			tableSandboxUnitsUpperRow.setX(tableSandboxUnitsUpperRow.getX() + TABLE_SANDBOX_UNITS_SPEED);
			if (tableSandboxUnitsUpperRow.getX() > tableSandboxUnitsTopRow_DestX) {
				tableSandboxUnitsUpperRow.setX(tableSandboxUnitsTopRow_DestX);
			}
		}

	}
}
