package com.weldavik.mvvm

import android.os.Parcel
import android.os.Parcelable

import com.weldavik.lib.mvp.BaseModel

import io.mironov.smuggler.AutoParcelable

/**
 * Has no fields of its own; the inherited error state is written, in the order the creator reads it.
 */
class ErrorLoadingModel() : BaseModel(), AutoParcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (error.get()) 1 else 0)
        parcel.writeSerializable(lastError)
        parcel.writeString(errorMessage.get())
        parcel.writeString(retryButtonMessage.get())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorLoadingModel> = `ErrorLoadingModel$$AutoCreator`()
    }
}
