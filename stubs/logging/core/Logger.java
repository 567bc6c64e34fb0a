// Stand-in for the logger logging.core.Logger (not served): hands messages and errors on to Timber.
package logging.core;

import timber.log.Timber;

public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }
}
