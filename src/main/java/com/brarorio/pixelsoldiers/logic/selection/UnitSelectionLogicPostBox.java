/*
 * Passes UnitJustMadeMultiSelectReferenceUnit posts from the SortingOffice to its
 * UnitSelectionLogic, which then makes the multi-select reference unit the single selection; every
 * other post is ignored.
 */
package com.brarorio.pixelsoldiers.logic.selection;

import com.brarorio.operational.post.PostBox;
import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;

class UnitSelectionLogicPostBox implements PostBox {
    UnitSelectionLogic unitSelectionLogic;

    public UnitSelectionLogicPostBox(UnitSelectionLogic unitSelectionLogic) {
        this.unitSelectionLogic = unitSelectionLogic;
    }

    @Override
    public void update(SortingOffice sortingOffice, Object post) {
        if (post instanceof PostsBattle.UnitJustMadeMultiSelectReferenceUnit) {
            this.unitSelectionLogic.setSelectedUnitAsMultiSelectReference();
        }
    }
}
