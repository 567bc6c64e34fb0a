/*
 * Extension properties and functions for Android views, contexts and window managers: toggling
 * visibility, editing margins, hit-testing screen points, and reading system bar and display
 * sizes. Hit testing flows from findItemAt through contains to getLocationOnScreenRect, with one
 * Rect and one array reused across the loop.
 */
package com.weldavik.ui

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Setting false uses GONE, so the view gives up its layout space; the getter reports false for
 * both INVISIBLE and GONE.
 */
var View.visible:Boolean
    get() = this.visibility == View.VISIBLE
    set(value) {
        if (value)
            this.visibility = View.VISIBLE else
            this.visibility = View.GONE
    }

/**
 * Each margin property requires the view's layoutParams to be MarginLayoutParams; otherwise the
 * cast throws.
 */
var View.bottomMargin: Int
    get() = (this.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    set(value) {
        (this.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = value
        // The params object is edited in place, so a layout pass must be requested for the new
        // margin to take effect.
        this.requestLayout()
    }

var View.topMargin: Int
    get() = (this.layoutParams as ViewGroup.MarginLayoutParams).topMargin
    set(value) {
        (this.layoutParams as ViewGroup.MarginLayoutParams).topMargin = value
        this.requestLayout()
    }

var View.leftMargin: Int
    get() = (this.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
    set(value) {
        (this.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = value
        this.requestLayout()
    }

var View.rightMargin: Int
    get() = (this.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
    set(value) {
        (this.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = value
        this.requestLayout()
    }

/**
 * Returns a fresh array holding [x, y] relative to the window.
 */
val View.locationInWindow: IntArray get() {
    val location = IntArray(2)
    this.getLocationInWindow(location)
    return location
}

// x and y are screen coordinates; r and location are reusable scratch objects
fun View.contains(x: Int, y: Int, r: Rect = Rect(), location: IntArray = IntArray(2)): Boolean {
    getLocationOnScreenRect(location, r)
    return r.contains(x, y)
}

fun View.getLocationOnScreenRect(location: IntArray = IntArray(2), r: Rect = Rect()): Rect {
    getLocationOnScreen(location)
    // Example: location (100, 200), width 50, height 30 gives Rect(100, 200, 150, 230);
    // Rect.contains includes the left and top edges but not the right and bottom.
    r.set(location[0], location[1], location[0] + width, location[1] + height)
    return r
}

// Returns the adapter position of the visible item under the screen point, or -1
fun RecyclerView.findItemAt(x: Int, y: Int) : Int{
    val tmpRect = Rect()
    val tmpArray = IntArray(2)
    // An empty adapter gives the empty range 0..-1. Positions without a bound view holder are
    // skipped, and the first match is returned.
    for (i in 0..adapter.itemCount -1){
        val view = this.findViewHolderForAdapterPosition(i)?.itemView ?: continue
        if (view.contains(x, y, tmpRect, tmpArray)){
            return i
        }
    }
    return -1
}

val Context.statusBarHeight: Int
    get() {
        var result = 0
        // An identifier of 0 means the resource was not found, so the height stays 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

fun Context.navigationBarHeght(): Int {
    var result = 0;
    val hasNavBarId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    // The height is read only when the framework flag says a navigation bar is shown.
    if (hasNavBarId > 0 && resources.getBoolean(hasNavBarId)) {
        val navBarHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (navBarHeightId > 0) {
            result = resources.getDimensionPixelSize(navBarHeightId)
        }
    }
    return result;
}

val WindowManager.screenWidth: Int get() {
    val point = Point()
    defaultDisplay.getSize(point)
    return point.x
}

val WindowManager.screenHeight: Int get() {
    val point = Point()
    defaultDisplay.getSize(point)
    return point.y
}
