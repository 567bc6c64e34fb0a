/*
 * Presenter for the video screen. It starts a video only when online and spends a life when the
 * services manager accepts the click. While resumed, it refreshes the model every second by
 * combining service availability with the locally tracked lives and countdown.
 */
package me.almelix.main.video

import com.weldavik.lib.mvp.ConnectionNotAvailableException
import com.weldavik.mvvm.Messages

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import me.almelix.base.AlmeLixPresenter
import me.almelix.networking.ConnectionManager
import me.almelix.services.ServicesManager

import timber.log.Timber

class VideoPresenter @Inject constructor(
        private val connectionManager: ConnectionManager,
        private val servicesManager: ServicesManager,
        private val videoAvailability: VideoAvailability,
        messages: Messages
): AlmeLixPresenter<VideoModel>(messages) {
  override fun createModel(): VideoModel = VideoModel()

  private var disposable: CompositeDisposable = CompositeDisposable()
  
  @JvmOverloads
  fun watchVideo(name: String? = null) {
    // When offline, it shows an error instead; retry calls back here with no name.
    if (connectionManager.isOnline) {
      uiActions {
        // A life is spent only when videoClicked returns true.
        if (servicesManager.videoClicked(it, name)) {
          videoAvailability.decrLife()
        }
      }
    } else {
      showError(ConnectionNotAvailableException())
    }
  }

  fun watchAdColony() {
    watchVideo("AdColony")
  }

  fun watchAdscendMedia() {
    watchVideo("AdscendMedia")
  }

  override fun retry(lastError: Class<out Throwable>) {
    watchVideo()
  }

  fun resume() {
    // The one-second interval re-emits the latest availability, so status() is re-read and the
    // countdown ticks. Nothing is emitted until getVideoAvailable has emitted at least once.
    disposable += Observables.combineLatest(
            servicesManager.getVideoAvailable(),
            Observable.interval(0, 1, TimeUnit.SECONDS)
    ) { videoAvailable, _ -> videoAvailable }
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ videoAvailable ->
      val (lives, nextLifeInSeconds) = videoAvailability.status()
      // A video counts as available only if the service reports one and at least one life remains.
      model.videoAvailable.set(videoAvailable && lives > 0)
      model.lives.set(lives)
      model.nextLife.set(nextLifeInSeconds)
    }, { error ->
      Timber.w(error)
    })
  }

  fun pause() {
    // clear, unlike dispose, leaves the composite usable, so a later resume can add a new
    // subscription.
    disposable.clear()
  }

  fun isDebug(): Boolean = false
}
