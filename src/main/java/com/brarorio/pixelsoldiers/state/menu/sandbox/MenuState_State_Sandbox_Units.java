/*
 * Runs one team's unit-picking screen in the sandbox menu. It builds a grid of unit boxes for a
 * country from the filtered sandbox order, pages and slides that grid, and adds or removes units
 * on the team's SandboxUnitList held by the menu state. setUp must run before update, because
 * update uses tableUi, the box table and the box list without a null check. Selecting a box
 * records both its list index and the unit's XML id. The plus and minus paths then check points
 * and per-type force limits on that shared list and refresh the labels.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnitFactory;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.menu.sandbox.box.BoxEvent;
import com.brarorio.pixelsoldiers.state.menu.sandbox.box.SandboxUnitBox;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.Filter;
import com.brarorio.pixelsoldiers.state.unitinfo.UnitInfoTableGlobal;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;

public class MenuState_State_Sandbox_Units {

	/**
	 * Country whose sandbox order maps box indexes to unit XML ids; it is set in setUp and used
	 * for every later box-to-unit lookup.
	 */
	public int country_;
	int player;

	int unitPage = 0;
	/**
	 * -1 means no box is selected; isBoxSelected and the button enabling in update depend on this
	 * value.
	 */
	public int selectedBoxID = -1;
	public int selectedUnitXmlID = -1;
	public MenuState_State_Sandbox_TableUnitsUi tableUi;
	
	/**
	 * Target x that update slides the box table toward; it is always zero or a negative multiple
	 * of 1280, one step per page.
	 */
	private float tableSandboxUnitsTopRow_DestX = 0;
	Table tableSandboxUnitBoxes;
	
	/**
	 * Number of boxes created so far; newUnitBox uses it to place the next box, and
	 * changeUnitBoxPage uses it to find the last page.
	 */
	private int numUnitBoxes = 0;
	private final SandboxUnitFactory sandboxUnitFactory = new SandboxUnitFactory();
	private ArrayList<SandboxUnitBox> sandboxUnitBoxArrayList;
	public Stack stack;
	
	public MenuState menuState;
	int team1Or2;
	MenuState_State_Sandbox menuState_state_sandbox;
	private final BoxEvent boxEvent;	
	
	MenuState_State_Sandbox_Units( MenuState menuState, int team1Or2, MenuState_State_Sandbox menuState_state_sandbox ) {
		this.menuState = menuState;
		this.team1Or2 = team1Or2;
		this.menuState_state_sandbox = menuState_state_sandbox;
		this.boxEvent = new BoxEvent( this );
	}
	
	void setForceLimits() {
		SandboxUnitList sandboxUnitList = menuState.getSandboxUnitList(team1Or2);
		sandboxUnitList.setForceLimits(player, menuState_state_sandbox.optionsChosenSandbox);
	}
	
	void updatePointsAndForceLimitsLabel() {
		SandboxUnitList sandboxUnitList = menuState.getSandboxUnitList(team1Or2);
		tableUi.setPointsLeftText(sandboxUnitList.getPointsLeft());
		// Each label gets the remaining count (limit minus units in the army) and the limit, so a
		// limit of 10 with 3 in the army shows 7 of 10.
		tableUi.setForceLimitsLandText(sandboxUnitList.basicUnitsLimit - sandboxUnitList.basicUnitsInArmy, sandboxUnitList.basicUnitsLimit);
		tableUi.setForceLimitsSeaText(sandboxUnitList.shipUnitsLimit - sandboxUnitList.shipUnitsInArmy, sandboxUnitList.shipUnitsLimit);
		tableUi.setForceLimitsAirText(sandboxUnitList.airUnitsLimit - sandboxUnitList.airUnitsInArmy, sandboxUnitList.airUnitsLimit);
		tableUi.setForceLimitsRailText(sandboxUnitList.railUnitsLimit - sandboxUnitList.railUnitsInArmy, sandboxUnitList.railUnitsLimit);
	}
	
	public void setUp( int player, int country, Filter filter ) {
		this.country_ = country;
		this.player = player;
		resetUp( filter );
	}
	
	private void resetUp( Filter filter ) {
		// tableUi must exist before setupUnitBoxes runs, since changeUnitBoxPage returns early
		// while tableUi is null.
		tableUi = new MenuState_State_Sandbox_TableUnitsUi( this, filter );
		tableSandboxUnitBoxes = new Table( Assets.skin );
		tableSandboxUnitBoxes.setFillParent(true);
		setupUnitBoxes( country_, filter );
		
		stack = new Stack();
		stack.setFillParent( true );
		stack.addActor( tableUi.getTable() );
	}
	
	void changeUnitBoxPage( int unitPage ) {
		if ( tableUi == null ) {
			return;
		}
		this.unitPage = unitPage;
		// Twenty boxes fit on a page, so 45 boxes give (44)/20 = 2 and pages 0 to 2; with no
		// boxes, Java's integer division of -1 by 20 gives 0.
		int maxPage = (numUnitBoxes-1)/20;
		if ( unitPage > maxPage ) this.unitPage = maxPage;
		// This clamp runs after the upper one, so any negative request ends on page 0.
		if ( this.unitPage < 0 ) this.unitPage = 0;
		
		// Each page is 1280 wide, so page 2 sets the destination to -2560 and update slides there
		// over later frames.
		tableSandboxUnitsTopRow_DestX = -( this.unitPage * 1280.0F );
		
		// The back button is hidden on the first page and the forward button on the last; with
		// only one page, both are hidden.
		if ( this.unitPage == 0 ) {
			tableUi.pageBackTopperButton.setVisible( false );
		}
		else {
			tableUi.pageBackTopperButton.setVisible( true );
		}
		if ( this.unitPage == maxPage ) {
			tableUi.pageForwardTopperButton.setVisible( false );
		}
		else {
			tableUi.pageForwardTopperButton.setVisible( true );
		}
	}
	
	private void setupUnitBoxes( int country, Filter filter ) {
		// The order is rebuilt from the filter before the loop reads its size, so the box count
		// matches the filtered order.
		UnitXml.buildSandboxUnitOrders( filter );
		sandboxUnitBoxArrayList = new ArrayList<SandboxUnitBox>();
		// Resetting the count makes placement restart at page 0, slot 0.
		numUnitBoxes = 0;
		for ( int i=0; i < UnitXml.getSandboxOrder( country ).size(); i++ ) {
			newUnitBox( i, country );
		}
		changeUnitBoxPage( 0 );
	}
	
	private void newUnitBox( int boxId, int country ) {
		int unitXmlId = UnitXml.getUnitXmlIdFromBoxId( boxId, country );
		UnitXml unitXml = UnitXml.getUnitXmlFromXmlId( unitXmlId );
		SandboxUnitBox box = new SandboxUnitBox( CountryXml.getCountryColour( country ), unitXml );
		
		float w = 0;
		float h = 0;
		
		// Example: when numUnitBoxes is 22 the page is 1 and the slot is 2, so x = 117.5 + 10 +
		// 200 + 1280 = 1607.5 and y = 500. Slots 0 to 9 sit at y 500 and slots 10 to 19 at y 395,
		// each 105 apart.
		int numPageIndex = numUnitBoxes / 20; 
		int modulus = numUnitBoxes % 20;	
		
		float x = 0;
		float y = 0;
		// 20 boxes per page, laid out in two rows of 10
		if ( modulus >= 10 ) {
			x = 117.5F + ( 5 *( modulus-10) )  + ( ( modulus-10) * 100  ) + numPageIndex * 1280.0F;
			y = 395;
		}
		else {
			x = 117.5F + ( 5 *modulus )  + ( modulus * 100  ) + numPageIndex * 1280.0F;
			y = 500;
		}
		
		// The count is incremented before SetupActorsInBox, so each box receives its 1-based
		// number.
		numUnitBoxes++;
		
		w = 100;
		h = 100;
		box.setBoxBoundsWithBorder( x, y, w, h );
		box.SetupActorsInBox( numUnitBoxes );		
		
		box.boxGroupSetup();
		
		final Group boxGroup = box.boxGroup;
		tableSandboxUnitBoxes.addActor( boxGroup ); //adds box to scene
		// The box starts by showing how many of this unit are already in the team's list.
		box.setNumberToShowFromIdsInGame( menuState.getSandboxUnitList( team1Or2 )  );	
		
		box.setToNeutralBoxColour();
		box.setClickedListener( boxEvent.getNewBoxListener(box.colouredBackgroundImage) );

		// The list index equals the boxId passed in, which getSelectedSandboxUnitBox and
		// setSelectedBox rely on.
		sandboxUnitBoxArrayList.add( box );
	}
	
	void showUnitInfoPopUpMode( int mode ) {
		
		// The info popup uses selectedUnitXmlID; mode 1 shows company hp, and any other mode shows
		// plain hp.
		if ( selectedBoxID != -1 ) {
			UnitXml unitXml = UnitXml.getUnitXmlFromXmlId(selectedUnitXmlID);
			UnitInfoTableGlobal unitInfoTableGlobal = new UnitInfoTableGlobal();
			unitInfoTableGlobal.buildNewTableAndShowMsgBox( unitXml, getHp(unitXml, mode) );
		}
		
	}

	private int getHp(UnitXml unitXml, int mode) {
		if ( mode == 1 )
			return unitXml.hpCompany;
		return unitXml.hp;
	}
	
	private SandboxUnitBox getSelectedSandboxUnitBox() {
		// Requires a current selection, since selectedBoxID indexes the list built in newUnitBox
		// order.
		return sandboxUnitBoxArrayList.get( selectedBoxID );
	}
	
	public void changeNumberOfSelectedUnitInArmy( int num ) {
		SandboxUnitBox sandboxUnitBox = getSelectedSandboxUnitBox();
		// A positive num adds units one at a time and a negative num removes them; zero does
		// nothing. The first failure stops the loop, so +5 with points for only 2 adds 2 and shows
		// one message box.
		int numberToAdd = num;
		
			while( numberToAdd > 0 ) {
				if ( addUnitToArmy( selectedBoxID, country_ )) {
					sandboxUnitBox.setNumberToShow( sandboxUnitBox.getNumberShowing()+1 );
					numberToAdd--;
				}
				else {
					numberToAdd = 0;
				}
			}
			
			
			while( numberToAdd < 0 ) {
				if ( removeSelectedUnitFromArmy() ) {
					sandboxUnitBox.setNumberToShow( sandboxUnitBox.getNumberShowing()-1 );
					numberToAdd += 1;
				}
				else {
					numberToAdd = 0;
				}
			}
		
	}
	
	/**
	 * 
	 * @param boxId  - boxID of the unit to add. This is NOT a unitXmlId
	 * @param country - country whose sandbox order the box belongs to
	 * @return true if the unit was added to the army
	 */
	private boolean addUnitToArmy(int boxId, int country) {
		// The box id is turned into a unit XML id through the country's sandbox order.
		int unitId = UnitXml.getUnitXmlIdFromBoxId( boxId, country );
		UnitXml unitXml = UnitXml.getUnitXmlFromXmlId( unitId );
		int cost = UnitXml.getUnitXmlFromXmlId(unitId).sandboxPoints;
		
		SandboxUnitList sandboxUnitList = menuState.getSandboxUnitList(team1Or2);
		// Points are checked first; with 30 points left and a cost of 30 the check passes and
		// leaves 0.
		if ( sandboxUnitList.getPointsLeft()-cost >= 0 ) {
			
			////check limit of units///////////////
			boolean canAddUnit = false;
			SandboxUnitList sandboxUnits = menuState.getSandboxUnitList(team1Or2);
			
				// Types are tested in order: mainType 3 counts as ship, 5 as air, then train, else
				// land. The matching counter is incremented here, before any points are taken.
				if ( unitXml.mainType == 3 ) {
					//ShipUnitsInArmy
					if ( sandboxUnits.shipUnitsInArmy + 1 <= sandboxUnits.shipUnitsLimit ) {
						sandboxUnits.shipUnitsInArmy += 1;
						canAddUnit = true;
					}
				}
				else if ( unitXml.mainType == 5 ) {
					//AirUnitsInArmy
					if ( sandboxUnits.airUnitsInArmy + 1 <= sandboxUnits.airUnitsLimit ) {
						sandboxUnits.airUnitsInArmy += 1;
						canAddUnit = true;
					}
				}
				else if ( unitXml.isTrain() ) {
					//train units in Army
					if ( sandboxUnits.railUnitsInArmy + 1 <= sandboxUnits.railUnitsLimit ) {
						sandboxUnits.railUnitsInArmy += 1;
						canAddUnit = true;
					}
				}
				else {
					//landUnitsInArmy
					if ( sandboxUnits.basicUnitsInArmy + 1 <= sandboxUnits.basicUnitsLimit ) {
						sandboxUnits.basicUnitsInArmy += 1;
						canAddUnit = true;
					}
				}


			////check limit of units///////////////
			
			if ( canAddUnit ) {
				// Points are deducted only after the type limit passes, so a failed limit leaves
				// points unchanged.
				sandboxUnitList.reducePointsLeft( cost );
				updatePointsAndForceLimitsLabel();
				getChosenUnitList().add( sandboxUnitFactory.makeSandboxUnit( unitId ) );			
				return true;
			} else {
				// Each failure path shows a message box and returns false, which ends the adding
				// loop in changeNumberOfSelectedUnitInArmy.
				menuState.stateManager.createNewMessageBox(Strings.ReachedLimitForUnitType(), 0, 69769 );
			}
		}
		else {
			menuState.stateManager.createNewMessageBox( Strings.NotEnoughPointsRemaining(), 0, 69769 );
		}		
		return false;
	}
	
	private ArrayList<SandboxUnit> getChosenUnitList() {
		SandboxUnitList sandboxUnitList = menuState.getSandboxUnitList(team1Or2);
		ArrayList<SandboxUnit> sandboxUnits = sandboxUnitList.getChosenUnits();
		return sandboxUnits;
	}

	boolean isOnlyAirUnitsInArmy() {
		SandboxUnitList sandboxUnitList = menuState.getSandboxUnitList(team1Or2);
		int airUnits = sandboxUnitList.airUnitsInArmy;
		// Returns true only for a non-empty list in which every unit is counted as air; an empty
		// army returns false.
		int totalUnits = sandboxUnitList.size();
		if ( totalUnits > 0 ) {
			if ( totalUnits == airUnits ) {
				return true;
			}
		}
		return false;
	}
	
	private boolean removeSelectedUnitFromArmy() {
		// Removal matches units by XML id, not by box id.
		int unitId = selectedUnitXmlID;
		
		ArrayList<SandboxUnit> units = getChosenUnitList();
		
		int num = 0;
		int lastIndex = 0;
		// The scan keeps the last matching index, so the most recently added copy is the one
		// removed.
		for ( int i=0; i < units.size(); i++ ) {
			if ( unitId == units.get(i).getXmlId() ) {
				num++;
				lastIndex = i;
			}
		}
		
		// With no matching unit nothing changes and false is returned, which ends the removal
		// loop.
		if ( num > 0 ) {
			SandboxUnitList sandboxUnitList = menuState.getSandboxUnitList(team1Or2);
			int cost = UnitXml.getUnitXmlFromXmlId(unitId).sandboxPoints;
			sandboxUnitList.addToPointsLeft( cost );
			units.remove( lastIndex );
			
			////change unit type in army
			if ( UnitXml.getUnitXmlFromXmlId(unitId).mainType == 3 ) {
				sandboxUnitList.shipUnitsInArmy -= 1;
			}
			else if ( UnitXml.getUnitXmlFromXmlId(unitId).mainType == 5 ) {
				sandboxUnitList.airUnitsInArmy -= 1;
			}
			else if ( UnitXml.getUnitXmlFromXmlId(unitId).isTrain() ) {
				sandboxUnitList.railUnitsInArmy -= 1;
			}
			else {
				sandboxUnitList.basicUnitsInArmy -= 1;
			}
			
			
			updatePointsAndForceLimitsLabel();
			return true;
		}
		
		return false;
	}
	
	public void setSelectedBox( String boxId ) {
		// Clearing first leaves only one box highlighted; Integer.parseInt throws on a non-numeric
		// id.
		resetBoxSelection();
		selectedBoxID = Integer.parseInt( boxId );
		getSelectedSandboxUnitBox().setToSelectedBoxColour();
		
		selectedUnitXmlID = UnitXml.getUnitXmlIdFromBoxId( selectedBoxID, country_ );
	}
	
	private void resetBoxSelection() {
		selectedBoxID = -1;
		selectedUnitXmlID = -1;
		for ( int i=0; i < sandboxUnitBoxArrayList.size(); i++ ) {
			sandboxUnitBoxArrayList.get( i ).setToNeutralBoxColour();
		}
	}
	
	private boolean isBoxSelected() {
		if ( selectedBoxID > -1 ) {
			return true;
		}
		return false;
	}

	public void update( double delta ) {
		/// buttons
		if ( !isBoxSelected() ) {
			tableUi.plusButton.setDisabled( true );
			tableUi.plusFiveButton.setDisabled( true );
			tableUi.minusButton.setDisabled( true );
			tableUi.minusFiveButton.setDisabled( true );
			tableUi.infoButton.setDisabled( true );
		}
		else {
			tableUi.plusButton.setDisabled( false );
			tableUi.plusFiveButton.setDisabled( false );
			tableUi.minusButton.setDisabled( false );
			tableUi.minusFiveButton.setDisabled( false );
			tableUi.infoButton.setDisabled( false );
		}
		///buttons
		
		
		/// unitBoxes sliding
		////Top Row Left move		
		if (  tableSandboxUnitBoxes.getX() > tableSandboxUnitsTopRow_DestX  ) {			
			tableSandboxUnitBoxes.setX(tableSandboxUnitBoxes.getX() - 200 );
			if (  tableSandboxUnitBoxes.getX() < tableSandboxUnitsTopRow_DestX  ) {
				tableSandboxUnitBoxes.setX(tableSandboxUnitsTopRow_DestX );
			}
		}
		
		////Top Row Right move		
		if (  tableSandboxUnitBoxes.getX() < tableSandboxUnitsTopRow_DestX  ) {			
			tableSandboxUnitBoxes.setX(tableSandboxUnitBoxes.getX() + 200 );
			if (  tableSandboxUnitBoxes.getX() > tableSandboxUnitsTopRow_DestX  ) {
				tableSandboxUnitBoxes.setX(tableSandboxUnitsTopRow_DestX );
			}
		}
		/// unitBoxes sliding
	}
	

}
