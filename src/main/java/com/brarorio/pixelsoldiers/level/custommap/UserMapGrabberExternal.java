/*
 * Supplies user maps from maps/custom/ on external storage. It pairs the external listing with an
 * ExternalFileHandleResolver, so CustomMap resolves each path against the same storage when it
 * reloads it.
 */
package com.brarorio.pixelsoldiers.level.custommap;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ExternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;

public class UserMapGrabberExternal extends UserMapGrabber {

    @Override
    protected FileHandleResolver getFileHandleResolver() {
        return new ExternalFileHandleResolver();
    }

    @Override
    ArrayList<FileHandle> getFileHandles() {
        return FileHandlerJp.getFilesInDirectoryExternal(AssetsCustomMaps.PATH_TO_CUSTOM_MAPS_USER);
    }
}
