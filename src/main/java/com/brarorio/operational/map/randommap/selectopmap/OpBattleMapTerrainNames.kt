/*
 * Name fragments that identify a battle map's terrain type by matching them inside level names.
 */
package com.brarorio.operational.map.randommap.selectopmap

const val Trees = ".trees"
const val Rocky = ".rocky"
const val Stream = ".stream"
const val Sea = ".sea"
const val Mountain = ".mountain"
const val Clear = ".clear"
val All = arrayOf(
        Rocky,
        Clear,
        Trees,
        Stream,
        Sea,
        Mountain
)
