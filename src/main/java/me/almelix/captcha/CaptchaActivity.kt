/*
 * Screen showing a spinning glow and a Lottie clip, with app-start timings sent to Firebase
 * Performance. Tapping OK plays the clip and hands its completion to the presenter's
 * captchaRequest. The presenter comes from ViewModelProviders via the injection component, so it
 * survives configuration changes.
 */
package me.almelix.captcha

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator

import com.google.firebase.perf.metrics.AppStartTrace
import com.weldavik.launcher.ContextLauncher

import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject

import me.almelix.base.AlmeLixActivity
import me.almelix.databinding.ActivityCaptchaBinding
import me.almelix.injection.getComponent

class CaptchaActivity : AlmeLixActivity() {
    companion object {
        val launcher
        = ContextLauncher<Any, CaptchaActivity>(CaptchaActivity::class.java, { })
    }

    private lateinit var binding: ActivityCaptchaBinding
    private var animator: ObjectAnimator? = null

    /**
     * Created on first read, which happens inside super.onCreate; unsynchronized, so it must be
     * read on the main thread. The factory ignores the requested class and returns the component's
     * CaptchaPresenter.
     */
    override val presenter: CaptchaPresenter by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return getComponent(this@CaptchaActivity).captchaPresenter() as T
            }
        }).get(CaptchaPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate, so the mark comes before presenter creation and model
        // restore.
        AppStartTrace.setLauncherActivityOnCreateTime("me.almelix.captcha.CaptchaActivity")
        super.onCreate(savedInstanceState)
        binding = ActivityCaptchaBinding.inflate(layoutInflater)
        binding.presenter = presenter
        binding.collect!!.okButton.setOnClickListener {
            presenter.captchaRequest(startAnimation())
        }
        setContentView(wrapLayout(presenter, binding.root))
    }

    /**
     * The subject completes when the clip ends, so callers can hold it before playback finishes;
     * each call adds one more listener, so earlier subjects also complete on later playbacks.
     */
    fun startAnimation(): Completable {
        val completable = CompletableSubject.create()
        binding.collect!!.video.addAnimatorListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        completable.onComplete()
                    }
                }
        )
        binding.collect!!.video.playAnimation()
        return completable
    }

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("me.almelix.captcha.CaptchaActivity")
        super.onResume()
        // A new animator on each resume: one linear turn per 10 s, repeating until onPause cancels
        // it.
        val animator = ObjectAnimator.ofFloat(binding.collect!!.glow, View.ROTATION, 0f, 360f)
        animator.duration = 10_000
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.start()
        this.animator = animator
    }

    override fun onPause() {
        super.onPause()
        animator?.cancel()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("me.almelix.captcha.CaptchaActivity")
        super.onStart()
    }
}
