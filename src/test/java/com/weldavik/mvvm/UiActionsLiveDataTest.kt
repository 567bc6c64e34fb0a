/*
 * Tests UiActionsLiveData, which queues actions taking an Activity and runs them once a lifecycle
 * owner observes. The first test goes through the profile presenter's uiActions and observe. The
 * second uses the live data directly, with observeForever on an owner that is then destroyed. Both
 * drain the main looper before checking what ran.
 */
package com.weldavik.mvvm

import android.app.Activity
import android.os.Looper
import android.support.v4.app.FragmentActivity
import me.almelix.injection.component
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UiActionsLiveDataTest : AppTest() {

    @Test
    fun actionsQueuedBeforeAnOwnerObservesRunOnceWhenItDoes() {
        val presenter = app.component.profilePresenter()
        val seen = mutableListOf<String>()
        presenter.uiActions { seen += "first" }
        presenter.back()
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Observing runs the queued lambda and the queued back(), which finishes this activity.
        presenter.observe(screen.get())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first"), seen)
        assertTrue(screen.get().isFinishing)

        presenter.uiActions { seen += "second" }
        // Cycling the old screen's lifecycle must not replay anything: the second action runs
        // exactly once, on the new owner.
        screen.pause().stop().start().resume()
        presenter.observe(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first", "second"), seen)
    }

    @Test
    fun anActivityObservingForeverLetsGoWhenDestroyedAndTheNextOwnerRunsTheActions() {
        val actions = UiActionsLiveData()
        val gone = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        actions.observeForever(gone.get())
        gone.pause().stop().destroy()
        val ran = mutableListOf<Activity>()
        actions { ran += it }
        val next = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        actions.observe(next)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the live owner receives the action, and only once; the destroyed owner got nothing.
        assertEquals(listOf<Activity>(next), ran)
    }
}
