package com.weldavik.lib.mvp

import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

/**
 * Base of every screen with a presenter: the content is shown under the loading/error overlay that
 * createErrorLoadingWrapper builds for the presenter.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set by wrapLayout. Reading it before the first wrap throws.
     */
    lateinit var errorLoadingWrapper: ErrorLoadingWrapper

    abstract fun createErrorLoadingWrapper(presenter: ErrorLoadingData): ViewGroup

    open fun wrapLayout(presenter: ErrorLoadingData, root: View): View {
        // Each call makes a new wrapper, replacing the one kept before.
        errorLoadingWrapper = ErrorLoadingWrapper()
        return errorLoadingWrapper.wrapLayout(presenter, root, createErrorLoadingWrapper(presenter),
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * presenter.wrapLayout(root): the same as wrapLayout(presenter, root).
     */
    @JvmName("wrapPresenterLayout")
    fun ErrorLoadingData.wrapLayout(root: View): View = this@BaseActivity.wrapLayout(this, root)

    /**
     * Applies the default font set up with CalligraphyConfig to every inflated view.
     */
    override fun attachBaseContext(newBase: Context) {
        // Wrapping before the base context is attached makes every inflater of this activity apply
        // the font.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }
}
