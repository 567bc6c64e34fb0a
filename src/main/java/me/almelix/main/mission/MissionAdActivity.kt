/*
 * Shows a full-screen detail for one DirectOffer carried in the launching intent, reporting
 * analytics and offer stats for its impression and click. Close only finishes; earn records the
 * click, starts the offer's own intent, then finishes.
 */
package me.almelix.main.mission

import android.databinding.DataBindingUtil
import android.content.Intent
import android.os.Bundle
import com.weldavik.launcher.ContextLauncher
import com.weldavik.launcher.getParam
import me.almelix.R
import me.almelix.base.AlmeLixActivity
import me.almelix.databinding.MissionAdDetailBinding
import me.almelix.injection.component
import me.almelix.services.offers.DirectOffer

class MissionAdActivity : AlmeLixActivity() {
  private val analyticsManager by lazy { component.analyticsManager() }
  private val offerStatsService by lazy { component.offerStatsService() }

  companion object {
    /**
     * Starts this activity with no transition animation; onCreate reads the offer back through
     * this same launcher.
     */
    val launcher = ContextLauncher<DirectOffer, MissionAdActivity> {
      addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val offer = launcher.getParam(intent)
    // Only on first creation, so a recreation with saved state does not count the impression
    // twice.
    if (savedInstanceState == null) {
      analyticsManager.sendScreenView("Mission Ad")
      analyticsManager.sendEvent(offer.toEvent("Mission Ad loaded"))
      offerStatsService.trackImpression(offer.service, offer.id, offer.currencyCount)
    }
    val binding: MissionAdDetailBinding = DataBindingUtil.setContentView(this, R.layout.mission_ad_detail)
    binding.offer = offer
    binding.close.setOnClickListener { finish() }
    binding.earn.setOnClickListener {
      analyticsManager.sendEvent(offer.toEvent("Mission Ad clicked"))
      offerStatsService.trackClick(offer.service, offer.id, offer.currencyCount)
      startActivity(offer.intent)
      finish()
    }
  }
}
