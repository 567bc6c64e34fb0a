package com.weldavik.mvvm

import android.os.Parcel
import android.os.Parcelable

import com.weldavik.lib.mvp.BaseModel

import io.mironov.smuggler.AutoParcelable

/**
 * Has no fields of its own, so nothing is written to the parcel.
 */
class ErrorLoadingModel() : BaseModel(), AutoParcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorLoadingModel> = `ErrorLoadingModel$$AutoCreator`()
    }
}
