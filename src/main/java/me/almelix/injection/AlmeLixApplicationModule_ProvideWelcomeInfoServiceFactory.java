/*
 * Assembles the OfferService returned by the module's provideWelcomeInfoService from six
 * provider-supplied values: three direct offer services, an OfferStatsService, a RemoteConfig and
 * SharedPreferences. It sits on top of several other factories in this package, since the Adscend
 * direct offer, offer stats, remote config and prefs factories each produce one of the dependency
 * types it takes. Each get() resolves all six again and calls the module, so nothing here keeps a
 * previous OfferService.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.SharedPreferences;

import javax.inject.Provider;

import me.almelix.services.offers.AdscendDirectOfferService;
import me.almelix.services.offers.OfferService;
import me.almelix.services.offers.OfferStatsService;
import me.almelix.services.offers.VeldaVexDirectOfferService;
import me.almelix.services.offers.mobave.MobaveDirectOfferService;
import me.almelix.utility.RemoteConfig;

/**
 * The type supplied is OfferService, produced by the module's provideWelcomeInfoService rather
 * than by a method named after OfferService.
 */
public final class AlmeLixApplicationModule_ProvideWelcomeInfoServiceFactory implements Factory<OfferService> {
  private final AlmeLixApplicationModule module;

  /**
   * The providers are held rather than their values, so each dependency is looked up again
   * whenever get() runs.
   */
  private final Provider<AdscendDirectOfferService> adscendDirectOfferServiceProvider;

  private final Provider<MobaveDirectOfferService> mobaveDirectOfferServiceProvider;

  private final Provider<VeldaVexDirectOfferService> veldaVexDirectOfferServiceProvider;

  private final Provider<OfferStatsService> offerStatsServiceProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SharedPreferences> prefsProvider;

  /**
   * All seven arguments are checked only by assert. With assertions disabled a null is stored, and
   * the first get() throws NullPointerException when it dereferences it.
   */
  public AlmeLixApplicationModule_ProvideWelcomeInfoServiceFactory(AlmeLixApplicationModule module, Provider<AdscendDirectOfferService> adscendDirectOfferServiceProvider, Provider<MobaveDirectOfferService> mobaveDirectOfferServiceProvider, Provider<VeldaVexDirectOfferService> veldaVexDirectOfferServiceProvider, Provider<OfferStatsService> offerStatsServiceProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<SharedPreferences> prefsProvider) {  
    assert module != null;
    this.module = module;
    assert adscendDirectOfferServiceProvider != null;
    this.adscendDirectOfferServiceProvider = adscendDirectOfferServiceProvider;
    assert mobaveDirectOfferServiceProvider != null;
    this.mobaveDirectOfferServiceProvider = mobaveDirectOfferServiceProvider;
    assert veldaVexDirectOfferServiceProvider != null;
    this.veldaVexDirectOfferServiceProvider = veldaVexDirectOfferServiceProvider;
    assert offerStatsServiceProvider != null;
    this.offerStatsServiceProvider = offerStatsServiceProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OfferService get() {  
    // Six providers are called in declaration order on every get(): Adscend, Mobave, VeldaVex,
    // stats, remote config, preferences. Any provider throwing aborts construction before the
    // module runs. A null result is rejected.
    return Preconditions.checkNotNull(
        module.provideWelcomeInfoService(adscendDirectOfferServiceProvider.get(), mobaveDirectOfferServiceProvider.get(), veldaVexDirectOfferServiceProvider.get(), offerStatsServiceProvider.get(), remoteConfigProvider.get(), prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments pass straight to the constructor in the same order. Because each provider has a
   * distinct generic type, misordering them fails to compile rather than miswiring silently.
   */
  public static Factory<OfferService> create(AlmeLixApplicationModule module, Provider<AdscendDirectOfferService> adscendDirectOfferServiceProvider, Provider<MobaveDirectOfferService> mobaveDirectOfferServiceProvider, Provider<VeldaVexDirectOfferService> veldaVexDirectOfferServiceProvider, Provider<OfferStatsService> offerStatsServiceProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<SharedPreferences> prefsProvider) {  
    return new AlmeLixApplicationModule_ProvideWelcomeInfoServiceFactory(module, adscendDirectOfferServiceProvider, mobaveDirectOfferServiceProvider, veldaVexDirectOfferServiceProvider, offerStatsServiceProvider, remoteConfigProvider, prefsProvider);
  }
}
