/*
 * Builds the widgets for a shooting forecast table: a title, each unit's hit points and flag, and
 * charge and loss figures taken as preformatted strings from AttackLogic. Each call returns a new
 * widget in the shared label style.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.logic.attack.AttackLogic;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class ForecastTableWidgets
{

	static Label getTitle()
	{
		Label labelTitle = new Label("", Styles.labelStyles.getLabelStyle());
		labelTitle.setText(Strings.ShootingForecast());
		return labelTitle;
	}

	static Label getHpLabel(Unit unit)
	{
		// Hit points become text through string concatenation and are centred.
		Label label = new Label(unit.getHp() + "", Styles.labelStyles.getLabelStyle());
		label.setAlignment(Align.center);
		return label;
	}

	static Image getLabelFlag(Unit unit)
	{
		Image flagImage = new Image(unit.sprites.getFlag().getSprite());
		return flagImage;
	}

	static Label getChargeLabel(AttackLogic attackLogic)
	{
		Label lblTemp = new Label(attackLogic.getChargeForecastString(), Styles.labelStyles.getLabelStyle());
		lblTemp.setAlignment(Align.center);
		return lblTemp;
	}

	static Label getUnitLossLabel(AttackLogic attackLogic, boolean attacker)
	{
		String unitLosses;
		if(attacker)
		{
			// Loss figures get a minus sign prefix. The attacker flag picks the attacker's or the
			// defender's forecast.
			unitLosses = "-" + attackLogic.getAttackerLossForecastString();
		}
		else
		{
			unitLosses = "-" + attackLogic.getDefenderLossForecastString();
		}
		Label lblUnitLosses = new Label(unitLosses, Styles.labelStyles.getLabelStyle());
		// Uses top for both label and line alignment, unlike the centred hit point and charge
		// labels.
		lblUnitLosses.setAlignment(Align.top, Align.top);
		return lblUnitLosses;
	}
}
