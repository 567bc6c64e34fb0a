/*
 * Drives the start screen: when the user starts, it checks the remaining attempts, asks
 * GamesManager for a match off the main thread, then opens the activity for that game. The status
 * field is set by the hosting activity before use. Failures go to showError, and retry repeats
 * start.
 */
package com.weldavik.games.start

import android.app.Activity
import android.support.design.widget.Snackbar
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.games.Game
import com.weldavik.games.GameActivity
import com.weldavik.games.GamesManager
import com.weldavik.games.R
import com.weldavik.games.data.GameMatch
import com.weldavik.games.data.GameStatus
import com.weldavik.games.fingerspinner.FingerSpinnerActivity
import com.weldavik.games.solitaire.SolitaireActivity
import com.weldavik.games.tris.TrisActivity
import com.weldavik.launcher.ContextLauncher
import com.weldavik.launcher.IntentCustomizer
import com.weldavik.launcher.setParam
import com.weldavik.mvvm.BaseViewModel
import com.weldavik.mvvm.ErrorLoadingModel
import com.weldavik.mvvm.Messages
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StartGamePresenter @Inject constructor(private var gamesManager: GamesManager,
                                             messages: Messages,
                                             private val analyticsManager: AnalyticsManager) : BaseViewModel<ErrorLoadingModel>(messages) {

    /**
     * Must be assigned before onFirstCreation, start or startGame read it.
     */
    lateinit var status: GameStatus

    override fun onFirstCreation() {
        analyticsManager.sendScreenView("Start game ${status.name}")
    }

    fun start() {
        // With left = 0 no request is made and only a snackbar is shown; with left = 1 the match
        // is requested.
        if (status.left > 0) {
            showLoading()
            // Work runs on the io scheduler and the result is delivered on the main thread, where
            // the activity is touched.
            gamesManager.start(status.name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        uiActions.invoke { activity ->
                            startGame(activity, it)
                        }
                    }, ::showError)
        } else {
            uiActions.invoke {
                Snackbar.make(it.findViewById(android.R.id.content), messages.getString(R.string.no_attempts), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    fun startGame(activity: Activity, match: GameMatch) {
        analyticsManager.sendScreenView("Game ${status.name}")
        // TRIS and SPINNER have their own activities; every other Game value opens solitaire.
        val launcher: ContextLauncher<GameActivity.Params, out Activity> = when (status.game()) {
            Game.TRIS -> TrisActivity.launcher
            Game.SPINNER -> FingerSpinnerActivity.launcher
            else -> SolitaireActivity.launcher
        }

        val intent = IntentCustomizer<GameActivity.Params>(activity, launcher.contextClass).setParam(GameActivity.Params(status, match))
        launcher.customizer.invoke(intent, activity)
        activity.startActivity(intent)
        // Finishing removes the start screen, so back from the game does not return here.
        activity.finish()
    }

    override fun retry(lastError: Class<out Throwable>) {
        start()
    }

    override fun createModel() = ErrorLoadingModel()

    fun close() {
        uiActions.invoke({
            it.finish()
        })
    }

}
