/*
 * Contract for one Android runtime permission: checking it, requesting it through the libGDX
 * AndroidApplication, and reacting once it is granted.
 */
package com.brarorio.androidsetup.permissions

import com.badlogic.gdx.backends.android.AndroidApplication

interface AndroidPermission {
    fun isHasPermission(androidApplication: AndroidApplication): Boolean
    fun requestPermission(androidApplication: AndroidApplication)
    fun permissionJustGranted()
}
