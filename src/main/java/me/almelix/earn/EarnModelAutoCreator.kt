/*
 * Rebuilds an EarnModel from a parcel onto a fresh instance.
 */
package me.almelix.earn

import android.os.Parcel
import android.os.Parcelable

class `EarnModel$$AutoCreator` : Parcelable.Creator<EarnModel> {

    override fun newArray(size: Int): Array<EarnModel?> = arrayOfNulls(size)

    /**
     * Six values are read in write order; booleans travel as ints, any nonzero meaning true, and
     * missionCoins and showMissionAnimation are assigned directly.
     */
    override fun createFromParcel(parcel: Parcel) = EarnModel().apply {
        coins.set(parcel.readLong())
        earnedCoins.set(parcel.readLong())
        nextPriceValue.set(parcel.readLong())
        missionCoins = parcel.readLong()
        buttonEnabled.set(parcel.readInt() != 0)
        showMissionAnimation = parcel.readInt() != 0
    }
}
