/*
 * Keeps a header's binding value, layout id, inflater and view holder factory; getHeader builds
 * the holder by passing the parent to the factory.
 */
package com.weldavik.recycle

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup

class BaseHeader<T1 : Any, T2 : ViewDataBinding>(var binding: T1, var layoutId: Int, var factory: (ViewGroup) -> BaseViewHolder<out T1>, val inflater: LayoutInflater) {
    fun getHeader(parent: ViewGroup): BaseViewHolder<*> {
        return factory(parent)
    }
}
