/*
 * Push registration body for gcmRegisterRequest. SerializedName maps each property to its
 * snake_case JSON key, while version keeps its own name.
 */
package me.almelix.networking.request

import com.google.gson.annotations.SerializedName

data class GCMRequest (

        @SerializedName(value = "registration_id")
        val registrationId: String,
        @SerializedName(value = "device_country")
        val deviceCountry: String,
        @SerializedName(value = "device_gmt")
        val deviceGmt: String,
        val version: String,
        @SerializedName(value = "version_code")
        val versionCode: Int,
        @SerializedName(value = "device_openudid")
        val deviceOpenudid: String
)
