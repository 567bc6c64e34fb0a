/*
 * Gives view models strings, drawables, dimensions, decoded bitmaps and service start-up through
 * the Application, so they need no Activity or Context of their own. The byte-array helpers all
 * decode through createBitmap and then wrap the result.
 */
package com.weldavik.mvvm

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.support.v4.graphics.drawable.RoundedBitmapDrawable
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory
import kotlin.reflect.KClass

/**
 * Resource, Intent and other type bridging
 */
class Messages(private val app: Application) {

    fun getString(resId:Int): String = app.resources.getString(resId)
    fun getString(resId:Int, vararg formatArgs: Any): String =
            app.resources.getString(resId, *formatArgs)

    fun getDrawable(resId:Int): Drawable = app.resources.getDrawable(resId)

    fun createBitmap(byteArray: ByteArray): Bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    fun createDrawable(byteArray: ByteArray): BitmapDrawable = BitmapDrawable(app.resources, createBitmap(byteArray))
    fun createRoundedDrawable(byteArray: ByteArray): RoundedBitmapDrawable =
            RoundedBitmapDrawableFactory.create(app.resources, createBitmap(byteArray))
                    .apply {
                        // Setting isCircular clips the bitmap to a circle.
                        isCircular = true
                    }

    fun getDimensionPixelSize(dimenResId: Int): Int {
        return app.resources.getDimensionPixelSize(dimenResId)
    }

    fun startService(serviceClass: KClass<out Context>, action: String,
                     extra: Pair<String, String>): ComponentName {
        // Builds an explicit Intent for serviceClass with the action and one string extra, and
        // returns what the Application's startService returns.
        return app.startService(Intent(app, serviceClass.java)
                .setAction(action)
                .putExtra(extra.first, extra.second))
    }
}
