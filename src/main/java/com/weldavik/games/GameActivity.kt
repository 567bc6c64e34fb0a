/*
 * Base activity for game screens. It passes the building of the error/loading wrapper and the
 * wrapped layout to the GameLayoutManager from the games component. Params carries the game status
 * and match as a Parcelable.
 */
package com.weldavik.games

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.weldavik.games.data.GameMatch
import com.weldavik.games.data.GameStatus
import com.weldavik.lib.mvp.BaseActivity
import com.weldavik.lib.mvp.ErrorLoadingData
import com.weldavik.lib.mvp.ErrorLoadingWrapper
import io.mironov.smuggler.AutoParcelable

open class GameActivity : BaseActivity() {
    /**
     * Lazy, so the component is looked up on first use, which requires the application to
     * implement GameComponentProvider.
     */
    val gameLayoutManager: GameLayoutManager by lazy {
        getGamesComponent().gameLayoutManager()
    }

    override fun createErrorLoadingWrapper(presenter: ErrorLoadingData): ViewGroup {
        return gameLayoutManager.createErrorLoadingWrapper(this, presenter)
    }

    override fun wrapLayout(presenter: ErrorLoadingData, root: View): View {
        // Each call stores a new wrapper in errorLoadingWrapper, replacing any earlier one, before
        // the layout is wrapped.
        errorLoadingWrapper = ErrorLoadingWrapper()
        return gameLayoutManager.wrapLayout(this, errorLoadingWrapper, presenter, root)
    }

    data class Params(val gameStatus: GameStatus, val match: GameMatch) : AutoParcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Status is written before match, so reading must follow the same order.
            parcel.writeParcelable(gameStatus, flags)
            parcel.writeParcelable(match, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Params> = `GameActivityParams$$AutoCreator`()
        }
    }
}
