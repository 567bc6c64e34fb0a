/*
 * Login result parsed by Gson. fullName may be null, and the captcha and minimum-version fields
 * use snake_case JSON keys.
 */
package me.almelix.networking.response

import com.google.gson.annotations.SerializedName

data class LoginData(

        val id: String,
        val fullName: String?,
        val token: String,
        @SerializedName(value = "captcha_confirmed")
        val captchaConfirmed: Boolean,
        @SerializedName(value = "min_supported_version")
        val minSupportedVersion: Int
)
