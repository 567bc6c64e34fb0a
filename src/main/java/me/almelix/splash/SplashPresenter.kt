/*
 * Runs the splash start-up flow. It first reports any stored install campaign to analytics. It
 * then logs in while loading remote config, and opens the next screen once both have finished.
 * Errors go to showError, and retry either sends the user to the store for an unsupported version
 * or repeats the login. ErrorLoadingModel gives the base presenter its loading and error state.
 */
package me.almelix.splash

import com.weldavik.analytics.AnalyticsManager
import com.weldavik.mvvm.ErrorLoadingModel
import com.weldavik.mvvm.Messages
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.almelix.base.AlmeLixPresenter
import me.almelix.push.AlmelixCampaignTrackingReceiver
import me.almelix.services.LoginService
import me.almelix.services.Navigator
import me.almelix.utility.AppVersionNotSupportedException
import me.almelix.utility.RemoteConfig

class SplashPresenter @Inject constructor(private val analyticsManager: AnalyticsManager,
                                          private val loginService: LoginService,
                                          private val remoteConfig: RemoteConfig,
                                          internal val navigator: Navigator,
                                          messages: Messages) : AlmeLixPresenter<ErrorLoadingModel>(messages) {

    override fun createModel() = ErrorLoadingModel()

    fun init() {
        checkReferrer()
        loginRequest()
    }

    /**
     * Does nothing when no referrer has been stored.
     */
    fun checkReferrer() {
        val referrer = AlmelixCampaignTrackingReceiver.getReferrer()
        if (referrer != null) {
            android.util.Log.d("GAv4", "send referrer " + referrer)
            analyticsManager.sendScreenViewWithCampaign("Campaign ", referrer)
        }
    }

    fun loginRequest() {
        showLoading()
        val login = loginService.login()
        // toSingleDefault turns the config Completable into a Single of true so it can be zipped.
        // A throttled fetch still completes, but any other fetch error fails the zip and reaches
        // showError.
        val config = remoteConfig.init().toSingleDefault(true).subscribeOn(Schedulers.io())

        // The remote config only has to be loaded; the login result is passed on
        login.zipWith(config) { result, _ -> result }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { result ->
                    uiActions {
                        // it is the UI target given by uiActions. finish removes the splash so
                        // back navigation does not return to it.
                        navigator.openMainOrWelcome(it, result)
                        it.finish()
                    }
                }, this::showError)
    }

    /**
     * The error is matched by its class. An unsupported app version opens the store, and any other
     * error repeats both the login and the config load.
     */
    override fun retry(lastError: Class<out Throwable>) {
        if (lastError == AppVersionNotSupportedException::class.java)
            uiActions(navigator::openPlayStore)
        else loginRequest()
    }
}
