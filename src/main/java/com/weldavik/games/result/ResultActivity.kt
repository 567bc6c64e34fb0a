/*
 * Shows a finished game's result screen and, while the screen is resumed, an ad banner that it
 * animates into view. Params carries the status, id, outcome and message through the launcher's
 * intent. A factory seeds the presenter from those params once per ViewModel scope, and initModel
 * then restores saved state before the binding is inflated and observed. onResume subscribes to
 * the ad and onPause disposes that subscription, so the subscription lives only while the screen
 * is resumed.
 */
package com.weldavik.games.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import com.weldavik.games.GameLayoutManager
import com.weldavik.games.R
import com.weldavik.games.data.GameOutcome
import com.weldavik.games.data.GameStatus
import com.weldavik.games.databinding.GameResultBinding
import com.weldavik.games.gamesComponent
import com.weldavik.launcher.ContextLauncher
import com.weldavik.launcher.getParam
import com.weldavik.lib.mvp.BaseActivity
import com.weldavik.lib.mvp.ErrorLoadingData

import io.mironov.smuggler.AutoParcelable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class ResultActivity : BaseActivity() {

    data class Params(
            val gameStatus: GameStatus,
            val gameId: String,
            val outcome: GameOutcome,
            val message: String) : AutoParcelable {

        override fun describeContents() = 0

        /**
         * Writes the fields in the order gameStatus, gameId, outcome, message, and the generated
         * CREATOR must read them back in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(gameStatus, flags)
            parcel.writeString(gameId)
            parcel.writeParcelable(outcome, flags)
            parcel.writeString(message)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Parcelable contract
             * looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Params> = `ResultActivityParams$$AutoCreator`()
        }
    }

    private val gameLayoutManager: GameLayoutManager by lazy { gamesComponent.gameLayoutManager() }


    private val presenter: ResultPresenter by lazy(LazyThreadSafetyMode.NONE) {
        // The factory runs only when this activity's ViewModel store has no ResultPresenter yet.
        // That means init with the intent params happens once, and a configuration change reuses
        // the same presenter.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                    gamesComponent.resultPresenter().apply {
                        init(launcher.getParam(intent))
                    } as T
        }).get(ResultPresenter::class.java)
    }
    private lateinit var binding: GameResultBinding
    /**
     * Starts as an empty disposable so onPause can dispose it without a null check.
     */
    private var disposable: Disposable = Disposables.empty()

    companion object {
        val launcher: ContextLauncher<Params, ResultActivity> = ContextLauncher<Params, ResultActivity>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the binding gets the presenter, so the restored model is in place when the
        // layout first binds.
        presenter.initModel(savedInstanceState)
        binding = GameResultBinding.inflate(layoutInflater)
        setContentView(wrapLayout(presenter, binding.root))
        binding.presenter = presenter
        presenter.observe(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.save(outState)
    }

    override fun onBackPressed() {
        // Back navigation goes ahead only when the presenter returns true; a false result swallows
        // the press.
        if (presenter.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun createErrorLoadingWrapper(presenter: ErrorLoadingData): ViewGroup =
            gameLayoutManager.createErrorLoadingWrapper(this, presenter)

    override fun onResume() {
        super.onResume()
        // The callback hands over the ad layout view, which is then grown and faded in.
        disposable = gameLayoutManager.renderAd(this) {
            animateLayout(it)
        }
    }

    // Grows the banner to its full height, then fades it and the close button in.
    private fun animateLayout(layout: View) {
        layout.visibility = View.VISIBLE
        layout.alpha = 0f
        // Animates the height from 0 to big_banner_height pixels, setting layoutParams on each
        // frame and calling requestLayout so the new height gets measured.
        ValueAnimator.ofInt(0, resources.getDimensionPixelSize(R.dimen.big_banner_height))
                .apply {
                    addUpdateListener { animation ->
                        layout.layoutParams.height = (animation!!.animatedValue as Int)
                        layout.requestLayout()
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            layout.animate()
                                    .alpha(1f)
                        // The close button ends at half opacity and starts one second after the
                        // banner fade begins, because both start when the height animation ends.
                        binding.close
                                .animate()
                                .alpha(.5f)
                                .setStartDelay(1000)
                        }
                    })
                }
                .start()
    }

    override fun onPause() {
        super.onPause()
        // Ends the subscription made in onResume; the next onResume replaces it with a new one.
        disposable.dispose()
    }

}
