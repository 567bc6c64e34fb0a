@file:JvmName("AlmeLixApplicationKt")

package me.almelix.injection

import android.content.Context
import android.support.v4.app.Fragment

/**
 * Works only when the application class is AlmeLixApplication and onCreate has already assigned
 * the component.
 */
fun Context.getComponent() = (applicationContext as AlmeLixApplication).component

/**
 * Throws if the fragment is not attached, because activity is null then.
 */
fun Fragment.getComponent() = with(activity as Context) { getComponent() }
