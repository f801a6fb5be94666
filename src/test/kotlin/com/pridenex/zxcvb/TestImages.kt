package com.pridenex.zxcvb

import android.app.AppOpsManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream

/** Robolectric's MediaStore shadow answers a blank bitmap; this one decodes the real picture. */
@Implements(MediaStore.Images.Media::class)
class ShadowRealMediaStore {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(cr: ContentResolver, url: Uri): Bitmap = reflector(MediaReflector::class.java).getBitmap(cr, url)
    }

    @ForType(MediaStore.Images.Media::class)
    interface MediaReflector {
        @Static
        @Direct
        fun getBitmap(cr: ContentResolver, url: Uri): Bitmap
    }
}

/** Sets up shared storage as a device has it, without all-files access until the permission is granted. */
fun withoutAllFilesAccess(context: Context) {
    ShadowEnvironment.addExternalDir("sdcard")
    shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        context.applicationInfo.uid, context.packageName, AppOpsManager.MODE_DEFAULT)
}

/** Glide decodes on its own threads: waits up to 5 s for the picture to reach the view. */
fun waitForImage(view: ImageView) {
    repeat(100) {
        if (view.drawable != null) return
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Writes a PNG of the given coloured rectangles and returns its file:// URI. */
fun pictureUri(width: Int, height: Int, vararg blocks: Pair<Rect, Int>): Uri {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    blocks.forEach { (rect, color) -> canvas.drawRect(rect, Paint().apply { this.color = color }) }
    val file = File.createTempFile("picture", ".png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

/** Captures what the app writes to the images MediaStore: display name and folder to the decoded picture. */
class SavedImages {
    private val resolver = RuntimeEnvironment.getApplication().contentResolver
    private val streams = (1L..20L).associateWith { ByteArrayOutputStream() }

    init {
        streams.forEach { (id, stream) ->
            shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), stream)
        }
    }

    /** Makes writing the picture of the given insert id fail, as a full disk does. */
    fun failWrite(id: Long) = shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
        object : OutputStream() { override fun write(b: Int) = throw IOException("disk full") })

    /** The n-th insert gets the id n, as Robolectric numbers them. */
    fun all(): List<Triple<String, String, Bitmap>> = shadowOf(resolver).insertStatements.mapIndexed { index, it ->
        val bytes = streams.getValue(index + 1L).toByteArray()
        Triple(it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME),
            it.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH),
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }
}
