/*
 * Holds the email input and its error text as observable fields for data binding. Parceling writes
 * nothing, and createFromParcel returns a new RewardModel, so an unparceled model starts with both
 * fields empty.
 */
package me.almelix.reward

import android.databinding.ObservableField
import android.os.Parcel
import android.os.Parcelable
import com.weldavik.lib.mvp.BaseModel
import io.mironov.smuggler.AutoParcelable

class RewardModel : BaseModel(), AutoParcelable {
    var email: ObservableField<String> = ObservableField()
    var emailError: ObservableField<String> = ObservableField()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable lookup reads.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RewardModel> = object : Parcelable.Creator<RewardModel> {
            override fun createFromParcel(parcel: Parcel): RewardModel {
                return RewardModel()
            }

            override fun newArray(size: Int): Array<RewardModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
