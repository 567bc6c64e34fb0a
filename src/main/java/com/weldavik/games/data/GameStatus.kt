/*
 * Describes one game's status with counts, outcomes and an expiry time, resolves its Game from the
 * name, and writes itself to a Parcel for the matching creator to read back.
 */
package com.weldavik.games.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.weldavik.games.Game

import io.mironov.smuggler.AutoParcelable

data class GameStatus(
    val name: String,
    val total: Int,
    val left: Int,
    val outcomes: List<GameOutcome>,
    @SerializedName("expire_time")
    val expireTime: Long
) : AutoParcelable {

    /**
     * Throws if Game.from returns null for this name.
     */
    fun game(): Game = Game.from(name)!!

    /**
     * Maps missing values to 0 and keeps only the last one, so [5, null] gives 0, [null, 7] gives
     * 7 and an empty list gives 0.
     */
    fun coins(): Long = outcomes.map {
        it.value ?: 0L
    }.lastOrNull() ?: 0L

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(total)
        parcel.writeInt(left)
        // Presence flag, then the list size and its items.
        parcel.writeInt(1)
        parcel.writeInt(outcomes.size)
        for (outcome in outcomes) {
            parcel.writeParcelable(outcome, flags)
        }
        parcel.writeLong(expireTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameStatus> = `GameStatus$$AutoCreator`()
    }
}
