/*
 * Rebuilds EarnParams from a parcel: two longs, then logPush stored as an int, where nonzero means
 * true.
 */
package me.almelix.earn

import android.os.Parcel
import android.os.Parcelable

class `EarnParams$$AutoCreator` : Parcelable.Creator<EarnParams> {

    override fun newArray(size: Int): Array<EarnParams?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel) = EarnParams(
        coins = parcel.readLong(),
        missionCoins = parcel.readLong(),
        logPush = parcel.readInt() != 0
    )
}
