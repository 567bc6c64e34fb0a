/*
 * Receives Firebase instance ID token refreshes, logs the new token and passes it to the login
 * service taken from the injection component.
 */
package me.almelix.push

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import logging.core.Logger
import me.almelix.injection.getComponent

class MyInstanceIDService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        val token = FirebaseInstanceId.getInstance().token
        Logger.log("Refreshed token: $token")
        getComponent(this).loginService().onTokenRefresh(token)
    }
}
