/*
 * Runs the reward screen, with a RewardPresenter obtained lazily through ViewModelProviders and a
 * factory that takes it from the injection component, so the same presenter is kept across
 * configuration changes. onCreate inflates the layout, binds the presenter and its model into it,
 * wraps the root view with the presenter and then passes the GiftData read from the intent to
 * presenter.init.
 */
package me.almelix.reward

import android.os.Bundle
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import com.weldavik.launcher.ContextLauncher
import com.weldavik.launcher.getParam
import me.almelix.base.AlmeLixActivity
import me.almelix.data.GiftData
import me.almelix.databinding.ActivityRewardBinding
import me.almelix.injection.getComponent

class RewardActivity : AlmeLixActivity() {

    /**
     * NONE skips locking, which holds only while the presenter is first read on one thread, here
     * from onCreate.
     */
    private val presenterDelegate by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                // The factory ignores aClass and always returns rewardPresenter(); the cast holds
                // only because get below asks for RewardPresenter.
                @Suppress("UNCHECKED_CAST") return getComponent().rewardPresenter() as T
            }
        }).get(RewardPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityRewardBinding = ActivityRewardBinding.inflate(layoutInflater)
        binding.model = presenter.model
        binding.presenter = presenter
        setContentView(wrapLayout(presenter, binding.root))
        // Runs on every onCreate, so gift is set again after the activity is recreated.
        presenter.init(launcher.getParam(intent))
    }

    override val presenter: RewardPresenter
        get() = presenterDelegate

    companion object {
        /**
         * Typed to GiftData, the same type getParam reads back in onCreate.
         */
        val launcher = ContextLauncher<GiftData, RewardActivity>(RewardActivity::class.java) { }
    }
}
