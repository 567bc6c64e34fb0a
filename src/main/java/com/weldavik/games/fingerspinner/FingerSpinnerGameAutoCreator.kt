/*
 * Recreates FingerSpinnerGame from a Parcel, reading seven values in a fixed order that must match
 * the writer's; the status is stored as its enum name, so an unknown name makes valueOf throw.
 */
package com.weldavik.games.fingerspinner

import android.os.Parcel
import android.os.Parcelable

class `FingerSpinnerGame$$AutoCreator` : Parcelable.Creator<FingerSpinnerGame> {

    override fun newArray(size: Int): Array<FingerSpinnerGame?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel) = FingerSpinnerGame(
        startX = parcel.readFloat(),
        velocity = parcel.readFloat(),
        rotation = parcel.readFloat(),
        swipes = parcel.readInt(),
        swipesMessage = parcel.readString()!!,
        velocityUi = parcel.readInt(),
        gameStatus = FingerSpinnerStatus.valueOf(parcel.readString()!!)
    )
}
