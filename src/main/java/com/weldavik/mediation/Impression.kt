package com.weldavik.mediation

import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The elapsed time defaults to 0 and the start to now from the computation scheduler's clock.
 */
data class Impression(
        val ad: NativeAd,
        val elapsedTime: Long = 0L,
        val startOfCurrentVisualization: Long = Schedulers.computation().now(TimeUnit.MILLISECONDS)
) {
    fun updateElapsedTime(): Impression {
        // For example, elapsedTime 2000 and a start 500 ms ago give 2500. Calling this again
        // without a new start counts that interval twice.
        val timeElapsedSinceLastUpdate = Schedulers.computation().now(TimeUnit.MILLISECONDS) - startOfCurrentVisualization
        return copy(elapsedTime = elapsedTime + timeElapsedSinceLastUpdate)
    }

    fun withElapsedTime(elapsedTime: Long)
            = copy(elapsedTime = elapsedTime)
}
