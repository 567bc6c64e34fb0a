/*
 * Holds a match id and writes it into a Parcel as a single string, while CREATOR hands reading
 * back to the separate creator class.
 */
package com.weldavik.games.data

import android.os.Parcel
import android.os.Parcelable

import io.mironov.smuggler.AutoParcelable

data class GameMatch(
    val id: String
) : AutoParcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameMatch> = `GameMatch$$AutoCreator`()
    }
}
