/*
 * Rebuilds a TrisBoard from a parcel: the cells from their enum names, then the game status.
 */
package com.weldavik.games.tris

import android.os.Parcel
import android.os.Parcelable

class `TrisBoard$$AutoCreator` : Parcelable.Creator<TrisBoard> {

    override fun newArray(size: Int): Array<TrisBoard?> = arrayOfNulls(size)

    /**
     * valueOf throws IllegalArgumentException for a name that matches no constant.
     */
    override fun createFromParcel(parcel: Parcel) = TrisBoard(
        board = parcel.createStringArrayList()!!.map { CellStatus.valueOf(it) },
        gameStatus = TrisStatus.valueOf(parcel.readString()!!)
    )
}
