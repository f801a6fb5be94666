/*
 * Holds two ints and eight strings and makes them Parcelable by writing them as a fixed sequence,
 * status first and adNum last. Creator reads that same sequence back into the constructor. No
 * field is nullable or has a default, so every value must be present both when building and when
 * unparcelling.
 */
package com.pridenex.zxcvb.homepage.bean

import android.os.Parcel
import android.os.Parcelable

data class UpgradeBean (val status: Int,
                        val version: String,
                        val versionNote: String,
                        val pathUrl: String,
                        val adId: String,
                        val splashAd: String,
                        val rewardAd: String,
                        val feedAd: String,
                        val screenAd: String,
                        val adNum: Int
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Ints and strings are interleaved here. The readInt and readString calls in
        // createFromParcel must follow this exact mix and order, or every field after a mismatch
        // is misread.
        parcel.writeInt(status)
        parcel.writeString(version)
        parcel.writeString(versionNote)
        parcel.writeString(pathUrl)
        parcel.writeString(adId)
        parcel.writeString(splashAd)
        parcel.writeString(rewardAd)
        parcel.writeString(feedAd)
        parcel.writeString(screenAd)
        parcel.writeInt(adNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpgradeBean> {
        override fun createFromParcel(parcel: Parcel): UpgradeBean {
            // Arguments follow the write order: readInt for status, then eight readString calls,
            // then readInt for adNum. Each !! throws on a null string.
            return UpgradeBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UpgradeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpgradeBean> = Creator()
    }
}
