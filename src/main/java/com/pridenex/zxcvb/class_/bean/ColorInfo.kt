/*
 * Holds a hex string and its RGB channels, and derives a text label and a packed color from the
 * channels.
 */
package com.pridenex.zxcvb.class_.bean

import android.graphics.Color

data class ColorInfo(
    val colorHex: String,
    val red: Int, 
    val green: Int,
    val blue: Int
) {
    val rgbString: String
        get() = "RGB($red, $green, $blue)"
        
    val colorInt: Int
        get() = Color.rgb(red, green, blue)
}
