/*
 * Checks that an install-referrer broadcast makes the SDK call the callback_url carried in the
 * referrer, and makes no call without one. Each test starts a local HTTP server on a free port; it
 * records every request URI and answers 200 with no body. broadcastAndRunService delivers the
 * broadcast under Robolectric, finds the CampaignService start it caused and runs that intent by
 * hand. The callback request therefore happens before the assertions run.
 */
package com.dallero.advertiser.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest {

    private HttpServer server;
    /**
     * The server's handler thread writes this list and the test thread reads it, so it is a
     * concurrent list.
     */
    private final List<Uri> calls = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port; the tests read it back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            calls.add(Uri.parse(exchange.getRequestURI().toString()));
            // A length of -1 sends the headers with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void broadcastAndRunService(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        // Idling the main looper delivers the broadcast to the receiver, which queues its service
        // start.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started;
        // Started services are skipped until one targets CampaignService; if none is left,
        // assertNotNull fails the test.
        do {
            started = shadowOf(app).getNextStartedService();
            assertNotNull("the receiver starts CampaignService", started);
        } while (started.getComponent() == null
                || !CampaignService.class.getName().equals(started.getComponent().getClassName()));
        // The framework does not run the service here. An anonymous subclass attaches the
        // application as its context and handles the found intent directly.
        new CampaignService() {{ attachBaseContext(app); }}.onHandleIntent(started);
    }

    @Test
    public void referrerWithCallbackUrlCallsItOnceWithTheTrackingParameters() {
        String callback = "http://127.0.0.1:" + server.getAddress().getPort() + "/install?click=42";
        // The callback is percent-encoded so that its own query stays inside the callback_url
        // value of the referrer.
        broadcastAndRunService("utm_source=x&callback_url=" + Uri.encode(callback));

        assertEquals(1, calls.size());
        Uri call = calls.get(0);
        assertEquals("/install", call.getPath());
        assertEquals("42", call.getQueryParameter("click"));
        // The call must carry at least one of gaid or deviceid; every other parameter has a fixed
        // expected value.
        assertTrue(call.getQueryParameter("gaid") != null || call.getQueryParameter("deviceid") != null);
        assertEquals("35", call.getQueryParameter("osid"));
        assertEquals("141", call.getQueryParameter("appversion"));
        assertEquals("almelix-instal-key", call.getQueryParameter("apikey"));
        assertNotNull(call.getQueryParameter("analyticid"));
        assertEquals("1.3.5", call.getQueryParameter("_sdkversion"));
        assertEquals("instalsdk", call.getQueryParameter("track_system"));
    }

    @Test
    public void referrerWithoutCallbackUrlMakesNoCall() {
        broadcastAndRunService("utm_source=x&utm_medium=y");
        assertTrue(calls.isEmpty());
    }
}
