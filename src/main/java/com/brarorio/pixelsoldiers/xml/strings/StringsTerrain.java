/*
 * Provides terrain-name text by passing a fixed key to StringXml.get and returning whatever that
 * lookup yields, with one static method per terrain kind. No state is kept here, so each call
 * repeats the lookup and reflects what StringXml holds at that moment.
 */
package com.brarorio.pixelsoldiers.xml.strings;

public class StringsTerrain {
    /**
     * The key is passed exactly as written, and unlike every other key here it is lowercase.
     */
    public static String trees() {
    return StringXml.get("trees");
}

    public static String Stream() {
        return StringXml.get("Stream");
    }

    public static String Clear() {
        return StringXml.get("Clear");
    }

    public static String Village() {
        return StringXml.get("Village");
    }

    public static String Farmhouse() {
        return StringXml.get("Farmhouse");
    }

    public static String Bridge() {
        return StringXml.get("Bridge");
    }

    public static String Ford() {
        return StringXml.get("Ford");
    }

    public static String Mountain() {
        return StringXml.get("Mountain");
    }

    public static String Ice() {
        return StringXml.get("Ice");
    }

    public static String Wall() {
        return StringXml.get("Wall");
    }

    public static String River() {
        return StringXml.get("River");
    }

    public static String Orchard() {
        return StringXml.get("Orchard");
    }

    public static String Sea() {
        return StringXml.get("Sea");
    }

    public static String Shore() {
        return StringXml.get("Shore");
    }

    public static String Dock() {
        return StringXml.get("Dock");
    }

    public static String WheatField() {
        return StringXml.get("WheatField");
    }

    public static String FencedField() {
        return StringXml.get("FencedField");
    }

    public static String Rocks() {
        return StringXml.get("Rocks");
    }

    public static String Fort() {
        return StringXml.get("Fort");
    }

    /**
     * The key contains a space, unlike the method name, so renaming the method must leave this
     * string unchanged.
     */
    public static String BarbedWire() {
        return StringXml.get("Barbed Wire");
    }

    public static String Marsh() {
        return StringXml.get("Marsh");
    }

    public static String Jungle() {
        return StringXml.get("Jungle");
    }

    public static String Desert() {
        return StringXml.get("Desert");
    }

    public static String Cactus() {
        return StringXml.get("Cactus");
    }
}
