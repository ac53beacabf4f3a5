/*
 * Offers a unit for purchase as a button labelled with the currency sign and the unit's price.
 * setUnit records the unit's XML id and attaches the click handler. Each click then builds a fresh
 * unit from that id and passes it, with the country and target tile, to a UnitPurchaser. Before
 * setUnit is called the button has no click handler, and a disabled button ignores clicks.
 */
package com.brarorio.operational.ui.buttons;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.operational.Country;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.operational.armies.units.OpUnitFactory;
import com.brarorio.operational.economy.Economy;
import com.brarorio.operational.economy.UnitPurchaser;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

public class ButtonAddUnitToArmy extends OpButton {

	/**
	 * XML id of the unit type on offer, set by setUnit and used to build a new unit on every
	 * click.
	 */
	private int xmlId;

	private UnitPurchaser unitPurchaser;
	private TileObject tileToPlaceUnit;
	private Country countryOfUnit;
	private OpArmy armyToPlaceUnit;
	private Economy economy;
	private OpWorld world;

	public ButtonAddUnitToArmy(TileObject tileToPlaceUnit, Country countryOfUnit, OpArmy armyToPlaceUnit, Economy economy, OpWorld world) {
		super("");

		// The purchaser is created per button, using the same world that is later passed to each
		// purchase.
		this.unitPurchaser = new UnitPurchaser(world);
		this.tileToPlaceUnit = tileToPlaceUnit;
		this.countryOfUnit = countryOfUnit;
		this.armyToPlaceUnit = armyToPlaceUnit;
		this.economy = economy;
		this.world = world;

	}

	public void setUnit(OpUnit unit) {
		this.xmlId = unit.getUnitXmlId();
		// The text shows the price only: a unit priced 50 reads as the currency string followed by
		// 50.
		this.setText(Strings.currency() + unit.getPriceForUnit());
		addListener(getAddUnitsToArmiesButtonListener());
	}

	/**
	 * Builds a new OpUnit on each call, so repeated purchases never share an instance.
	 */
	OpUnit getNewUnit() {

		OpUnitFactory unitFactory = new OpUnitFactory();
		OpUnit unit = unitFactory.buildUnit(this.xmlId);
		return unit;
	}

	private String getUnitDisplayName() {
		// Returns an empty name when no XML entry matches the id.
		UnitXml unitXml = UnitXml.getUnitXmlFromXmlId(this.xmlId);
		if (unitXml == null) {
			return "";
		} else {
			return unitXml.getDisplayName();
		}
	}

	private ClickListener getAddUnitsToArmiesButtonListener() {
		return new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				// Clicks on a disabled button return before any sound or purchase.
				if (isDisabled()) {
					return;
				}

				TextButtonJP.playClickedSound();

				OpUnit newUnit = getNewUnit();
				unitPurchaser.purchaseAtTile(newUnit, countryOfUnit, tileToPlaceUnit, world);

			}
		};
	}
}
