// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService (not served): a Service that gets each
// FCM message in onMessageReceived(RemoteMessage), which the app's service overrides. The host calls it directly, or
// starts the service as the system does, with the com.google.firebase.MESSAGING_EVENT action and the message's data as
// string extras; the message is then handed on on the main thread and the service stops itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            Map<String, String> data = new HashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    String value = extras.getString(key);
                    if (value != null) data.put(key, value);
                }
            }
            // This is called on the main thread here. The real service calls it on a background
            // thread.
            onMessageReceived(new RemoteMessage(data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
