/*
 * Schedules and cancels a single wall-clock alarm that wakes the device and broadcasts to
 * VideoNotificationReceiver. createIntent yields an equal PendingIntent on every call, with
 * request code 0 and the same component. So a new schedule replaces any pending alarm, and cancel
 * finds it.
 */
package me.almelix.push

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import timber.log.Timber

import java.util.Date

@Suppress("MemberVisibilityCanBePrivate")
class VideoNotificationScheduler(private val application: Application) {
    private val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun scheduleNotification(timeMillis: Long) {
        Timber.d("Scheduled notification at " + Date(timeMillis))
        alarmManager.set(AlarmManager.RTC_WAKEUP, timeMillis, createIntent())
    }

    private fun createIntent(): PendingIntent {
        val intent = Intent(application, VideoNotificationReceiver::class.java)

        return PendingIntent.getBroadcast(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun cancelCurrentNotification() {
        alarmManager.cancel(createIntent())
    }
}
