/*
 * Exposes the games-scoped presenters and the shared GameLayoutManager. The nested Builder's
 * build() produces the component.
 */
package com.weldavik.games

import com.weldavik.games.fingerspinner.FingerSpinnerPresenter
import com.weldavik.games.result.ResultPresenter
import com.weldavik.games.start.StartGamePresenter
import com.weldavik.games.tris.TrisPresenter

@GamesScope
interface GamesComponent {
    fun startGamePresenter(): StartGamePresenter
    fun trisPresenter(): TrisPresenter
    fun fingerSpinnerPresenter(): FingerSpinnerPresenter
    fun resultPresenter(): ResultPresenter
    fun gameLayoutManager(): GameLayoutManager

    interface Builder {
        fun build(): GamesComponent
    }
}
