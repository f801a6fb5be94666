/*
 * Dialog that can be created only through buildDialog. It shows a tip text with confirm and cancel
 * buttons. Each button first dismisses the dialog and then calls the matching method of the
 * callback set by setTipsDialogCallBack.
 */
package com.pridenex.zxcvb.utils

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.pridenex.zxcvb.R

/**
 * 权限说明弹窗：确认后回调 onAction，取消后回调 onCancel
 */
class PerMissionDialog private constructor(activity: Activity) : Dialog(activity) {
    /**
     * Null until setTipsDialogCallBack runs, so a click before then only dismisses the dialog.
     */
    private var callBack: TipsDialogCallBack? = null

    interface TipsDialogCallBack {
        fun onAction()
        fun onCancel()
    }

    init {
        setContentView(R.layout.dialog_permission)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            callBack?.onAction()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            callBack?.onCancel()
        }
    }

    fun setTipsDialogCallBack(callBack: TipsDialogCallBack) {
        this.callBack = callBack
    }

    fun setTips(tips: String) {
        findViewById<TextView>(R.id.tv_tips).text = tips
    }

    companion object {
        fun buildDialog(activity: Activity) = PerMissionDialog(activity)
    }
}
