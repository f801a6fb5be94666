/*
 * Robolectric test that starts MainActivity and checks that only the home fragment is visible in
 * the content container. It then taps each of the other tabs in turn and checks that its fragment
 * alone becomes visible. Along the way it prints the visible texts of every screen.
 */
package com.pridenex.zxcvb

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.pridenex.zxcvb.class_.ClassFragment
import com.pridenex.zxcvb.grid.GridFragment
import com.pridenex.zxcvb.homepage.HomePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start job: the launcher opens on the home screen and switches to the other two screens. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun opensOnHomeAndSwitchesScreens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page switches commit asynchronously, so the main looper is drained before fragment
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Lists the classes of the fragments in fl_content whose isVisible is true, so hidden
        // pages drop out.
        fun visible() = activity.supportFragmentManager.fragments
            .filter { it.id == R.id.fl_content && it.isVisible }.map { it.javaClass }

        assertEquals(listOf(HomePageFragment::class.java), visible())
        // The home screen's TabLayout must hold exactly 10 tabs.
        assertEquals(10, activity.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        println("home screen: " + texts(activity.window.decorView))

        // The click runs showPage, whose commit only takes effect after the looper idles on the
        // next line.
        activity.findViewById<View>(R.id.tab_class).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ClassFragment::class.java), visible())
        assertTrue(activity.findViewById<View>(R.id.tab_class).isSelected)
        println("colour screen: " + texts(activity.window.decorView))

        activity.findViewById<View>(R.id.tab_grid).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(GridFragment::class.java), visible())
        println("grid screen: " + texts(activity.window.decorView))
    }

    /** The texts a user sees on screen, in layout order. */
    private fun texts(view: View): List<String> = when {
        // Views of a hidden page report isShown as false, so the texts of that whole subtree are
        // skipped.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
