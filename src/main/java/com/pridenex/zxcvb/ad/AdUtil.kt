// Stand-in for the reward-ad service, which can't be had here: it shows no ad and reports onFailure.
package com.pridenex.zxcvb.ad

import android.app.Activity

object AdUtil {
    interface AdListener {
        fun onSuccess()
        fun onFailure()
    }

    fun requestRewardAd(activity: Activity, listener: AdListener) {
        listener.onFailure()
    }
}
