/*
 * Checks that ExponentialDelay, used as a retryWhen handler, resubscribes a failing Single three
 * times, after 1000, 2000 and 4000 ms, and then lets the original error through. Virtual time
 * comes from a TestScheduler installed as the computation scheduler, and the plugins are reset in
 * finally.
 */
package com.weldavik.mediation

import com.weldavik.lib.rx.ExponentialDelay
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException
import java.util.concurrent.TimeUnit.MILLISECONDS

class RetryWithExponentialDelayTest {

    @Test
    fun retriesTheGivenNumberOfTimesWithDoublingDelaysThenLetsTheErrorThrough() {
        val clock = TestScheduler()
        // The delays are expected to run on the computation scheduler, so they now follow this
        // virtual clock; without it advanceTimeBy would move nothing.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val failure = IOException()
            var tries = 0
            val result = Single.error<Long>(failure).doOnSubscribe { tries++ }
                    .retryWhen(ExponentialDelay(3, 1000)).test()
            for ((delay, attempt) in listOf(1000L to 2, 2000L to 3, 4000L to 4)) {
                // Stopping one ms short shows that no resubscription comes early, e.g. at 999 ms
                // tries is still 1.
                clock.advanceTimeBy(delay - 1, MILLISECONDS)
                assertEquals(attempt - 1, tries)
                result.assertNoErrors()
                clock.advanceTimeBy(1, MILLISECONDS)
                assertEquals(attempt, tries)
            }
            result.assertError(failure)
            clock.advanceTimeBy(1, java.util.concurrent.TimeUnit.HOURS)
            // An hour later nothing more has run: the first subscription plus three retries gives
            // 4.
            assertEquals(4, tries)
        } finally {
            RxJavaPlugins.reset()
        }
    }
}
