/*
 * Checks that a LiveDataDelegate which folds two sub-values into its own through a combine
 * function ends up with both applied when they arrive in the same main-looper pass.
 */
package com.weldavik.mvvm

import android.os.Looper
import android.support.v4.app.FragmentActivity
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveDataDelegateTest : AppTest() {

    @Test
    fun twoSubStatesArrivingTogetherBothReachTheValue() {
        val total = LiveDataDelegate(0)
        total.registerSubLiveData(LiveDataDelegate(1)) { sum, part -> sum + part }
        total.registerSubLiveData(LiveDataDelegate(10)) { sum, part -> sum + part }
        val seen = mutableListOf<Int>()
        total.observe(Robolectric.buildActivity(FragmentActivity::class.java).setup().get()) { seen += it }
        shadowOf(Looper.getMainLooper()).idle()
        // Starting from 0, adding 1 and then 10 gives 11; a lost update would leave 1 or 10
        // instead.
        assertEquals(11, seen.last())
    }
}
