/*
 * Holds one offer as a Parcelable data object and derives presentation and navigation values from
 * its fields. It builds a view intent from the click URL, chooses a placeholder drawable from the
 * type, completes protocol-relative thumbnail URLs and builds an analytics event.
 */
package me.almelix.services.offers

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.weldavik.analytics.AnalyticsEvent
import kotlinx.android.parcel.Parcelize
import me.almelix.R

@Parcelize
data class DirectOffer(val id: String,
                       val title: String,
                       val thumbURL: String?,
                       val clickURL: String,
                       val description: String,
                       val currencyCount: Long,
                       val type: Type,
                       val service: String) : Parcelable {

    /**
     * The description is trimmed and compared ignoring case, so " Install And Launch " also
     * counts.
     */
    val isInstallAndLaunch: Boolean
        get() = description.trim().equals(
                "install and launch",
                ignoreCase = true)

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-activity context.
     */
    val intent: Intent
        get() = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(clickURL))
                .addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * Only APP gets the app placeholder; every other type, currently SURVEY, gets the survey one.
     */
    val placeholder: Int
        get() = if (type == Type.APP)
            R.drawable.placeholder_app
        else
            R.drawable.placeholder_survey

    val thumbGlide: String?
        get() = thumbURL?.run {
            if (startsWith("//"))
                "http:$this"
            else
                this
        }

    fun toEvent(category: String) = AnalyticsEvent(
            category,
            type.name,
            id,
            currencyCount)

    enum class Type {
        APP,
        SURVEY
    }
}
