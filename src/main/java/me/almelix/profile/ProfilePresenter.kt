/*
 * Runs the profile screen. It keeps a ProfileViewState in a LiveDataDelegate that the activity
 * observes, and it links or unlinks a Google account. linkGoogleAccount shows loading and starts
 * sign-in through uiActions. The activity's onActivityResult then calls handleSignInResponse,
 * which finishes the login on the io scheduler and sets loggedIn on the main thread. Errors go to
 * showError. retry either replays the debug progress or restarts linking, depending on the error
 * class.
 */
package me.almelix.profile

import android.content.Intent
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.mvvm.ErrorLoadingModel
import com.weldavik.mvvm.LiveDataDelegate
import com.weldavik.mvvm.Messages
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.almelix.base.AlmeLixPresenter
import me.almelix.services.LoginService
import me.almelix.services.Navigator
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProfilePresenter @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    messages: Messages,
    private val loginService: LoginService,
    private val navigator: Navigator
) : AlmeLixPresenter<ErrorLoadingModel>(messages) {

  val liveData = LiveDataDelegate(ProfileViewState())
  /**
   * Each assignment to state publishes the new value through liveData. Updates use copy, so a
   * state already sent out is never changed.
   */
  var state by liveData

  override fun onFirstCreation() {
    analyticsManager.sendScreenView("Profile")
    updateLoggedInState()
  }

  private fun updateLoggedInState() {
    // The first parameter of copy is loggedIn, so this stores the login service's current Google
    // status.
    state = state.copy(loginService.isLoggedInWithGoogle())
  }

  override fun createModel() = ErrorLoadingModel()

  fun crash() {
    throw FakeCrashException()
  }

  fun isDebug(): Boolean = false

  fun showDebugProgress() {
    showLoading()
    // Shows loading for five seconds, then hides it on the main thread.
    Completable.timer(5, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Action { hideLoading() })
  }

  /**
   * Example: after showDebugError, the last error is IOException, so linking restarts. Only
   * FakeCrashException replays the debug progress.
   */
  override fun retry(lastError: Class<out Throwable>) {
    if (FakeCrashException::class.java == lastError) {
      showDebugProgress()
    } else {
      linkGoogleAccount()
    }
  }

  fun showDebugError() = showError(IOException())

  fun linkGoogleAccount() {
    showLoading()
    // 111 is the request code the sign-in result comes back with
    uiActions.invoke {
      loginService.googleSignIn(it, 111)
    }
  }

  fun handleSignInResponse(resultCode: Int, intent: Intent?) {
    val response = loginService.responseFromIntent(intent)
    // A null response means the sign-in was cancelled, so the loading shown by linkGoogleAccount
    // is hidden again.
    if (response != null) {
      showLoading()
      loginService.handleSignInResponse(resultCode, response)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(Consumer {
            state = state.copy(loggedIn = true)
            hideLoading()
          }, Consumer {
            showError(it)
          })
    } else {
      hideLoading()
    }
  }

  fun unlink() {
    showLoading()
    loginService.unlink()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer {
          // The Boolean that unlink emits becomes loggedIn directly, instead of being forced to
          // false.
          state = state.copy(loggedIn = it)
          hideLoading()
        }, Consumer {
          showError(it)
        })
  }

  fun openTermsAndConditions() {
    // uiActions supplies the context, the same way it does for the sign-in request.
    uiActions.invoke { navigator.openTermsAndConditions(it) }
  }
}
