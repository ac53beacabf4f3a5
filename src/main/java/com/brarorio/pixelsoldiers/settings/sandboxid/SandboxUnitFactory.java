/*
 * Creates SandboxUnit objects from three sources: a bare unit xml id, the saved entry at a list
 * number and index in SandboxIdSave, or a live OpUnit together with the map object that holds it.
 */
package com.brarorio.pixelsoldiers.settings.sandboxid;

import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.pixelsoldiers.settings.sandboxid.save.SandboxIdSave;

public class SandboxUnitFactory {

    public SandboxUnit makeSandboxUnit(int unitXmlId) {
        return new SandboxUnit(unitXmlId);
    }

    /**
     * Reads the five saved fields that are stored under the same list number and index.
     */
    public SandboxUnit makeSandboxUnit(SandboxIdSave prefsCollection, int prefFileNumber, int unitListIndex) {
        int xmlId = prefsCollection.getXmlId(prefFileNumber, unitListIndex);
        int opId = prefsCollection.getOpId(prefFileNumber, unitListIndex);
        int opArmyId = prefsCollection.getOpArmyId(prefFileNumber, unitListIndex);
        String displayName = prefsCollection.getDisplayName(prefFileNumber, unitListIndex);
        int hp = prefsCollection.getHp(prefFileNumber, unitListIndex);
        return new SandboxUnit(xmlId, opId, opArmyId, hp, displayName);
    }

    /**
     * The map object's id is stored as the unit's operational army id.
     */
    public SandboxUnit makeSandboxUnit(OpUnit unit, OpMapObject mapObject) {
        return new SandboxUnit(
            unit.getUnitXmlId(),
            unit.getId(),
            mapObject.getId(),
            unit.getHp(),
            unit.getDisplayName()
        );
    }

}
