package com.weldavik.recycle

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.Subject

/**
 * `RecyclerView.Adapter` based on *raw* `BaseViewHolder`.
 * Based on selectors able to choose the proper BaseViewHolder for each items.
 */
open class BaseAdapter<T : Any>(protected var list: List<T> = emptyList(), defaultFactory: (ViewGroup) -> BaseViewHolder<out T>) : RecyclerView.Adapter<BaseViewHolder<T>>() {

    /**
     * The catch-all default factory is always the last entry, so any selector added later is tried
     * first and an item no selector accepts still gets a holder.
     */
    private val factories: MutableList<Pair<(Int, T) -> Boolean, (ViewGroup) -> BaseViewHolder<out T>>> = mutableListOf(Pair({ _, _ -> true }, defaultFactory))

    override fun getItemViewType(position: Int): Int {
        // The view type is the index of the first factory whose selector accepts the item, so
        // selector order decides ties.
        return factories
                .forEachIndexed { index, pair ->
                    if (pair.first(position, list[position])) {
                        // Returning from inside forEachIndexed leaves the whole function; reaching
                        // the throw means no selector matched, which the always-true default
                        // prevents.
                        return index
                    }
                }
                .let { throw RuntimeException("Error defining default factory") }
    }

    /**
     * The cast is unchecked: the holder is built for the item type its selector accepted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = factories[viewType].second(parent) as BaseViewHolder<T>

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int, payloads: MutableList<Any>?) {
        holder.bind(list[position], payloads ?: emptyList())
    }

    /**
     * Implements the mandatory `onBindViewHolder`, binding the item with no payloads.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.bind(list[position], emptyList())
    }

    override fun getItemCount() = list.size

    /**
     * Define how to handle every item type (through [selector]) and define which is the proper viewholder for them (through [factory]).
     *
     * @param selector function defining when items from one type should be processed. Received params are the position and item.
     * @param factory function defining which ViewHolder should be used to build and bind the passed select items.
     */
    fun addItemType(selector: (Int, T) -> Boolean, factory: (ViewGroup) -> BaseViewHolder<out T>): BaseAdapter<T> {
        // Inserting at size - 1 keeps the default factory last; with only the default present, the
        // new entry goes to index 0.
        factories.add(factories.size - 1, Pair(selector, factory))
        return this
    }

    /**
     * Convenient version of [addItemType] selecting every item of type [S].
     */
    private inline fun <reified S : T> addItemType(noinline factory: (ViewGroup) -> BaseViewHolder<out S>) = apply { addItemType({ _, item -> item is S }, factory) }

    /**
     * @param onlyIfChanged if `true`, replace the items only if [newItems] is a different list instance. To use with light amount of items.
     * For more advanced cases where large amounts are processed and/or there are different types of items, please see bellow.
     */
    fun replaceItems(newItems: List<T>, onlyIfChanged: Boolean = false) {
        // Once the diff subject exists, new lists go through it and onlyIfChanged is ignored.
        diffUtilSubject
                ?.let { it.onNext(newItems) }
                ?: let {
                    // With onlyIfChanged, passing the same list instance does nothing, even if its
                    // contents were mutated in place.
                    if (!onlyIfChanged || list !== newItems) {
                        list = newItems
                        notifyDataSetChanged()
                    }
                }
    }

    /**
     * Items match when their ids are equal, so a null id matches every other null id.
     */
    fun initDiffUtil(itemId: (T) -> Any?, payloadCalculator: (T, T) -> Any? = { _, _ -> "" }) = initDiffUtil({ oldItem, newItem -> itemId(oldItem) == itemId(newItem) }, payloadCalculator)

    fun initDiffUtil(itemsTheSameFunction: (T, T) -> Boolean, payloadCalculator: (T, T) -> Any? = { _, _ -> "" }) = initDiffUtil({ oldList: List<T>, newList: List<T> -> DataDiffUtilCallback(oldList, newList, itemsTheSameFunction, payloadCalculator) })

    private var diffUtilSubject: Subject<List<T>>? = null

    /**
     * Initialize specific adapter instance to handle [replaceItems] calculating items differences and propagating changes automatically.
     * Once this method is called, [replaceItems] will handle new items autonomously calculating differences and processing them asynchronously (through List Diffing algorithm).
     * Call this method during the activity/fragment init process,
     * calling it again replaces the subject receiving the new items.
     *
     * @param diffUtil returned instances should analyze diffs between the previously emitted list (_old_) and the emitted one (_new_).
     *
     * @return a `Disposable` handling the subscription to a `List<T>`, disposing it will stop handling changes propagation and the new items data will not be treated.
     */
    private fun initDiffUtil(diffUtil: (List<T>, List<T>) -> DiffUtil.Callback): io.reactivex.disposables.Disposable {
        // Each call makes a new subject; the earlier subscription stays until its Disposable is
        // disposed. The subject keeps the latest list for the subscription, which starts later.
        diffUtilSubject = io.reactivex.subjects.BehaviorSubject.create<List<T>>()
        // The scan seed pairs the current list with no diff, so the first emission is diffed
        // against it and the seed is skipped. Diffs are computed on a background scheduler, then the
        // list is swapped and changes dispatched on the observe scheduler.
        return diffUtilSubject!!
                .scan(Pair<List<T>, DiffUtil.DiffResult?>(list, null), { pair, nextItems -> Pair(nextItems, DiffUtil.calculateDiff(diffUtil(pair.first, nextItems))) })
                .skip(1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (newItems, diff) ->
                    list = newItems
                    // The list is assigned before dispatching, so the adapter counts match the
                    // notified changes.
                    diff?.dispatchUpdatesTo(this)
                }
    }
}
