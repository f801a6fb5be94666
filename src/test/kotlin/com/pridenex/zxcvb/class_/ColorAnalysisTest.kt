/*
 * Robolectric tests for the colour page inside MainActivity. They cover the storage permission
 * dialog and its round trip through system settings, picking a gallery picture and launching
 * ColorAnalysisActivity with it, the colour rows shown, palette export into the images MediaStore,
 * and the row spacing. Native graphics mode and ShadowRealMediaStore let real pixels be drawn and
 * decoded.
 */
package com.pridenex.zxcvb.class_

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridenex.zxcvb.MainActivity
import com.pridenex.zxcvb.R
import com.pridenex.zxcvb.SavedImages
import com.pridenex.zxcvb.ShadowRealMediaStore
import com.pridenex.zxcvb.pictureUri
import com.pridenex.zxcvb.withoutAllFilesAccess
import com.pridenex.zxcvb.utils.PerMissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** Colour analysis, palette export and the storage permission flow, from the colour screen of MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowRealMediaStore::class])
class ColorAnalysisTest {
    /**
     * JUnit creates a new instance for each test, so every test starts from its own fully set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    init {
        withoutAllFilesAccess(activity)
        // Tab switching commits asynchronously, and idling the looper makes the colour page
        // visible before any test taps it.
        activity.findViewById<View>(R.id.tab_class).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Granting the permission on the shadow application lets upload go straight to the gallery
     * without showing the dialog.
     */
    private fun grantAccess() =
        shadowOf(activity.application).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)

    private fun tapUpload() = activity.findViewById<View>(R.id.card_image_upload).performClick()

    /** Picks the picture in the gallery that the upload card opened. */
    private fun pick(uri: Uri) {
        // Consumes the pending for-result intent, checks that it is a gallery pick, and returns
        // RESULT_OK with the URI as data, as a user's choice would.
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, gallery.action)
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun start() = activity.findViewById<View>(R.id.btn_start_analysis).performClick()

    @Test
    fun withoutAccessTheDialogAsksAndTheGalleryOpensOnceGranted() {
        tapUpload()
        val dialog = ShadowDialog.getLatestDialog() as PerMissionDialog
        assertTrue(dialog.isShowing)
        assertEquals("尊敬的用户，用于图片编辑等场景体验，需要您的存储权限", dialog.findViewById<TextView>(R.id.tv_tips).text)
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())

        // Confirm dismisses the dialog and opens the system all-files access screen for this
        // package.
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(dialog.isShowing)
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:com.pridenex.zxcvb", settings.dataString)

        // Access is granted before the result comes back as RESULT_CANCELED, so the page has to
        // recheck the permission itself, not the result code, before it opens the gallery.
        grantAccess()
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun deniedOrCancelledAccessOpensNothing() {
        tapUpload()
        var dialog = ShadowDialog.getLatestDialog() as PerMissionDialog
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())

        tapUpload()
        dialog = ShadowDialog.getLatestDialog() as PerMissionDialog
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        // Returning from settings without access starts nothing, not even the gallery.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
    }

    @Test
    fun analysisListsTheDominantColoursAndExportSavesThePalette() {
        grantAccess()
        start()
        assertEquals("请先选择一张图片", ShadowToast.getTextOfLatestToast())

        tapUpload()
        // two thirds light grey, one third teal: quantized to #E0E0E0 and #008080
        pick(pictureUri(300, 300, Rect(0, 0, 300, 200) to Color.rgb(230, 230, 230), Rect(0, 200, 300, 300) to Color.rgb(0, 150, 136)))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_selected_image).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_upload_icon).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_upload_hint).visibility)

        start()
        // Robolectric records the intent but does not launch it, so the analysis activity is built
        // from it by hand. isFinishing being false shows that the activity accepted the URI.
        val intent = shadowOf(activity).nextStartedActivity
        val analysis = Robolectric.buildActivity(ColorAnalysisActivity::class.java, intent).setup().get()
        assertFalse(analysis.isFinishing)
        val rv = analysis.findViewById<RecyclerView>(R.id.rv_color_preview)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // relies on every row being laid out after setup.
        val rows = (0 until rv.adapter!!.itemCount).map {
            val item = rv.findViewHolderForAdapterPosition(it)!!.itemView
            item.findViewById<TextView>(R.id.tv_color_hex).text.toString() + " " + item.findViewById<TextView>(R.id.tv_color_rgb).text
        }
        // The colour that fills two thirds is expected before the one that fills one third. The
        // hex and RGB texts state the same value, since E0 is 224 and 80 is 128.
        assertEquals(listOf("#E0E0E0 RGB(224, 224, 224)", "#008080 RGB(0, 128, 128)"), rows)

        // Created before the click so that output streams for insert ids 1 to 20 are already
        // registered when export writes.
        val saved = SavedImages()
        analysis.findViewById<View>(R.id.btn_export).performClick()
        assertEquals("色板已保存到相册", ShadowToast.getTextOfLatestToast())
        val (name, folder, palette) = saved.all().single()
        assertTrue(name, name.matches(Regex("ColorPalette_\\d{8}_\\d{6}\\.jpg")))
        assertEquals("Pictures/ColorPalettes", folder)
        // The palette must be 800 by 800. The grey swatch is sampled at (20, 20) and the teal one
        // at (420, 20).
        assertEquals(800 to 800, palette.width to palette.height)
        assertNear(Color.rgb(224, 224, 224), palette.getPixel(20, 20))
        assertNear(Color.rgb(0, 128, 128), palette.getPixel(420, 20))

        // The second insert gets id 2, so its stream throws and the second export must report
        // failure.
        saved.failWrite(2)
        analysis.findViewById<View>(R.id.btn_export).performClick()
        assertEquals("导出失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnreadableImageIsRefused() {
        grantAccess()
        tapUpload()
        pick(Uri.parse("file:///nonexistent/picture.png"))
        start()
        assertEquals("处理图片失败", ShadowToast.getTextOfLatestToast())
        // The gallery intent is also recorded as a plain started activity, so it is drained first.
        // Since nothing was started after it, no analysis screen opened.
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun exportWithoutColoursSavesNothing() {
        // A 10 by 10 ARGB_8888 bitmap with no blocks drawn stays fully transparent, and the test
        // expects that to yield no colours.
        val transparent = pictureUri(10, 10)
        val intent = Intent(activity, ColorAnalysisActivity::class.java).putExtra("imageUri", transparent.toString())
        val analysis = Robolectric.buildActivity(ColorAnalysisActivity::class.java, intent).setup().get()
        val saved = SavedImages()
        analysis.findViewById<View>(R.id.btn_export).performClick()
        assertEquals("没有颜色可导出", ShadowToast.getTextOfLatestToast())
        assertTrue(saved.all().isEmpty())
    }

    @Test
    fun anOddColourCountKeepsTheFullRowsEvenlySpaced() {
        val picture = pictureUri(30, 30, Rect(0, 0, 30, 10) to Color.RED, Rect(0, 10, 30, 20) to Color.BLUE, Rect(0, 20, 30, 30) to Color.BLACK)
        val intent = Intent(activity, ColorAnalysisActivity::class.java).putExtra("imageUri", picture.toString())
        val rv = Robolectric.buildActivity(ColorAnalysisActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.rv_color_preview)
        // 8dp spacing at density 1: half the gap under the first row, the edge spacing under the last
        assertEquals(listOf(4, 4, 8), (0 until 3).map { rv.layoutManager!!.getBottomDecorationHeight(rv.getChildAt(it)) })
    }

    /**
     * Compares red, green and blue, allowing each to differ by at most 8; alpha is not compared.
     */
    private fun assertNear(expected: Int, actual: Int) {
        listOf(Color::red, Color::green, Color::blue).forEach {
            assertTrue("${Integer.toHexString(actual)} is not near ${Integer.toHexString(expected)}", Math.abs(it(expected) - it(actual)) <= 8)
        }
    }
}
