/*
 * Carries an event action and offer from an offer notification to TrackingPushService, written to
 * a Parcel as string then offer, the order TrackingPushParamsCreator reads them back.
 */
package me.almelix.push

import android.os.Parcel
import android.os.Parcelable

import io.mironov.smuggler.AutoParcelable

import me.almelix.services.offers.DirectOffer

data class TrackingPushParams(val eventAction: String, val offer: DirectOffer) : AutoParcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventAction)
        parcel.writeParcelable(offer, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingPushParams> = TrackingPushParamsCreator()
    }
}
