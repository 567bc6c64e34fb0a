/*
 * Serves as ErrorLoadingModel's CREATOR; createFromParcel starts from an empty model and fills in
 * its inherited state, while newArray returns an array of nulls.
 */
package com.weldavik.mvvm

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads the inherited error state back in the order writeToParcel writes it.
 */
class `ErrorLoadingModel$$AutoCreator` : Parcelable.Creator<ErrorLoadingModel> {

    override fun createFromParcel(parcel: Parcel): ErrorLoadingModel {
        return ErrorLoadingModel().apply {
            // The flag travels as an int, where 1 means true and any other value false.
            error.set(parcel.readInt() == 1)
            lastError = parcel.readSerializable() as Class<Throwable>?
            errorMessage.set(parcel.readString())
            retryButtonMessage.set(parcel.readString())
        }
    }

    override fun newArray(size: Int): Array<ErrorLoadingModel?> {
        return arrayOfNulls(size)
    }
}
