/*
 * Writes each bean into a Parcel, rewinds it, rebuilds the bean through its CREATOR and checks it
 * equals the original. This covers HomeItemDataBean, HomeItemBean with a number and with null in
 * its first field, and UpgradeBean.
 */
package com.pridenex.zxcvb.homepage.bean

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelableBeansTest {
    private fun <T : Parcelable> roundTrip(bean: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        bean.writeToParcel(parcel, 0)
        // Rewinds to the start; without this the read would begin after the written data.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun beansSurviveAParcelRoundTrip() {
        val data = HomeItemDataBean("img", "name", "type", "desc", "12", "34", "detail")
        assertEquals(data, roundTrip(data, HomeItemDataBean.CREATOR))

        listOf(HomeItemBean(7, "name", "10:00"), HomeItemBean(null, "name", "10:00")).forEach {
            assertEquals(it, roundTrip(it, HomeItemBean.CREATOR))
        }

        val upgrade = UpgradeBean(1, "2.0", "note", "url", "ad", "splash", "reward", "feed", "screen", 3)
        assertEquals(upgrade, roundTrip(upgrade, UpgradeBean.CREATOR))
    }
}
