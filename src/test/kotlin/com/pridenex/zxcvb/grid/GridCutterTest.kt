/*
 * Drives MainActivity's grid screen under Robolectric with native graphics. A 200x200 picture of
 * four coloured quarters is picked through the permission dialog and a gallery result. The cut
 * button then starts GridPreviewActivity, which is built from that intent so its tiles can be
 * bound and read pixel by pixel. Saved tiles are read back through SavedImages under the
 * ShadowRealMediaStore shadow. pickQuarters must run before preview, since without a picture the
 * cut only shows a toast.
 */
package com.pridenex.zxcvb.grid

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.csdn.roundview.RoundFrameLayout
import com.pridenex.zxcvb.MainActivity
import com.pridenex.zxcvb.R
import com.pridenex.zxcvb.SavedImages
import com.pridenex.zxcvb.ShadowRealMediaStore
import com.pridenex.zxcvb.pictureUri
import com.pridenex.zxcvb.utils.PerMissionDialog
import com.pridenex.zxcvb.withoutAllFilesAccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The grid cutter and saving its tiles, from the grid screen of MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowRealMediaStore::class])
class GridCutterTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from a freshly set-up
     * activity with no picture chosen.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The colours follow the order of the blocks in pickQuarters (top left, top right, bottom
     * left, bottom right), so a 2x2 cut read row by row gives this list back.
     */
    private val quarters = listOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)

    /**
     * Runs after both properties above are set. Idling the main looper lets the tab switch finish,
     * so the grid fragment's views exist before view() looks them up.
     */
    init {
        withoutAllFilesAccess(activity)
        activity.findViewById<View>(R.id.tab_grid).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The grid screen's own views: the colour screen holds views with the same ids. */
    private fun <V : View> view(id: Int): V =
        activity.supportFragmentManager.fragments.single { it is GridFragment }.requireView().findViewById(id)

    private fun click(id: Int) = view<View>(id).performClick()

    /** Picks a 200x200 picture whose quarters are red, green, blue and yellow, after granting access. */
    private fun pickQuarters() {
        click(R.id.card_image_upload)
        val dialog = ShadowDialog.getLatestDialog() as PerMissionDialog
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // Access is granted only after the settings screen is launched, and the result comes back
        // as RESULT_CANCELED. The gallery still opens next, so the screen goes by the permission
        // itself, not by the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)

        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, gallery.action)
        val blocks = listOf(Rect(0, 0, 100, 100), Rect(100, 0, 200, 100), Rect(0, 100, 100, 200), Rect(100, 100, 200, 200))
        val picture = pictureUri(200, 200, *blocks.zip(quarters).toTypedArray())
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(picture))
        assertEquals(View.VISIBLE, view<View>(R.id.iv_selected_image).visibility)
        assertEquals(View.GONE, view<View>(R.id.tv_upload_hint).visibility)
        // Clears the settings and gallery intents, so preview() reads the intent started by the
        // cut and not one left over from picking.
        shadowOf(activity).clearNextStartedActivities()
    }

    /** Starts the cut and opens the preview it launched. */
    private fun preview(): GridPreviewActivity {
        click(R.id.btn_start_grid)
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(GridPreviewActivity::class.java, intent).setup().get()
    }

    private fun tiles(preview: GridPreviewActivity): List<ImageView> {
        val rv = preview.findViewById<RecyclerView>(R.id.rv_grid_preview)
        // Creates and binds a holder for each position by hand with view type 0, so every tile is
        // read whether or not the list was laid out. Each item view must itself be the ImageView.
        return (0 until rv.adapter!!.itemCount).map {
            val holder = rv.adapter!!.createViewHolder(rv, 0)
            rv.adapter!!.bindViewHolder(holder, it)
            holder.itemView as ImageView
        }
    }

    private fun spans(preview: GridPreviewActivity) =
        (preview.findViewById<RecyclerView>(R.id.rv_grid_preview).layoutManager as GridLayoutManager).spanCount

    private fun outlines() = listOf(R.id.card_grid_4, R.id.card_grid_6, R.id.card_grid_9).map {
        view<RoundFrameLayout>(it).strokeColor
    }

    @Test
    fun cutsIntoTheChosenGridAndOutlinesOnlyTheChosenCard() {
        val chosen = ContextCompat.getColor(activity, R.color.color_009688)
        val other = ContextCompat.getColor(activity, R.color.color_E5E7EB)
        assertEquals(listOf(chosen, other, other), outlines())
        click(R.id.btn_start_grid)
        assertEquals("请先选择一张图片", ShadowToast.getTextOfLatestToast())

        pickQuarters()
        var preview = preview()
        assertEquals(2, spans(preview))
        // Pixel (50, 50) is the centre of each 100x100 tile, so the four tiles give back the four
        // quarter colours in order.
        assertEquals(quarters, tiles(preview).map { (it.drawable as BitmapDrawable).bitmap.getPixel(50, 50) })

        click(R.id.card_grid_6)
        assertEquals(listOf(other, chosen, other), outlines())
        preview = preview()
        assertEquals(2, spans(preview))
        val six = tiles(preview).map { (it.drawable as BitmapDrawable).bitmap }
        // Tiles are 200 / 2 = 100 wide and 200 / 3 = 66 high by integer division. Sampling at y 10
        // reads picture rows 10, 76 and 142, so only the third row falls in the bottom quarters.
        assertEquals(listOf(100 to 66), six.map { it.width to it.height }.distinct())
        // 3 rows of 2: the middle row starts at y 66, in the top quarters
        assertEquals(listOf(Color.RED, Color.GREEN, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW), six.map { it.getPixel(50, 10) })

        click(R.id.card_grid_9)
        assertEquals(listOf(other, other, chosen), outlines())
        preview = preview()
        assertEquals(3, spans(preview))
        assertEquals(9, tiles(preview).size)
    }

    @Test
    fun saveAllWritesEveryTileAndBackSavesNothing() {
        pickQuarters()
        var preview = preview()
        val saved = SavedImages()
        preview.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(preview.isFinishing)
        assertTrue(saved.all().isEmpty())

        preview = preview()
        preview.findViewById<View>(R.id.btn_save_all).performClick()
        assertEquals("成功保存 4 张图片到相册", ShadowToast.getTextOfLatestToast())
        assertTrue(preview.isFinishing)
        val files = saved.all()
        // The stamp is the text between "Grid_" and the last underscore. It must be eight digits,
        // an underscore and six digits, and it doubles as the failure message.
        val stamp = files[0].first.substringAfter("Grid_").substringBeforeLast("_")
        assertTrue(stamp, stamp.matches(Regex("\\d{8}_\\d{6}")))
        // All four names share one stamp and are numbered 1 to 4 in the order all() lists them.
        assertEquals((1..4).map { "Grid_${stamp}_$it.jpg" }, files.map { it.first })
        assertEquals(listOf("Pictures/GridImages"), files.map { it.second }.distinct())
        assertEquals(listOf(100 to 100), files.map { it.third.width to it.third.height }.distinct())

        // the second tile of the next save cannot be written: only the three others are counted
        saved.failWrite(6)
        // failWrite(6) lands on the second tile of this save because the first save already wrote
        // four. The toast then counts only the three tiles that were written.
        preview().findViewById<View>(R.id.btn_save_all).performClick()
        assertEquals("成功保存 3 张图片到相册", ShadowToast.getTextOfLatestToast())
    }
}
