package com.weldavik.mediation

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: retries up to maxRetries times, waiting retryDelay ms before the first retry and
 * twice as long before each next one (500, 1000, 2000...), then lets the error through.
 */
class RetryWithExponentialDelay(private val maxRetries: Int, private val retryDelay: Long)
    : Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        // Counted per subscription, so a resubscribed chain starts again from the first delay.
        var retries = 0
        return errors.flatMap { error ->
            if (retries < maxRetries)
                // shl doubles the wait per retry: 500 gives 500, 1000, 2000. retries grows after
                // the shift. A maxRetries of 0 or less passes the first error through.
                Flowable.timer(retryDelay shl retries++, TimeUnit.MILLISECONDS)
            else
                Flowable.error<Long>(error)
        }
    }
}
