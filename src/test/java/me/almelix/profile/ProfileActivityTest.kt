package me.almelix.profile

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.weldavik.launcher.getParam
import com.weldavik.launcher.intent
import com.weldavik.launcher.setParam
import me.almelix.R
import me.almelix.contacts.ContactsActivity
import me.almelix.testing.AppTest
import me.almelix.utility.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.getField

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest : AppTest() {

    @Test
    fun termsOpensTheWebPageAndContactOpensTheForm() {
        // launch builds the activity and takes it through setup; get() returns the activity
        // instance.
        val profile = launch(ProfileActivity::class.java, ProfileActivity.launcher.intent(app)).get()
        clickText(profile, app.getString(R.string.terms))
        val web = nextStarted()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("http://vendor.example/terms/", WebViewActivity.launcher.getParam(web).url)
        clickText(profile, app.getString(R.string.contacts_title))
        assertEquals(ContactsActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun contactRejectsAnEmptyMessageAndSendsAGoodOneWhoseOkClosesTheScreen() {
        signIn()
        val contacts = launch(ContactsActivity::class.java, ContactsActivity.launcher.intent(app)).get()
        // idleUntil { true } runs one 20 ms slice of the main looper and then returns.
        idleUntil { true } // a frame, so the form's bindings are in place
        contacts.findViewById<EditText>(R.id.email).setText("someone@example.com")
        clickText(contacts, app.getString(R.string.send))
        // An empty message is rejected on the device: the message field gets the empty_field
        // error, and no support request is sent, as the count of 1 below shows.
        idleUntil { contacts.findViewById<EditText>(R.id.message).error?.toString() == app.getString(R.string.empty_field) }

        contacts.findViewById<EditText>(R.id.message).setText("Where is my gift?")
        clickText(contacts, app.getString(R.string.send))
        idleUntil { "OK" in shownTexts(contacts) }
        // After a successful send, the earlier field error has been cleared.
        assertEquals(null, contacts.findViewById<EditText>(R.id.message).error)
        assertTrue(app.getString(R.string.contact_form_result_message) + " someone@example.com" in shownTexts(contacts))
        // Only one support request arrives in total, because the rejected attempt sent none.
        assertEquals(1, backend.requests().count { it.path == "api/v1/support/email/" })
        assertEquals("Where is my gift?", backend.records("support").single()["message"].asString)
        clickText(contacts, "OK")
        assertTrue(contacts.isFinishing)
    }

    @Test
    fun theWebPageLoadsItsUrlAndBackWalksItsHistory() {
        val url = backend.baseUrl() + "terms/"
        val page = launch(WebViewActivity::class.java, WebViewActivity.launcher.intent(app) { setParam(WebViewActivity.Params(url)) }).get()
        val web = page.findViewById<WebView>(R.id.web_view)
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // the key listener the activity set, as the WebView's own dispatch would call it
        val onKey = getField<View.OnKeyListener>(getField<Any>(web, "mListenerInfo"), "mOnKeyListener")
        fun back() = onKey.onKey(web, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(web).pushEntryToHistory(url) // the page, then a link followed from it
        shadowOf(web).pushEntryToHistory(url + "privacy/")
        // Back is consumed (true) while the history has an earlier entry, and the web view moves
        // to that entry. With one entry left it returns false, so the key is not consumed.
        assertTrue(back())
        assertEquals(url, web.originalUrl)
        assertFalse(back())
    }

    @Test
    fun aCancelledGoogleSignInHidesTheLoadingAgain() {
        val profile = launch(ProfileActivity::class.java, ProfileActivity.launcher.intent(app)).get()
        // Calling the presenter directly starts the sign-in activity and sets loading while the
        // result is pending.
        profile.presenter.linkGoogleAccount()
        val signIn = nextStarted()
        assertTrue(profile.presenter.loading.get())
        // A RESULT_CANCELED result with no data must clear the loading flag.
        shadowOf(profile).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        assertFalse(profile.presenter.loading.get())
    }
}
