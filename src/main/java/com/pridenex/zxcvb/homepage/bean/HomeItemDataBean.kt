/*
 * Holds seven string fields, three of them with defaults, and makes them Parcelable. writeToParcel
 * writes all seven in declaration order and Creator reads them back in that same order, so the two
 * sequences must change together.
 */
package com.pridenex.zxcvb.homepage.bean

import android.os.Parcel
import android.os.Parcelable

data class HomeItemDataBean(val image: String,
                            val name: String,
                            val type: String,
                            val description: String,
                            val likeCount: String = "0",
                            val favoriteCount: String = "0",
                            val detailDescription: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel entries carry no names, so this order is the format. Swapping two writes silently
        // swaps those values on the reading side.
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeString(likeCount)
        parcel.writeString(favoriteCount)
        parcel.writeString(detailDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HomeItemDataBean> {
        override fun createFromParcel(parcel: Parcel): HomeItemDataBean {
            // Every argument is passed by position, so the constructor defaults never apply here.
            // Each !! throws if the Parcel holds a null string at that slot.
            return HomeItemDataBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HomeItemDataBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeItemDataBean> = Creator()
    }
}
