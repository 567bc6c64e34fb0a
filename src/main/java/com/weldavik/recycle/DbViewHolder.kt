/*
 * Inflates a binding via the given factory using this group's context, without attaching it.
 */
package com.weldavik.recycle

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup

inline fun <V : ViewDataBinding> ViewGroup.inflate(factory: (LayoutInflater, ViewGroup, Boolean) -> V): V {
    return factory(LayoutInflater.from(context), this, false)
}
