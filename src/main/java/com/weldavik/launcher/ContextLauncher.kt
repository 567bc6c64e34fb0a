/*
 * Builds Intents aimed at a given Context class. A caller block fills an IntentCustomizer's
 * intent, then the launcher-wide customizer runs on the result. T only types the parameter helpers
 * in ContextLauncherKt.kt.
 */
package com.weldavik.launcher

import android.content.Context
import android.content.Intent

class ContextLauncher<T, out C : Context>(val contextClass: Class<out C>,
                                          val customizer: Intent.(context: Context?) -> Unit) {

    inline fun intent(context: Context, f: IntentCustomizer<T>.() -> Intent): Intent {
        val intentCustomizer = IntentCustomizer<T>(context, contextClass)
        return intentCustomizer.f().also { it.customizer(context) }
    }

    inline fun intent(f: IntentCustomizer<T>.() -> Intent): Intent {
        // Without a context, the customizer holds a bare Intent with no target class, and the
        // launcher customizer receives null.
        val intentCustomizer = IntentCustomizer<T>(null, null)
        return intentCustomizer.f().also { it.customizer(null) }
    }

    companion object {
        /**
         * The reified C supplies the class from the type argument, and this overload uses an empty
         * customizer.
         */
        inline operator fun <T, reified C : Context> invoke() = ContextLauncher<T, C>(C::class.java, {})

        inline operator fun <T, reified C : Context> invoke(noinline customizer: Intent.(context: Context?) -> Unit)
                = ContextLauncher<T, C>(C::class.java, customizer)
    }
}
