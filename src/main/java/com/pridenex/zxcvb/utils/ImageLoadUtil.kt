/*
 * Loads an image source string into an ImageView with Glide, cropped to fill the view and then
 * rounded at the corners.
 */
package com.pridenex.zxcvb.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ImageLoadUtil {
    /**
     * 加载圆角图片，radius 单位为 dp
     */
    fun loadRoundImage(context: Context, url: String, imageView: ImageView, radius: Int) {
        // Converts dp to px rounded half up. For example, 6 dp at density 2.625 is 15.75 + 0.5 =
        // 16.25, which becomes 16 px.
        val radiusPx = (radius * context.resources.displayMetrics.density + 0.5f).toInt()
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(radiusPx)).into(imageView)
    }
}
