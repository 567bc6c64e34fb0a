/*
 * Hosts the tris board screen: a presenter that survives configuration changes supplies board
 * snapshots, and data binding draws each cell through bindCell. onCreate restores the model from
 * the saved bundle before inflating the binding, and onSaveInstanceState hands the state back to
 * the presenter. An ad is rendered while the activity is resumed and disposed of when it pauses.
 */
package com.weldavik.games.tris

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.BindingAdapter
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.widget.ImageView
import com.weldavik.games.GameActivity
import com.weldavik.games.R
import com.weldavik.games.databinding.TrisBoardBinding
import com.weldavik.games.getGamesComponent
import com.weldavik.launcher.ContextLauncher
import com.weldavik.launcher.getParam
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class TrisActivity : GameActivity() {

    /**
     * The factory runs only when the provider holds no TrisPresenter for this activity, so init
     * with the launch parameters happens once and a recreated activity reuses the same presenter.
     */
    private val presenter: TrisPresenter by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(aClass: Class<T>): T {
                val presenter = getGamesComponent().trisPresenter()
                presenter.init(launcher.getParam(intent))
                return presenter as T
            }

        }).get(TrisPresenter::class.java)
    }

    /**
     * Replaced on every resume and disposed of on the matching pause.
     */
    private var disposable: Disposable = Disposables.empty()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        presenter.initModel(bundle)

        val binding = TrisBoardBinding.inflate(layoutInflater)
        setContentView(presenter.wrapLayout(binding.root))

        binding.presenter = presenter

        // Each emitted board is pushed into the binding and bound at once instead of on the next
        // frame.
        presenter.liveData.observe(this) {
            binding.board = it
            binding.executePendingBindings()
        }

        presenter.observe(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.save(outState)
    }

    override fun onResume() {
        super.onResume()
        disposable = gameLayoutManager.renderAd(this)
    }

    override fun onPause() {
        super.onPause()
        disposable.dispose()
    }

    companion object {
        val launcher = ContextLauncher<GameActivity.Params, TrisActivity>(TrisActivity::class.java) { }
    }

}

/**
 * Data binding passes the previous status as well, so animateCell can tell a newly placed piece
 * from one already shown; a null or EMPTY status clears the image.
 */
@BindingAdapter("cell")
fun bindCell(image: ImageView, oldStatus: CellStatus?, status: CellStatus?) {
    when (status) {
        CellStatus.X -> animateCell(image, oldStatus, R.drawable.x)
        CellStatus.CIRCLE -> animateCell(image, oldStatus, R.drawable.o)
        else -> image.setImageDrawable(null)
    }
}

// Fades the piece in only when it lands on a cell that was empty before
private fun animateCell(view: ImageView, oldStatus: CellStatus?, @DrawableRes drawable: Int) {
    view.setImageResource(drawable)
    if (oldStatus == CellStatus.EMPTY) {
        view.alpha = 0f
        view.animate().alpha(1f)
    }
}
