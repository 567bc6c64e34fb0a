/*
 * Mission data with coin, survey, app and video counts, plus start and end timestamps read from
 * snake_case JSON keys.
 */
package me.almelix.networking.response

import com.google.gson.annotations.SerializedName

data class MissionDataResponse (
        val coins: Long,
        val surveys: Int,
        val apps: Int,
        val videos: Int,
        @SerializedName(value = "start_timestamp")
        val startTimestamp: Long,
        @SerializedName(value = "end_timestamp")
        val endTimestamp: Long
)
