/*
 * Holds the contact form's email, message and their error texts as observable fields for data
 * binding. It flattens the four strings into a Parcel so the state can be saved and restored.
 */
package me.almelix.contacts

import android.databinding.ObservableField
import android.os.Parcel
import android.os.Parcelable
import com.weldavik.lib.mvp.BaseModel
import io.mironov.smuggler.AutoParcelable

class ContactsModel : BaseModel(), AutoParcelable {
    var email: ObservableField<String> = ObservableField()
    /**
     * Errors start explicitly null, the same value resetError writes to mean no error.
     */
    var emailError: ObservableField<String> = ObservableField<String>().apply { set(null) }
    var message: ObservableField<String> = ObservableField()
    var messageError: ObservableField<String> = ObservableField<String>().apply { set(null) }

    /**
     * Zero: the parcel carries only strings, no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes the held strings, nulls included, in the order the auto creator reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email.get())
        parcel.writeString(emailError.get())
        parcel.writeString(message.get())
        parcel.writeString(messageError.get())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactsModel> = `ContactsModel$$AutoCreator`()
    }
}
