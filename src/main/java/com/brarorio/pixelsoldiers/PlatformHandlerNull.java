package com.brarorio.pixelsoldiers;

/**
 * Stands in before GameJP's constructor sets the real handler: not a PC, no storage location, and
 * every hook left as the base class's do-nothing default.
 */
public class PlatformHandlerNull extends PlatformHandler {
    @Override
    public boolean isPc() {
        return false;
    }

    @Override
    public String getPathToMainStorageLocation() {
        return "";
    }
}
