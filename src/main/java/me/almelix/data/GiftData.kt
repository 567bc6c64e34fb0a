/*
 * Parcelable gift record; its icon URL is read from the JSON key "icon" and may be null.
 */
package me.almelix.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class GiftData(
    val vendor: String,
    val value: Int,
    val title: String,
    @SerializedName("icon") val iconUrl: String?,
    val coins: Long
) : Parcelable
