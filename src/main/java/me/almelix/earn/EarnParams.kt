package me.almelix.earn

import android.os.Parcel
import android.os.Parcelable

import io.mironov.smuggler.AutoParcelable

/**
 * logPush defaults to false when the caller omits it.
 */
data class EarnParams(
        val coins: Long,
        val missionCoins: Long,
        val logPush: Boolean = false
) : AutoParcelable {

    override fun describeContents() = 0

    /**
     * Field order here must match the read order in the auto creator; the flag goes as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(coins)
        parcel.writeLong(missionCoins)
        parcel.writeInt(if (logPush) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarnParams> = `EarnParams$$AutoCreator`()
    }
}
