package com.weldavik.mediation.recycler

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.weldavik.mediation.AdPlacement
import com.weldavik.mediation.NativeAd
import com.weldavik.mediation.NativeAdManager

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Wraps a delegate adapter and inserts native ad rows at positions chosen by positioning; an ad
 * slot takes an adapter position only once its ad has arrived.
 */
class NativeAdAdapter(private val activity: Activity,
                      private val delegate: RecyclerView.Adapter<*>,
                      private val nativeAdManager: NativeAdManager,
                      private val placement: AdPlacement,
                      private val layoutRes: Int,
                      private val positioning: (Int) -> Set<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val AD_TYPE = -100

    /**
     * Keyed by adapter position; adsPositions holds only positions whose ad has been received at
     * least once.
     */
    private val adsMap: MutableMap<Int, NativeAd> = mutableMapOf()
    private val disposablesMap: MutableMap<Int, Disposable> = mutableMapOf()
    private val adsPositions: MutableSet<Int> = mutableSetOf()
    private val adsToBeLoaded: MutableSet<Int> = mutableSetOf()

    private val disposable = CompositeDisposable()


    init {
        delegate.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Positions are queued rather than loaded now; the load starts when that position
                // is first bound.
                adsToBeLoaded.addAll(positioning(delegate.itemCount))
                notifyDataSetChanged()
            }

            // Range changes are handled as a full change, since they shift the ad slots too.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
        })
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == AD_TYPE) {
            val view = activity.layoutInflater.inflate(layoutRes, viewGroup, false)
            NativeAdViewHolder(view)
        } else {
            delegate.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (adsPositions.contains(position)) {
            val viewHolder = viewHolder as NativeAdViewHolder

            viewHolder.bind(adsMap[position])

            val disposable = viewHolder.disposable
            getAd(position)
            // The subscription for this slot is moved onto the holder, and a different one it held
            // before is disposed so a recycled holder stops its old request.
            val newDisposable = disposablesMap[position] ?: Disposables.empty()
            if (disposable != newDisposable)
                disposable.dispose()

            viewHolder.disposable = newDisposable
        } else {
            if (adsToBeLoaded.contains(position)) {
                adsToBeLoaded.remove(position)
                getAd(position)
            }

            (delegate as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(viewHolder, convertPosition(position))
        }
    }

    private fun getAd(pos: Int) {
        // Skips a position whose request is still live, so rebinding never starts a second load;
        // after pause the map is empty, so the next call reloads.
        if (disposablesMap[pos] == null || disposablesMap[pos]!!.isDisposed) {
            val subscription = nativeAdManager.getAd(activity, placement, pos)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnDispose { println("Disposed at pos $pos") }
                    .subscribe {
                        adsMap[pos] = it
                        // The first ad at a position inserts a new row and shifts later delegate
                        // items down; ad rows below keep their slot, so each moves back up over
                        // the row pushed onto it. Later ads for it only refresh the row.
                        if (!adsPositions.contains(pos)) {
                            adsPositions.add(pos)
                            notifyItemInserted(pos)
                            adsPositions.filter { it > pos }.sorted().forEach { notifyItemMoved(it + 1, it) }
                        } else
                            notifyItemChanged(pos)
                    }

            disposable.add(subscription)
            disposablesMap[pos] = subscription
        }
    }

    // Maps an adapter position to the delegate's position by skipping the ad slots up to it
    private fun convertPosition(position: Int): Int {
        // Counts ad slots from 0 to position inclusive, e.g. ads at 2 and 5 map position 7 to
        // delegate position 5.
        return position - (0 .. position).count{ adsPositions.contains(it) }
    }

    override fun getItemViewType(position: Int): Int {
        return if (adsPositions.contains(position))
            AD_TYPE
        else
            delegate.getItemViewType(convertPosition(position))
    }

    override fun getItemCount(): Int {
        // Only ads already received add rows, so the count grows as ads arrive.
        return delegate.itemCount + adsPositions.size
    }

    /**
     * Drops every ad subscription but keeps adsPositions and adsMap, so shown rows stay in place
     * and resume can request them again; slots still waiting for their first ad are queued again.
     */
    fun pause() {
        adsToBeLoaded.addAll(disposablesMap.keys - adsPositions)
        disposable.clear()
        disposablesMap.clear()
    }

    fun resume() {
        for (position in adsPositions)
            getAd(position)
    }
}
