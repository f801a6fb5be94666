/*
 * A RecyclerView whose height can be capped, either by the max_height XML attribute or by
 * setMaxHeight. When the cap is positive, onMeasure replaces the incoming height spec with AT_MOST
 * of the cap. The list then grows with its content up to that height and scrolls beyond it. A cap
 * of zero or less leaves measuring unchanged.
 */
package com.pridenex.zxcvb.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.pridenex.zxcvb.R

class MaxHeightRecyclerView : RecyclerView {
    private var mMaxHeight = 0

    /**
     * 设置最大的高度
     * @param maxHeight
     */
    fun setMaxHeight(maxHeight: Int) {
        mMaxHeight = maxHeight
        // requestLayout makes the new cap take effect in the next measure pass.
        requestLayout()
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * 取出传入的最大高度
     * @param context
     * @param attrs
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MaxHeightRecyclerView
        )
        // getLayoutDimension also accepts match_parent (-1) and wrap_content (-2), and being
        // negative these leave the cap off.
        mMaxHeight = typedArray.getLayoutDimension(
            R.styleable.MaxHeightRecyclerView_max_height,
            mMaxHeight
        )
        typedArray.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val cappedHeightSpec = if (mMaxHeight > 0) {
            // Example: with a 600px cap, content needing 400px measures at 400, and content
            // needing 900px measures at 600.
            MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, cappedHeightSpec)
    }
}
