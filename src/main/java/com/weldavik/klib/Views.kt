/*
 * Kotlin extension helpers for Android views: a lambda-based span-size lookup for grid layouts,
 * background tinting, and an RxJava stream of the screen orientation read on every global layout
 * pass.
 */
package com.weldavik.klib

import android.content.res.Configuration
import android.support.annotation.ColorInt
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.Observable

inline fun GridLayoutManager.setSpanSizeLookup(crossinline f: (position: Int) -> Int)
        = apply {
    setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) = f(position)
    })
}

fun View.tintBackground(@ColorInt color: Int) {
    // mutate() gives this view its own drawable state, so the tint does not reach other views
    // sharing the same background.
    val background = background.mutate()
    DrawableCompat.setTint(background, color)
    setBackground(background)
}

fun View.observeOrientation(): Observable<Int>
        = Observable.create<Int> {
    // UNDEFINED is emitted first so each subscriber gets a value at once, and distinctUntilChanged
    // then drops the repeats caused by layout passes.
    it.onNext(Configuration.ORIENTATION_UNDEFINED)
    val globalListener = ViewTreeObserver.OnGlobalLayoutListener {
        it.onNext(context.resources.configuration.orientation)
    }
    viewTreeObserver.addOnGlobalLayoutListener(globalListener)
    it.setCancellable {
        viewTreeObserver.removeOnGlobalLayoutListener(globalListener)
    }
}.distinctUntilChanged()!!
