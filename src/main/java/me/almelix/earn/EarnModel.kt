/*
 * Holds the earn screen's state in observable fields that data binding can watch, and writes them
 * to a Parcel so the state can be restored. Init sets only the coin counts; nextPriceValue,
 * buttonEnabled and showMissionAnimation keep their defaults until other code changes them.
 */
package me.almelix.earn

import android.databinding.ObservableBoolean
import android.databinding.ObservableLong
import android.os.Parcel
import android.os.Parcelable
import com.weldavik.lib.mvp.BaseModel
import io.mironov.smuggler.AutoParcelable

class EarnModel : BaseModel(), AutoParcelable {
    var coins: ObservableLong = ObservableLong()
    var earnedCoins: ObservableLong = ObservableLong()
    var nextPriceValue: ObservableLong = ObservableLong()
    var missionCoins: Long = 0
    var buttonEnabled: ObservableBoolean = ObservableBoolean(true)
    var showMissionAnimation: Boolean = false

    fun init(earnedCoinsValue: Long, missionCoinsValue: Long, coinsValue: Long) {
        coins.set(coinsValue)
        missionCoins = missionCoinsValue
        earnedCoins.set(earnedCoinsValue)
    }

    /**
     * Zero marks that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes the held values, so a restored model resumes the coin animation where it stood;
     * the auto creator reads them back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(coins.get())
        parcel.writeLong(earnedCoins.get())
        parcel.writeLong(nextPriceValue.get())
        parcel.writeLong(missionCoins)
        parcel.writeInt(if (buttonEnabled.get()) 1 else 0)
        parcel.writeInt(if (showMissionAnimation) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EarnModel> = `EarnModel$$AutoCreator`()
    }
}
