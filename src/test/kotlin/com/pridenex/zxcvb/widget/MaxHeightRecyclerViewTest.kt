/*
 * Checks that MaxHeightRecyclerView caps its measured height. Each list gets 40 rows of 50 px,
 * 2000 px in all, and is measured at most 3000 px tall, so any cap below 2000 shows. A max_height
 * attribute of 300px caps it at 300, and setMaxHeight(120) then lowers the cap to 120. Null
 * attributes measure like a plain RecyclerView, and the one-argument constructor leaves the full
 * 2000.
 */
package com.pridenex.zxcvb.widget

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridenex.zxcvb.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MaxHeightRecyclerViewTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Fills the list with 40 rows of 50 px (2000 px in all) and measures it within 3000 px. */
    private fun measuredHeight(list: RecyclerView): Int {
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 40
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(10, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Without a cap the list measures its rows, 2000 px, because 3000 is only an upper bound.
        list.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(3000, MeasureSpec.AT_MOST))
        return list.measuredHeight
    }

    @Test
    fun maxHeightCapsTheMeasuredHeight() {
        // A px value is taken as raw pixels, with no density scaling.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.max_height, "300px").build()
        val fromLayout = MaxHeightRecyclerView(context, attrs)
        assertEquals(300, measuredHeight(fromLayout))

        fromLayout.setMaxHeight(120)
        assertEquals(120, measuredHeight(fromLayout))

        assertEquals(measuredHeight(RecyclerView(context)), measuredHeight(MaxHeightRecyclerView(context, null)))
        assertEquals(2000, measuredHeight(MaxHeightRecyclerView(context)))
    }
}
