/*
 * Wraps Firebase Remote Config. The constructor applies developer mode, init fetches and activates
 * values as an RxJava Completable, and the getters read activated values, some with fallbacks.
 * Values fetched by init become visible to the getters only after activateFetched runs on success.
 */
package me.almelix.utility

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.Completable

class RemoteConfig(isDeveloperMode: Boolean) {

    internal val firebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * In developer mode the expiration is 0, so every fetch goes to the server; otherwise cached
     * values up to 3600 seconds old are reused.
     */
    internal val cacheExpiration = if (isDeveloperMode) 0L else 3600L // 1 hour in seconds
    // Create Remote Config Setting to enable developer mode.
    init {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(isDeveloperMode).build()
        firebaseRemoteConfig.setConfigSettings(configSettings)
    }

    /**
     * A throttled fetch counts as success and keeps the earlier values, while other failures emit
     * an error wrapping the cause. Nothing is emitted once the subscriber has disposed.
     */
    fun init(): Completable = Completable.create { emitter ->
        firebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        firebaseRemoteConfig.activateFetched()
                        if (!emitter.isDisposed) emitter.onComplete()
                    } else if (!emitter.isDisposed)
                        if (it.exception is FirebaseRemoteConfigFetchThrottledException)
                            emitter.onComplete()
                        else
                            emitter.onError(RuntimeException("Error loading firebase config", it.exception))
                }
    }

    fun getLong(key: String): Long {
        return firebaseRemoteConfig.getLong(key)
    }

    /**
     * A stored 0 counts as missing, so getLong("k", 5) returns 5 both when k is unset and when it
     * is 0.
     */
    fun getLong(key: String, defaultValue: Long): Long {
        val value = firebaseRemoteConfig.getLong(key)
        return if (value != 0L) value else defaultValue
    }

    fun getByteArray(key: String): ByteArray {
        return firebaseRemoteConfig.getByteArray(key)
    }

    /**
     * Null or blank values fall back, so "  " returns defaultValue.
     */
    fun getString(key: String, defaultValue: String): String {
        val value = firebaseRemoteConfig.getString(key)
        return if (value == null || value.isBlank()) defaultValue else value
    }

    fun getBoolean(key: String): Boolean {
        return firebaseRemoteConfig.getBoolean(key)
    }

    fun getDouble(key: String): Double {
        return firebaseRemoteConfig.getDouble(key)
    }
}
