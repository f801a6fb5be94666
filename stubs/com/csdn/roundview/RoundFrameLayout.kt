// Stand-in for com.csdn.roundview (served by no registry here): a FrameLayout with a white, rounded
// background whose outline is drawn in strokeColor.
package com.csdn.roundview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

class RoundFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val density = resources.displayMetrics.density
    private val shape = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadius = 12 * density
    }

    var strokeColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            shape.setStroke((2 * density).toInt(), value)
            invalidate()
        }

    init {
        background = shape
    }
}
