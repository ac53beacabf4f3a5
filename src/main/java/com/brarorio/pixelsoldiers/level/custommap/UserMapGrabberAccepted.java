/*
 * Builds accepted custom maps from the names that CustomBuiltInLevelXml gives, rather than from a
 * directory listing, so no extension filter or property check is applied. Each name becomes the
 * internal file maps/sandbox/<name>.tmx and a CustomMap of type ACCEPTED.
 */
package com.brarorio.pixelsoldiers.level.custommap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.xml.CustomBuiltInLevelXml;

import java.util.ArrayList;

public class UserMapGrabberAccepted extends UserMapGrabber {

    @Override
    ArrayList<CustomMap> getMapList() {
        FileHandleResolver fileHandleResolver = getFileHandleResolver();
        ArrayList<String> names = CustomBuiltInLevelXml.getNamesOfAllAcceptedCustomMaps();

        for (int i = 0; i < names.size(); i++) {
            String mapName = names.get(i);
            CustomMap newCustomMap;

            try {
                FileHandle fileHandle = Gdx.files.internal(AssetsCustomMaps.PATH_TO_CUSTOM_MAPS_ACCEPTED + mapName + ".tmx");
                newCustomMap = new CustomMap(fileHandle, fileHandleResolver, CustomMap.ACCEPTED);
            } catch (Exception e) {
                // A failed load is only logged and that name skipped; if the constructor got far
                // enough, the accepted counter has already advanced.
                Loggy.Log("COULD NOT FIND CUSTOM MAP: " + mapName);
                continue;
            }
            customMaps.add(newCustomMap);

        }
        return customMaps;

    }

    @Override
    protected FileHandleResolver getFileHandleResolver() {
        return new InternalFileHandleResolver();
    }

    @Override
    ArrayList<FileHandle> getFileHandles() {
        return FileHandlerJp.getFilesInDirectoryInternal(AssetsCustomMaps.PATH_TO_CUSTOM_MAPS_ACCEPTED);
    }
}
