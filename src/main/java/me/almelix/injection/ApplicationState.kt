/*
 * Tracks whether one of the app's activities is currently resumed.
 */
package me.almelix.injection

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ApplicationState: Application.ActivityLifecycleCallbacks {
    /**
     * Resume sets the flag and pause clears it. Android pauses the outgoing activity before
     * resuming the next one, so switching between activities leaves it true.
     */
    var isRunning = false
        private set

    override fun onActivityResumed(activity: Activity) {
        isRunning = true
    }

    override fun onActivityPaused(activity: Activity) {
        isRunning = false
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
