/*
 * Wraps a MutableLiveData that always holds a value, so it can serve as a Kotlin property
 * delegate, be observed with plain lambdas, or become an RxJava Observable. Registered sub-sources
 * each fold their value into this one through a function. Those links are wired up only when
 * observe is called with an owner, after the caller's observer is attached.
 */
package com.weldavik.mvvm

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveDataReactiveStreams
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.weldavik.klib.mapPair
import io.reactivex.Observable
import kotlin.reflect.KProperty

class LiveDataDelegate<T : Any>(value: T, private val liveData: MutableLiveData<T> = MutableLiveData())
    : LiveDataObservable<T> {

    /**
     * Seeding the value here lets getValue and LiveDataWithFunction unwrap with !! before any set.
     */
    init {
        liveData.value = value
    }

    private val subs = mutableListOf<LiveDataWithFunction<T, *>>()

    class LiveDataWithFunction<T, DVS : Any>(
            private val stateLiveData: LiveDataDelegate<DVS>,
            val f: (T, DVS) -> T)
    {

        fun observe(owner: LifecycleOwner, liveData: MutableLiveData<T>) {
            // Each new sub value replaces the target value with f(current, new), so the target's
            // observers see the combined result.
            stateLiveData.observe(owner) { dvs ->
                liveData.value = f(liveData.value!!, dvs)
            }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: ((T) -> Unit)) {
        liveData.observe(owner, Observer {
            observer.invoke(it!!)
        })

        // Now that all main subscribers have been setup...
        subs.forEach { sub ->
            sub.observe(owner, liveData)
        }
    }

    override fun observeForever(observer: ((T) -> Unit)) {
        liveData.observeForever(Observer {
            observer.invoke(it!!)
        })
    }

    operator fun setValue(ref: Any, property: KProperty<*>, value: T) {
        liveData.value = value
    }

    operator fun getValue(ref: Any, property: KProperty<*>): T {
        return liveData.value!!
    }

    fun toObservable(owner: LifecycleOwner): Observable<T> {
        return Observable.fromPublisher(
                LiveDataReactiveStreams.toPublisher(owner, liveData))
    }

    fun <R: Any> scanObservable(owner: LifecycleOwner, mapper: (T) -> R): Observable<Pair<R, R>> {
        // Pairs consecutive values: for a, b, c the scan yields (null,null), (null,a), (a,b),
        // (b,c), and skip(2) leaves (a,b) and (b,c); pairs whose mapped halves are equal are
        // dropped.
        return toObservable(owner)
                .scan(null to null) { last: Pair<T?, T?>, new: T ->
                    last.second to new
                }
                .skip(2)
                .map { last -> last.first!! to last.second!! }
                .mapPair(mapper)
                .filter { (first, second) -> first != second }
    }

    fun <DVS : Any> registerSubLiveData(stateLiveData: LiveDataDelegate<DVS>, f: (T, DVS) -> T) {
        subs.add(LiveDataWithFunction(stateLiveData, f))
    }
}
