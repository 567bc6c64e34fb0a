/*
 * Runs the finger-spinner game screen. It gets a presenter from a ViewModel factory, binds it to
 * the inflated layout, and rebinds the layout each time the presenter's live data emits a game
 * state. Touches on the bottom half are converted from pixels to dp and passed to the presenter's
 * down, move and up handlers, together with a horizontal velocity measured by a VelocityTracker.
 * On release, if the presenter accepts it, a decelerating rotation animation plays and reports
 * each frame back to the presenter. An ad subscription lives from onResume to onPause, and the
 * tracker is recycled in onDestroy.
 */
package com.weldavik.games.fingerspinner

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator

import com.weldavik.games.GameActivity
import com.weldavik.games.R
import com.weldavik.games.databinding.FingerSpinnerBinding
import com.weldavik.games.gamesComponent
import com.weldavik.launcher.ContextLauncher
import com.weldavik.launcher.getParam

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class FingerSpinnerActivity : GameActivity() {

    /**
     * ViewModelProviders calls the factory only when no cached instance exists, so init with the
     * intent's launch params runs once per ViewModel and is skipped after configuration changes.
     */
    private val presenter by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                    gamesComponent
                            .fingerSpinnerPresenter()
                            .apply {
                                init(launcher.getParam(intent))
                            } as T
        }).get(FingerSpinnerPresenter::class.java)
    }

    private lateinit var binding: FingerSpinnerBinding
    /**
     * Obtained when the activity is constructed and recycled in onDestroy, so it must not be
     * touched after that.
     */
    private val velocityTracker = VelocityTracker.obtain()

    /**
     * Starts as an empty disposable so that onPause always has something to dispose, even before
     * any ad was rendered.
     */
    private var disposable: Disposable = Disposables.empty()

    companion object {
        val launcher = ContextLauncher<GameActivity.Params, FingerSpinnerActivity>(FingerSpinnerActivity::class.java) {}

        fun convertPixelsToDp(px: Float): Float {
            val metrics = Resources.getSystem().displayMetrics
            // Divides by the density scale relative to 160 dpi, using system resources; for
            // example, 480 px on a 320 dpi screen gives 480 / 2 = 240 dp.
            return px / (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.initModel(savedInstanceState)

        binding = FingerSpinnerBinding.inflate(layoutInflater)

        setContentView(presenter.wrapLayout(binding.root))

        binding.presenter = presenter

        // The listener returns whatever manageTouchEvent returns, and Android delivers later MOVE
        // and UP events only if DOWN returned true.
        binding.bottomHalf.setOnTouchListener { view, motionEvent ->
            manageTouchEvent(motionEvent)
        }

        this.presenter.liveData.observe(this) { game ->
            binding.game = game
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

    override fun onDestroy() {
        super.onDestroy()
        velocityTracker.recycle()
    }

    private fun manageTouchEvent(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Clearing drops samples from the previous gesture so they don't skew this
                // gesture's velocity.
                velocityTracker.clear()
                velocityTracker.addMovement(motionEvent)

                return presenter.onActionDown(convertPixelsToDp(motionEvent.x))
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker.addMovement(motionEvent)
                // 1000 makes the velocity pixels per second; it is then converted to dp per
                // second, and leftward (negative) speeds are clamped to 0.
                velocityTracker.computeCurrentVelocity(1000)

                presenter.onActionMove(convertPixelsToDp(motionEvent.x), Math.max(0f, convertPixelsToDp(velocityTracker.xVelocity)))
            }
            MotionEvent.ACTION_UP -> {
                if (presenter.onActionUp()) {
                    // Let the spinner run out its velocity with a decelerating rotation
                    binding.spinner.animate().cancel()
                    val velocity = presenter.game.velocity
                    // Both the rotation and the duration scale with velocity; for example, 2000
                    // rotates by -1000 degrees over 2000 ms, and each frame passes the animated
                    // fraction (0 to 1) to the presenter.
                    binding.spinner.animate().rotationBy(-velocity / 2)
                            .setDuration(velocity.toLong())
                            .setInterpolator(DecelerateInterpolator(2.0f))
                            .setUpdateListener { animation ->
                                presenter.onAnimationChanged(binding.spinner.rotation, animation.animatedValue as Float)
                            }
                }
            }
        }

        // Only ACTION_DOWN can return true; MOVE, UP and every other action fall through to false.
        return false
    }

    fun showWinAnimation() {
        // Switches the progress bar to the prize drawable, then pulses the icon to 1.3x over one
        // second with a bounce; the animator starts on its own.
        binding.progressBar.setProgressDrawable(resources.getDrawable(R.drawable.prize_progress_bar))
        val objectAnimator = binding.progressBarIcon.animate()

        objectAnimator.scaleX(1.3f)
        objectAnimator.scaleY(1.3f)
        objectAnimator.setDuration(1000)
        objectAnimator.setInterpolator(BounceInterpolator())
    }
}
