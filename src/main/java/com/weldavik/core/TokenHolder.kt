package com.weldavik.core

import android.content.SharedPreferences
import com.jakewharton.rxrelay2.BehaviorRelay
import com.weldavik.analytics.UserIdHolder
import com.weldavik.klib.boolean
import com.weldavik.klib.string
import io.reactivex.Observable

/**
 * Holds the api access token, the user id and the registration data, all saved in the prefs.
 * The registration id is also broadcast, starting with the saved value as soon as the object is constructed
 */
class TokenHolder(prefs: SharedPreferences) : UserIdHolder {
    /**
     * All fields are backed by prefs; an empty string means no value has been saved.
     */
    var token: String by prefs.string("", "TOKEN")
        private set

    override var userId: String by prefs.string("", "USER_ID")
        private set

    var registrationSent: Boolean by prefs.boolean(false, "REGISTRATION_SENT")

    var referrerUrlToSend: String by prefs.string("", "REFERRER_URL_TO_SEND")

    private var registrationId: String by prefs.string("", "REGISTRATION_ID")
    /**
     * Seeded with the saved id, so subscribers get the stored value immediately, even when it is
     * empty.
     */
    private val registrationIdRelay = BehaviorRelay.createDefault(registrationId)

    fun update(token: String, userId: String) {
        this.token = token
        this.userId = userId
    }

    fun updateRegistrationId(registrationId: String) {
        // Persisted before being emitted, so a reader reacting to the emission sees the same value
        // in prefs.
        this.registrationId = registrationId
        registrationIdRelay.accept(registrationId)
    }

    fun registrationId(): Observable<String> = registrationIdRelay
}
