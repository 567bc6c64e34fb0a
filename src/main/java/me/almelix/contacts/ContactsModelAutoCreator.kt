/*
 * Rebuilds a ContactsModel by setting a fresh model's email, message and their error fields from a
 * parcel.
 */
package me.almelix.contacts

import android.os.Parcel
import android.os.Parcelable

class `ContactsModel$$AutoCreator` : Parcelable.Creator<ContactsModel> {

    override fun newArray(size: Int): Array<ContactsModel?> = arrayOfNulls(size)

    /**
     * The reads must follow the write order, because a parcel carries no field names.
     */
    override fun createFromParcel(parcel: Parcel) = ContactsModel().apply {
        email.set(parcel.readString())
        emailError.set(parcel.readString())
        message.set(parcel.readString())
        messageError.set(parcel.readString())
    }
}
