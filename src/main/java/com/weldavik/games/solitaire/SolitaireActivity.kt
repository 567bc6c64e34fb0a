/*
 * Hosts the libGDX solitaire game in an Android activity, placed above a banner ad, and opens the
 * result screen with the game's first outcome when the game reports its end. onCreate reads the
 * launch params from the intent, and endGame uses them. The ad is rendered on each resume and its
 * subscription is disposed on pause.
 */
package com.weldavik.games.solitaire

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import com.badlogic.gdx.backends.android.AndroidApplication
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import com.weldavik.games.GameActivity
import com.weldavik.games.GameLayoutManager
import com.weldavik.games.R
import com.weldavik.games.gamesComponent
import com.weldavik.games.result.ResultActivity
import com.weldavik.games.solitaire.core.Helper.ActionResolver
import com.weldavik.games.solitaire.core.Solitaire
import com.weldavik.launcher.ContextLauncher
import com.weldavik.launcher.IntentCustomizer
import com.weldavik.launcher.getParam
import com.weldavik.launcher.setParam

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class SolitaireActivity : AndroidApplication(), ActionResolver {

  companion object {
    val launcher = ContextLauncher<GameActivity.Params, SolitaireActivity>(SolitaireActivity::class.java) {}
  }

  val gameLayoutManager: GameLayoutManager by lazy {
    gamesComponent.gameLayoutManager()
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    val config = AndroidApplicationConfiguration()
    val layout = initializeForView(
      Solitaire(this),
      config
    )

    FrameLayout(this).let {
      // leave room at the bottom for the banner ad
      val height = resources.getDimensionPixelSize(R.dimen.banner_height)
      // The game view fills the frame except for a bottom margin equal to the banner height, which
      // leaves that strip for the banner inflated next.
      it.addView(
        layout,
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
          .apply { bottomMargin = height }
      )
      layoutInflater.inflate(R.layout.game_banner_small, it, true)
      setContentView(it)
    }

    param = launcher.getParam(intent)
  }

  /**
   * Starts out already disposed, so onPause can dispose it even if no ad was rendered.
   */
  private var disposable: Disposable = Disposables.disposed()

  override fun onResume() {
    super.onResume()
    disposable = gameLayoutManager.renderAd(this)
  }

  override fun onPause() {
    super.onPause()
    disposable.dispose()
  }

  private lateinit var param: GameActivity.Params

  private var resultInvoked = false

  override fun endGame() {
    // Repeated endGame calls launch the result screen only once.
    if (!resultInvoked) {
      resultInvoked = true
      val resultLauncher = ResultActivity.launcher
      // The result always uses the first outcome of the game status and the congratulations text.
      val resultIntent = IntentCustomizer<ResultActivity.Params>(this, resultLauncher.contextClass).setParam(
        ResultActivity.Params(
          param.gameStatus,
          param.match.id,
          param.gameStatus.outcomes[0],
          getString(R.string.congratulations)
        )
      )
      resultLauncher.customizer.invoke(resultIntent, this)
      startActivity(resultIntent)
      // Finishing removes the game from the back stack, so pressing back on the result screen does
      // not return to it.
      finish()
    }
  }
}
