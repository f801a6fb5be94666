/*
 * Sets a view's top padding to the given height and keeps its other three paddings.
 */
package com.pridenex.zxcvb.utils

import android.view.View

object AndroidSystemUtil {
    /**
     * 把状态栏高度设为控件的顶部内边距
     */
    fun setStatusBarPadding(height: Int, view: View) {
        view.setPadding(view.paddingLeft, height, view.paddingRight, view.paddingBottom)
    }
}
