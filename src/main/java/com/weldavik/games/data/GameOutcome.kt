/*
 * Carries an outcome id, a type and an optional numeric value, and writes them to a Parcel in a
 * fixed order that the matching creator reads back.
 */
package com.weldavik.games.data

import android.os.Parcel
import android.os.Parcelable

import io.mironov.smuggler.AutoParcelable

data class GameOutcome(
    val id: Int,
    val type: String,
    val value: Long?
) : AutoParcelable {

    override fun describeContents() = 0

    /**
     * The order is int, string, flag, then the long only when present, so reordering these writes
     * breaks reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        // A leading flag marks whether the optional value follows.
        if (value != null) {
            parcel.writeInt(1)
            parcel.writeLong(value)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameOutcome> = `GameOutcome$$AutoCreator`()
    }
}
