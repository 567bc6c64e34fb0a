/*
 * Observes a value with plain lambdas, lifecycle-bound or forever.
 */
package com.weldavik.mvvm

import android.arch.lifecycle.LifecycleOwner

interface LiveDataObservable<T: Any> {

    fun observe(owner: LifecycleOwner, observer: ((T) -> Unit))
    fun observeForever(observer: ((T) -> Unit))
}
