/*
 * Binding adapters for the app's layouts: each links one custom XML attribute, visibleOrGone,
 * srcRes, textHtml or maxHeight, to a view setter called with the bound value.
 */
package com.weldavik.databinding

import android.databinding.BindingAdapter
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.weldavik.ui.ScrollViewWithMaxHeight

@BindingAdapter("visibleOrGone")
fun bindVisibleOrGone(v: View, visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no space.
    v.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows a drawable given by resource id; 0 clears the image.
 */
@BindingAdapter("srcRes")
fun bindSrcRes(v: ImageView, res: Int) {
    if (res == 0) {
        v.setImageDrawable(null)
    } else {
        v.setImageResource(res)
    }
}

/**
 * Shows HTML text; null shows nothing.
 */
@BindingAdapter("textHtml")
fun bindTextHtml(v: TextView, html: String?) {
    @Suppress("DEPRECATION")
    v.text = if (html == null) null else Html.fromHtml(html)
}

@BindingAdapter("maxHeight")
fun bindMaxHeight(v: ScrollViewWithMaxHeight, maxHeight: Float) {
    // The Float is truncated toward zero, so 120.9 becomes 120.
    v.maxHeight = maxHeight.toInt()
}
