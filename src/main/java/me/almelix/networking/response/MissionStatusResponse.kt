/*
 * Survey, app and video counts reported as a mission's status.
 */
package me.almelix.networking.response

data class MissionStatusResponse (
        val surveys: Int,
        val apps: Int,
        val videos: Int
)
