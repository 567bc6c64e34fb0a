package com.weldavik.launcher

import android.content.Context
import android.content.Intent

/**
 * Intent(context, contextClass) is used only with a context. Otherwise a bare Intent is built and the class
 * is ignored.
 */
class IntentCustomizer<out T>(context: Context?, contextClass: Class<out Context>?) {
    @PublishedApi
    internal val intent: Intent = if (context != null) Intent(context, contextClass) else Intent()
}
