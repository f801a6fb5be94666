/*
 * Shows the tiles in GridFragment's shared bitmap list as a grid and saves them all to the device
 * gallery. onCreate makes the status bar immersive, reads the shared list and then builds the grid
 * from it. The save button writes each tile as a JPEG through MediaStore, reports how many were
 * written and closes the screen.
 */
package com.pridenex.zxcvb.grid

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.statusbar.getStatusBarHeight
import com.drake.statusbar.immersive
import com.pridenex.zxcvb.R
import com.pridenex.zxcvb.base.EngineActivity
import com.pridenex.zxcvb.databinding.ActivityGridPreviewBinding
import com.pridenex.zxcvb.utils.AndroidSystemUtil
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GridPreviewActivity : EngineActivity<ActivityGridPreviewBinding>(R.layout.activity_grid_preview) {

    private lateinit var gridAdapter: GridPreviewAdapter
    private var gridImages = listOf<Bitmap>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive(Color.TRANSPARENT, false)

        // Pads the root by the status bar height so the transparent bar does not cover the
        // content.
        AndroidSystemUtil.setStatusBarPadding(
            getStatusBarHeight(), binding.root
        )

        // Takes the shared list itself, not a copy, so the grid shows whatever the fragment stored
        // last; if the list is empty, so is the grid.
        gridImages = GridFragment.gridBitmapCache
        // initView is called here, after gridImages is set, because the span count and the adapter
        // depend on it.
        initView()
    }

    override fun initData() {
    }

    override fun initView() {

        // Sets columns per row: six tiles show as 3 rows of 2, which matches the fragment's 3 by 2
        // split, and any other size uses 2.
        val spanCount = when (gridImages.size) {
            4 -> 2
            6 -> 2
            9 -> 3
            else -> 2
        }
        binding.rvGridPreview.layoutManager = GridLayoutManager(this, spanCount)

        gridAdapter = GridPreviewAdapter(gridImages)
        binding.rvGridPreview.adapter = gridAdapter

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.btnSaveAll.setOnClickListener {
            saveGridImages(gridImages)
        }
    }

    private fun saveGridImages(gridImages: List<Bitmap>) {
        val savedUris = mutableListOf<String>()
        // One timestamp per save, so all tiles of a batch share a name prefix; index 0 gets suffix
        // _1 and index 2 gets _3.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

        gridImages.forEachIndexed { index, bitmap ->
            try {
                val filename = "Grid_${timeStamp}_${index + 1}.jpg"
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    // Files go under Pictures/GridImages; RELATIVE_PATH is a MediaStore column
                    // available from Android 10 onward.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/GridImages")
                }

                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // A null insert result skips the write for that tile. Its URI is recorded only once
                // the picture is written.
                uri?.let { imageUri ->
                    val written = contentResolver.openOutputStream(imageUri)?.use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    }
                    if (written == true) savedUris.add(imageUri.toString())
                }
            } catch (e: IOException) {
                // An IOException skips only that tile, and the loop continues with the next.
                e.printStackTrace()
            }
        }

        // The count shown is the number of tiles written.
        Toast.makeText(this, "成功保存 ${savedUris.size} 张图片到相册", Toast.LENGTH_SHORT).show()

        // Closes the preview whatever number of tiles was saved.
        finish()
    }

    /**
     * Shows one item per tile in list order, so the grid reads left to right and top to bottom,
     * like the split.
     */
    inner class GridPreviewAdapter(private val items: List<Bitmap>) :
        RecyclerView.Adapter<GridPreviewAdapter.GridViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_grid_preview, parent, false)
            return GridViewHolder(view)
        }

        override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
            val bitmap = items[position]
            holder.imageView.setImageBitmap(bitmap)
        }

        override fun getItemCount(): Int = items.size

        inner class GridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Looks up the image view once per holder and reuses it each time the holder is
             * rebound.
             */
            val imageView: ImageView = itemView.findViewById(R.id.iv_grid_item)
        }
    }
}
