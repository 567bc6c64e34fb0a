package me.almelix.reward

import android.a.j
import android.os.Parcel
import android.os.Parcelable
import com.weldavik.lib.mvp.BaseModel
import io.a.a.a_2

/**
 * Only the email and error fields carry state, and neither is written to the parcel.
 */
class RewardModel : BaseModel(), a_2 {
    var email: j<String> = j()
    var emailError: j<String> = j()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is written, so createFromParcel returns a fresh model with empty fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {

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
