/*
 * Builds one AI hold location from a non-line object at its tile position. It then files the
 * location into the level's collection by the object's name. The superclass constructor first
 * fixes the name and id; afterwards goto, wait and landfall are reapplied through
 * addObjectAttributesToAhl.
 */
package com.brarorio.pixelsoldiers.level.ahlmapobject;

import com.badlogic.gdx.maps.MapObject;
import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.level.Level;

public class AhlSquareMapObject extends AhlMapObject {

    public AhlSquareMapObject(MapObject mapObject, Level level) {
        super(mapObject, level);
        int x = getObjectTileX(mapObject);
        int y = getObjectTileY(mapObject);
        int goToId = getGotoId(mapObject);
        AiHoldLocation ahl = createAhlInLevel(x, y, goToId);
        addObjectAttributesToAhl(ahl);
    }

    /**
     * NO_DEFEND, DEFEND and ATTACK go to their own lists. Every other name, including the
     * defaulted NORMAL, is added as an ordinary hold location.
     */
    private AiHoldLocation createAhlInLevel(int x, int y, int goToId) {
        AiHoldLocation ahl = new AiHoldLocation(new PointJP(x, y), getPriority(), getOwner(), id, goToId, getWait(), isLandfall(), isBlitz(), isWarshipOnly(), level.aiHoldLocationCollection.ahlIdsUsed);
        ahl.setMinTrouble(getMinTrouble());
        ahl.setActiveTurnEnd(getActiveTurnEnd());
        ahl.setActiveTurnStart(getActiveTurnStart());
        if (getMapObject().getName().contentEquals("NO_DEFEND")) {
            level.aiHoldLocationCollection.addAiNoDefendLocation(ahl);
        } else if (getMapObject().getName().contentEquals("DEFEND")) {
            level.aiHoldLocationCollection.addAiDefendLocation(ahl);
        } else if (getMapObject().getName().contentEquals("ATTACK")) {
            level.aiHoldLocationCollection.addAiAttackLocation(ahl);
        } else {
            level.aiHoldLocationCollection.addAiHoldLocation(ahl);
        }
        return ahl;
    }
}
