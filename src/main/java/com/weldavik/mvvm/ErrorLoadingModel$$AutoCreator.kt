package com.weldavik.mvvm

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads nothing from the parcel; every instance is a fresh empty model, matching writeToParcel,
 * which writes nothing.
 */
class `ErrorLoadingModel$$AutoCreator` : Parcelable.Creator<ErrorLoadingModel> {

    override fun createFromParcel(parcel: Parcel): ErrorLoadingModel {
        return ErrorLoadingModel()
    }

    override fun newArray(size: Int): Array<ErrorLoadingModel?> {
        return arrayOfNulls(size)
    }
}
