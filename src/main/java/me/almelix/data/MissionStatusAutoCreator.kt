/*
 * Rebuilds MissionStatus from a Parcel: three nested task statuses, then the deadline and coins.
 */
package me.almelix.data

import android.os.Parcel
import android.os.Parcelable

class MissionStatusAutoCreator : Parcelable.Creator<MissionStatus> {
    /**
     * Reads must follow the order the fields were written; a missing nested status throws on the
     * non-null assertion.
     */
    override fun createFromParcel(parcel: Parcel): MissionStatus = MissionStatus(
        parcel.readParcelable<MissionTaskStatus>(MissionTaskStatus::class.java.classLoader)!!,
        parcel.readParcelable<MissionTaskStatus>(MissionTaskStatus::class.java.classLoader)!!,
        parcel.readParcelable<MissionTaskStatus>(MissionTaskStatus::class.java.classLoader)!!,
        parcel.readLong(),
        parcel.readLong()
    )
    override fun newArray(size: Int): Array<MissionStatus?> = arrayOfNulls(size)
}
