/*
 * Loads offers from an Adscend Media offerwall as an RxJava Single and turns them into DirectOffer
 * items. loadOffers picks the app or survey offerwall by type and sends sort, advertising-id and
 * limit-tracking options through AdscendWrapper. Each returned Offer is mapped through
 * createWelcomeOffer. A failure surfaces as a TimeoutException, and the Single also times out
 * after 20 seconds.
 */
package me.almelix.services.offers

import com.adscendmedia.sdk.rest.b.b_2
import com.adscendmedia.sdk.rest.model.Offer
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.weldavik.core.DeviceInfoHelper
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.Hashtable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import me.almelix.services.AdscendWrapper
import me.almelix.services.ads.AdConstants

class
AdscendDirectOfferService(internal val deviceInfoHelper: DeviceInfoHelper, internal val adscendWrapper: AdscendWrapper)
{

	//
	//	Offers
	//

	fun loadOffers(type: DirectOffer.Type): Single<List<DirectOffer>>
	{

		val promise = SingleOnSubscribe<List<DirectOffer>>() {
			emitter: SingleEmitter<List<DirectOffer>> ->
			val advertisingIdInfo: AdvertisingIdClient.Info? = deviceInfoHelper.getAdvertisingId()

			val options = Hashtable<String, String>()
			options.put("sort_by", "popularity")
			options.put("device", advertisingIdInfo?.id ?:"")
			// Missing advertising info counts as limited tracking: null info sends "1" and an
			// empty device id.
			options.put("limit_tracking", if (advertisingIdInfo?.isLimitAdTrackingEnabled ?: true) "1" else "0")

			val offerwallId: String = if(type === DirectOffer.Type.APP) AdConstants.ADSCEND_MEDIA_OFFER_WALL_APP else AdConstants.ADSCEND_MEDIA_OFFER_WALL_SURVEY
			adscendWrapper.getOffers(offerwallId, options, object : b_2
													{
														override fun onSuccess(statusCode: Int, response: Any, offerwallId: Int)
														{
															var offers: List<Offer> = response as  List<Offer>
															// Skips delivery once the subscriber has disposed,
															// for example after the 20-second timeout has
															// already fired.
															if (!emitter.isDisposed)
															{
																emitter.onSuccess(offers.map { offer: Offer -> createWelcomeOffer(offer, type) })
															}
														}

														override fun onFailure(statusCode: Int, responseString: Any)
														{
															// In case of failure, the responseString will be the error message, not a list of objects.
															if (!emitter.isDisposed)
																emitter.onError(TimeoutException("Error retrieving offers: $responseString"))
														}
													})
		}
		return Single.create(promise).timeout(20, TimeUnit.SECONDS)
	}

	private fun getCurrencyInt(offer: Offer): Int
	{
		var currencyCount: Int = 0
		try{
			// A non-numeric count such as "12a" falls back to 0 instead of failing the whole
			// mapping.
			currencyCount = Integer.parseInt(offer.currencyCount)
		}
		catch (nfe: NumberFormatException) {   //Expected
		}
		return currencyCount
	}

	internal fun createWelcomeOffer(offer: Offer, type: DirectOffer.Type): DirectOffer
	{
		// The description is trimmed and the currency count widened to Long.
		return DirectOffer( offer.offerId, offer.name, offer.thumbURL, offer.clickURL, offer.description.trim(),
			getCurrencyInt(offer).toLong(), type,
			if(type == DirectOffer.Type.APP) ADSCENDMEDIA_INSTALL else ADSCENDMEDIA_SURVEY)
	}

	companion object
	{
		const val ADSCENDMEDIA_INSTALL: String = "adscendmedia_install"
		const val ADSCENDMEDIA_SURVEY: String = "adscendmedia_survey"
	}
}
