/*
 * Rebuilds MissionTaskStatus from a Parcel.
 */
package me.almelix.data

import android.os.Parcel
import android.os.Parcelable

class MissionTaskStatusAutoCreator : Parcelable.Creator<MissionTaskStatus> {
    /**
     * The first int read is progress and the second is total, matching constructor order.
     */
    override fun createFromParcel(parcel: Parcel): MissionTaskStatus =
        MissionTaskStatus(parcel.readInt(), parcel.readInt())
    override fun newArray(size: Int): Array<MissionTaskStatus?> = arrayOfNulls(size)
}
