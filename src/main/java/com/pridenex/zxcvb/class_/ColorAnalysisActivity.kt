/*
 * Decodes the image named by the "imageUri" extra, reduces it to at most six dominant colours,
 * shows them in a two-column grid, and can save them as a JPEG palette in shared Pictures storage.
 * Extraction scales the image to 100×100, skips mostly transparent pixels, snaps each channel down
 * to a multiple of 32, and counts each snapped colour. The most frequent colours become ColorInfo
 * entries in colorList. ColorAdapter holds colorList by reference, so refilling it and calling
 * notifyDataSetChanged updates the grid, and export draws from the same list. A failure to load
 * the image closes the activity.
 */
package com.pridenex.zxcvb.class_

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.statusbar.getStatusBarHeight
import com.drake.statusbar.immersive
import com.drake.tooltip.toast
import com.pridenex.zxcvb.R
import com.pridenex.zxcvb.base.EngineActivity
import com.pridenex.zxcvb.class_.bean.ColorInfo
import com.pridenex.zxcvb.databinding.ActivityColorAnalysisBinding
import com.pridenex.zxcvb.databinding.ItemColorBinding
import com.pridenex.zxcvb.utils.AndroidSystemUtil
import com.pridenex.zxcvb.widget.GridItemDecoration
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// 色彩分析Activity
class ColorAnalysisActivity : EngineActivity<ActivityColorAnalysisBinding>(R.layout.activity_color_analysis) {
    

    private var originalBitmap: Bitmap? = null
    /**
     * This same instance is handed to ColorAdapter, so it must be changed in place and never
     * reassigned, or the grid would keep showing the old list.
     */
    private val colorList = mutableListOf<ColorInfo>()
    private lateinit var colorAdapter: ColorAdapter

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive(darkMode = false)
        // Gets the image URI; a missing extra closes the page. super.onCreate has already run
        // initView, so colorAdapter exists when loadImageAndExtractColors runs.
        AndroidSystemUtil.setStatusBarPadding(getStatusBarHeight(),binding.root)

