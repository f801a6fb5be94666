/*
 * Exercises MainActivity's home screen under Robolectric: a ViewPager2 of CharacterListFragment
 * pages, one per type string, whose rows are compared with CharacterDataProvider. It also covers
 * search, load more, the character detail and the ad flag. Helpers find a page's fragment by its
 * "type" argument and bind rows by hand to read the shown names. Idling the looper after each
 * action lets posted work finish before asserting.
 */
package com.pridenex.zxcvb.homepage

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pridenex.zxcvb.MainActivity
import com.pridenex.zxcvb.R
import com.pridenex.zxcvb.SerialConfig
import com.pridenex.zxcvb.waitForImage
import com.pridenex.zxcvb.homepage.bean.HomeItemDataBean
import com.pridenex.zxcvb.homepage.fragment.CharacterListFragment
import com.pridenex.zxcvb.homepage.model.CharacterDataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Home jobs: browse by tab, search, load more and the character detail, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    private val types = listOf("all", "hot", "female", "male", "loli", "boy", "magic", "mecha", "school", "sci-fi")
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * single() fails unless exactly one list fragment carries that type. The search test reads all
     * ten this way without selecting their tabs, so all ten fragments must exist at once.
     */
    private fun list(type: String) = activity.supportFragmentManager.fragments
        .filterIsInstance<CharacterListFragment>().single { it.requireArguments().getString("type") == type }

    private fun recycler(type: String) = list(type).requireView().findViewById<RecyclerView>(R.id.rvTask)

    /** Binds every row of a tab's list as the adapter does and reads the names it shows. */
    private fun names(type: String): List<String> {
        val rv = recycler(type)
        val adapter = rv.adapter!!
        return (0 until adapter.itemCount).map {
            // Uses the adapter's view type for each position, as RecyclerView would, before
            // binding.
            val holder = adapter.createViewHolder(rv, adapter.getItemViewType(it))
            adapter.bindViewHolder(holder, it)
            holder.itemView.findViewById<TextView>(R.id.tv_name).text.toString()
        }
    }

    private fun selectTab(index: Int) {
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
        idle()
    }

    @Test
    fun eachTabListsItsOwnCharactersInCards() {
        types.forEachIndexed { index, type ->
            selectTab(index)
            // The type is the assertion message, naming the tab that failed.
            assertEquals(type, CharacterDataProvider.getCharactersByType(type).map { it.name }, names(type))
        }
        // The all tab's length must equal the sizes of the nine other types added up; drop(1)
        // leaves "all" out of the sum.
        assertEquals(types.drop(1).sumOf { CharacterDataProvider.getCharactersByType(it).size }, names("all").size)

        selectTab(0)
        val first = CharacterDataProvider.getCharactersByType("all")[0]
        // Unlike names(), this reads the row actually laid out at position 0, and !! fails if it
        // was not laid out.
        val card = recycler("all").findViewHolderForAdapterPosition(0)!!.itemView
        fun text(id: Int) = card.findViewById<TextView>(id).text.toString()
        assertEquals(listOf(first.name, first.type, first.description, first.likeCount, first.favoriteCount),
            listOf(text(R.id.tv_name), text(R.id.tv_type), text(R.id.tv_description), text(R.id.tv_like_count), text(R.id.tv_favorite_count)))
        // The background drawable is checked only after waitForImage returns for that view.
        waitForImage(card.findViewById(R.id.iv_bg))
        assertNotNull(card.findViewById<ImageView>(R.id.iv_bg).drawable)
        assertEquals(View.GONE, list("all").requireView().findViewById<View>(R.id.emptyView).visibility)
    }

    @Test
    fun searchFiltersEveryTabAndClearRestoresThem() {
        val title = activity.findViewById<View>(R.id.title)
        val searchCard = activity.findViewById<View>(R.id.search_card)
        val status = activity.findViewById<TextView>(R.id.search_status_indicator)
        activity.findViewById<View>(R.id.search).performClick()
        assertEquals(View.VISIBLE, searchCard.visibility)
        assertEquals(View.GONE, title.visibility)

        // "花店" is only in 月见绫's description
        activity.findViewById<EditText>(R.id.et_search).setText("花店")
        // Idles so the text change reaches every tab's list before they are read.
        idle()
        types.forEach { type ->
            val expected = if (type == "all" || type == "female") listOf("月见绫") else emptyList()
            assertEquals(type, expected, names(type))
            val empty = list(type).requireView().findViewById<View>(R.id.emptyView).visibility
            assertEquals(type, if (expected.isEmpty()) View.VISIBLE else View.GONE, empty)
        }
        assertEquals(View.VISIBLE, status.visibility)
        assertEquals("搜索: 花店", status.text.toString())
        // Switching to tab 2, female, keeps both the filter and the status text.
        selectTab(2)
        assertEquals(listOf("月见绫"), names("female"))
        assertEquals("搜索: 花店", status.text.toString())

        // matching ignores case: "k-07" finds "仿生人K-07"
        activity.findViewById<EditText>(R.id.et_search).setText("k-07")
        idle()
        assertEquals(listOf("仿生人K-07"), names("sci-fi"))

        // Clear empties the field and restores every tab's full list in provider order. It also
        // closes the search card and status line.
        activity.findViewById<View>(R.id.iv_clear).performClick()
        idle()
        types.forEach { assertEquals(it, CharacterDataProvider.getCharactersByType(it).map { c -> c.name }, names(it)) }
        assertEquals("", activity.findViewById<EditText>(R.id.et_search).text.toString())
        assertEquals(View.GONE, searchCard.visibility)
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(View.GONE, status.visibility)
    }

    @Test
    fun scrollingNearTheEndAppendsTheSetAgainAfter500ms() {
        val rv = recycler("all")
        val size = CharacterDataProvider.getCharactersByType("all").size
        // 10,000 px is far past the end of the list, which sets off the load more.
        rv.scrollBy(0, 10_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // At 400 ms nothing has been appended yet. 100 ms more reaches 500 ms, and the count goes
        // from n to 2n.
        assertEquals(size, rv.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(size * 2, rv.adapter!!.itemCount)
        // The appended half repeats the first n names in the same order.
        assertEquals(names("all").take(size), names("all").drop(size))
    }

    private fun tapFirstCard(): Intent? {
        recycler("all").findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_layout).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun tappingACardOpensItsDetailAndBackClosesIt() {
        val intent = tapFirstCard()!!
        val character = CharacterDataProvider.getCharactersByType("all")[0]
        // The detail is built from the intent the tap started, so the character reaches it through
        // that intent.
        val detail = Robolectric.buildActivity(CharacterDetailActivity::class.java, intent).setup().get()
        fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()
        assertEquals(listOf(character.type, character.description, character.detailDescription),
            listOf(text(R.id.tv_type), text(R.id.tv_description), text(R.id.tv_detail_description)))
        waitForImage(detail.findViewById(R.id.iv_character))
        assertNotNull(detail.findViewById<ImageView>(R.id.iv_character).drawable)

        detail.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun detailWithoutACharacterCloses() {
        // Built with no intent, the detail finishes during setup.
        val detail = Robolectric.buildActivity(CharacterDetailActivity::class.java).setup().get()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun withAdsOnAFailedRewardAdOpensNothing() {
        // adFlag is process-wide state read by every test, so finally puts it back to 0 even when
        // the assertion fails.
        SerialConfig.adFlag = 1
        try {
            // With the flag set, tapping the first card must start no activity.
            assertNull(tapFirstCard())
        } finally {
            SerialConfig.adFlag = 0
        }
    }
}
