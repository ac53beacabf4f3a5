/*
 * Supplies user maps from maps/custom/ as internal files. It uses an InternalFileHandleResolver,
 * so CustomMap reloads each listed path from the same internal storage.
 */
package com.brarorio.pixelsoldiers.level.custommap;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;

public class UserMapGrabberInternal extends UserMapGrabber {

    @Override
    protected FileHandleResolver getFileHandleResolver() {
        return new InternalFileHandleResolver();
    }

    @Override
    ArrayList<FileHandle> getFileHandles() {
        return FileHandlerJp.getFilesInDirectoryInternal(AssetsCustomMaps.PATH_TO_CUSTOM_MAPS_USER);
    }


}
