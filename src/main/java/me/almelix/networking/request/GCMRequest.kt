package me.almelix.networking.request

import com.google.gson.a.c_2

/**
 * The field version carries no key annotation, unlike the other fields.
 */
data class GCMRequest (

        @c_2(a = "registration_id")
        val registrationId: String,
        @c_2(a = "device_country")
        val deviceCountry: String,
        @c_2(a = "device_gmt")
        val deviceGmt: String,
        val version: String,
        @c_2(a = "version_code")
        val versionCode: Int,
        @c_2(a = "device_openudid")
        val deviceOpenudid: String
)
