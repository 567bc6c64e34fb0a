/*
 * Recreates GameActivity.Params from a Parcel, reading the game status and then the match; the
 * writer must use the same order, and a null in either slot throws NullPointerException.
 */
package com.weldavik.games

import android.os.Parcel
import android.os.Parcelable

import com.weldavik.games.data.GameMatch
import com.weldavik.games.data.GameStatus

class `GameActivityParams$$AutoCreator` : Parcelable.Creator<GameActivity.Params> {

    override fun newArray(size: Int): Array<GameActivity.Params?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel) = GameActivity.Params(
        gameStatus = parcel.readParcelable<GameStatus>(GameStatus::class.java.classLoader)!!,
        match = parcel.readParcelable<GameMatch>(GameMatch::class.java.classLoader)!!
    )
}
