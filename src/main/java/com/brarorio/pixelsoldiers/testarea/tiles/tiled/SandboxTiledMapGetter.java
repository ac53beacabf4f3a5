/*
 * Loads a sandbox map by name, trying user-made maps before built-in ones. The order is: the
 * maps/custom path with the loader's default resolver, the same path in external storage,
 * maps/<name>.tmx under the platform's main storage location, and finally maps/sandbox with the
 * debug suffix. Each attempt turns a load failure into null so the next one runs. Only the
 * built-in attempt logs its error, and if every attempt fails the result is null.
 */
package com.brarorio.pixelsoldiers.testarea.tiles.tiled;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.resolvers.AbsoluteFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ExternalFileHandleResolver;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.brarorio.pixelsoldiers.GameJP;

public class SandboxTiledMapGetter {

    BattleMapFilenameSuffixDebug battleMapFilenameSuffixDebug = new BattleMapFilenameSuffixDebug();

    public TiledMap getSandboxTiledMap(String sandboxMapName) {

        TiledMap tiledMap = getInternalUserMap(sandboxMapName);

        // A null result here means the previous loader threw, since each getter turns exceptions
        // into null.
        if (tiledMap == null) {
            tiledMap = getExternalUserMap(sandboxMapName);
        }

        if (tiledMap == null) {
            tiledMap = getBuiltInMap(sandboxMapName);
        }

        return tiledMap;
    }

    private TiledMap getInternalUserMap(String sandboxMapName) {
        try {
            return new TmxMapLoaderJp().load(userSandboxMapString(sandboxMapName));
        } catch (Exception e) {
            return null;
        }
    }

    private TiledMap getBuiltInMap(String sandboxMapName) {
        try {
            return new TmxMapLoaderJp().load(mapPathAndFile(sandboxMapName));
        } catch (Exception e) {
            // This is the last fallback and the only failure that is logged.
            Gdx.app.error("SandboxTiledMapGetter", "Could not load sandbox map: " + sandboxMapName, e);
            return null;
        }
    }

    /**
     * Tries external storage first, then falls back to the absolute path
     * of the main storage location.
     */
    private TiledMap getExternalUserMap(String sandboxMapName) {
        try {
            return new TmxMapLoaderJp(new ExternalFileHandleResolver()).load(userSandboxMapString(sandboxMapName));
        } catch (Exception e) {
        }

        // Reached when the external load threw. The storage path is joined to maps/<name>.tmx with
        // no separator added, so it must already end with one.
        try {
            return new TmxMapLoaderJp(new AbsoluteFileHandleResolver())
                    .load(GameJP.getPlatformHandler().getPathToMainStorageLocation() + userSandboxMapStringStorage(sandboxMapName));
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Map user created maps on the file system
     */
    private String userSandboxMapStringStorage(String sandboxMapName) {
        // Unlike userSandboxMapString this has no custom folder, and unlike mapPathAndFile it has
        // no debug suffix.
        return "maps/" + sandboxMapName + ".tmx";
    }

    private String userSandboxMapString(String sandboxMapName) {
        return "maps/custom/" + sandboxMapName + ".tmx";
    }

    private String mapPathAndFile(String sandboxMapName) {
        // With no debug object, the name "river" gives maps/sandbox/river.tmx.
        return "maps/sandbox/" + sandboxMapName + getBattleMapFilenameSuffixDebug() + ".tmx";
    }

    String getBattleMapFilenameSuffixDebug() {
        return battleMapFilenameSuffixDebug.getBattleMapFilenameSuffixDebug();
    }
}
