/*
 * Holds two observable long values, nextPriceValue and coins, that bound views can watch, in a
 * model that is Parcelable but carries no state through the parcel.
 */
package me.almelix.main

import android.databinding.ObservableLong
import android.os.Parcel
import android.os.Parcelable
import com.weldavik.lib.mvp.BaseModel

class MainModel: BaseModel(), Parcelable {

    var nextPriceValue: ObservableLong = ObservableLong()
        get () = field
    var coins: ObservableLong = ObservableLong()
        get() = field

    /**
     * Nothing is written, so createFromParcel returns a model with both fields reset to fresh ObservableLong
     * instances.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainModel> {
        /**
         * Ignores the parcel to match the empty writeToParcel, so reading never consumes any
         * bytes.
         */
        override fun createFromParcel(parcel: Parcel): MainModel {
            return MainModel()
        }

        override fun newArray(size: Int): Array<MainModel?> {
            return arrayOfNulls(size)
        }
    }
}
