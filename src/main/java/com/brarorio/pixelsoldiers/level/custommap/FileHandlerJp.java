/*
 * Static helpers that either list a directory's entries or return a handle for a path, for
 * libGDX's internal, external or absolute file types. The list methods copy FileHandle.list() into
 * a new mutable ArrayList, so callers can remove entries from the copy.
 */
package com.brarorio.pixelsoldiers.level.custommap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.Collections;

public class FileHandlerJp {

    public static ArrayList<FileHandle> getFilesInDirectoryInternal(String pathToCustomMaps) {
        ArrayList<FileHandle> listInt = new ArrayList<FileHandle>();
        // Entries keep the order that list() returns; nothing is sorted or filtered here.
        Collections.addAll(listInt, getHandleInternal(pathToCustomMaps).list());
        return listInt;
    }

    public static ArrayList<FileHandle> getFilesInDirectoryExternal(String pathToCustomMaps) {
        ArrayList<FileHandle> listExt = new ArrayList<FileHandle>();
        Collections.addAll(listExt, getHandleExternal(pathToCustomMaps).list());
        return listExt;
    }

    public static ArrayList<FileHandle> getFilesInDirectoryAbsolute(String pathToCustomMaps) {
        ArrayList<FileHandle> listAbs = new ArrayList<FileHandle>();
        Collections.addAll(listAbs, getHandleAbsolute(pathToCustomMaps).list());
        return listAbs;
    }

    public static FileHandle getHandleInternal(String pathToCustomMaps) {
        return Gdx.files.internal(pathToCustomMaps);
    }

    public static FileHandle getHandleExternal(String pathToCustomMaps) {
        return Gdx.files.external(pathToCustomMaps);
    }

    public static FileHandle getHandleAbsolute(String pathToCustomMaps) {
        return Gdx.files.absolute(pathToCustomMaps);
    }
}
