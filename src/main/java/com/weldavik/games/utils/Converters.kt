/*
 * Binding adapter that starts or stops a looping hint animation. The hint fades, jumps left by a
 * dimension, slides right while fading, then repeats until turned off or the activity is
 * destroyed.
 */
package com.weldavik.games.utils

import android.app.Activity
import android.content.Context
import android.databinding.BindingAdapter
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.weldavik.games.R

@BindingAdapter("animateFinger")
fun bindAnimateFinger(v: View, oldValue: Boolean, newValue: Boolean) {
    // Nothing happens unless the bound value actually changes.
    if (oldValue != newValue) {
        val fingerTranslation = v.resources.getDimensionPixelSize(R.dimen.finger_translation)
        if (newValue) {
            // The first fade lasts 2000 ms; every later cycle uses 400 ms.
            animateFinger(v, fingerTranslation, 2000)
        } else {
            v.animate().cancel()
            v.alpha = 0f
        }
    }
}

private fun animateFinger(v: View, translation: Int, duration: Int) {
    v.animate()
            .alpha(0f)
            .setDuration(duration.toLong())
            .withEndAction {
                // The end actions stop touching the view once its Activity context is destroyed.
                if (!v.context.isDestroyed()) {
                    v.translationX = -translation.toFloat()
                    v.alpha = 1f

                    v.animate()
                            .translationX(translation.toFloat())
                            .alpha(0f)
                            .setDuration(900)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .withEndAction {
                                if (!v.context.isDestroyed()) {
                                    animateFinger(v, translation, 400)
                                }
                            }
                }
            }
}

/**
 * A non-Activity context never counts as destroyed.
 */
private fun Context.isDestroyed() = this is Activity && this.isDestroyed
