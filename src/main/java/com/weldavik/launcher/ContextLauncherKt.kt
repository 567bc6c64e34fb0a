/*
 * Extension helpers that start activities through a ContextLauncher. They also pass one typed
 * parameter through the intent under the PARAM key, with matching Parcelable and Serializable
 * variants.
 */
package com.weldavik.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

fun <T, C : Activity> ContextLauncher<T, C>.start(context: Context, f: IntentCustomizer<T>.() -> Intent) {
    context.startActivity(intent(context, f))
}

fun <T, C : Activity> ContextLauncher<T, C>.startForResult(activity: Activity, requestCode: Int, f: IntentCustomizer<T>.() -> Intent) {
    activity.startActivityForResult(intent(activity, f), requestCode)
}

fun <T : Parcelable> IntentCustomizer<T>.setParam(param: T): Intent = intent.putExtra(PARAM, param)

/**
 * Reading must use the same variant that setParam used, since both variants store under the one
 * PARAM key.
 */
fun <T : Parcelable, C : Context> ContextLauncher<T, C>.getParam(intent: Intent): T = intent.getParcelableExtra<T>(PARAM)

fun <T : Serializable> IntentCustomizer<T>.setParam(param: T): Intent = intent.putExtra(PARAM, param)

fun <T : Serializable, C : Context> ContextLauncher<T, C>.getParam(intent: Intent): T = intent.getSerializableExtra(PARAM) as T

/**
 * Returning the customizer's intent unchanged yields an intent carrying only the target class and
 * the launcher-wide customization.
 */
fun <C : Context> ContextLauncher<*, C>.intent(context: Context): Intent = intent(context) { intent }

fun <C : Activity> ContextLauncher<*, C>.start(context: Context) {
    context.startActivity(intent(context) { intent })
}

const val PARAM = "param"
