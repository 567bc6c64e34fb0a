/*
 * Reports whether the device has a connected network, checked again on each read.
 */
package me.almelix.networking

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Inject

class ConnectionManager @Inject constructor(private val application: Application) {

    val isOnline: Boolean
        get() {
            val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the call gives null, which counts as offline.
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }
}
