/*
 * Rebuilds TrackingPushParams by reading the string, then the offer, in writeToParcel's order,
 * using DirectOffer's class loader to resolve the offer's class.
 */
package me.almelix.push

import android.os.Parcel
import android.os.Parcelable

import me.almelix.services.offers.DirectOffer

class TrackingPushParamsCreator : Parcelable.Creator<TrackingPushParams> {
    override fun createFromParcel(parcel: Parcel): TrackingPushParams =
            TrackingPushParams(
                    eventAction = parcel.readString(),
                    offer = parcel.readParcelable(DirectOffer::class.java.classLoader)
            )

    override fun newArray(size: Int): Array<TrackingPushParams?> =
            arrayOfNulls(size)
}
