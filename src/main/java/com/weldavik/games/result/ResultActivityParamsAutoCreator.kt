/*
 * Rebuilds ResultActivity.Params from a parcel so Android can restore it.
 */
package com.weldavik.games.result

import android.os.Parcel
import android.os.Parcelable

import com.weldavik.games.data.GameOutcome
import com.weldavik.games.data.GameStatus

class `ResultActivityParams$$AutoCreator` : Parcelable.Creator<ResultActivity.Params> {

    override fun newArray(size: Int): Array<ResultActivity.Params?> = arrayOfNulls(size)

    /**
     * Fields must be read in the order they were written, since a parcel carries no names, and a
     * null read fails on the !! with a NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel) = ResultActivity.Params(
        gameStatus = parcel.readParcelable<GameStatus>(GameStatus::class.java.classLoader)!!,
        gameId = parcel.readString()!!,
        outcome = parcel.readParcelable<GameOutcome>(GameOutcome::class.java.classLoader)!!,
        message = parcel.readString()!!
    )
}
