/*
 * Shows a GameStatus as a full-width banner in a staggered grid and launches StartGameActivity for
 * it. The binding gets this holder at construction, update rebinds the status each time, and start
 * reads the current item.
 */
package me.almelix.main.mission

import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.weldavik.games.data.GameStatus
import com.weldavik.games.start.StartGameActivity
import com.weldavik.launcher.IntentCustomizer
import com.weldavik.launcher.setParam
import com.weldavik.recycle.DbBaseViewHolder
import me.almelix.R
import me.almelix.databinding.GameBinding

class GameViewHolder(parent: ViewGroup) :
    DbBaseViewHolder<GameStatus, GameBinding>(parent, GameBinding::inflate) {
  /**
   * Banner height in pixels, read once from the game_banner_height dimension so every bind reuses
   * it.
   */
  private val height: Int

  init {
    binding.viewHolder = this
    height = binding.root.resources.getDimensionPixelSize(R.dimen.game_banner_height)
  }

  override fun update(binding: GameBinding, item: GameStatus, payloads: List<Any>) {
    // Layout params are replaced on every bind, so a recycled view always gets the banner height
    // and spans all grid columns.
    itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(MATCH_PARENT, height).apply {
      isFullSpan = true
    }
    binding.status = item
  }

  @Suppress("UNUSED")
  fun start() {
    val status = item.get()
    if (status != null) {
      val launcher = StartGameActivity.launcher
      val context = binding.root.context
      val intent = IntentCustomizer<GameStatus>(context, launcher.contextClass).setParam(status)
      launcher.customizer(intent, context)
      context.startActivity(intent)
    }
  }
}
