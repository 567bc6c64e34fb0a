/*
 * Binding adapter that replaces a view's own touch handling with a shrink-on-press effect. It
 * tracks whether the finger is still inside the view and fires the click itself only on a release
 * inside.
 */
package com.weldavik.games.utils

import android.databinding.BindingAdapter
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener

/**
 * Bounce animation for clickable buttons.
 */
@BindingAdapter("bounce")
fun bindBounce(v: View, bounce: Boolean) {
    if (bounce) {
        v.setOnTouchListener(object : OnTouchListener {
            // True when no press is active or the finger has slid out; it starts true.
            internal var touchOutside: Boolean = true
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        scaleView(v, 0.9f)
                        touchOutside = false
                        // Returning true claims the gesture so that MOVE and UP events keep
                        // arriving.
                        return true
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        scaleView(v, 1f)
                        touchOutside = true
                    }
                    MotionEvent.ACTION_UP -> {
                        scaleView(v, 1f)
                        // The view's click is invoked here only if the finger is released inside.
                        if (!touchOutside) {
                            v.callOnClick()
                        }
                        touchOutside = true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val outRect = Rect(v.left, v.top, v.right, v.bottom)
                        // Event coordinates are relative to the view, so adding left and top puts
                        // them in outRect's parent space: left 100 and x 30 gives 130.
                        if (!outRect.contains(v.left + event.x.toInt(), v.top + event.y.toInt()) && !touchOutside) {
                            touchOutside = true
                            scaleView(v, 1f)
                        } else if (outRect.contains(v.left + event.x.toInt(), v.top + event.y.toInt()) && touchOutside) {
                            scaleView(v, 0.9f)
                            touchOutside = false
                        }
                    }
                }
                return false
            }
        })
    } else {
        // With bounce false, any touch listener on the view is removed.
        v.setOnTouchListener(null)
    }
}

private fun scaleView(view: View, targetScale: Float) {
    view.animate().scaleX(targetScale).scaleY(targetScale).setDuration(100)
}
