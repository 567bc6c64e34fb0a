/*
 * Launcher screen that records app start timing marks and registers a non-blank push token if its
 * registration has not been sent yet. It then hands off to its presenter, which logs in and
 * navigates. The presenter comes from a view-model store, so the same instance is reused across
 * configuration changes.
 */
package me.almelix.splash

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.view.View
import me.almelix.base.AlmeLixActivity
import me.almelix.injection.getComponent

class SplashActivity : AlmeLixActivity() {
    /**
     * The factory ignores aClass and returns the component's splash presenter cast to T, so it
     * only fits the SplashPresenter request below.
     */
    override val presenter: SplashPresenter by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return getComponent(this@SplashActivity).splashPresenter() as T
            }
        }).get(SplashPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnCreateTime("me.almelix.splash.SplashActivity")
        super.onCreate(savedInstanceState)
        setContentView(wrapLayout(presenter, View(this)))

        val token = com.google.firebase.iid.FirebaseInstanceId.getInstance().token
        // A null or blank token is skipped, and the registration is updated only while
        // registrationSent is false.
        if (token != null && !token.isBlank()) {
            val tokenHolder = getComponent(this).tokenHolder()
            if (!tokenHolder.registrationSent)
                tokenHolder.updateRegistrationId(token)
        }
        // The token step comes first, so updateRegistrationId has already been called before the
        // login starts.
        presenter.init()
    }

    override fun onResume() {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnResumeTime("me.almelix.splash.SplashActivity")
        super.onResume()
    }

    override fun onStart() {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnStartTime("me.almelix.splash.SplashActivity")
        super.onStart()
    }
}
