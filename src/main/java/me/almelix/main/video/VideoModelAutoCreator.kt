/*
 * Rebuilds a VideoModel from a parcel: video availability as an int (nonzero is true), lives, then
 * the next-life long.
 */
package me.almelix.main.video

import android.os.Parcel
import android.os.Parcelable

class `VideoModel$$AutoCreator` : Parcelable.Creator<VideoModel> {

  override fun newArray(size: Int): Array<VideoModel?> = arrayOfNulls(size)

  override fun createFromParcel(parcel: Parcel) = VideoModel().apply {
    videoAvailable.set(parcel.readInt() != 0)
    lives.set(parcel.readInt())
    nextLife.set(parcel.readLong())
  }
}
