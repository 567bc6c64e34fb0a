/*
 * Base view model that keeps a parcelable model carrying error, retry and confirm state, and
 * exposes that state through the ErrorLoadingData properties. initModel must run before anything
 * reads model, since it is lateinit; it either creates a fresh model or restores the one save put
 * in the bundle. showError fills the model's error fields from the throwable, and retryFromUi
 * clears the flag and hands the last error class to retry, which subclasses override. UI actions
 * are observed with a fragment or activity as owner.
 */
package com.weldavik.mvvm

import android.databinding.ObservableBoolean
import android.arch.lifecycle.ViewModel
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

import timber.log.Timber

import com.weldavik.lib.R
import com.weldavik.lib.logs.LogUtils
import com.weldavik.lib.mvp.BaseModel
import com.weldavik.lib.mvp.ErrorLoadingData
import com.weldavik.lib.mvp.ManagedException

abstract class BaseViewModel<M>(val messages: Messages) : ViewModel(), ErrorLoadingData where M : BaseModel, M : Parcelable {

    companion object {
        /**
         * Bundle key shared by save and the restore branch of initModel, so both must use it
         * unchanged.
         */
        private var MODEL = "model"
    }

    override val loading = ObservableBoolean()

    val uiActions = UiActionsLiveData()

    var modelCreated = false
    lateinit var model: M

    fun observe(owner: Fragment) = uiActions.observe(owner)

    fun observe(owner: FragmentActivity) = uiActions.observe(owner)

    open fun showError(t: Throwable) {
        loading.set(false)

        model.error.set(true)
        model.lastError = t.javaClass
        model.errorMessage.set(getErrorMessage(t))
        model.retryButtonMessage.set(getRetryButtonMessage(t))

        if (LogUtils.isExceptionToBeLogged(t))
            Timber.e(t)
    }

    /**
     * A positive resource id wins; otherwise the exception's own text is used, and the generic
     * connection message only when that text is null or empty. For example, errorMessageRes 0 with
     * a non-empty errorMessage returns that text unchanged.
     */
    protected fun getErrorMessage(t: Throwable): String {
        return if (t is ManagedException) {
            val errorMessage = t.errorMessageRes
            if (errorMessage > 0)
                messages.getString(errorMessage)
            else {
                if (t.errorMessage.isNullOrEmpty())
                    messages.getString(R.string.connection_error_message)
                else
                    t.errorMessage!!
            }
        } else {
            messages.getString(R.string.connection_error_message)
        }
    }

    protected fun getRetryButtonMessage(t: Throwable): String {
        return if (t is ManagedException) {
            val retryButtonText = t.retryButtonText
            if (retryButtonText > 0) {
                messages.getString(retryButtonText)
            } else {
                messages.getString(R.string.retry)
            }
        } else {
            messages.getString(R.string.retry)
        }
    }

    fun showLoading() {
        model.error.set(false)
        loading.set(true)
    }

    fun hideLoading() {
        loading.set(false)
    }

    override val error: ObservableBoolean
        get() = model.error

    override val retryButtonMessage
        get() = model.retryButtonMessage

    override fun retryFromUi() {
        model.error.set(false)
        retry(model.lastError)
    }

    override val confirm
        get() = model.confirm

    override val confirmMessage
        get() = model.confirmMessage

    override val confirmButtonMessage
        get() = model.confirmButtonMessage

    override val errorMessage
        get() = model.errorMessage

    override fun confirmFromUi() {
        model.confirm.set(false)
    }

    open fun retry(lastError: Class<out Throwable>) {}

    fun initModel(savedInstanceState: Bundle?) {
        // Once a model has been created, later calls keep it; restoring from a bundle leaves
        // modelCreated false and skips onFirstCreation.
        if (!modelCreated) {
            if (savedInstanceState == null) {
                model = createModel()
                modelCreated = true
                onFirstCreation()
            } else {
                model = savedInstanceState.getParcelable(MODEL)
            }
        }
    }

    protected abstract fun createModel(): M

    open fun onFirstCreation() {}

    fun save(outState: Bundle) {
        outState.putParcelable(MODEL, model)
    }
}
