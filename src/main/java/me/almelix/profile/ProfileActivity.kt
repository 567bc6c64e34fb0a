/*
 * Shows the profile screen. It binds a ProfilePresenter, kept in the ViewModel store, to the
 * inflated layout and redraws on every state the presenter publishes. Besides a contacts button,
 * the layout's debug buttons open other screens with fixed sample data or fire sample mission
 * notifications. Results that come back in onActivityResult are passed to the presenter, which
 * ends the Google linking flow it started.
 */
package me.almelix.profile

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import com.weldavik.launcher.ContextLauncher
import com.weldavik.launcher.start
import me.almelix.base.AlmeLixActivity
import me.almelix.captcha.CaptchaActivity
import me.almelix.congrats.CongratsActivity
import me.almelix.contacts.ContactsActivity
import me.almelix.data.GiftData
import me.almelix.databinding.ActivityProfileBinding
import me.almelix.earn.EarnActivity
import me.almelix.earn.EarnParams
import me.almelix.injection.getComponent
import me.almelix.reward.RewardActivity

class ProfileActivity : AlmeLixActivity() {

  companion object {
    /**
     * Other screens open this one with start(ProfileActivity.launcher, context), the same way this
     * class opens the screens below.
     */
    val launcher = ContextLauncher<Any, ProfileActivity>(ProfileActivity::class.java, { })
  }

  /**
   * The factory ignores the requested class and returns the injected profilePresenter with an
   * unchecked cast. ViewModelProviders keeps that instance across configuration changes, so its
   * state and running work are kept. The lazy is created on first access without locking.
   */
  override val presenter: ProfilePresenter by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProviders.of(this, object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(aClass: Class<T>): T =
          getComponent().profilePresenter() as T
    }).get(ProfilePresenter::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = ActivityProfileBinding.inflate(layoutInflater)
    binding.presenter = presenter
    setContentView(wrapLayout(presenter, binding.root))

    // These debug buttons open screens with fixed sample arguments, so they can be tried without
    // real data.
    binding.missionDebugButton.setOnClickListener {
      start(EarnActivity.launcher, this, EarnParams(200, 800))
    }
    binding.coinsDebugButton.setOnClickListener {
      start(EarnActivity.launcher, this, EarnParams(1000, 0))
    }

    binding.rewardDebugButton.setOnClickListener {
      start(RewardActivity.launcher, this, GiftData("amazon", 5, "Title", null, 10000))
    }

    binding.congratsDebugButton.setOnClickListener {
      start(CongratsActivity.launcher, this)
    }

    binding.captchaDebugButton.setOnClickListener {
      start(CaptchaActivity.launcher, this)
    }

    binding.contactButton.setOnClickListener {
      start(ContactsActivity.launcher, this)
    }

    binding.dailyDebugButton.setOnClickListener {
      getComponent().notificationSender()
          .sendMissionNotification(this,
              "Get your Daily Bonus",
              "Install 1 App and watch 5 videos to receive it.",
              "http://rewards.example/static/img/newmission.jpg",
              "")
    }

    // Unlike the button above, this builds a message map with type "mission" and passes it to the
    // dispatcher, as if the message had just been received.
    binding.dailyOfferDebugButton.setOnClickListener {
      getComponent().notificationDispatcher()
          .onMessageReceived(this, mapOf(
              "type" to "mission",
              "title" to "Get your Daily Bonus",
              "message" to "Install 1 App and watch 5 videos to receive it.",
              "image" to "http://rewards.example/static/img/newmission.jpg"
          ))
    }

    // Every new ProfileViewState is set on the binding. executePendingBindings applies it at once
    // instead of on the next frame.
    presenter.liveData.observe(this) {
      binding.state = it
      binding.executePendingBindings()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Passes the result code and data on, whatever the request code. The presenter turns a missing
    // sign-in response into hiding the loading indicator.
    presenter.handleSignInResponse(resultCode, data)
  }
}
