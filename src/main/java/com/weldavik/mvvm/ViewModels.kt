package com.weldavik.mvvm

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

/**
 * A 'simple' alternative which also only requires a no param [provider] lambda that is
 * invoked when the ViewModel is first created, instead of implementing a factory.
 *
 * The function accepts receiver of type [Fragment].
 *
 * This version defaults to [LazyThreadSafetyMode.NONE].
 */
inline fun <reified VM : ViewModel> Fragment.viewModelProvider(
        mode: LazyThreadSafetyMode = LazyThreadSafetyMode.NONE,
        noinline provider: () -> VM
): Lazy<VM> {
    // The factory ignores the requested class and always returns provider(); it is called only
    // when the store has no VM yet, so a later provider is skipped.
    return lazy(mode) {
        // The store belongs to the fragment, so after a configuration change the same VM comes
        // back and provider is not called.
        val vmProvider = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            // Returns provider's VM whatever class is asked for. Only VM::class is ever requested
            // here.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T = provider() as T
        })
        vmProvider.get(VM::class.java)
    }
}

/**
 * A 'simple' alternative which also only requires a no param [provider] lambda that is
 * invoked when the ViewModel is first created, instead of implementing a factory.
 *
 * The function accepts receiver of type [FragmentActivity].
 *
 * This version defaults to [LazyThreadSafetyMode.NONE].
 */
inline fun <reified VM : ViewModel> FragmentActivity.viewModelProvider(
        mode: LazyThreadSafetyMode = LazyThreadSafetyMode.NONE,
        noinline provider: () -> VM
): Lazy<VM> {
    // NONE skips locking, so first access must come from one thread, normally the main thread.
    return lazy(mode) {
        // Scoped to the activity, so its fragments asking for the same VM class get this instance.
        val vmProvider = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T = provider() as T
        })
        // Keyed by VM's class: two providers of one VM class in the same activity share whichever
        // VM was made first.
        vmProvider.get(VM::class.java)
    }
}
