/*
 * Builds the horizontally scrolling row of campaign cards on the campaign-select screen and owns
 * their action buttons. The constructor lays out one card per campaign with title, screenshot,
 * description and a button stored in campaignButtons at the campaign's index. It then sets the
 * default button text and disables buttons of campaigns that are not accessible unless purchased.
 * Pressing a button sets the active campaign and either changes the menu state or opens the DLC
 * purchase dialog, while tapping a DLC title only shows info. The two public setters let
 * CampaignSelectDlcUpdater rewrite button text later, and tableStack layers the list, a back
 * button and a restore-purchases button.
 */
package com.brarorio.pixelsoldiers.state.menu.campaign;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.operational.ui.ScrollPaneJp;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.dlc.CampaignsPurchased;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.menu.MenuState_GenericTables;
import com.brarorio.pixelsoldiers.state.menu.StackJp;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

import java.util.ArrayList;

public class MenuState_State_CampaignSelect_Table {

    private final static float TABLE_WIDTH = 350;
    private final static float BUTTONS_W = 300;
    private final static float BUTTONS_H = 100;

    private final static float PAD_CAMPAIGNS_IN_SCROLL_TABLE = 10;
    private final static float PAD_LEFT_RIGHT_ON_SCROLL_TABLE = 70;

    /**
     * The index equals the campaign number because buildTable adds the buttons in campaign order
     * from 0; every get(campaignNum) here relies on that.
     */
    private final ArrayList<TextButtonJP> campaignButtons = new ArrayList<>();

    MenuState menuState;
    public Stack tableStack;

    public MenuState_State_CampaignSelect_Table(MenuState menuState) {
        this.menuState = menuState;
        Table table = new Table(Assets.skin);
        table.setFillParent(true);

        // buildTable runs here and fills campaignButtons, so the two calls below must stay after
        // this line or they would see an empty list.
        table.add(
                new ScrollPaneJp(buildTable(), Styles.scrollPaneStyleNoBackGround))
                .padBottom(60);

        setDefaultTextOnButtons();
        disableButtonsOfNotReadyToPlayCampaigns();

        tableStack = new StackJp();
        tableStack.add(table);
        tableStack.add(MenuState_GenericTables.getNewBackButtonTable());
        tableStack.add(new TableRestorePurchases().getTable());
    }

    private Table buildTable() {
        int totalNumberOfCampaigns = GameJP.getPsGame().getNumCampaigns();
        Table table = new Table(Assets.skin);
        for (int campaignNum = 0; campaignNum < totalNumberOfCampaigns; campaignNum++) {
            // The gap between cards is 10 per side, but the first card gets 70 on the left and the
            // last gets 70 on the right; with a single campaign both sides are 70.
            float leftPad = PAD_CAMPAIGNS_IN_SCROLL_TABLE;
            float rightPad = PAD_CAMPAIGNS_IN_SCROLL_TABLE;
            if (campaignNum == 0) leftPad = PAD_LEFT_RIGHT_ON_SCROLL_TABLE;
            if (campaignNum == totalNumberOfCampaigns - 1)
                rightPad = PAD_LEFT_RIGHT_ON_SCROLL_TABLE;

            // pad(10) sets all four sides, then padLeft and padRight override the horizontal ones.
            table.add(addCampaignToTable(campaignNum))
                    .pad(10)
                    .padLeft(leftPad)
                    .padRight(rightPad);
        }
        return table;
    }

