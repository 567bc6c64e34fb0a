/*
 * Adapts a mixed list, choosing GameViewHolder for GameStatus items, MissionAdViewHolder for
 * DirectOffer items, and otherwise the MissionViewHolder factory passed to BaseAdapter.
 */
package me.almelix.main.mission

import android.view.ViewGroup
import com.weldavik.recycle.BaseAdapter
import com.weldavik.recycle.BaseViewHolder
import com.weldavik.games.data.GameStatus
import me.almelix.services.offers.DirectOffer

class MissionAdapter : BaseAdapter<Any>(emptyList(), { MissionViewHolder(it) }) {
  // Every MissionViewHolder created is kept here so disposeAllViewHolders can dispose each one's
  // disposable; entries are never removed.
  val viewHolders = mutableListOf<MissionViewHolder>()

  init {
    addItemType(
      { _, item -> item is GameStatus },
      { GameViewHolder(it) }
    )
    addItemType(
      { _, item -> item is DirectOffer },
      { MissionAdViewHolder(it) }
    )
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> =
    super.onCreateViewHolder(parent, viewType).also {
      if (it is MissionViewHolder) {
        viewHolders += it
      }
    }

  fun disposeAllViewHolders() {
    viewHolders.forEach {
      it.disposable.dispose()
    }
  }
}
