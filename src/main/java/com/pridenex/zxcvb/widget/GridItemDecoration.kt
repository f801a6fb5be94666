/*
 * Spaces the items of a grid RecyclerView. Outer edges get the edge spacing, and each inner gap is
 * split into halves between the two neighbouring items. Sizes are given in dp and converted to
 * pixels once, in the constructor. getItemOffsets then picks the left and right offsets by column
 * and the top and bottom offsets by row, both derived only from the adapter position.
 */
package com.pridenex.zxcvb.widget

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 网格使用
 */
class GridItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    private val spanCount: Int,
    private val includeEdge: Boolean,
    private val topBottomSpace: Int,
    private val leftRightSpace:Int = topBottomSpace,
    context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * Conversion uses the density of the context passed at construction, so the pixel values stay
     * fixed afterwards.
     */
    private val horizontalSpacePx = dip2px(horizontalSpace, context)
    private val verticalSpacePx = dip2px(verticalSpace, context)
    private val topBottomSpacePx = dip2px(topBottomSpace, context)
    private val leftRightSpacePx = dip2px(leftRightSpace, context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // Example: with 3 columns, position 5 is column 2, the rightmost, and position 6 is column
        // 0.
        val columnIndex = childPosition % spanCount

        when (columnIndex) {
            0 ->{
                outRect.left = leftRightSpacePx //设置最左边
                outRect.right = horizontalSpacePx/2
            }
            spanCount - 1 ->{
                outRect.left = horizontalSpacePx/2
                outRect.right = leftRightSpacePx //设置最右边
            }
            else ->{
                outRect.left = horizontalSpacePx/2
                // Two neighbouring half gaps add up to one full horizontal gap between columns.
                outRect.right = horizontalSpacePx/2
            }
        }
        // Positions 0 to spanCount - 1 form the first row.
        if (childPosition < spanCount) {
            outRect.top = topBottomSpacePx //设置最顶部
        } else {
            outRect.top = verticalSpacePx/2
        }
        // An item keeps the half gap below unless it is in the last row, full or not. E.g. with 7
        // items and 3 columns, only position 6 gets the edge spacing.
        if (childPosition / spanCount < (itemCount - 1) / spanCount) {
            outRect.bottom = verticalSpacePx/2
        } else {
            outRect.bottom = topBottomSpacePx //设置最底部
        }

    }

    private fun dip2px(dpValue: Int, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        // Rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (dpValue * scale + 0.5f).toInt()
    }
}
