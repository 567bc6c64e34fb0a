/*
 * Parcelable creator that rebuilds ContactsRequest objects from a Parcel.
 */
package me.almelix.networking.request

import android.os.Parcel
import android.os.Parcelable

class `ContactsRequest$$AutoCreator` : Parcelable.Creator<ContactsRequest> {

    override fun createFromParcel(parcel: Parcel): ContactsRequest {
        // Reads email, then message, in writeToParcel's order; a null string throws here.
        return ContactsRequest(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ContactsRequest?> = arrayOfNulls(size)

}
