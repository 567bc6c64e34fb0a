/*
 * Rebuilds a GameMatch by reading the one string that writeToParcel wrote, and newArray returns
 * all-null slots.
 */
package com.weldavik.games.data

import android.os.Parcel
import android.os.Parcelable

class `GameMatch$$AutoCreator` : Parcelable.Creator<GameMatch> {

    override fun newArray(size: Int): Array<GameMatch?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel) = GameMatch(
        id = parcel.readString()
    )
}
