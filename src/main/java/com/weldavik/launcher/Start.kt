package com.weldavik.launcher

import android.app.Activity
import android.content.Context
import android.os.Parcelable

/**
 * start(launcher, context): opens the launcher's screen with no parameter.
 */
fun <C : Activity> start(launcher: ContextLauncher<*, C>, context: Context) = launcher.start(context)

/**
 * start(launcher, context, param): opens the launcher's screen with param in its intent, where
 * getParam reads it.
 */
fun <T : Parcelable, C : Activity> start(launcher: ContextLauncher<T, C>, context: Context, param: T) =
        launcher.start(context) { setParam(param) }
