/*
 * Loads the offers SDK's offer list as a Single and turns each offer into a DirectOffer of the app
 * type. loadOffers configures the SDK singleton, then starts a callback request whose success or
 * error ends the Single. createDirectOffer maps the SDK model field by field.
 */
package me.almelix.services.offers

import com.veldavex.sdk.SdkConfig
import com.veldavex.sdk.exception.OTException
import com.veldavex.sdk.models.Offer
import com.veldavex.sdk.models.OffersData
import com.veldavex.sdk.remote.OffersRequest
import com.weldavik.core.DeviceInfoHelper
import com.weldavik.core.TokenHolder
import io.reactivex.Single
import javax.inject.Inject

class VeldaVexDirectOfferService @Inject constructor(private val tokenHolder: TokenHolder,
                                                     private val deviceInfoHelper: DeviceInfoHelper) {

    /**
     * The SDK is initialised with the current user on every load, since the user id can change
     * after login. The request runs when the result is subscribed and answers on the main thread.
     */
    fun loadOffers(): Single<List<DirectOffer>> =
            Single.create<List<DirectOffer>> { emitter ->
                SdkConfig.getInstance().init(VELDAVEX_APP_ID, VELDAVEX_PUB_ID, tokenHolder.userId)
                // The SDK request is asynchronous. The emitter is completed only from these
                // callbacks, so the Single stays pending until one of them fires.
                OffersRequest().fetch(object : OffersRequest.OffersCallback {
                    override fun onSuccess(offers: OffersData) {
                        // A result that arrives after the subscriber has disposed is dropped
                        // instead of emitted.
                        if (!emitter.isDisposed)
                            emitter.onSuccess(offers.offers.map { createDirectOffer(it) })
                    }

                    override fun onError(e: OTException) {
                        if (!emitter.isDisposed)
                            emitter.onError(e)
                    }
                })
            }

    /**
     * The numeric id becomes DirectOffer's string id and the description is trimmed. Every offer
     * is typed APP and tagged with VELDAVEX_INSTALL.
     */
    private fun createDirectOffer(offer: Offer) =
            DirectOffer(offer.id.toString(), offer.title, offer.iconUrl, offer.clickUrl, offer.description.trim(),
                    offer.reward, DirectOffer.Type.APP, VELDAVEX_INSTALL)

    companion object {
        // Source tag stored on each offer this service builds.
        const val VELDAVEX_INSTALL: String = "veldavex_install"
        const val VELDAVEX_APP_ID: String = "VELDAVEX_APP_ID_PLACEHOLDER"
        const val VELDAVEX_PUB_ID: String = "VELDAVEX_PUB_ID_PLACEHOLDER"
    }
}