    private Table addCampaignToTable(int campaignNum) {
        String title = GameJP.getPsGame().getCampaignNameString(campaignNum);
        String body = GameJP.getPsGame().getCampaignDescriptionString(campaignNum);
        Table titleTable = getTitleLabelTable(title, campaignNum);
        Label bodyLabel = new Label(body, Styles.labelStyles.getLabelStyle());
        // The screenshot array is indexed by campaign number, so it needs an entry for every
        // campaign.
        ImageActorJp image = new ImageActorJp(Assets.campaignShotSprite[campaignNum]);
        bodyLabel.setAlignment(Align.center);
        bodyLabel.setWrap(true);

        TextButtonJP textButton = new TextButtonJP("", Styles.textButtonStyles.getTextButtonStyle());
        textButton.setWrap(true);

        textButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A disabled scene2d button still receives click events, so the listener checks
                // the disabled state itself.
                if (!textButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    getCampaignButtonPressedEvent(campaignNum);
                }
            }
        });
        // The title is gated by the card's button state too, so a disabled card also ignores title
        // taps.
        titleTable.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!textButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    getCampaignLabelPressedEvent(campaignNum);
                }
            }
        });
        campaignButtons.add(textButton);

        Table table = new Table(Assets.skin);
        // Every row is 350 wide; the heights are 100 for the title, 200 for the image, 100 for the
        // description and 100 for the button, 500 in total.
        table.defaults().width(TABLE_WIDTH);
        table.add(titleTable)
                .height(BUTTONS_H);
        table.row();
        table.add(image)
                .height(BUTTONS_H * 2);
        table.row();
        table.add(bodyLabel)
                .height(BUTTONS_H);
        table.row();
        table.add(textButton)
                .height(BUTTONS_H);

        table.setBackground(Assets.parchmentPatch);
        return table;
    }

    private Table getTitleLabelTable(String title, int campaignNum) {
        Label titleLabel = new Label(title, Styles.labelStyles.getLabelStyle());
        titleLabel.setAlignment(Align.center);
        titleLabel.setWrap(true);
        Table titleTable = new Table(Assets.skin);
        titleTable.add(titleLabel)
                .width(TABLE_WIDTH - 10);
        return titleTable;
    }

    private void getCampaignButtonPressedEvent(int campaignNum) {
        // Set before the branch so that both the next menu state and the purchase dialog see the
        // chosen campaign.
        CampaignActive.setCampaign(campaignNum);

        if (isCampaignAvailableForUser(campaignNum)) {
            menuState.menu_state_machine.changeState(1);
        } else {
            askUserToBuyCampaignDlc(campaignNum);
        }
    }

    private void getCampaignLabelPressedEvent(int campaignNum) {
        // Tapping the title of a non-DLC campaign does nothing.
        if (isCampaignDlc(campaignNum)) {
            CampaignActive.setCampaign(campaignNum);
            showUserInfoAboutCampaignDlc(campaignNum);
        }
    }

    private boolean isCampaignAvailableForUser(int campaignNum) {
        // Free campaigns are always available; DLC campaigns only once activated.
        if (!isCampaignDlc(campaignNum)) {
            return true;
        } else {
            return isCampaignDlcPurchased(campaignNum);
        }
    }

    private boolean isCampaignDlc(int campaignNum) {
        return GameJP.getPsGame().isDlcCampaign(campaignNum);
    }

    private boolean isCampaignDlcPurchased(int campaignNum) {
        return CampaignsPurchased.isCampaignActivated(campaignNum);
    }

    private void askUserToBuyCampaignDlc(int campaignNum) {
        MenuState_State_DLC_MsgBoxes.showDlcInfoAndPurchaseMsgBoxs(campaignNum);
    }

    private void showUserInfoAboutCampaignDlc(int campaignNum) {
        MenuState_State_DLC_MsgBoxes.showDlcInfoWithoutPurchase(campaignNum);
    }

    private void setDefaultTextOnButtons() {
        int totalNumberOfCampaigns = campaignButtons.size();
        for (int campaignNum = 0; campaignNum < totalNumberOfCampaigns; campaignNum++) {
            // Each button defaults to the select text and switches to the store text when its
            // campaign is not activated; whether the campaign is DLC is not checked here.
            String defaultCampaignTextOnButton = getFreeAndOwnedCampaignButtonText();

            if (!CampaignsPurchased.isCampaignActivated(campaignNum)) {
                defaultCampaignTextOnButton = getUnpurchasedCampaignButtonText();
            }

            changeTextOfCampaignButton(campaignNum, defaultCampaignTextOnButton);
        }
    }

    private void changeTextOfCampaignButton(int campaignNum, String newButtonText) {
        TextButtonJP thisCampaignButton = campaignButtons.get(campaignNum);
        // Text is set only when it differs from the label currently shown. When it is set, a
        // non-empty production-status override then replaces it, price tags included.
        if (!newButtonText.contentEquals(thisCampaignButton.getText())) {
            thisCampaignButton.setText(newButtonText);

            String buttonTextOverrideIfAny = GameJP.getPsGame()
                    .getCampaign(campaignNum)
                    .getCampaignProductionStatus()
                    .campaignButtonOverrideText();
            if (!buttonTextOverrideIfAny.contentEquals("")) {
                thisCampaignButton.setText(buttonTextOverrideIfAny);
            }
        }
    }

    private void disableButtonsOfNotReadyToPlayCampaigns() {
        for (int i = 0; i < campaignButtons.size(); i++) {
            final boolean campaignPurchasable;
            // The production status decides whether an unpurchased campaign's button can be
            // pressed; false disables it, and only setButtonAsSelectableCampaignButton enables it
            // again.
            campaignPurchasable = GameJP.getPsGame().getCampaign(i).getCampaignProductionStatus().ifNotPurchasedIsCampaignAccessible();
            campaignButtons.get(i).setDisabled(!campaignPurchasable);
        }
    }

    private String getUnpurchasedCampaignButtonText() {
        return Strings.GetOnGooglePlay();
    }

    private String getFreeAndOwnedCampaignButtonText() {
        return Strings.SelectButton();
    }


    public void setButtonAsPurchasableCampaignButtonWithPriceTag(int campaignNum, String price) {
        // The price string from the DLC helper becomes the button text, still subject to the
        // production-status override.
        changeTextOfCampaignButton(campaignNum, price);
    }

    public void setButtonAsSelectableCampaignButton(int campaignNum) {
        changeTextOfCampaignButton(campaignNum, getFreeAndOwnedCampaignButtonText());
        // Enables the button even if disableButtonsOfNotReadyToPlayCampaigns disabled it, so
        // activation takes precedence over production status.
        campaignButtons.get(campaignNum).setDisabled(false);
    }
}
