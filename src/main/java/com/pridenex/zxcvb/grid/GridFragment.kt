/*
 * Lets the user pick a photo from the gallery, choose a 4, 6 or 9 tile layout, and cut the photo
 * into that many equal tiles. Picking first passes a storage permission check and its dialog; the
 * activity result then stores the URI and shows the image. The start button, sometimes only after
 * a rewarded ad, decodes the photo and splits it row by row. It puts the tiles in the shared
 * companion list before launching GridPreviewActivity, which reads that list, so the list must be
 * filled before the launch.
 */
package com.pridenex.zxcvb.grid

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.drake.tooltip.toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.pridenex.zxcvb.R
import com.pridenex.zxcvb.SerialConfig
import com.pridenex.zxcvb.ad.AdUtil
import com.pridenex.zxcvb.base.EngineFragment
import com.pridenex.zxcvb.databinding.FragmentGridBinding
import com.pridenex.zxcvb.utils.PerMissionDialog

class GridFragment : EngineFragment<FragmentGridBinding>(R.layout.fragment_grid) {

    companion object {
        /**
         * Passes tiles to GridPreviewActivity without an Intent. It is cleared and refilled on
         * each preview, so it holds only the latest split, and those bitmaps stay referenced until
         * the next one.
         */
        val gridBitmapCache = arrayListOf<Bitmap>()
    }

    private var mPerMissionDialog: PerMissionDialog? = null
    private var selectedImageUri: Uri? = null
    /**
     * Holds a tile count, not rows or columns; showGridPreview maps it to a row by column split.
     */
    private var selectedGridType = 4 // Default to 4 grids

    override fun initView() {
        // The gallery opens at once only when storage permission is already granted; otherwise the
        // permission dialog is shown first.
        binding.cardImageUpload.setOnClickListener {
            checkManagePermissions { openGallery() }
        }

        // Set up grid selection cards
        binding.cardGrid4.setOnClickListener {
            selectGridType(4)
        }

        binding.cardGrid6.setOnClickListener {
            selectGridType(6)
        }

        binding.cardGrid9.setOnClickListener {
            selectGridType(9)
        }

        // Set up the start button
        binding.btnStartGrid.setOnClickListener {
            if (selectedImageUri != null) {
                // With the ad flag at 1 the preview opens only after the rewarded ad reports
                // success; a failed ad leaves the screen as it is.
                if (SerialConfig.adFlag == 1) {
                    AdUtil.requestRewardAd(
                        requireActivity(), object : AdUtil.AdListener {
                            override fun onSuccess() {
                                showGridPreview()
                            }

                            override fun onFailure() {

                            }
                        }
                    )
                } else {
                    showGridPreview()
                }
            } else {
                toast("请先选择一张图片")
            }
        }

        // Default selection
        selectGridType(4)
    }

