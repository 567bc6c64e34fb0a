/*
 * Holds the mission screen's observable state: hours, minutes and seconds counters, the mission
 * status and the item list. Only the counters and status are parceled, while items stay in memory
 * only. writeToParcel must keep the same field order as the generated creator that reads them
 * back.
 */
package me.almelix.main.mission

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.databinding.ObservableParcelable
import android.os.Parcel
import android.os.Parcelable

import com.weldavik.lib.mvp.BaseModel

import io.mironov.smuggler.AutoParcelable

import me.almelix.data.MissionStatus

class MissionModel : BaseModel(), AutoParcelable {
	var hours = ObservableInt()
	var minutes = ObservableInt()
	var seconds = ObservableInt()
	var missionStatus = ObservableParcelable<MissionStatus>()

	/**
	 * Never written to the parcel, so a restored model has no items until they are set again.
	 */
	@Transient var items = ObservableField<List<Any>>()

	override fun describeContents() = 0

	/**
	 * Writes the counters and the status, not items, in the order the auto creator reads them.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(hours.get())
		parcel.writeInt(minutes.get())
		parcel.writeInt(seconds.get())
		parcel.writeParcelable(missionStatus.get(), flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MissionModel> = `MissionModel$$AutoCreator`()
	}
}
