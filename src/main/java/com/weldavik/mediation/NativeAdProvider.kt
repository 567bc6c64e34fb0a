/*
 * Abstract ad source named in analytics; loadAd streams ads, destroy ends an Activity.
 */
package com.weldavik.mediation

import android.app.Activity
import io.reactivex.Observable

abstract class NativeAdProvider(val name: String) {

    abstract fun loadAd(activity: Activity): Observable<NativeAd>

    abstract fun destroy(activity: Activity)
}
