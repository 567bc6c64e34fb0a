/*
 * Parcelable model holding one observable flag for the OK button. Nothing is written to the parcel
 * and createFromParcel builds a fresh model, so after restore the flag is always true again,
 * whatever it was before.
 */
package me.almelix.captcha

import android.databinding.ObservableBoolean
import android.os.Parcel
import android.os.Parcelable

import com.weldavik.lib.mvp.BaseModel

import io.mironov.smuggler.AutoParcelable

class CaptchaModel: BaseModel(), AutoParcelable {
    var buttonEnabled = ObservableBoolean(true)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CaptchaModel> = object : Parcelable.Creator<CaptchaModel> {
            override fun createFromParcel(parcel: Parcel): CaptchaModel = CaptchaModel()

            override fun newArray(size: Int): Array<CaptchaModel?> = arrayOfNulls(size)
        }
    }
}
