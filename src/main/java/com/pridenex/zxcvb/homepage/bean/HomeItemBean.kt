/*
 * Holds an optional integer image and two strings, and makes them Parcelable. writeToParcel writes
 * the fields as a fixed sequence, and CREATOR rebuilds the object by reading that sequence back in
 * the same order.
 */
package com.pridenex.zxcvb.homepage.bean

import android.os.Parcel
import android.os.Parcelable

data class HomeItemBean(val image: Int?,
                        val name: String,
                        val time: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a 0/1 flag marks whether the image id follows
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image)
        }
        parcel.writeString(name)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HomeItemBean> {
        override fun createFromParcel(parcel: Parcel): HomeItemBean {
            // The flag is read first. A 0 gives a null image and skips the second readInt, and any
            // other value reads the image; for example, a written 1, 7 gives image 7.
            return HomeItemBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HomeItemBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeItemBean> = Creator()
    }
}
