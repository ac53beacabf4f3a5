/*
 * Pairs a map object with a unit, for example as the payload of the post that says a unit joined
 * an army.
 */
package com.brarorio.operational.armies;

import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.operational.mapobject.OpMapObject;

public class MapObjectAndUnit {

    public OpMapObject mapObject;
    public OpUnit unit;

    public MapObjectAndUnit( OpMapObject mapObject, OpUnit unit ){
        this.mapObject = mapObject;
        this.unit = unit;
    }

}
