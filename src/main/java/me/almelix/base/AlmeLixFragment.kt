/*
 * Fragment counterpart of the base activity: onCreate restores the presenter's model from the
 * saved bundle, then makes the presenter observe this fragment, and onSaveInstanceState passes the
 * bundle on. Error and loading wrappers are built against the host activity.
 */
package me.almelix.base

import android.os.Bundle
import android.view.ViewGroup

import com.weldavik.games.ErrorLoadingWrapperCreator
import com.weldavik.lib.mvp.BaseFragment
import com.weldavik.lib.mvp.ErrorLoadingData

abstract class AlmeLixFragment : BaseFragment() {
    /**
     * Null unless a subclass overrides it, in which case all lifecycle hooks here skip the
     * presenter.
     */
    open val presenter: AlmeLixPresenter<*>? = null

    private val errorLoadingWrapperCreator: ErrorLoadingWrapperCreator = AlmeLixErrorLoadingWrapperCreator()

    override fun createErrorLoadingWrapper(presenter: ErrorLoadingData): ViewGroup
            = errorLoadingWrapperCreator.createErrorLoadingWrapper(activity, presenter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter?.initModel(savedInstanceState)
        presenter?.observe(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.save(outState)
    }
}
