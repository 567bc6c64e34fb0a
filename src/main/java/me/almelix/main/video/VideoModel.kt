/*
 * Observable screen state that the presenter writes and the layout reads. It is parcelled as an
 * int flag, an int and a long, in that order.
 */
package me.almelix.main.video

import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.databinding.ObservableLong
import android.os.Parcel
import android.os.Parcelable

import com.weldavik.lib.mvp.BaseModel

import io.mironov.smuggler.AutoParcelable

class VideoModel : BaseModel(), AutoParcelable {
  val videoAvailable = ObservableBoolean()
  val lives = ObservableInt(4)
  val nextLife = ObservableLong(123L)

  override fun describeContents() = 0

  /**
   * Writes the held values in the order the auto creator reads them.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Parcel has no boolean writer here, so availability is stored as 1 or 0.
    parcel.writeInt(if (videoAvailable.get()) 1 else 0)
    parcel.writeInt(lives.get())
    parcel.writeLong(nextLife.get())
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup expects it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<VideoModel> = `VideoModel$$AutoCreator`()
  }
}
