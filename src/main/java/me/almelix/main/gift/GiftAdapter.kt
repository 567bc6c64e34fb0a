/*
 * Binds a fixed list of GiftData to RecyclerView rows, inflating one GiftCellBinding per holder.
 * It passes the shared GiftPresenter to each holder so every row can read the same coin balance.
 */
package me.almelix.main.gift

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import me.almelix.data.GiftData
import me.almelix.databinding.GiftCellBinding

class GiftAdapter(private val list: List<GiftData>, private val giftPresenter: GiftPresenter,
                  private val inflater: LayoutInflater) :
        RecyclerView.Adapter<GiftViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val binding = GiftCellBinding.inflate(inflater, parent, false)
        return GiftViewHolder(binding, giftPresenter)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * The list is never replaced here. GiftFragment installs a new adapter whenever the gift list
     * changes.
     */
    override fun getItemCount() = list.size
}
