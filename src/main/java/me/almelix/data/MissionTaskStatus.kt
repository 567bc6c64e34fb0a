/*
 * Counts one mission task's progress against its total.
 */
package me.almelix.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MissionTaskStatus(
    val progress: Int,
    val total: Int
) : Parcelable {
    /**
     * A total of zero gives false.
     */
    val isInProgress: Boolean
        get() = progress < total
}
