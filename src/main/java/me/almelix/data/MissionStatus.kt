/*
 * Combines install, survey and video task counters with a deadline and a coin count, and derives
 * summed progress and which separators between the three sections show.
 */
package me.almelix.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import me.almelix.networking.response.MissionResponse

@Parcelize
data class MissionStatus(
    val installs: MissionTaskStatus,
    val surveys: MissionTaskStatus,
    val videos: MissionTaskStatus,
    val deadLine: Long,
    val coins: Long
) : Parcelable {
    /**
     * Sums all three tasks, so totals of 3, 0 and 2 give 5.
     */
    fun total(): Int = (installs.total + surveys.total + videos.total)

    fun progress(): Int = (installs.progress + surveys.progress + videos.progress)

    val isInProgress: Boolean
        get() = installs.isInProgress || surveys.isInProgress || videos.isInProgress

    /**
     * With installs 0, surveys 2 and videos 3, the left separator is hidden and the right one is
     * shown.
     */
    val isLeftSeparatorVisible: Boolean
        get() = installs.total > 0 && surveys.total > 0

    val isRightSeparatorVisible: Boolean
        get() = (installs.total > 0 || surveys.total > 0) && videos.total > 0

    companion object {

        /**
         * Multiplies endTimestamp by 1000, so 5 becomes a deadLine of 5000.
         */
        fun create(response: MissionResponse) = MissionStatus(
            MissionTaskStatus(response.status.apps, response.mission.apps),
            MissionTaskStatus(response.status.surveys, response.mission.surveys),
            MissionTaskStatus(response.status.videos, response.mission.videos),
            response.mission.endTimestamp * 1000L,
            response.mission.coins
        )
    }
}
