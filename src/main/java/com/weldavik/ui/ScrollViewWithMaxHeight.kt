package com.weldavik.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that grows with its content up to [maxHeight] pixels and scrolls beyond it.
 */
class ScrollViewWithMaxHeight(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    /** The largest height in pixels; 0 or less means no limit. */
    var maxHeight: Int = 0
        set(value) {
            field = value
            // A new limit needs a new measure pass.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            // UNSPECIFIED gives no size, so maxHeight alone limits. For example, EXACTLY 800 with
            // maxHeight 500 becomes AT_MOST 500.
            val limit = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight
                    else minOf(size, maxHeight)
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
