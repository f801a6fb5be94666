// Stand-in for com.drake:statusbar (served by no registry here): lays an Activity's content under a
// status bar of the given colour, with dark or light icons, and reads the status bar's height.
package com.drake.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt

fun Activity.immersive(@ColorInt color: Int = Color.TRANSPARENT, darkMode: Boolean? = null) {
    var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    if (darkMode == true) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.decorView.systemUiVisibility = flags
    window.statusBarColor = color
}

@JvmName("statusBarHeight")
fun Context.getStatusBarHeight(): Int = getStatusBarHeight(this)

fun getStatusBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}
