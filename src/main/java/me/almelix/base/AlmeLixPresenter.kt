/*
 * Base view model whose model must be a Parcelable BaseModel; back() finishes the screen through
 * uiActions.
 */
package me.almelix.base

import android.os.Parcelable

import com.weldavik.lib.mvp.BaseModel
import com.weldavik.mvvm.BaseViewModel
import com.weldavik.mvvm.Messages

abstract class AlmeLixPresenter<M>(messages: Messages): BaseViewModel<M>(messages) where M: BaseModel, M: Parcelable {
    fun back() {
        uiActions { it.finish() }
    }
}
