/*
 * Validates and submits the contact form. send runs checkField first and makes the request only
 * when both fields pass. The request is subscribed on the io scheduler and observed on the main
 * thread. Success shows a snackbar naming the email, whose OK action closes the screen, and errors
 * go to showError. Retry calls send again, so the fields are validated anew.
 */
package me.almelix.contacts

import android.util.Patterns
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.mvvm.Messages
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.almelix.R
import me.almelix.base.AlmeLixPresenter
import me.almelix.networking.NetworkService
import me.almelix.networking.request.ContactsRequest
import me.almelix.utility.Snackbars

class ContactsPresenter @Inject constructor(private val networkService : NetworkService, analyticsManager: AnalyticsManager, messages: Messages, private val snackbars: Snackbars) : AlmeLixPresenter<ContactsModel>(messages) {
    init {
        analyticsManager.sendScreenView("Contacts")
    }

    override fun createModel(): ContactsModel {
        return ContactsModel()
    }

    private fun checkField(): Boolean {
        var result = true

        // Clears old errors first, so a field that is now valid loses its stale message.
        resetError()

        // Null or empty gives empty_field. Anything else, even "  ", goes to the pattern, so "abc"
        // gives email_not_valid.
        if (model.email.get() == null || model.email.get() == "") {
            model.emailError.set(messages.getString(R.string.empty_field))
            result = false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(model.email.get()).matches()) {
            model.emailError.set(messages.getString(R.string.email_not_valid))
            result = false
        }

        // Checked independently of the email, so both errors can show at once; a whitespace-only
        // message passes.
        if (model.message.get() == null || model.message.get() == "") {
            model.messageError.set(messages.getString(R.string.empty_field))
            result = false
        }

        return result
    }

    private fun resetError() {
        model.emailError.set(null)
        model.messageError.set(null)
    }


    fun send() {
        if(!checkField()) return

        showLoading()

        networkService.contactsRequest(ContactsRequest(model.email.get(), model.message.get()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->

                    uiActions {
                        // The email is read when the response arrives, so the text shows the
                        // field's value at that moment.
                        snackbars.showSnackBar(it,
                                messages.getString(R.string.contact_form_result_message) + " " + model.email.get(), actionString = "OK") {
                            it.finish()
                        }
                    }

                    // Loading is hidden after the snackbar is queued; the error branch leaves it
                    // to showError.
                    hideLoading()

                },  { throwable ->
                    showError(throwable)
                })
    }

    override fun retry(lastError: Class<out Throwable>) {
        send()
    }
}
