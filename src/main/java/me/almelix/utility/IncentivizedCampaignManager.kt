/*
 * Turns an install-referrer broadcast into a tracking call. It finds callback_url in the referrer,
 * decodes it, appends device and app identifiers, and sends the result to the backend through
 * NetworkService. If the push registration has not been sent yet, the URL is kept in TokenHolder
 * instead, and sendReferrerUrl must be called later to send it. As a singleton, every caller
 * shares that kept URL.
 */
package me.almelix.utility

import android.os.Build
import timber.log.Timber
import com.dallero.advertiser.sdk.AdvertisingIdProvider
import com.dallero.advertiser.sdk.AnalyticIdStore
import com.dallero.advertiser.sdk.support.Logger
import com.weldavik.core.DeviceInfoHelper
import com.weldavik.core.TokenHolder
import com.weldavik.mediation.RetryWithExponentialDelay
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import javax.inject.Inject
import javax.inject.Singleton
import me.almelix.networking.NetworkService

@Singleton
class IncentivizedCampaignManager @Inject constructor(private val networkService: NetworkService,
                                                      private val deviceInfoHelper: DeviceInfoHelper,
                                                      private val tokenHolder: TokenHolder) {

    /**
     * Only the Play install referrer action is handled, and other actions are just logged. A null
     * apiKey only logs an error and sends nothing.
     */
    fun sendIntent(action: String?, referrer: String?, apiKey: String?, logger: Logger, instalAnalyticIdHelper: AnalyticIdStore, androidIdRetriever: AdvertisingIdProvider) {
        if (apiKey != null) {
            logger.logDebug("Received broadcast: " + action)
            if (action == "com.android.vending.INSTALL_REFERRER") {
                logger.logDebug("rawReferrer: " + referrer)
                if (referrer != null) {
                    // The split happens before decoding, so the callback must be percent-encoded.
                    // For example, "utm_source=a&callback_url=X%3Fb%3D1" splits into two parts,
                    // and the second decodes to "X?b=1". Only the first callback_url part is used.
                    val refs = referrer.split("&".toRegex())
                    val callbackUrlStringWithPrefix = refs.firstOrNull { it.startsWith("callback_url=") }
                    if (callbackUrlStringWithPrefix != null) {
                        val callbackUrlString = callbackUrlStringWithPrefix.substring("callback_url=".length)
                        val callbackUrlStringDecoded = decode(callbackUrlString)
                        val analyticIdString = instalAnalyticIdHelper.getOrCreateId()
                        // A "&" is added unless the decoded URL already ends with one. So "X?b=1"
                        // becomes "X?b=1&" followed by the advertising id type and value, osid
                        // with the SDK level, appversion, apikey, analyticid and the fixed SDK
                        // fields.
                        val url = callbackUrlStringDecoded + (if (callbackUrlStringDecoded.endsWith("&")) "" else "&") + androidIdRetriever.getAdvertisingIdType() + "=" + androidIdRetriever.getAdvertisingId() + "&osid=" + Build.VERSION.SDK_INT + "&appversion=" + androidIdRetriever.getVersionCode() + "&apikey=" + apiKey + "&analyticid=" + analyticIdString + "&_sdkversion=1.3.5&track_system=instalsdk"
                        // Until the registration is sent the url is kept and sent later by sendReferrerUrl
                        if (tokenHolder.registrationSent) {
                            // Failures that remain after the retries are only logged, and the URL
                            // is not kept for a later attempt.
                            sendUrlToServer(url).subscribe(Action { }, Consumer { Timber.e(it) })
                            logger.logNotice("Url invoked: " + url)
                        } else {
                            tokenHolder.referrerUrlToSend = url
                        }
                    }
                }
            }
        } else {
            logger.logError("Api key not found in AndroidManifest.xml")
        }
    }

    /**
     * On error, the network call is resubscribed through RetryWithExponentialDelay(5, 500).
     * subscribeOn(io) keeps the work off the calling thread.
     */
    private fun sendUrlToServer(url: String): Completable {
        val deviceId = deviceInfoHelper.getDeviceId()
        return networkService.sendReferrerUrl(deviceId, url)
                .retryWhen(RetryWithExponentialDelay(5, 500))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends a URL kept by sendIntent. The stored value is cleared only after the server call
     * succeeds, so a failed send leaves it in place for the next call.
     */
    fun sendReferrerUrl() {
        if (!tokenHolder.referrerUrlToSend.isBlank()) {
            sendUrlToServer(tokenHolder.referrerUrlToSend).subscribe(Action { tokenHolder.referrerUrlToSend = "" }, Consumer { Timber.e(it) })
        }
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the checked exception is only
     * rewrapped as unchecked.
     */
    private fun decode(callbackUrlString: String): String {
        try {
            return URLDecoder.decode(callbackUrlString, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e.message, e)
        }

    }
}
