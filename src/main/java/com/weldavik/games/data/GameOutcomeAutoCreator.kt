/*
 * Reads fields in their written order, where a flag of 0 gives a null value without consuming a
 * long and any other flag reads the long next.
 */
package com.weldavik.games.data

import android.os.Parcel
import android.os.Parcelable

class `GameOutcome$$AutoCreator` : Parcelable.Creator<GameOutcome> {

    override fun newArray(size: Int): Array<GameOutcome?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel) = GameOutcome(
        id = parcel.readInt(),
        type = parcel.readString(),
        value = if (parcel.readInt() != 0) parcel.readLong() else null
    )
}
