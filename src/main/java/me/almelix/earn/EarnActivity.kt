/*
 * Shows the coin-collect screen: onCreate inflates the layout, fills the collect panel, binds the
 * presenter and its model, then passes the intent's EarnParams to the presenter's init. The
 * presenter comes through ViewModelProviders, so the same instance is handed back to an activity
 * recreated after a configuration change. The public animation methods only drive views in the
 * collect panel, and the ok button asks the presenter to start the coin animation. A glow rotation
 * runs only between onResume and onPause.
 */
package me.almelix.earn

import android.animation.ObjectAnimator
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import com.weldavik.launcher.ContextLauncher
import com.weldavik.launcher.getParam
import me.almelix.base.AlmeLixActivity
import me.almelix.databinding.ActivityEarnBinding
import me.almelix.databinding.CollectLayoutBinding
import me.almelix.injection.component

class EarnActivity : AlmeLixActivity() {


    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets the launcher start this screen from a context that is not an
         * activity.
         */
        val launcher = ContextLauncher<EarnParams, EarnActivity>(EarnActivity::class.java,
                { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }

    private lateinit var binding: ActivityEarnBinding
    private lateinit var collect: CollectLayoutBinding

    private var animator: ObjectAnimator? = null

    override val presenter: EarnPresenter by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            // The requested class is ignored and the injected presenter is cast to it, so this
            // factory fits only the EarnPresenter lookup below.
            override fun <T : ViewModel?> create(aClass: Class<T>): T {
                return component.earnPresenter() as T
            }
        }).get(EarnPresenter::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEarnBinding.inflate(layoutInflater)
        collect = binding.collect!!

        setContentView(wrapLayout(presenter, binding.root))

        // The earned amount is read once here and not bound, so later changes to it do not update
        // this text.
        collect.coinText.text = "+${presenter.earnedCoins.get()}"
        collect.okButton.setOnClickListener {
            presenter.startCoinsAnimation()
        }

        binding.setModel(presenter.model)
        binding.setPresenter(presenter)

        // Init runs after the model and presenter are bound, so any model values it sets reach the
        // views.
        presenter.init(launcher.getParam(intent))
    }

    /**
     * With a 1080 px display, video2 starts at -1080 and slides to 0 after a 500 ms delay, taking
     * 1000 ms with overshoot. Only when it lands does missionComplete grow from scale 0 to 1 with
     * a bounce over another 1000 ms.
     */
    fun showGoldenAnimation() {
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        val width = size.x

        with(collect.video2) {
            visibility = View.VISIBLE

            translationX = -width.toFloat()

            with(animate()) {
                translationX(0f)
                interpolator = OvershootInterpolator()
                startDelay = 500
                withEndAction {
                    with(collect.missionComplete) {
                        visibility = View.VISIBLE
                        scaleX = 0f
                        scaleY = 0f

                        with (animate()) {
                            scaleX(1f)
                            scaleY(1f)
                            interpolator = BounceInterpolator()
                            duration = 1000
                        }
                    }
                }
                duration = 1000
            }
        }
        // Without a start delay, video begins sliding right by the full width at once, so it
        // leaves before video2 arrives.
        with(collect.video) {
            animate().translationX(width.toFloat())
            animate().duration = 1000
        }

    }


    fun playAnimation() {
        collect.video.playAnimation()
    }

    fun playMissionAnimation() {
        collect.video2.playAnimation()
    }

    override fun onResume() {
        super.onResume()

        // Turns the glow one full circle every 10 s, endlessly; a new animator is made on each
        // resume and kept so onPause can cancel it.
        animator = ObjectAnimator.ofFloat(collect.glow, View.ROTATION, 0f, 360f).apply {
            duration = 10000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            start()
        }

    }

    override fun onPause() {
        super.onPause()
        animator?.cancel()
    }

}