        // 获取传递的图片URI
        intent.getStringExtra("imageUri")?.let { uriString ->
            val uri = Uri.parse(uriString)
            loadImageAndExtractColors(uri)
        } ?: run {
            toast("图片加载失败")
            finish()
        }
    }

    override fun initView() {
        // 设置RecyclerView
        binding.rvColorPreview.layoutManager = GridLayoutManager(this, 2)
        binding.rvColorPreview.addItemDecoration(
            GridItemDecoration(8, 8, 2, true, 8, 8, this)
        )
        colorAdapter = ColorAdapter(colorList)
        binding.rvColorPreview.adapter = colorAdapter

        // 返回按钮
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 导出按钮
        binding.btnExport.setOnClickListener {
            exportColorPalette()
        }
    }

    private fun loadImageAndExtractColors(imageUri: Uri) {
        try {
            // Reads the image at full resolution; a bad URI or decode error goes to the catch,
            // which toasts and closes the page.
            originalBitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
            originalBitmap?.let { bitmap ->
                // 提取主要颜色
                val extractedColors = extractDominantColors(bitmap)
                
                // 更新UI
                colorList.clear()
                colorList.addAll(extractedColors)
                // The whole list is replaced, so a full refresh is used rather than per-item
                // notifications.
                colorAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast("图片处理失败")
            finish()
        }
    }

    /**
     * Returns fewer than maxColors when the image has fewer distinct quantized colours, and an
     * empty list when every pixel is below the alpha cutoff.
     */
    private fun extractDominantColors(bitmap: Bitmap, maxColors: Int = 6): List<ColorInfo> {
        // 缩放图片
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, false)
        
        // Keys are quantized colours whose alpha Color.rgb sets to 255; values are pixel counts.
        // Scaling to 100×100 ignores aspect ratio and caps the total at 10,000 pixels whatever the
        // source size.
        val colorMap = HashMap<Int, Int>()
        
        // 统计颜色频次
        for (y in 0 until scaledBitmap.height) {
            for (x in 0 until scaledBitmap.width) {
                val pixel = scaledBitmap.getPixel(x, y)
                // 过滤掉透明的颜色
                val alpha = Color.alpha(pixel)
                // Pixels under alpha 128, roughly half opacity, are skipped so transparent areas
                // do not become a dominant colour.
                if (alpha < 128) continue
                
                // 颜色量化，减少颜色种类
                val quantizedColor = quantizeColor(pixel)
                colorMap[quantizedColor] = (colorMap[quantizedColor] ?: 0) + 1
            }
        }
        
        // 按频次排序，取前N个颜色
        return colorMap.entries
            .sortedByDescending { it.value }
            .take(maxColors)
            .map { it.key }
            .map { colorInt ->
                val hexColor = String.format("#%06X", 0xFFFFFF and colorInt)
                // The 0xFFFFFF mask drops alpha before formatting, so Color.rgb(192, 64, 0) gives
                // "#C04000". Equal counts keep the map's iteration order because
                // sortedByDescending is a stable sort.
                ColorInfo(
                    hexColor,
                    Color.red(colorInt),
                    Color.green(colorInt),
                    Color.blue(colorInt)
                )
            }
    }

    /**
     * Integer division floors each channel to a multiple of 32, giving 8 levels per channel and at
     * most 512 colours; for example 200 → 6 → 192, 31 → 0 and 255 → 224, so no channel exceeds
     * 224.
     */
    private fun quantizeColor(color: Int): Int {
        // 量化颜色，将相似颜色归为一类
        val r = (Color.red(color) / 32) * 32
        val g = (Color.green(color) / 32) * 32  
        val b = (Color.blue(color) / 32) * 32
        return Color.rgb(r, g, b)
    }

    private fun exportColorPalette() {
        // This guard also keeps createColorPaletteBitmap from dividing by zero, since that method
        // divides by the colour count.
        if (colorList.isEmpty()) {
            toast("没有颜色可导出")
            return
        }

        try {
            // 创建色板图片
            val paletteBitmap = createColorPaletteBitmap(colorList)
            
            // 保存到相册
            val fileName = "ColorPalette_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}.jpg"
            
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // MediaStore creates the entry under Pictures/ColorPalettes before any bytes are
                // written; the timestamped name keeps saves made in different seconds from
                // colliding.
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/ColorPalettes")
            }
            
            // If insert returns null, nothing is written and no toast appears.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let { imageUri ->
                val written = contentResolver.openOutputStream(imageUri)?.use { outputStream ->
                    paletteBitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
                }
                // written is null when openOutputStream returns null and false when compress
                // fails; both cases report failure.
                toast(if (written == true) "色板已保存到相册" else "导出失败")
            }
        } catch (e: IOException) {
            e.printStackTrace()
            toast("导出失败")
        }
    }

    private fun createColorPaletteBitmap(colors: List<ColorInfo>): Bitmap {
        val width = 800
        val height = 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        
        // 白色背景
        canvas.drawColor(Color.WHITE)
        
        val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        
        val textPaint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            textSize = 30f
            textAlign = Paint.Align.CENTER
        }
        
        // 计算每个色块的大小
        val colorsPerRow = minOf(3, colors.size)
        // Ceiling division: 6 colours give 3 per row and 2 rows, 4 colours give 2 rows with one
        // block in the second, and 2 colours give 2 per row and 1 row.
        val rows = (colors.size + colorsPerRow - 1) / colorsPerRow
        // 800 / 3 = 266, so three columns leave a 2-pixel white strip on the right; with 2 rows
        // each block is 400 pixels tall.
        val blockWidth = width / colorsPerRow
        val blockHeight = height / rows
        
        colors.forEachIndexed { index, colorInfo ->
            val row = index / colorsPerRow
            val col = index % colorsPerRow
            
            val left = col * blockWidth
            val top = row * blockHeight
            val right = left + blockWidth
            val bottom = top + blockHeight
            
            // 绘制色块
            paint.color = colorInfo.colorInt
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            
            // 绘制颜色值
            val centerX = (left + blockWidth / 2).toFloat()
            // The first text baseline sits at the block's vertical centre and the second 40 pixels
            // below it; Align.CENTER centres both lines on centerX.
            val centerY = top + blockHeight / 2
            canvas.drawText(colorInfo.colorHex, centerX, centerY.toFloat(), textPaint)
            canvas.drawText(colorInfo.rgbString, centerX, (centerY + 40).toFloat(), textPaint)
        }
        
        return bitmap
    }

    // RecyclerView适配器
    inner class ColorAdapter(
        private val items: List<ColorInfo>
    ) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
            val binding = ItemColorBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // attachToRoot is false because RecyclerView attaches the row view itself.
            return ColorViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            // items is colorList itself, so the count and contents follow whatever the activity
            // last loaded into it.
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        inner class ColorViewHolder(private val binding: ItemColorBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(colorInfo: ColorInfo) {
                binding.viewColor.setBackgroundColor(colorInfo.colorInt)
                binding.tvColorHex.text = colorInfo.colorHex
                binding.tvColorRgb.text = colorInfo.rgbString
            }
        }
    }
}
