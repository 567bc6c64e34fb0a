/*
 * Receives Firebase Cloud Messaging messages and forwards their data payload, or an empty map for
 * a null message, to the app's notification dispatcher.
 */
package me.almelix.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import me.almelix.injection.component

class NotificationsListenerService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)

        component.notificationDispatcher().onMessageReceived(this, message?.data ?: mapOf())
    }
}
