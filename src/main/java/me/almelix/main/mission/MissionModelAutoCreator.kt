package me.almelix.main.mission

import android.os.Parcel
import android.os.Parcelable

import me.almelix.data.MissionStatus

class `MissionModel$$AutoCreator` : Parcelable.Creator<MissionModel> {

	override fun newArray(size: Int): Array<MissionModel?> = arrayOfNulls(size)

	/**
	 * A status written as null, before the first load, is read back as null.
	 */
	override fun createFromParcel(parcel: Parcel) = MissionModel().apply {
		// Read in order: hours, minutes, seconds, then status, matching the order they were
		// written.
		hours.set(parcel.readInt())
		minutes.set(parcel.readInt())
		seconds.set(parcel.readInt())
		missionStatus.set(parcel.readParcelable(MissionStatus::class.java.classLoader))
	}
}
