/*
 * Holder base whose bind, given item and payloads, does nothing by default.
 */
package com.weldavik.recycle

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseViewHolder<T : Any>(view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(item: T, payloads: List<Any>) {}
}
