/*
 * Checks BannerAdapter's endless cycle: a non-empty list reports Int.MAX_VALUE items and an empty
 * one reports 0. Position p binds image p % 3, loaded through Glide from android.resource URIs,
 * and a click reports that real index.
 */
package com.pridenex.zxcvb.utils.banner

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import com.pridenex.zxcvb.MainActivity
import com.pridenex.zxcvb.mine.bean.BannerBean
import com.pridenex.zxcvb.waitForImage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BannerAdapterTest {
    private val images = listOf("char_hot", "char_boy", "char_school").map { BannerBean("android.resource://com.pridenex.zxcvb/drawable/$it") }

    @Test
    fun cyclesEndlesslyAndReportsTheRealIndex() {
        val clicks = mutableListOf<Int>()
        val adapter = BannerAdapter(images, object : BannerAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                clicks += position
            }
        })
        assertEquals(Int.MAX_VALUE, adapter.itemCount)
        assertEquals(0, BannerAdapter(emptyList(), object : BannerAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {}
        }).itemCount)

        val parent = FrameLayout(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val holder = adapter.createViewHolder(parent, 0)
        holder.itemView.layout(0, 0, 300, 150) // Glide waits for the target's size
        adapter.bindViewHolder(holder, 7) // 7 % 3 = 1: char_boy
        waitForImage(holder.imageView)
        assertEquals(Color.rgb(67, 160, 71), (holder.imageView.drawable as BitmapDrawable).bitmap.getPixel(0, 0))

        // Each click reports the index from the latest bind, not the raw adapter position.
        holder.itemView.performClick()
        adapter.bindViewHolder(holder, Int.MAX_VALUE - 1)
        holder.itemView.performClick()
        // (Int.MAX_VALUE - 1) % 3 is 0, since 2147483646 = 3 × 715827882. The last position
        // therefore maps back to the first image, and the clicks read 1 then 0.
        assertEquals(listOf(1, (Int.MAX_VALUE - 1) % 3), clicks)
    }
}
