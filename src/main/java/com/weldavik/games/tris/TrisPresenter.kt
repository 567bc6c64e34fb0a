/*
 * Applies a move at a board index through the board's asynchronous addPiece call. The returned
 * board comes back on the main thread and is stored in the live-data-backed property. When that
 * board is finished, the presenter reports a score and a message through showResult.
 */
package com.weldavik.games.tris

import com.weldavik.games.GamePresenter
import com.weldavik.games.R
import com.weldavik.mvvm.LiveDataDelegate
import com.weldavik.mvvm.Messages

import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

import javax.inject.Inject

class TrisPresenter @Inject constructor(messages: Messages) : GamePresenter(messages) {

    /**
     * Game board as live data, since it needs to be updated and rendered in the view.
     */
    val liveData = LiveDataDelegate(TrisBoard())
    /**
     * Reads and writes of board go through liveData, so assigning a new board replaces the value
     * held there.
     */
    var board by liveData

    fun addPiece(index: Int) {
            board.addPiece(index)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        board = it
                        if (it.isFinished) {
                            // WIN gives score 2, DRAW gives 1, and any other final status gives 0,
                            // each paired with its message resource.
                            val result = when (it.gameStatus) {
                                TrisStatus.WIN -> 2 to R.string.congratulations
                                TrisStatus.DRAW -> 1 to R.string.draw
                            // otherwise LOSE
                                else -> 0 to R.string.you_lose
                            }
                            showResult(result.first, result.second)
                        }
                    }, { Timber.e(it) })
    }
}
