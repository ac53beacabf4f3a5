/*
 * Camera command run with the sorting office and the map camera it acts on.
 */
package com.brarorio.operational.post.letters;

import com.brarorio.operational.map.MapCam;
import com.brarorio.operational.post.SortingOffice;

public interface PostOpCam {
    void execute (SortingOffice sortingOffice, MapCam mapCam);
}
