/*
 * Exercises each request class of the offers SDK against AppTest's backend. The SDK is configured
 * for app1, pub1 and a user id that contains a space. Every callback stores what it received in
 * one shared answer field; answered idles until that field is set, returns it and clears it, so
 * each test alternates one request with one answered call. lastQuery rebuilds the path and query
 * of the backend's latest request, to check how parameters were encoded. Failures are checked
 * through the OTException's code or message.
 */
package com.veldavex.sdk.remote

import android.graphics.Bitmap
import com.veldavex.sdk.SdkConfig
import com.veldavex.sdk.exception.OTException
import com.veldavex.sdk.models.Offer
import com.veldavex.sdk.models.OffersData
import com.veldavex.sdk.models.Ticket
import com.veldavex.sdk.models.enums.WallType
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VeldaVexSdkTest : AppTest() {

    /**
     * Null means no callback has run yet, so a callback must not store null or answered keeps
     * waiting.
     */
    private var answer: Any? = null

    /** What the callback got: the result, or the OTException. */
    private fun answered(): Any = idleUntil { answer != null }.let { answer!!.also { answer = null } }

    /**
     * Casts the next answer to OTException, so a success here fails the test with a
     * ClassCastException.
     */
    private fun code() = (answered() as OTException).code

    /**
     * Reduces the offers to their click URLs, which show both the offer ids and the encoded user.
     */
    private val offers = object : OffersRequest.OffersCallback {
        override fun onSuccess(offers: OffersData) { answer = offers.offers.map { it.clickUrl } }
        override fun onError(e: OTException) { answer = e }
    }

    private val wall = object : WallRequest.WallCallback {
        override fun onSuccessful(body: String, count: Int, offers: ArrayList<Offer>) { answer = listOf(body, count, offers.map { it.id }) }
        override fun onError(e: OTException) { answer = e }
    }

    private val surveys = object : SurveyRequest.SurveyCallback {
        override fun onSuccess(response: SurveyRequest.SurveyResponse) { answer = response.name to response.surveys.map { it.title to it.reward } }
        override fun onError(e: OTException) { answer = e }
    }

    /**
     * One object serves both callbacks, since each hands over a single string.
     */
    private val text = object : ConversionRequest.ConversionCallback, TicketRequest.TicketCallback {
        override fun onSuccess(result: String) { answer = result }
        override fun onError(e: OTException) { answer = e }
    }

    @Before
    fun init() = SdkConfig.getInstance().init("app1", "pub1", "user 1")

    private fun lastQuery() = backend.requests().last().let { it.path + "?" + it.query }

    @Test
    fun offersRequestFetchesTheOffersForTheConfiguredUser() {
        OffersRequest().fetch(offers)
        // The space in the user id is form-encoded as + both in the click URLs and in the request
        // query.
        assertEquals(listOf(201, 202).map { backend.baseUrl() + "click/veldavex/$it?pub_user_id=user+1" }, answered())
        assertEquals("veldavex/offers?app_id=app1&pub_id=pub1&pub_user_id=user+1", lastQuery())
    }

    @Test
    fun wallRequestFetchesTheOfferWallAndTheNonIncentWall() {
        WallRequest().fetchOfferWall(wall)
        val offerWall = answered() as List<*>
        // After the body, the answer holds the offer count and the offer ids: offer 201 on the
        // offer wall and 202 on the non-incent wall.
        assertEquals(listOf(1, listOf(201L)), offerWall.drop(1))
        assertTrue(offerWall[0].toString().contains(">City Runner</a> 250"))
        WallRequest().fetchNonIncentWall(wall)
        assertEquals(listOf(1, listOf(202L)), (answered() as List<*>).drop(1))
    }

    @Test
    fun surveyRequestFetchesTheSurveysOfATokenAndReportsTheServersError() {
        SurveyRequest().fetch(surveys, "tok")
        assertEquals("VeldaVex surveys" to listOf("Travel plans" to 120L), answered())
        SurveyRequest().fetch(surveys, "") // the server answers error_desc
        // That error reaches the callback as an OTException with code 1000.
        assertEquals(1000, code())
    }

    @Test
    fun conversionRequestPostsTheConversionForm() {
        ConversionRequest().fetch(201, "user 1", text)
        // A conversion succeeds with an empty body. The form the backend recorded shows every
        // field sent, with the user id unencoded.
        assertEquals("", answered())
        val form = backend.records("conversion").single()
        assertEquals(mapOf("offer_id" to "201", "app_id" to "app1", "pub_id" to "pub1", "pub_user_id" to "user 1", "event_name" to "conversion"),
                form.keySet().associateWith { form[it].asString })
    }

    @Test
    fun ticketRequestPostsTheTicketWithItsPhotos() {
        val photo = File.createTempFile("photo", ".png")
        // A real PNG file is written so that the ticket carries an actual image.
        photo.outputStream().use { Bitmap.createBitmap(2400, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        TicketRequest().fetch(Ticket("wu1", "app1", 201, "ann", "ann@example.com", "Not credited", arrayListOf(photo.path)), text)
        assertEquals("{\"ticket_id\":1}", answered())
        val form = backend.records("ticket").single()
        assertEquals("ann@example.com", form["email"].asString)
        assertEquals("photo_file+0", form["files"].asJsonArray.single().asJsonObject["filename"].asString)

        TicketRequest().fetch(Ticket("wu1", "app1", 201, "ann", "", "Not credited", arrayListOf()), text)
        // A ticket with an empty email is refused with this message through onError.
        assertEquals("Email and description are required.", (answered() as OTException).message)
    }

    @Test
    fun rawJsonRequestHandsOnTheFeedAsItCame() {
        // This callback reports errors as a plain string, not an OTException. The wall type
        // appears in the query as wall_type=rewarded_video.
        RawJsonRequest().fetch(object : RawJsonRequest.RawJsonCallback {
            override fun onSuccess(rawJson: String) { answer = rawJson }
            override fun onError(error: String) { answer = error }
        }, "feed/videos.json", WallType.REWARDED_VIDEO)
        assertTrue(answered().toString().contains("\"count\":2"))
        assertEquals("veldavex/feed/videos.json?app_id=app1&pub_id=pub1&pub_user_id=user+1&wall_type=rewarded_video", lastQuery())
    }

    @Test
    fun anUnknownHostIs1005AndABodyThatIsNotJsonIs1007() {
        // The next offers response is not JSON, which the SDK reports as code 1007.
        backend.badBodyNext("veldavex/offers")
        OffersRequest().fetch(offers)
        assertEquals(1007, code())

        // The .invalid top-level domain never resolves, so both the GET and the POST request fail
        // with 1005.
        System.setProperty("veldavex.baseUrl", "http://api.veldavex.invalid/")
        OffersRequest().fetch(offers)
        assertEquals(1005, code())
        ConversionRequest().fetch(201, "user 1", text)
        assertEquals(1005, code())
    }
}
