/*
 * Keeps a persisted count of video lives, capped at five, and refills them one per lifeTimeout
 * seconds. The count and the next refill time, in seconds, are stored in SharedPreferences through
 * delegates, so both survive restarts. decrLife spends a life, starts the refill clock when the
 * count leaves full, sends an analytics event and schedules or cancels a notification. status adds
 * any refills that are due before it reports the count.
 */
package me.almelix.main.video

import android.content.SharedPreferences

import com.weldavik.analytics.AnalyticsManager
import com.weldavik.klib.int
import com.weldavik.klib.long

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import me.almelix.push.VideoNotificationScheduler

class VideoAvailability(prefs: SharedPreferences, private val analyticsManager: AnalyticsManager,
                        private val videoNotificationScheduler: VideoNotificationScheduler,
                        private val lifeTimeout: Long = TimeUnit.MINUTES.toSeconds(20)) {
  companion object {
    private const val MAX_LIVES: Int = 5
  }
  
  data class Status(val lives: Int, val secondsToNextLife: Long)

  private var lives by prefs.int(MAX_LIVES)
  private var nextLife by prefs.long(0L)

  fun status(): Status {
    if (lives == MAX_LIVES) {
      return Status(lives, 0)
    } else {
      // If several intervals have passed, each recursive call adds one life. With lifeTimeout
      // 1200, lives 3 and nextLife 2500 s in the past, the first pass gives 4 lives at -1300 s and
      // the second gives 5, which returns (5, 0).
      val secondsToNextLife = nextLife - now()
      if (secondsToNextLife <= 0) {
        lives++
        nextLife += lifeTimeout
        return status()
      } else {
        return Status(lives, secondsToNextLife)
      }
    }
  }

  fun decrLife(): Status {
    if (lives > 0) {
      // The clock starts only when leaving full, so a countdown already running keeps its original
      // deadline.
      if (lives == MAX_LIVES) {
        nextLife = now() + lifeTimeout
      }
      lives--
      analyticsManager.sendEvent("Video available", lives.toString(), (nextLife - now()).toString(), lives.toLong())
      if (lives == 0) {
        // Notify once all lives have been restored (time in milliseconds).
        videoNotificationScheduler.scheduleNotification((nextLife + 4 * lifeTimeout) * 1000)
      } else {
        videoNotificationScheduler.cancelCurrentNotification()
      }
    }
    return status()
  }

  private fun now(): Long {
    // Seconds come from the RxJava computation scheduler's clock, the same unit nextLife is stored
    // in.
    return Schedulers.computation().now(TimeUnit.SECONDS)
  }
}
