package com.brarorio.androidsetup;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no EGL: this answers the one check libGDX's AndroidGraphics makes before it
 * builds its GL surface view (is there an OpenGL ES 2.0 config?) with yes. The surface itself is
 * never created under Robolectric, so nothing is drawn. Tests that use it instrument the class:
 * {@code @Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = ShadowAndroidGraphics.GRAPHICS)}.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    public static final String GRAPHICS = "com.badlogic.gdx.backends.android.AndroidGraphics";

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