    /**
     * This registration runs as a property initializer during construction, before the fragment is
     * created, as the Activity Result API requires.
     */
    private val getContent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled pick, or a result with no data URI, is ignored and keeps any earlier
                // selection.
                result.data?.data?.let { uri ->
                    selectedImageUri = uri
                    loadSelectedImage()
                }
            }
        }

    /**
     * Sends ACTION_PICK on the external images collection; the chosen image's URI comes back
     * through getContent.
     */
    fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        getContent.launch(intent)
    }

    private fun loadSelectedImage() {
        selectedImageUri?.let { uri ->
            try {
                // Swaps the upload icon and hint for the picked image; if loading throws, a toast
                // is shown.
                binding.ivSelectedImage.setImageURI(uri)
                binding.ivSelectedImage.visibility = View.VISIBLE
                binding.ivUploadIcon.visibility = View.GONE
                binding.tvUploadHint.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
                toast("加载图片失败")
            }
        }
    }

    /**
     * Stores the count and outlines only the matching card in color_009688 and the others in
     * color_E5E7EB; a value other than 4, 6 or 9 highlights no card.
     */
    private fun selectGridType(gridType: Int) {
        selectedGridType = gridType

        // Update visual selection state
        binding.cardGrid4.strokeColor =
            ContextCompat.getColor(
                requireContext(),
                if (gridType == 4) R.color.color_009688 else R.color.color_E5E7EB
            )
        binding.cardGrid6.strokeColor =
            ContextCompat.getColor(
                requireContext(),
                if (gridType == 6) R.color.color_009688 else R.color.color_E5E7EB
            )
        binding.cardGrid9.strokeColor =
            ContextCompat.getColor(
                requireContext(),
                if (gridType == 9) R.color.color_009688 else R.color.color_E5E7EB
            )
    }

    fun showGridPreview() {
        // Does nothing when no image is selected. Any exception from decoding or splitting is
        // caught and shown as a toast, and no preview starts.
        selectedImageUri?.let { uri ->
            try {
                val originalBitmap =
                    MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)

                // Six tiles become 3 rows by 2 columns, which matches the 2-column layout
                // GridPreviewActivity uses for six tiles; any other count falls back to 2 by 2.
                val gridImages = when (selectedGridType) {
                    4 -> splitImageIntoGrid(originalBitmap, 2, 2) // 4 grids
                    6 -> splitImageIntoGrid(originalBitmap, 3, 2) // 6 grids (3x2)
                    9 -> splitImageIntoGrid(originalBitmap, 3, 3) // 9 grids
                    else -> splitImageIntoGrid(originalBitmap, 2, 2)
                }

                // Store the grid images for the preview activity
                gridBitmapCache.apply {
                    clear()
                    addAll(gridImages)
                }

                // Start the preview activity
                startActivity(Intent(requireContext(), GridPreviewActivity::class.java))

            } catch (e: Exception) {
                e.printStackTrace()
                toast("处理图片失败")
            }
        }
    }

    /**
     * Cuts the bitmap into rows by cols tiles in row-major order. Integer division drops leftover
     * pixels on the right and bottom edges. Example: a 1001 by 750 image with 3 rows and 2 cols
     * gives 500 by 250 tiles at x 0 and 500 and at y 0, 250 and 500, so the last pixel column is
     * lost. An image narrower than cols or shorter than rows gives a zero cell size, which makes
     * createBitmap throw.
     */
    private fun splitImageIntoGrid(bitmap: Bitmap, rows: Int, cols: Int): List<Bitmap> {
        val gridImages = mutableListOf<Bitmap>()
        val cellWidth = bitmap.width / cols
        val cellHeight = bitmap.height / rows

        for (row in 0 until rows) {
            for (col in 0 until cols) {
                val x = col * cellWidth
                val y = row * cellHeight
                val cellBitmap = Bitmap.createBitmap(bitmap, x, y, cellWidth, cellHeight)
                gridImages.add(cellBitmap)
            }
        }

        return gridImages
    }

    /**
     * Checks only MANAGE_EXTERNAL_STORAGE. When it is missing the callback is not run; the dialog
     * path opens the gallery itself later through requestPermissionList.
     */
    private fun checkManagePermissions(getPermissionSuccess: () -> Unit) {
        val permissionList: MutableList<String> = ArrayList()
        permissionList.add(Permission.MANAGE_EXTERNAL_STORAGE)

        if (!XXPermissions.isGranted(requireActivity(), permissionList)) {
            showPerMissionDialog()
        } else {
            getPermissionSuccess()
        }
    }

    private fun showPerMissionDialog() {
        // One dialog is built on first use and reused; its callback and tips are set again each
        // time it is shown.
        if (mPerMissionDialog == null) {
            mPerMissionDialog = PerMissionDialog.buildDialog(requireActivity())
        }
        mPerMissionDialog?.setTipsDialogCallBack(object : PerMissionDialog.TipsDialogCallBack {
            override fun onAction() {
                val permissionList: MutableList<String> = ArrayList()
                permissionList.add(Permission.MANAGE_EXTERNAL_STORAGE)
                requestPermissionList(permissionList)
            }

            override fun onCancel() {

            }
        })
        // 用于图片编辑等场景体验，需要您的存储权限，
        mPerMissionDialog?.setTips("尊敬的用户，用于图片编辑等场景体验，需要您的存储权限")
        mPerMissionDialog?.show()
    }

    private fun requestPermissionList(permissionList: MutableList<String>) {
        XXPermissions.with(this)
            .permission(permissionList)
            .request(object : OnPermissionCallback {
                // Opens the gallery on any grant callback, whether or not every requested
                // permission was granted.
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    openGallery()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {

                }
            })
    }

    override fun initData() {

    }
}
