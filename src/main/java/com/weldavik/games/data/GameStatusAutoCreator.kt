/*
 * Rebuilds a GameStatus by reading its fields in the exact order that GameStatus.writeToParcel
 * wrote them, including the flag and size ahead of the outcome list.
 */
package com.weldavik.games.data

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class `GameStatus$$AutoCreator` : Parcelable.Creator<GameStatus> {

    override fun newArray(size: Int): Array<GameStatus?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel) = GameStatus(
        name = parcel.readString(),
        total = parcel.readInt(),
        left = parcel.readInt(),
        outcomes = (if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<GameOutcome>()
            for (i in 0 until size) {
                list.add(parcel.readParcelable(GameOutcome::class.java.classLoader))
            }
            list
        } else {
            null
        })!!,
        expireTime = parcel.readLong()
    )
}
