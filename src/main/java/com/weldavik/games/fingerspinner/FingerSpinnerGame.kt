/*
 * Holds the immutable state of one spinner round. Each event method returns either a modified copy
 * or this, so callers must keep the returned value. Down and move events change the state only
 * while swipes equals MAX_SWIPES. After release, animation frames lower the velocity until the
 * round ends. The state is written to a Parcel by hand and read back through the generated
 * creator.
 */
package com.weldavik.games.fingerspinner

import android.os.Parcel
import android.os.Parcelable

import io.mironov.smuggler.AutoParcelable

data class FingerSpinnerGame(
        val startX: Float = 0f,
        val velocity: Float = 0f,
        val rotation: Float = 0f,
        val swipes: Int = MAX_SWIPES,
        val swipesMessage: String = "",
        val velocityUi: Int = 0,
        val gameStatus: FingerSpinnerStatus = FingerSpinnerStatus.IN_PROGRESS
) : AutoParcelable {

    companion object {
        private var MAX_SWIPES = 5
        private var GOAL = 50

        @JvmField
        val CREATOR: Parcelable.Creator<FingerSpinnerGame> = `FingerSpinnerGame$$AutoCreator`()
    }

    override fun describeContents() = 0

    /**
     * Field order here must match the read order in the auto creator; the status goes by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(startX)
        parcel.writeFloat(velocity)
        parcel.writeFloat(rotation)
        parcel.writeInt(swipes)
        parcel.writeString(swipesMessage)
        parcel.writeInt(velocityUi)
        parcel.writeString(gameStatus.name)
    }

    fun onActionDown(startX: Float): FingerSpinnerGame =
            when (swipes) {
                MAX_SWIPES -> copy(startX = startX)
                else -> this
            }

    fun onActionMove(fingerX: Float, velocity: Float): FingerSpinnerGame =
            when (swipes) {
                MAX_SWIPES -> copy(
                        velocity = velocity,
                        rotation = -(fingerX - startX),
                        velocityUi = velocity.toInt())
                else -> this
            }

    fun onAnimationChanged(currentRotation: Float, animationValue: Float): FingerSpinnerGame {
        // Velocity falls linearly with the animation fraction; for example, 2000 at fraction 0.25
        // becomes 1500, and at fraction 1 it reaches 0.
        val velocity = this.velocity * (1 - animationValue)
        val velocityInt = velocity.toInt()
        val finished = velocity == 0f
        return when {
            (velocityInt != velocityUi) || (finished != finished()) -> copy(rotation = currentRotation).copy(velocityUi = velocityInt).run {
                when {
                    finished -> copy(gameStatus = FingerSpinnerStatus.ENDED)
                    else -> this
                }
            }
            else -> this
        }
    }

    fun finished(): Boolean = this.gameStatus == FingerSpinnerStatus.ENDED

    /**
     * Maps velocityUi onto a gauge from 0 to 180 degrees; for example, 5000 gives 90, and anything
     * at or above 10000 gives 180.
     */
    fun velocityRotation(): Int = minOf((velocityUi / 10000f * 180).toInt(), 180)

    /**
     * Negative rotation counts as forward spins; for example, a rotation of -800 gives 800 / 360 =
     * 2.22, which truncates to 2.
     */
    fun spins(): Int = -(rotation / 360).toInt()

    fun goal(): Int = GOAL

    fun win(): Boolean = spins() >= GOAL
}
