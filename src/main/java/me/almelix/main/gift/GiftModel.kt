/*
 * Holds the gift screen's coin balance as an ObservableLong that every gift row reads. Parceling
 * writes nothing and createFromParcel returns a new model, so a restored model starts at zero
 * coins until the next load sets it.
 */
package me.almelix.main.gift

import android.databinding.ObservableLong
import android.os.Parcel
import android.os.Parcelable
import com.weldavik.lib.mvp.BaseModel

class GiftModel() : BaseModel(), Parcelable {
    var coins = ObservableLong()

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftModel> {
        override fun createFromParcel(parcel: Parcel): GiftModel {
            return GiftModel()
        }

        override fun newArray(size: Int): Array<GiftModel?> {
            return arrayOfNulls(size)
        }
    }
}
