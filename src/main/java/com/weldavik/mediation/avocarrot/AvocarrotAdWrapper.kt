/*
 * Shows one Avocarrot ad in an existing banner layout and passes clicks back to the SDK. init
 * fills the text and images from the CustomModel, hides the privacy icon, and hands the root and
 * its ad-choices view to bindView. Both the root and the call to action get the inherited
 * clickListener.
 */
package com.weldavik.mediation.avocarrot

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.avocarrot.androidsdk.AvocarrotCustom
import com.avocarrot.androidsdk.CustomModel
import com.avocarrot.androidsdk.ui.AdChoicesView
import com.weldavik.mediation.NativeAd
import com.weldavik.mediation.R

/**
 * A NativeAd that wraps an offer from AvocarrotCustom.
 *
 * @param avocarrotCustom The provider used to bind the view and send the click.
 * @param ad The ad data.
 */
class AvocarrotAdWrapper(
        val avocarrotCustom: AvocarrotCustom,
        val ad: CustomModel) : NativeAd("Avocarrot") {

    /**
     * Nothing is released here, and the result is always false.
     */
    override fun destroy(): Boolean {
        return false
    }

    override fun adClicked() {
        // The click is reported through the same AvocarrotCustom that bound the view.
        avocarrotCustom.handleClick(ad);
    }

    override fun trackImpression() {
    }

    override fun init(root: View) {
        // The title and privacy icon are looked up as non-null, so the layout must contain them.
        // The description, call to action, image and icon may be missing.
        val title = root.findViewById<TextView>(R.id.banner_title)
        val description = root.findViewById<TextView?>(R.id.banner_description)
        val cta = root.findViewById<TextView?>(R.id.banner_cta)
        title.text = ad.title
        description?.text = ad.description
        cta?.text = ad.ctaText

        root.findViewById<ImageView?>(R.id.banner_image)?.let { populateImage(it, ad.imageUrl) }
        root.findViewById<ImageView?>(R.id.banner_icon)?.let { populateImage(it, ad.iconUrl) }
        // The privacy icon is always hidden for this network. The ad-choices view goes to bindView
        // instead.
        root.findViewById<View>(R.id.banner_privacy_icon).visibility = View.GONE
        avocarrotCustom.bindView(ad, root, root.findViewById<AdChoicesView>(R.id.banner_ad_choices))
        root.setOnClickListener(clickListener)
        cta?.setOnClickListener(clickListener)
    }
}
