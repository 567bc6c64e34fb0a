package me.almelix.main.mission

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.databinding.ObservableParcelable

import com.weldavik.lib.mvp.BaseModel

import io.mironov.smuggler.AutoParcelable

import me.almelix.data.MissionStatus

class MissionModel : BaseModel(), AutoParcelable {
	var hours = ObservableInt()
	var minutes = ObservableInt()
	var seconds = ObservableInt()
	var missionStatus = ObservableParcelable<MissionStatus>()

	/**
	 * Transient keeps the list out of the parcel, so it is empty after restore until the presenter
	 * sets it again.
	 */
	@Transient var items = ObservableField<List<Any>>()
}
