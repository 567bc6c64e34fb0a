package me.almelix.networking.response

import com.google.gson.a.c_2

/**
 * fullName is the only nullable field, so callers must handle its absence.
 */
data class LoginData(

        val id: String,
        val fullName: String?,
        val token: String,
        @c_2(a = "captcha_confirmed")
        val captchaConfirmed: Boolean,
        @c_2(a = "min_supported_version")
        val minSupportedVersion: Int
)
