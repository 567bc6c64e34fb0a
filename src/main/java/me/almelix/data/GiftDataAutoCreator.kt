/*
 * Rebuilds GiftData from a Parcel, reading fields in constructor order.
 */
package me.almelix.data

import android.os.Parcel
import android.os.Parcelable

class GiftDataAutoCreator : Parcelable.Creator<GiftData> {
    /**
     * A null vendor or title throws on the non-null assertion; only the icon may be null.
     */
    override fun createFromParcel(parcel: Parcel): GiftData = GiftData(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong()
    )
    override fun newArray(size: Int): Array<GiftData?> = arrayOfNulls(size)
}
