/*
 * Pairs a mission's status counts with its mission data.
 */
package me.almelix.networking.response

data class MissionResponse (
        val status: MissionStatusResponse,
        val mission: MissionDataResponse
)
