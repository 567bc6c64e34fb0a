/*
 * Turns touch and animation callbacks from the spinner screen into new immutable FingerSpinnerGame
 * copies, which are stored through the liveData delegate behind game. A swipe runs onActionDown,
 * then onActionMove, then onActionUp, and onActionUp spends one swipe and rewrites the swipes
 * message. Animation frames then go to onAnimationChanged, which starts the win animation when
 * play turns into a win and reports the result once the status becomes ENDED.
 */
package com.weldavik.games.fingerspinner

import com.weldavik.games.GamePresenter
import com.weldavik.games.R
import com.weldavik.mvvm.LiveDataDelegate
import com.weldavik.mvvm.Messages

import javax.inject.Inject

class FingerSpinnerPresenter @Inject constructor(
        messages: Messages
) : GamePresenter(messages) {

    val liveData = LiveDataDelegate(FingerSpinnerGame())

    var game by liveData

    init {
        // The starting message always says five swipes, and this 5 is not read from game.swipes.
        game = game.copy(
                swipesMessage = messages.getString(R.string.swipes_left, 5)
        )
    }

    fun onActionDown(x: Float): Boolean =
        when {
            game.gameStatus != FingerSpinnerStatus.IN_PROGRESS -> false
            // A press is only taken while the game is in progress and swipes remain; returning
            // false tells the caller to ignore the gesture.
            game.swipes > 0 -> true.also { game = game.onActionDown(x) }
            else -> false
        }


    fun onActionMove(fingerX: Float, velocity: Float) {
        game = game.onActionMove(fingerX, velocity)
    }

    /**
     * Returns false once the game reports finished. Otherwise it spends one swipe: for example, 1
     * becomes 0 and the message switches to done.
     */
    fun onActionUp() = if (game.finished()) false else {
        val newSwipes = game.swipes - 1
        game = game.copy(
                swipesMessage = when {
                    newSwipes > 0 -> messages.getString(R.string.swipes_left, newSwipes)
                    else -> messages.getString(R.string.done)
                },
                swipes = newSwipes)
        true
    }

    fun onAnimationChanged(currentRotation: Float, animationValue: Float) {
        if (game.gameStatus != FingerSpinnerStatus.ENDED) {
            val currentlyWinning = game.win()
            game = game.onAnimationChanged(currentRotation, animationValue)
            val nowWinning = game.win()
            // Comparing win() before and after the update means the win animation fires only on a
            // frame where winning changes from false to true.
            when {
                !currentlyWinning && nowWinning -> uiActions { (it as FingerSpinnerActivity).showWinAnimation() }
            }
            when (game.gameStatus) {
                FingerSpinnerStatus.ENDED -> showResult(
                        if (nowWinning) 0 else 1,
                        messageRes = if (nowWinning) R.string.congratulations else R.string.you_lose)
                else -> {}
            }
        }
    }
}
