/*
 * Lets the user pick one image from the gallery, shows it in place of the upload hint, and then
 * opens ColorAnalysisActivity with that image's URI. Tapping the upload card first checks
 * MANAGE_EXTERNAL_STORAGE through XXPermissions. If the permission is missing, a dialog is shown,
 * and its confirm button requests the permission. The picker opens only when the permission is
 * already held or is granted. The picker result sets selectedImageUri, which the analysis button
 * reads. When SerialConfig.adFlag is 1, analysis waits for the reward ad's success callback;
 * otherwise it starts at once.
 */
package com.pridenex.zxcvb.class_

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.drake.tooltip.toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.pridenex.zxcvb.R
import com.pridenex.zxcvb.SerialConfig
import com.pridenex.zxcvb.ad.AdUtil
import com.pridenex.zxcvb.base.EngineFragment
import com.pridenex.zxcvb.databinding.FragmentClassBinding
import com.pridenex.zxcvb.utils.PerMissionDialog

// 分类Fragment
class ClassFragment : EngineFragment<FragmentClassBinding>(R.layout.fragment_class) {
    

    /**
     * Set only by the picker result callback and null until a pick succeeds; the analysis button
     * shows a toast instead of proceeding while it is null.
     */
    private var selectedImageUri: Uri? = null
    /**
     * Built on first need and then reused; each showing replaces its callback.
     */
    private var mPerMissionDialog: PerMissionDialog? = null
    override fun initView() {
        binding.cardImageUpload.setOnClickListener {
            checkManagePermissions {
                openGallery()
            }
        }

        binding.btnStartAnalysis.setOnClickListener {
            if (selectedImageUri != null) {
                // On the ad path, analysis starts only from onSuccess, so a failed ad leaves the
                // screen as it was.
                if (SerialConfig.adFlag==1){
                    AdUtil.requestRewardAd(requireActivity(),object : AdUtil.AdListener{
                        override fun onSuccess() {
                            startColorAnalysis()
                        }

                        override fun onFailure() {
                        }

                    })
                }else{
                    startColorAnalysis()
                }

            } else {
                toast("请先选择一张图片")
            }
        }
    }

    override fun initData() {}

    companion object {
        val colorBitmapCache: Bitmap? = null
    }


    // 图片选择结果处理
    private val getContent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK with a non-null data URI is kept, so a cancelled pick leaves any
            // earlier selection in place.
            result.data?.data?.let { uri ->
                selectedImageUri = uri
                loadSelectedImage()
            }
        }
    }

    private fun loadSelectedImage() {
        // setImageURI reads straight from the content URI; if it throws, the upload hint stays
        // visible and a toast reports the failure.
        selectedImageUri?.let { uri ->
            try {
                // 直接显示原图
                binding.ivSelectedImage.setImageURI(uri)
                binding.ivSelectedImage.visibility = View.VISIBLE

                // 隐藏上传提示
                binding.ivUploadIcon.visibility = View.GONE
                binding.tvUploadHint.visibility = View.GONE

            } catch (e: Exception) {
                e.printStackTrace()
                toast("加载图片失败")
            }
        }
    }


    private fun startColorAnalysis() {
        selectedImageUri?.let { uri ->
            try {
                // Decodes the whole image so an unreadable URI throws here and shows the failure
                // toast instead of opening the next screen; the decoded bitmap is not kept.
                MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                
                // 启动色彩分析页面
                val intent = Intent(requireContext(), ColorAnalysisActivity::class.java).apply {
                    // ColorAnalysisActivity reads this same "imageUri" key and parses the string
                    // back into a Uri, so both sides must use the same key.
                    putExtra("imageUri", uri.toString())
                }
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                toast("处理图片失败")
            }
        }
    }
    /**
     * The callback runs only when the permission is already held; on the dialog path, a grant in
     * requestPermissionList calls openGallery directly instead.
     */
    private fun checkManagePermissions(getPermissionSuccess: () -> Unit) {
        val permissionList: MutableList<String> = ArrayList()
        permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        if (!XXPermissions.isGranted(requireActivity(), permissionList)) {
            showPerMissionDialog()
        } else {
            getPermissionSuccess()
        }
    }
    private fun showPerMissionDialog() {
        // The dialog is created once per fragment instance; later taps reuse it with fresh tips
        // and callback.
        if (null == mPerMissionDialog) {
            mPerMissionDialog = PerMissionDialog.buildDialog(requireActivity())
        }
        mPerMissionDialog?.setTipsDialogCallBack(object : PerMissionDialog.TipsDialogCallBack {
            override fun onAction() {
                val permissionList: MutableList<String> = ArrayList()
                permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                requestPermissionList(permissionList)
            }

            override fun onCancel() {}
        })
        mPerMissionDialog?.setTips("尊敬的用户，用于图片编辑等场景体验，需要您的存储权限")
        mPerMissionDialog?.show()

    }
    private fun requestPermissionList(permissionList: List<String>) {
        XXPermissions.with(this)
            .permission(permissionList)
            .request(object : OnPermissionCallback {
                // Any grant callback opens the picker; a denial does nothing, so the user must tap
                // the upload card again.
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    openGallery()
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {

                }
            })
    }

    internal fun openGallery() {
        // ACTION_PICK on the external images collection returns the chosen item's content URI in
        // result.data, which getContent reads.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        getContent.launch(intent)
    }
}
