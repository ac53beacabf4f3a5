/*
 * Activity base that forwards resume, window-focus and destroy callbacks to the AndroidSetup held
 * in androidSetup. A subclass must assign that field before any of these callbacks run, because
 * each one dereferences it without a null check. Permission results are received and ignored.
 */
package com.brarorio.androidsetup;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class AndroidApplicationJp extends AndroidApplication {

    protected AndroidSetup androidSetup; // Not initialised here

    @Override
    protected void onResume() {
        super.onResume();
        androidSetup.onResume(this);
    }

    /*
    * When view hierarchy changes, e.g. on lost/regain of window.
    * */
    @Override
    public void onWindowFocusChanged (boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        androidSetup.onWindowFocusChanged(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onDestroy(){
        // The platform handler is torn down before the Activity's own onDestroy runs.
        androidSetup.onDestroy();
        super.onDestroy();
    }
}
