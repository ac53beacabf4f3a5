/*
 * Renderer component that writes a map object to the log instead of drawing it, logging its name,
 * id and position in that order on each draw call. A separate helper logs the xml id and hp of
 * units in a collection. The on-top-of-terrain pass logs nothing.
 */
package com.brarorio.operational.mapobject.renderers;

import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.units.UnitCollection;
import com.brarorio.pixelsoldiers.Loggy;

public class MapObjectRendererComponentText extends MapObjectRendererComponent {
    @Override
    public void draw(OpMapObject object, OpRenderer opRenderer) {
        Loggy.Log("Rendering MapObject. Name:" + object.getName() + "....");
        outputId(object);
        outputPosition(object);
    }

    public void outputPosition(OpMapObject object) {
        String pos = "At position:" + object.getPosition();
        // Position and unit lines pass a leading 10 to Loggy.Log, unlike the name and id lines.
        Loggy.Log(10, pos);

    }

    private void outputId(OpMapObject object) {
        String id = "Id:" + object.getId();
        Loggy.Log(id);
    }

    public void outputUnits(UnitCollection unitCollection) {
        Loggy.Log(10, "Units....");
        // The loop bound is getNumLiveUnits but the units come from getUnits(), so it logs the
        // first that many entries of that list, in list order.
        for (int i = 0; i < unitCollection.getNumLiveUnits(); i++) {
            OpUnit u = unitCollection.getUnits().get(i);
            String unitType = "xmlID: " + u.getUnitXmlId();
            String hp = "hp: " + u.getHp();
            String out = unitType + ". " + hp;
            Loggy.Log(10, out);
        }
    }

    @Override
    public void drawOnTopOfTerrain(OpMapObject object, OpRenderer renderer) {

    }


}
