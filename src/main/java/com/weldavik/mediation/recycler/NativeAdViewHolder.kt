package com.weldavik.mediation.recycler

import android.support.v7.widget.RecyclerView
import android.view.View

import com.weldavik.mediation.NativeAd

import io.reactivex.b.b_2
import io.reactivex.b.c_2

/**
 * Holds the subscription of the ad shown in this row so it can be disposed when the holder is
 * rebound to another slot.
 */
class NativeAdViewHolder(view: View, var disposable: b_2 = c_2.a()) : RecyclerView.ViewHolder(view) {

    fun bind(ad: NativeAd?) {
        // A slot without a loaded ad leaves the inflated layout untouched.
        ad?.init(itemView)
    }
}
