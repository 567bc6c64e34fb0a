/*
 * Base view model for game screens. It stores the status and match passed to the activity and,
 * when a game ends, opens the result screen. init must run before showResult because both fields
 * are lateinit.
 */
package com.weldavik.games

import com.weldavik.games.data.GameMatch
import com.weldavik.games.data.GameStatus
import com.weldavik.games.result.ResultActivity
import com.weldavik.launcher.IntentCustomizer
import com.weldavik.launcher.setParam
import com.weldavik.mvvm.BaseViewModel
import com.weldavik.mvvm.ErrorLoadingModel
import com.weldavik.mvvm.Messages

open class GamePresenter(messages: Messages) : BaseViewModel<ErrorLoadingModel>(messages){
    private lateinit var gameStatus: GameStatus
    fun init(param: GameActivity.Params) {
        gameStatus = param.gameStatus
        gameMatch = param.match
    }
    private lateinit var gameMatch: GameMatch
    override fun createModel(): ErrorLoadingModel {
        return ErrorLoadingModel()
    }
    /**
     * outcomePosition indexes gameStatus.outcomes, and a position outside that list throws.
     * messageRes is resolved to text through messages.
     */
    protected fun showResult(outcomePosition: Int, messageRes: Int) {
        uiActions {
            val launcher = ResultActivity.launcher
            IntentCustomizer<ResultActivity.Params>(it, launcher.contextClass).setParam(ResultActivity.Params(gameStatus, gameMatch.id, gameStatus.outcomes[outcomePosition], messages.getString(messageRes))).apply {
                launcher.customizer.invoke(this, it)
                // Finishing after starting the result screen removes the game from the back stack.
                it.startActivity(this)
                it.finish()
            }
        }
    }
}
