package me.almelix.contacts

import android.databinding.ObservableField
import com.weldavik.lib.mvp.BaseModel
import io.mironov.smuggler.AutoParcelable

class ContactsModel : BaseModel(), AutoParcelable {
    var email: ObservableField<String> = ObservableField()
    /**
     * Error fields start as null, which the presenter also uses to mean no error shown.
     */
    var emailError: ObservableField<String> = ObservableField<String>().apply { set(null) }
    var message: ObservableField<String> = ObservableField()
    var messageError: ObservableField<String> = ObservableField<String>().apply { set(null) }
}
