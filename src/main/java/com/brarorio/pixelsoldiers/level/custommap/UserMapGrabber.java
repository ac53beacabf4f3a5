/*
 * Template for collecting custom maps: subclasses supply the file handles and the resolver.
 * getMapList filters the handles down to level .tmx files, builds a CustomMap for each, and keeps
 * those that pass the property check. Maps build up in the customMaps field, so calling getMapList
 * twice on one instance appends them again.
 */
package com.brarorio.pixelsoldiers.level.custommap;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.brarorio.pixelsoldiers.level.tilederrors.LevelCheckCustomMapProperties;
import com.brarorio.pixelsoldiers.state.message.MsgBox;

import java.util.ArrayList;

public abstract class UserMapGrabber {

    ArrayList<CustomMap> customMaps = new ArrayList<CustomMap>();

    ArrayList<CustomMap> getMapList() {
        ArrayList<FileHandle> fileHandles = getFileHandles();
        RemoveNonLevelMapFilesFromList.cleanList(fileHandles);
        addCustomUserMapsToList(fileHandles, getFileHandleResolver());
        return customMaps;
    }

    protected abstract FileHandleResolver getFileHandleResolver();

    abstract ArrayList<FileHandle> getFileHandles();

    private void addCustomUserMapsToList(ArrayList<FileHandle> fileHandles, FileHandleResolver fileHandleResolver) {
        for (int i = 0; i < fileHandles.size(); i++) {
            FileHandle fileHandle = fileHandles.get(i);
            addNewCustomMap(fileHandle, fileHandleResolver);
        }
    }

    private void addNewCustomMap(FileHandle fileHandle, FileHandleResolver fileHandleResolver) {
        CustomMap newCustomMap;

        try {
            // Every map built here is typed USER and takes a number from the user counter; any
            // constructor exception shows one message box and skips the file.
            newCustomMap = new CustomMap(fileHandle, fileHandleResolver, CustomMap.USER);
        } catch (Exception e) {
            MsgBox.addStaticMessageBox("Error Code: 5113. Error found with custom map: " + fileHandle.name());
            return;
        }

        String checkResult = new LevelCheckCustomMapProperties().check(newCustomMap);
        // A non-empty check result is shown as a message, and the map is left out of the list.
        if (!(checkResult.contentEquals(""))) MsgBox.addStaticMessageBox(checkResult);
        else customMaps.add(newCustomMap);
    }

}
