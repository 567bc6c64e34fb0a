/*
 * Checks that TokenHolder keeps its values in the default shared preferences, so a second instance
 * built on the same preferences reads what the first one wrote. The registration id stream starts
 * with the stored value and then emits each update. A third instance afterwards reads the last id.
 */
package com.weldavik.core

import android.preference.PreferenceManager
import me.almelix.injection.component
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenHolderTest : AppTest() {

    @Test
    fun aNewInstanceOnTheSamePrefsKeepsTheValuesAndEmitsEachNewRegistrationId() {
        val first = app.component.tokenHolder()
        first.update("tok-1", "user-7")
        first.registrationSent = true
        first.referrerUrlToSend = "http://ref/1"
        first.updateRegistrationId("reg-1")

        val second = TokenHolder(PreferenceManager.getDefaultSharedPreferences(app))
        assertEquals(listOf("tok-1", "user-7", "http://ref/1"), listOf(second.token, second.userId, second.referrerUrlToSend))
        assertTrue(second.registrationSent)
        // Subscribing before the update yields the stored id first and then the new one.
        val ids = second.registrationId().test()
        second.updateRegistrationId("reg-2")
        ids.assertValues("reg-1", "reg-2")
        assertEquals("reg-2", TokenHolder(PreferenceManager.getDefaultSharedPreferences(app)).registrationId().blockingFirst())
    }
}
