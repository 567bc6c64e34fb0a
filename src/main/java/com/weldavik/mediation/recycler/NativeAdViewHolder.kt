/*
 * Holds an ad row and its current subscription; bind fills the view from the ad and does nothing
 * when the ad is null.
 */
package com.weldavik.mediation.recycler

import android.support.v7.widget.RecyclerView
import android.view.View

import com.weldavik.mediation.NativeAd

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class NativeAdViewHolder(view: View, var disposable: Disposable = Disposables.empty()) : RecyclerView.ViewHolder(view) {

    fun bind(ad: NativeAd?) {
        ad?.init(itemView)
    }
}
