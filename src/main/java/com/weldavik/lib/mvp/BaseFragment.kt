package com.weldavik.lib.mvp

import android.support.v4.app.Fragment
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Fragment counterpart of [BaseActivity]: the content is shown under the loading/error overlay
 * that createErrorLoadingWrapper builds for the presenter.
 */
abstract class BaseFragment : Fragment() {

    abstract fun createErrorLoadingWrapper(presenter: ErrorLoadingData): ViewGroup

    /**
     * Unlike BaseActivity, the wrapper is not kept. Each call makes a new one, and only the
     * returned frame remains.
     */
    fun wrapLayout(presenter: ErrorLoadingData, root: View): View =
            ErrorLoadingWrapper().wrapLayout(presenter, root, createErrorLoadingWrapper(presenter),
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
}
