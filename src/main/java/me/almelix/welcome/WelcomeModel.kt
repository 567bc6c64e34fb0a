/*
 * Holds the welcome screen's observable offer, title, description and call-to-action text for data
 * binding.
 */
package me.almelix.welcome

import android.databinding.ObservableField
import android.databinding.ObservableParcelable
import android.os.Parcel
import android.os.Parcelable

import com.weldavik.lib.mvp.BaseModel

import me.almelix.services.offers.DirectOffer

class WelcomeModel() : BaseModel(), Parcelable {
    var offer: ObservableParcelable<DirectOffer> = ObservableParcelable()
    var title: ObservableField<String> = ObservableField()
    var description: ObservableField<String> = ObservableField()
    var callToAction: ObservableField<String> = ObservableField()

    /**
     * Nothing is written, so a parcelled model comes back from createFromParcel as a fresh
     * instance with all its observable fields empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WelcomeModel> {
        override fun createFromParcel(parcel: Parcel): WelcomeModel {
            return WelcomeModel()
        }

        override fun newArray(size: Int): Array<WelcomeModel?> {
            return arrayOfNulls(size)
        }
    }
}
