/*
 * Binds items through a data-binding layout: the public constructor inflates the binding without
 * attaching it to the parent, then bind stores the item, lets subclasses update the binding and
 * flushes bindings.
 */
package com.weldavik.recycle

import android.databinding.ObservableField
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup

abstract class DbBaseViewHolder<T : Any, V : ViewDataBinding> : BaseViewHolder<T> {
    val binding: V

    constructor(
            parent: ViewGroup, factory: (LayoutInflater, ViewGroup, Boolean) -> V) : this(
            factory(LayoutInflater.from(parent.context), parent, false)
    )

    private constructor(binding: V) : super(binding.root) {
        this.binding = binding
    }

    val item: ObservableField<T> = ObservableField()

    final override fun bind(item: T, payloads: List<Any>) {
        this.item.set(item)
        update(binding, item, payloads)
        // Applies pending binding changes right away instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    open fun update(binding: V, item: T, payloads: List<Any>) {}
}
