package me.almelix.networking.response

import com.google.gson.a.c_2

/**
 * The start and end timestamps are Longs and bound the mission's period.
 */
data class MissionDataResponse (
        val coins: Long,
        val surveys: Int,
        val apps: Int,
        val videos: Int,
        @c_2(a = "start_timestamp")
        val startTimestamp: Long,
        @c_2(a = "end_timestamp")
        val endTimestamp: Long
)
