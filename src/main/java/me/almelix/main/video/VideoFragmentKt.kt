/*
 * Binding adapters for the video layout: one picks the active or inactive next-video icon, and the
 * other shows a seconds countdown as m:ss or hides it at zero.
 */
@file:JvmName("VideoFragmentKt")

package me.almelix.main.video

import android.databinding.BindingAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import java.text.DecimalFormat

import me.almelix.R

@BindingAdapter("bind:life")
fun bindLife(imageView: ImageView, available: Boolean) {
  imageView.setImageResource(
          if (available) R.drawable.next_video else R.drawable.next_video_inactive)
}

@BindingAdapter("bind:timer")
fun bindTimer(v: TextView, seconds: Long) {
  if (seconds == 0L) {
    // INVISIBLE rather than GONE keeps the timer's space in the layout.
    v.visibility = View.INVISIBLE
  } else {
    v.visibility = View.VISIBLE
    val minutes = seconds / 60
    // The seconds are padded to two digits, so 125 gives minutes 2 and "05", shown as "2:05".
    val seconds = DecimalFormat("00").format(seconds % 60)
    v.text = v.resources.getString(R.string.next_video_in, "$minutes:$seconds")
  }
}
