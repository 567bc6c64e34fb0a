/*
 * Base class for provider-specific native ads. Subclasses bind to a container view, report
 * impressions and clicks, and release their resources. populateImage loads a URL into an ImageView
 * with Glide.
 */
package com.weldavik.mediation

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

abstract class NativeAd(
        val provider: String
) {
    var clickListener: ((view: View) -> Unit)? = null

    protected fun populateImage(imageView: ImageView, url: String?) {
        Glide.with(imageView.context).load(url).into(imageView)
    }

    abstract fun init(container: View)

    abstract fun destroy(): Boolean

    abstract fun trackImpression()

    abstract fun adClicked()
}
