/*
 * Turns every op battle map file in the internal maps/opb/ folder into an op battle LevelXml and
 * appends the results to a given list.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

import com.badlogic.gdx.files.FileHandle;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.level.custommap.FileHandlerJp;

import java.io.FileFilter;
import java.util.ArrayList;

public class LevelXmlListBuilderOp {
    public final static String PATH_TO_OP_WORLD_MAP = "maps/op/";
    public final static String PATH_TO_OP_BATTLE_MAPS = "maps/opb/";

    public void buildAndPutIntoLevelXmlsList(ArrayList<LevelXml> levelXmls) {
        // Appends after whatever the list already holds, so the caller decides where op levels sit
        // in it.
        levelXmls.addAll(getOpLevelXmlsFromOpMapFiles());
    }

    private ArrayList<LevelXml> getOpLevelXmlsFromOpMapFiles() {
        ArrayList<FileHandle> mapFlies =  getMapFileList();
        ArrayList<LevelXml> array = new ArrayList<>();
        for (int i = 0; i < mapFlies.size(); i++) {
            array.add(LevelXmlFactory.levelXmlOpMap(mapFlies.get(i)));
        }

        return array;
    }

    private ArrayList<FileHandle> getMapFileList() {
        ArrayList<FileHandle> fileList = new ArrayList<>();

        FileHandle internalOpBattleMapDir = FileHandlerJp.getHandleInternal(PATH_TO_OP_BATTLE_MAPS);
        // Accepts files whose lower-cased name contains .opb.tmx anywhere, so upper-case
        // extensions match too.
        FileFilter fileFilter = pathname -> {
            return pathname.getName().toLowerCase().contains(".opb.tmx");
        };

        // The folder is listed again on each pass, and each file is checked to exist before it is
        // kept. The resulting order is whatever list returns.
        for (int mapCount = 0; mapCount < internalOpBattleMapDir.list(fileFilter).length; mapCount++) {
            FileHandle file = internalOpBattleMapDir.list(fileFilter)[mapCount];
            if (file.exists()) {
                Loggy.Log(14, "Adding op battle map: " + file.name());
                fileList.add(file);
            }
        }

        cleanList(fileList);

        return fileList;
    }

    private String getMapIndexString(int mapIndex) {
        String indexString = "" + mapIndex;

        if (indexString.length() == 1) {
            indexString = "0" + indexString;
        }

        return indexString;
    }

    private void cleanList(ArrayList<FileHandle> list) {
    }
}
