/*
 * Ends a finished game on the server once init supplies its parameters, then refreshes the coin
 * balance, and sends the user to the start screen after the server call has succeeded and the user
 * has asked to close. These two events can arrive in either order, so the serverInvoked and closed
 * flags let whichever comes second trigger showStartActivity. A failed call shows an error, and
 * retry repeats the same server sequence.
 */
package com.weldavik.games.result

import com.weldavik.analytics.AnalyticsManager
import com.weldavik.games.GamesManager
import com.weldavik.games.data.GameStatus
import com.weldavik.games.start.StartGameActivity
import com.weldavik.launcher.IntentCustomizer
import com.weldavik.launcher.setParam
import com.weldavik.mvvm.BaseViewModel
import com.weldavik.mvvm.ErrorLoadingModel
import com.weldavik.mvvm.Messages

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ResultPresenter(
  private val gamesManager: GamesManager,
  private val gameCoinsService: () -> Single<Long>,
  messages: Messages,
  private val analyticsManager: AnalyticsManager
) : BaseViewModel<ErrorLoadingModel>(messages) {
  override fun createModel() = ErrorLoadingModel()

  private var newStatus: GameStatus? = null
  private var serverInvoked = false
  lateinit var param: ResultActivity.Params
  private var closed = false

  /**
   * Must run before onFirstCreation, because that method reads param.
   */
  fun init(params: ResultActivity.Params) {
    this.param = params
    endOnServer()
  }

  override fun onFirstCreation() {
    analyticsManager.sendScreenView("End game " + param.gameStatus.name)
    // A null outcome value counts as 0 coins, so no "Coins gained" event is sent for it.
    val coins = param.outcome.value ?: 0L
    val action = param.gameStatus.name
    val label = param.outcome.id.toString()
    analyticsManager.sendEvent("Games", action, label, coins)
    if (coins > 0) analyticsManager.sendEvent("Coins gained", "game", param.gameStatus.name, coins)
  }

  private fun endOnServer() {
    // map drops the coin service's result, so the status is delivered only after the coin refresh
    // has finished.
    gamesManager.end(param.gameId, param.outcome.id)
      .flatMap { gameStatus ->
        gameCoinsService()
          .map { gameStatus }
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        this.newStatus = it
        serverInvoked = true
        // The user tapped close while this call was running, so navigate now that newStatus is
        // set.
        if (closed) showStartActivity()
        hideLoading()
      }) {
        showError(it)
      }
  }

  private fun showStartActivity() {
    uiActions {
      val status = newStatus
      if (status != null) {
        val launcher = StartGameActivity.launcher
        val intent = IntentCustomizer<GameStatus>(it, launcher.contextClass).setParam(status)
        launcher.customizer.invoke(intent, it)
        it.startActivity(intent)
        it.finish()
      }
    }
  }

  override fun retry(lastError: Class<out Throwable>) {
    showLoading()
    this.endOnServer()
  }

  fun close() {
    closed = true
    // Otherwise show loading until the server answers; the success callback then does the
    // navigation.
    if (serverInvoked) showStartActivity()
    else showLoading()
  }

  fun onBackPressed(): Boolean {
    // While an error is shown, back is consumed (false keeps the activity open) so the user must
    // retry rather than leave before the game is ended on the server.
    return if (model.error.get()) false
    else {
      close()
      false
    }
  }
}
