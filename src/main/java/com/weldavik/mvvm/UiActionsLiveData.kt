/*
 * Queues actions that need an Activity and delivers them through a MutableLiveData whose value is
 * the pending list, so they run once a lifecycle owner or a live Activity is observing. Each
 * observer runs every queued action and then starts a fresh list. Registered sub-instances are
 * observed with the same owner, so nested action queues reach the same screen.
 */
package com.weldavik.mvvm

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

class UiActionsLiveData {

    private val delegate = MutableLiveData<List<(activity: Activity, fragment: Fragment?) -> Unit?>>()
    private var list = mutableListOf<(activity: Activity, fragment: Fragment?) -> Unit?>()

    fun execute(action: (activity: Activity) -> Unit) {
        list.add { act, _ ->
            action(act)
        }
        // Setting the value, even to the same list, notifies observers; MutableLiveData requires
        // this on the main thread.
        delegate.value = list
    }

    operator fun invoke(action: (activity: Activity) -> Unit) = execute(action)

    fun observeForever(activity: Activity) {
        delegate.observeForever(object : Observer<List<(activity: Activity, fragment: Fragment?) -> Unit?>> {
            override fun onChanged(actions: List<(activity: Activity, fragment: Fragment?) -> Unit?>?) {
                // Once the activity is destroyed the observer lets it go and leaves the actions
                // queued for the next owner.
                if (activity.isDestroyed) return delegate.removeObserver(this)
                list.forEach {
                    it(activity, null)
                }
                // Replacing rather than clearing leaves the list last handed out as the LiveData
                // value unchanged.
                list = mutableListOf()
            }
        })
        subs.forEach { subLiveData ->
            subLiveData.observeForever(activity)
        }
    }

    fun observe(owner: Fragment) {
        delegate.observe(owner, Observer {
            list.forEach { action ->
                action(owner.activity!!, owner)
            }
            list = mutableListOf()
        })
        subs.forEach { subLiveData ->
            subLiveData.observe(owner)
        }
    }

    fun observe(owner: FragmentActivity) {
        delegate.observe(owner, Observer {
            list.forEach { action ->
                action(owner, null)
            }
            list = mutableListOf()
        })
        subs.forEach { subLiveData ->
            subLiveData.observe(owner)
        }
    }

    private val subs = mutableListOf<UiActionsLiveData>()
    fun registerSubLiveData(uiActions: UiActionsLiveData) {
        subs.add(uiActions)
    }
}
