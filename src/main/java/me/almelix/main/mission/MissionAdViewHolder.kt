/*
 * Binds a DirectOffer into a list row and, when start is called, opens MissionAdActivity with that
 * offer set as the intent parameter, after the activity launcher's customizer has been applied.
 */
package me.almelix.main.mission

import android.view.ViewGroup
import com.weldavik.launcher.IntentCustomizer
import com.weldavik.launcher.setParam
import com.weldavik.recycle.DbBaseViewHolder
import me.almelix.databinding.MissionAdBinding
import me.almelix.services.offers.DirectOffer

class MissionAdViewHolder(parent: ViewGroup) :
    DbBaseViewHolder<DirectOffer, MissionAdBinding>(parent, MissionAdBinding::inflate) {
  init {
    binding.viewHolder = this
  }

  override fun update(binding: MissionAdBinding, item: DirectOffer, payloads: List<Any>) {
    binding.offer = item
  }

  @Suppress("UNUSED")
  fun start() {
    // If the holder currently has no offer, no activity starts.
    val offer = item.get()
    if (offer != null) {
      val launcher = MissionAdActivity.launcher
      val context = binding.root.context
      val intent = IntentCustomizer<DirectOffer>(context, launcher.contextClass).setParam(offer)
      launcher.customizer(intent, context)
      context.startActivity(intent)
    }
  }
}
