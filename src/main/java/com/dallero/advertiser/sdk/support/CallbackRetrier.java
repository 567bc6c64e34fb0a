/*
 * Calls a URL through the shared CallbackHttpClient until it succeeds or the attempt limit is
 * reached, sleeping between attempts with a randomized, doubling delay. It blocks the calling
 * thread for the whole sequence. It returns the number of the successful attempt, or -1 after the
 * last failure.
 */
package com.dallero.advertiser.sdk.support;

import java.util.Random;

public class CallbackRetrier {

    private final int maxAttempts;
    private final int initialDelay;
    private Logger logger;
    private int jitterRange;

    public CallbackRetrier(Logger logger) {
        // Defaults are 10 attempts, a 2000 ms base delay and up to 999 ms of jitter.
        this(logger, 10, 2000, 1000);
    }

    public CallbackRetrier(Logger logger, int attempts, int initialDelay, int jitterRange) {
        this.logger = logger;
        this.maxAttempts = attempts;
        this.initialDelay = initialDelay;
        this.jitterRange = jitterRange;
    }

    public int invokeWithRetry(String url) {

        CallbackHttpClient client = CallbackHttpClient.getInstance(logger);

        logger.logDebug("Callback URL: " + url);

        int attempt = 1;
        // The jitter is drawn once, so only the first delay is random. With a draw of 437, the
        // waits are 2437, 4874, 9748 ms and so on. With the defaults, the nine waits total 2437 ×
        // 511 = 1,245,307 ms, about 21 minutes. jitterRange must be positive or nextInt throws.
        long sleepMs = initialDelay + new Random().nextInt(jitterRange);
        while (attempt <= maxAttempts) {
            try {

                client.callUrl(url);
                return attempt;

            } catch (Exception e) {
                // The last failure returns at once, so no sleep follows the final attempt.
                if (attempt == maxAttempts) {
                    logger.logErrorWithThrowable("Error invoking url, no more attempts: " + e.getMessage(), e);
                    return -1;
                }

                logger.logWarnWithThrowable("Error invoking url [" + attempt + "/" + maxAttempts + "]: " + e.getMessage(), e);

                attempt++;

                sleepMs = backoff(sleepMs);
            }
        }

        // Reached only when maxAttempts is below 1 and the loop never runs.
        throw new RuntimeException("max attempts");
    }

    /**
     * An interrupt ends the current wait early and is swallowed; the delay still doubles.
     */
    private static long backoff(long sleepMs) {
        try {
            Thread.sleep(sleepMs);
        } catch (InterruptedException ignore) {
        }
        return sleepMs * 2;
    }
}
