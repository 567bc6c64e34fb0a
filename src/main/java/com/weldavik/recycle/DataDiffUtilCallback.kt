/*
 * Adapts an old and a new list to DiffUtil: item identity comes from the supplied function,
 * content equality from equals, and change payloads from the supplied calculator.
 */
package com.weldavik.recycle

import android.support.v7.util.DiffUtil

class DataDiffUtilCallback<T>(private val current: List<T>, private val next: List<T>, private val itemsTheSameFunction: (T, T) -> Boolean, private val payloadCalculator: (T, T) -> Any? = { _, _ -> null }) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return itemsTheSameFunction(current[oldItemPosition], next[newItemPosition])
    }

    override fun getOldListSize() = current.count()

    override fun getNewListSize() = next.count()

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses equals, so two matching items count as unchanged only when they are equal by value.
        return current[oldItemPosition] == next[newItemPosition]
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // The default calculator returns null, meaning no payload for the change.
        return payloadCalculator(current[oldItemPosition], next[newItemPosition])
    }
}
