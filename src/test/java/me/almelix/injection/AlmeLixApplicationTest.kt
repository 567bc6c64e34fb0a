/*
 * Checks the application class Robolectric builds from the manifest. Every no-argument method of
 * its component and every GamesComponent method must return non-null. The HTTP client must send
 * the token header to the API server but drop it when a 302 sends the request to a different port.
 * Two local HttpServers record the Authorization header per request path.
 */
package me.almelix.injection

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AlmeLixApplicationTest {

    @Test
    fun theApplicationFromTheManifestBuildsItsGraphAndEveryComponentMethodAnswers() {
        val app = RuntimeEnvironment.getApplication() as AlmeLixApplication
        val methods = AlmeLixApplicationComponent::class.java.methods.filter { it.parameterCount == 0 }
        // A floor on the count, so an empty or wrongly filtered method list cannot pass without
        // checking anything.
        assertTrue(methods.size > 20)
        for (method in methods) {
            assertNotNull(method.name, method.invoke(app.component))
        }
        for (method in com.weldavik.games.GamesComponent::class.java.methods) {
            assertNotNull(method.name, method.invoke(app.gamesComponent))
        }
    }

    @Test
    fun theTokenGoesToTheApiServerButNotAlongARedirectToAnotherHost() {
        val app = RuntimeEnvironment.getApplication() as AlmeLixApplication
        val auth = mutableMapOf<String, String?>()
        // Port 0 lets the OS pick a free port. Each request stores its path's Authorization
        // header, or null, before the answer runs and the exchange is closed.
        fun server(answer: (HttpExchange) -> Unit) = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { auth[it.requestURI.path] = it.requestHeaders.getFirst("Authorization"); answer(it); it.close() }
            start()
        }
        val other = server { it.sendResponseHeaders(200, 2); it.responseBody.write("[]".toByteArray()) }
        val api = server {
            it.responseHeaders.add("Location", "http://127.0.0.1:${other.address.port}/elsewhere/")
            it.sendResponseHeaders(302, -1)
        }
        // Points the client at the local API server. Cleared in finally, along with stopping both
        // servers, so later tests keep the default.
        System.setProperty("almelix.serverUrl", "http://127.0.0.1:${api.address.port}/")
        try {
            app.component.tokenHolder().update("t0k3n", "u1")
            val module = AlmeLixApplicationModule(app)
            module.networkService(module.retrofitFactory(app.component.tokenHolder(), Gson())).getGifts().blockingGet()
            // The API path got "Token t0k3n", but the redirected request to /elsewhere/ carried no
            // Authorization header.
            assertEquals(mapOf("/api/v1/gift/" to "Token t0k3n", "/elsewhere/" to null), auth)
        } finally {
            System.clearProperty("almelix.serverUrl")
            api.stop(0)
            other.stop(0)
        }
    }
}
