package com.weldavik.recycle

import android.a.j
import android.a.r
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The binding is inflated without attaching to parent, as RecyclerView attaches the item view
 * itself.
 */
abstract class DbBaseViewHolder<T : Any, V : r> : BaseViewHolder<T> {
    val binding: V

    constructor(
            parent: ViewGroup, factory: (LayoutInflater, ViewGroup, Boolean) -> V) : this(
            factory(LayoutInflater.from(parent.context), parent, false)
    )

    private constructor(binding: V) : super(binding.root) {
        this.binding = binding
    }

    val item: j<T> = j()

    /**
     * Final so item is always published and pending bindings run before the frame; customize
     * through update instead.
     */
    final override fun bind(item: T, payloads: List<Any>) {
        this.item.a(item)
        update(binding, item, payloads)
        // Bindings run now so the recycled view shows the new item immediately.
        binding.executePendingBindings()
    }

    open fun update(binding: V, item: T, payloads: List<Any>) {}
}
