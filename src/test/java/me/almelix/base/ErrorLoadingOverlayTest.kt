/*
 * Drives the error/loading overlay of ProfileActivity through its presenter: showLoading,
 * showError, showDebugError, then a tap on retry. The overlay's binding is taken from the second
 * child of the layout set as content. Each step idles the main looper until the expected layout is
 * shown.
 */
package me.almelix.base

import android.databinding.DataBindingUtil
import android.view.ViewGroup
import com.firebase.ui.auth.KickoffActivity
import com.weldavik.launcher.intent
import com.weldavik.lib.mvp.ManagedException
import me.almelix.R
import me.almelix.databinding.ErrorLoadingWrapperBinding
import me.almelix.profile.ProfileActivity
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorLoadingOverlayTest : AppTest() {

    @Test
    fun theOverlayFollowsThePresentersLoadingAndErrorAndRetryHidesTheErrorAndRetries() {
        val profile = launch(ProfileActivity::class.java, ProfileActivity.launcher.intent(app)).get()
        val presenter = profile.presenter
        // The wrapper is the first view under android.R.id.content, and its child at index 1
        // carries the ErrorLoadingWrapperBinding.
        val wrapper = profile.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val overlay = DataBindingUtil.getBinding<ErrorLoadingWrapperBinding>(wrapper.getChildAt(1))!!
        val connection = app.getString(R.string.connection_error_message)

        presenter.showLoading()
        idleUntil { overlay.loadingLayout.isShown }
        assertFalse(overlay.errorLayout.isShown)

        // a ManagedException without a message of its own: the connection message under the retry text it names
        presenter.showError(ManagedException(0, R.string.update_now))
        idleUntil { overlay.errorLayout.isShown }
        assertFalse(overlay.loadingLayout.isShown)
        // Texts are read in view order: the message first, then the button label.
        assertEquals(listOf(connection, app.getString(R.string.update_now)), texts(overlay.errorLayout))

        presenter.showDebugError()
        // The debug error uses the plain retry label in place of the one a ManagedException names.
        idleUntil { texts(overlay.errorLayout) == listOf(connection, app.getString(R.string.retry)) }

        // retry clears the error and retries the profile's sign-in, which loads and opens the sign-in screen
        clickText(profile, app.getString(R.string.retry))
        // The activity started by the retry is the sign-in KickoffActivity. By then the error
        // layout is hidden and the loading layout shows.
        assertEquals(KickoffActivity::class.java.name, nextStarted().component!!.className)
        assertFalse(overlay.errorLayout.isShown)
        assertTrue(overlay.loadingLayout.isShown)
    }
}
