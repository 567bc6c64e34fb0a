/*
 * Support contact request holding an email and a message. It is the body of contactsRequest and
 * can travel in a Parcel through CREATOR.
 */
package me.almelix.networking.request

import android.os.Parcel
import android.os.Parcelable

import io.mironov.smuggler.AutoParcelable

data class ContactsRequest(
        val email: String,
        val message: String
): AutoParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactsRequest> = `ContactsRequest$$AutoCreator`()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the order the creator reads in.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(message)
    }

}
