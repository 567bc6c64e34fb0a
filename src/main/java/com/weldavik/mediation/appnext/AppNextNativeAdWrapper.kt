package com.weldavik.mediation.appnext

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.weldavik.mediation.NativeAd
import com.weldavik.mediation.R

/**
 * A NativeAd that wraps an offer from AppNext.
 *
 * @param title The title to show for the offer.
 * @param description The description to show for the offer.
 * @param callToAction The text to show in the offer's call to action button.
 * @param iconUrl The URL that the icon should be loaded from.
 * @param pictureUrl The URL that the image should be loaded from.
 * @param privacyButtonVisible Whether the privacy button should be visible.
 * @param listener A set of callbacks used to report user actions to the provider.
 */
class AppNextNativeAdWrapper(
        val title: String,
        val description: String,
        val callToAction: String,
        val iconUrl: String?,
        val pictureUrl: String?,
        val privacyButtonVisible: Boolean,
        private val listener: AdListener?) : NativeAd("AppNext") {

    /**
     * Nothing is released here; returns false.
     */
    override fun destroy(): Boolean {
        return false
    }

    override fun adClicked() {
        listener?.clicked()
    }

    override fun trackImpression() {
        listener?.trackImpression()
    }

    fun openPrivacy() {
        listener?.openPrivacy()
    }

    /**
     * Clicks are wired even when the icon is hidden, so a GONE icon still reports privacy clicks
     * if made visible later.
     */
    fun initPrivacyIcon(privacyIcon: View) {
        privacyIcon.visibility = if (privacyButtonVisible) View.VISIBLE else View.GONE
        privacyIcon.setOnClickListener { openPrivacy() }
    }

    override fun init(root: View) {
        // Title and privacy icon are looked up as non-null, so every layout must contain
        // banner_title and banner_privacy_icon.
        val title = root.findViewById<TextView>(R.id.banner_title)
        val cta = root.findViewById<TextView>(R.id.banner_cta)
        val description = root.findViewById<TextView?>(R.id.banner_description)
        // Image, icon and description are optional in the layout and skipped when absent.
        root.findViewById<ImageView?>(R.id.banner_image)?.let { image ->
            populateImage(image, pictureUrl)
        }
        root.findViewById<ImageView?>(R.id.banner_icon)?.let { icon ->
            populateImage(icon, iconUrl)
        }
        title.text = this.title
        description?.text = this.description
        // The whole root and the call-to-action button share one click listener, so either reports
        // the click.
        root.setOnClickListener(clickListener)
        cta?.text = callToAction
        cta?.setOnClickListener(clickListener)
        val privacyIcon = root.findViewById<View>(R.id.banner_privacy_icon)
        initPrivacyIcon(privacyIcon)
    }

    /**
     * Callbacks back to the provider; a null listener makes clicks, impressions and privacy taps
     * no-ops.
     */
    interface AdListener {
        fun trackImpression()
        fun clicked()
        fun openPrivacy()
    }
}
