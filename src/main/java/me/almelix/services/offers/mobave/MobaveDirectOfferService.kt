package me.almelix.services.offers.mobave

import com.weldavik.core.DeviceInfoHelper
import com.weldavik.core.TokenHolder
import io.reactivex.Single
import me.almelix.services.offers.DirectOffer

class MobaveDirectOfferService(private val tokenHolder: TokenHolder,
                               private val deviceInfoHelper: DeviceInfoHelper,
                               private val mobaveApi: MobaveApi,
                               private val debug: Boolean) {

    /**
     * The advertising id is read when the result is subscribed (it blocks, so not on the main
     * thread); without one an empty device id is sent. debug asks Mobave for test offers.
     */
    fun loadOffers(): Single<List<DirectOffer>> =
            Single.defer {
                // Inside defer, the blocking read of the advertising id runs at subscription, on
                // the scheduler chosen by the subscriber.
                val deviceId = try {
                    deviceInfoHelper.getAdvertisingId()?.id
                } catch (e: Exception) {
                    null
                }
                mobaveApi.offers(tokenHolder.userId, deviceInfoHelper.getDeviceCountry(), deviceId ?: "",
                        if (debug) 1 else null)
            }.map { it.offers.map { offer -> createDirectOffer(offer) } }

    /**
     * Only "survey" maps to SURVEY; "app" and any unknown type become APP. A null description
     * becomes an empty string.
     */
    private fun createDirectOffer(offer: MobaveOffer) =
            DirectOffer(offer.id, offer.title, offer.icon, offer.clickUrl, offer.description?.trim() ?: "",
                    offer.coins,
                    if (offer.type == "survey") DirectOffer.Type.SURVEY else DirectOffer.Type.APP,
                    MOBAVE)

    companion object {
        const val MOBAVE: String = "mobave"
    }
}
