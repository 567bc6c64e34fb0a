/*
 * Hosts the welcome screen: binds a WelcomePresenter to the inflated layout, wraps the view with
 * the base activity's wrapLayout and asks the presenter to load an offer. The presenter is kept in
 * a ViewModel store, so it outlives configuration changes; startGiftAnimation hides the app icon
 * until the gift animation ends, then fades it in.
 */
package me.almelix.welcome

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.firebase.perf.metrics.AppStartTrace
import com.weldavik.launcher.ContextLauncher

import me.almelix.base.AlmeLixActivity
import me.almelix.databinding.WelcomeBinding
import me.almelix.injection.getComponent

class WelcomeActivity : AlmeLixActivity() {
    override val presenter: WelcomePresenter by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            // The factory ignores the requested class and returns the component's presenter cast
            // to T; it runs only when the store holds no presenter yet.
            override fun <T : ViewModel> create(aClass: Class<T>): T = this@WelcomeActivity.getComponent().welcomePresenter() as T
        }).get<WelcomePresenter>(WelcomePresenter::class.java)
    }

    private lateinit var binding: WelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AppStartTrace.setLauncherActivityOnCreateTime(this.javaClass.name)
        super.onCreate(savedInstanceState)

        binding = WelcomeBinding.inflate(layoutInflater)

        binding.presenter = presenter

        setContentView(wrapLayout(presenter, binding.root))

        // Runs on every onCreate, including recreations that reuse the stored presenter.
        presenter.loadOffer()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(this.javaClass.name)
        super.onStart()
    }

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(this.javaClass.name)
        super.onResume()
    }

    fun startGiftAnimation() {
        // Hiding the icon first is what makes the fade-in at the animation's end visible.
        binding.appIcon.alpha = 0.0F

        binding.giftAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.appIcon.animate().alpha(1.0F)
            }
        })

        binding.giftAnimation.playAnimation()
    }

    companion object {
        /**
         * The launcher's block adds FLAG_ACTIVITY_NO_ANIMATION, so the screen opens without a
         * transition.
         */
        val launcher = ContextLauncher<Any, WelcomeActivity>(WelcomeActivity::class.java, { addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)})
    }
}
