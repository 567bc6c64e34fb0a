package me.almelix.main.video

import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.databinding.ObservableLong

import com.weldavik.lib.mvp.BaseModel

import io.mironov.smuggler.AutoParcelable

class VideoModel : BaseModel(), AutoParcelable {
  val videoAvailable = ObservableBoolean()
  /**
   * These values are placeholders until the first tick in resume() overwrites them.
   */
  val lives = ObservableInt(4)
  val nextLife = ObservableLong(123L)
}
