/*
 * Game variant that combines a plain Campaign with an OpNapoleonCampaign. It switches unit facing
 * from the base UnitFacingSimple to UnitFacingMulti. Like Crimea, it turns off the normal campaign
 * flag while keeping the sandbox and the version-number overlay on.
 */
package com.brarorio.game.games;

import com.brarorio.game.campaigns.Campaign;
import com.brarorio.game.campaigns.OpNapoleonCampaign;
import com.brarorio.pixelsoldiers.unit.facing.UnitFacing;
import com.brarorio.pixelsoldiers.unit.facing.UnitFacingMulti;

public class Napoleon extends PsGame {

    public Napoleon() {
        super();
        addCampaign(new Campaign());
        addCampaignOp(new OpNapoleonCampaign());
    }

    @Override
    public UnitFacing getGameUnitFacing() {
        return new UnitFacingMulti();
    }

    @Override
    public boolean isHasNormalCampaign() {
        return false;
    }

    @Override
    public boolean isHasSandbox() {
        return true;
    }

    @Override
    public boolean showVersionNumberOverlay() {
        return true;
    }
}
