/*
 * Filters lists of file handles in place by name and returns the same list so calls can be
 * chained. Entries are removed through the iterator, which avoids ConcurrentModificationException
 * during the loop.
 */
package com.brarorio.pixelsoldiers.level.custommap;

import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.Iterator;

public class RemoveNonLevelMapFilesFromList {

    public static ArrayList<FileHandle> cleanList(ArrayList<FileHandle> list) {
        Iterator<FileHandle> i = list.iterator();
        while (i.hasNext()) {
            FileHandle handle = i.next();
            // Keeps only .tmx files whose name lacks "z_rule"; the extension check is
            // case-sensitive, so map.TMX is dropped.
            if (!(handle.extension().contentEquals("tmx"))) i.remove();
            else if (handle.name().contains("z_rule")) i.remove();
        }
        return list;
    }

    public static ArrayList<FileHandle> cleanListOfWorldMaps(ArrayList<FileHandle> list) {
        Iterator<FileHandle> i = list.iterator();
        while (i.hasNext()) {
            FileHandle handle = i.next();
            // Drops any name containing "world" anywhere, e.g. myworld2.tmx.
            if (handle.name().contains("world")) i.remove();
        }
        return list;
    }

    public static ArrayList<FileHandle> cleanListOfNonOpBattleMaps(ArrayList<FileHandle> list) {
        Iterator<FileHandle> i = list.iterator();
        while (i.hasNext()) {
            FileHandle handle = i.next();
            // Keeps only names containing "OPB.", e.g. riverOPB.tmx stays and river.tmx goes.
            if (!handle.name().contains("OPB.")) i.remove();
        }
        return list;
    }
}
