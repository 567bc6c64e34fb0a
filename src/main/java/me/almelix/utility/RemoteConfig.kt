package me.almelix.utility

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.Completable

class RemoteConfig(isDeveloperMode: Boolean) {

    internal val firebaseRemoteConfig: FirebaseRemoteConfig
    internal val cacheExpiration = if (isDeveloperMode) 0L else 3600L // 1 hour in seconds
    // Create Remote Config Setting to enable developer mode.
    init {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(isDeveloperMode).build()
        firebaseRemoteConfig.setConfigSettings(configSettings)
    }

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

    fun getLong(s: String): Long {
        return firebaseRemoteConfig.getLong(s)
    }

    fun getLong(s: String, defaultValue: Long): Long {
        val value = firebaseRemoteConfig.getLong(s)
        return if (value != 0L) value else defaultValue
    }

    fun getByteArray(s: String): ByteArray {
        return firebaseRemoteConfig.getByteArray(s)
    }

    fun getString(s: String, defaultValue: String): String {
        val value = firebaseRemoteConfig.getString(s)
        return if (value == null || value.isBlank()) defaultValue else value
    }

    fun getBoolean(s: String): Boolean {
        return firebaseRemoteConfig.getBoolean(s)
    }

    fun getDouble(s: String): Double {
        return firebaseRemoteConfig.getDouble(s)
    }
}
