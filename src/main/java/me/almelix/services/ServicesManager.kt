package me.almelix.services

import android.app.Activity
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.core.DeviceInfoHelper
import com.weldavik.core.TokenHolder
import io.reactivex.Observable
import java.util.Random
import javax.inject.Inject
import me.almelix.services.ads.AdColonyAdService
import me.almelix.services.ads.AdService
import me.almelix.services.ads.AdServiceType
import me.almelix.services.ads.AdscendMediaVideoAdService
import me.almelix.services.ads.NativeXAdService
import me.almelix.services.ads.PollfishAdService
import me.almelix.services.ads.SupersonicAdService
import me.almelix.utility.RemoteConfig

/**
 * Owns the ad networks: the ones shown as crates in the missions list and the video ones. They are
 * initialised and paused with the main activity.
 */
class ServicesManager @Inject constructor(
        analyticsManager: AnalyticsManager,
        tokenHolder: TokenHolder,
        deviceInfoHelper: DeviceInfoHelper,
        remoteConfig: RemoteConfig) {

    /**
     * The services the missions list shows; getHomeServices hands out this same list.
     */
    private val homeServices: List<AdService> = listOf(
            NativeXAdService(analyticsManager, tokenHolder),
            SupersonicAdService(analyticsManager, tokenHolder),
            PollfishAdService(analyticsManager, tokenHolder))

    private val videoServices: List<AdService> = listOf(
            AdColonyAdService(analyticsManager, tokenHolder),
            AdscendMediaVideoAdService(analyticsManager, tokenHolder))

    /**
     * One list covers init, pause, destroy and type lookups. Home services come before video ones.
     */
    private val services = homeServices + videoServices

    private val random = Random()

    fun initAllServices(activity: Activity) {
        services.forEach { it.init(activity) }
    }

    fun pause(activity: Activity) {
        services.forEach { it.pause(activity) }
    }

    /**
     * The main activity is gone: every service is marked not ready, so the next initAllServices
     * sets it up again on the new activity.
     */
    fun destroy() {
        // Only the ready flags change here. No service is asked to release anything.
        services.forEach { it.setReady(false) }
    }

    fun getHomeServices(): List<AdService> = homeServices

    /**
     * Opens one of the ready services of the type, picked at random; false when none is ready.
     */
    fun openRandomService(type: AdServiceType, activity: Activity?): Boolean {
        // Assumes every ready holds a value: a null value throws here.
        val readyServices = services.filter { it.type == type && it.ready.value!! }
        // A null activity gives false even when services are ready.
        if (activity == null || readyServices.isEmpty()) return false
        // Home and video services are both searched by type. The second argument is true here and
        // false in videoClicked.
        return readyServices[random.nextInt(readyServices.size)].clicked(activity, true)
    }

    /**
     * Opens the named video service when it is ready, or a random ready one when name is null.
     */
    fun videoClicked(activity: Activity?, name: String?): Boolean {
        if (name == null) return openRandomService(AdServiceType.VIDEO, activity)
        // Only video services are matched by name. An unknown name gives false.
        val service = videoServices.firstOrNull { it.name == name }
        if (activity == null || service == null || !service.ready.value!!) return false
        return service.clicked(activity, false)
    }

    /**
     * Whether any video service is ready, now and on every change.
     */
    fun getVideoAvailable(): Observable<Boolean> =
            Observable.merge(videoServices.map { it.ready })
                    .map { videoServices.any { it.ready.value!! } }
                    .distinctUntilChanged()
}
