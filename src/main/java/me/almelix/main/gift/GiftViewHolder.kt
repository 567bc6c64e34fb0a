/*
 * Represents one gift row. It holds the bound GiftData in an observable field the layout reads and
 * exposes the presenter's coin balance. openReward compares that balance with the gift's coin
 * cost. If the gift is affordable, it opens RewardActivity with the gift passed as an intent
 * parameter; otherwise it shows a short snackbar.
 */
package me.almelix.main.gift

import android.databinding.ObservableField
import android.databinding.ObservableLong
import android.support.design.widget.Snackbar
import android.support.v7.widget.RecyclerView
import com.weldavik.launcher.IntentCustomizer
import com.weldavik.launcher.setParam
import me.almelix.R
import me.almelix.data.GiftData
import me.almelix.databinding.GiftCellBinding
import me.almelix.reward.RewardActivity

class GiftViewHolder(private val binding: GiftCellBinding, private val giftPresenter: GiftPresenter) :
        RecyclerView.ViewHolder(binding.root) {
    val gift = ObservableField<GiftData>()
    init {
        // Assigned once per holder so the layout binds to this holder's gift and coins.
        binding.viewHolder = this
    }

    fun bind(giftData: GiftData) {
        gift.set(giftData)
        // Forces the bindings to run now, so a recycled row does not briefly show the previous
        // gift.
        binding.executePendingBindings()
    }

    val coins: ObservableLong
    get() = giftPresenter.model.coins

    fun openReward() {
        // An equal balance counts as enough: with 100 coins, a gift costing 100 opens the reward.
        if(coins.get() >= gift.get().coins) {
            val launcher = RewardActivity.launcher
            val context = itemView.context
            val intent = IntentCustomizer<GiftData>(context, launcher.contextClass).setParam(gift.get())
            launcher.customizer(intent, context)
            context.startActivity(intent)
        } else {
            Snackbar.make(binding.root, R.string.coins_error, Snackbar.LENGTH_SHORT).show()
        }
    }

}
