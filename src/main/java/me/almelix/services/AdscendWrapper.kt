/*
 * Asks the ad SDK for offers by passing the application, the publisher id constant, the current
 * user id from TokenHolder, and the caller's adwall id, options and listener.
 */
package me.almelix.services

import android.app.Application
import com.adscendmedia.sdk.rest.a_2
import com.adscendmedia.sdk.rest.b.b_2
import com.weldavik.core.TokenHolder
import java.util.Hashtable
import me.almelix.services.ads.AdConstants

class AdscendWrapper(private val application: Application,
                     private val tokenHolder: TokenHolder) {
    fun getOffers(adwallId: String, options: Hashtable<String, String>, listener: b_2) {
        a_2().a(application, AdConstants.ADSCEND_MEDIA_PUBLISHER_ID, adwallId, tokenHolder.userId, "0", options, listener)
    }
}
