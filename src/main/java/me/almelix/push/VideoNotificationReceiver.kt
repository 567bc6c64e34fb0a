/*
 * Handles the alarm set by VideoNotificationScheduler by posting the videos-available
 * notification; the broadcast Intent's contents are never read.
 */
package me.almelix.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import me.almelix.injection.component

class VideoNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        context.component.notificationSender().sendVideosAvailable(context)
    }
}
