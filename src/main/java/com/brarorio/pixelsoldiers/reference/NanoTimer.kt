/*
 * Measures time since construction with System.nanoTime and logs it through Loggy at level 0,
 * either in millions of nanoseconds or in seconds; each print call measures from the same start.
 */
package com.brarorio.pixelsoldiers.reference

import com.brarorio.pixelsoldiers.Loggy

//Times how long things take and logs the elapsed time
class NanoTimer(val tag: String) {
    private var nanoStart: Long = 0

    init {
        start()
    }

    private fun start() {
        nanoStart = System.nanoTime()
        Loggy.Log(0, "NanoTimer starting: $tag")
    }

    fun printTimeTaken(currentTag: String = "") {
        val myNano = System.nanoTime() - nanoStart
        // Dividing by 1,000,000 gives millions of nanoseconds, for example 2,500,000 ns prints
        // 2.5.
        val nanos = myNano/1000000f
        Loggy.Log(0, "NanoTimer $currentTag: $tag took: $nanos million nanos")
    }

    fun printTimeTakenInSeconds(currentTag: String = "") {
        val myNano = System.nanoTime() - nanoStart
        val seconds = myNano/1000000000f
        Loggy.Log(0, "NanoTimer $currentTag: $tag took: $seconds seconds")
    }
}
