/*
 * Runs the main screen by fetching the coin balance and the gift list in parallel on the io
 * scheduler, then writing the balance and the derived next price value into MainModel on the main
 * thread. resume and pause bracket each visible period. resume clears the error flag, starts a
 * load and initializes the services with the activity. pause stops the services and disposes any
 * pending load. A retry after any error simply reloads, and onCleared destroys the services.
 */
package me.almelix.main

import android.app.Activity
import android.content.SharedPreferences
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.klib.boolean
import com.weldavik.launcher.start
import com.weldavik.mvvm.Messages
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.Singles
import me.almelix.base.AlmeLixPresenter
import me.almelix.profile.ProfileActivity
import me.almelix.services.CoinsService
import me.almelix.services.GiftsService
import me.almelix.services.ServicesManager
import javax.inject.Inject

class MainPresenter @Inject constructor(private val coinsService: CoinsService, private val servicesManager: ServicesManager,
                        private val giftsService: GiftsService, private val analyticsManager: AnalyticsManager,
                        messages: Messages, prefs: SharedPreferences) : AlmeLixPresenter<MainModel>(messages){

    /**
     * The flag is stored in SharedPreferences, so the first-open event is sent only while the
     * stored flag is false, even across new presenter instances.
     */
    private var firstOpenEventLogged by prefs.boolean(false, "first_open_event_logged")
    override fun onFirstCreation() {
        if(!firstOpenEventLogged){
            analyticsManager.sendEvent("First open main activity", "First open main activity")
            firstOpenEventLogged = true
        }
    }

    override fun retry(lastError: Class<out Throwable>) {
        loadUser()
    }

    private var loadDisposable: Disposable = Disposables.empty()

    override fun createModel() = MainModel()

    /**
     * zip emits only after both Singles succeed. If either fails, showError runs and neither coins
     * nor nextPriceValue is changed.
     */
    private fun loadUser() {
        loadDisposable =
                Singles.zip(coinsService.getCoins().subscribeOn(Schedulers.io()),
                        giftsService.getGifts().subscribeOn(Schedulers.io())).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                                model.coins.set(it.first)
                                model.nextPriceValue.set(giftsService.getNextPriceValue(it.first, it.second))
                        }, {
                            showError(it)
                        })
    }

    fun resume(view: MainActivity) {
        // The flag is reset before loading so a previous error state does not stay shown while the
        // new load runs.
        model.error.set(false)
        loadUser()
        servicesManager.initAllServices(view)
    }

    fun pause(view: MainActivity) {
        servicesManager.pause(view)
        // Disposing drops a load that is still in flight, so its result is never written to the
        // model after pause.
        loadDisposable.dispose()
    }

    override fun onCleared() {
        servicesManager.destroy()

    }

    fun openProfile() {
        uiActions {
            start(ProfileActivity.launcher, it)
        }
    }
}
