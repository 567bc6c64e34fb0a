/*
 * Supplies an AnalyticsManager by taking a TokenHolder from its provider and passing it to the
 * module's analyticsManager method on every get call. The module and the provider are fixed at
 * construction and reused by each later call.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.core.TokenHolder;

import javax.inject.Provider;

public final class AlmeLixApplicationModule_AnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AlmeLixApplicationModule module;
  private final Provider<TokenHolder> tokenHolderProvider;

  public AlmeLixApplicationModule_AnalyticsManagerFactory(AlmeLixApplicationModule module,
      Provider<TokenHolder> tokenHolderProvider) {  
    // This assert runs only when assertions are enabled; without them a null module is stored and
    // fails later, inside get.
    assert module != null;
    this.module = module;
    assert tokenHolderProvider != null;
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public AnalyticsManager get() {  
    // The TokenHolder is fetched before analyticsManager runs, so if that provider throws, the
    // module method is never reached.
    return Preconditions.checkNotNull(
        module.analyticsManager(tokenHolderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsManager> create(AlmeLixApplicationModule module,
      Provider<TokenHolder> tokenHolderProvider) {  
    return new AlmeLixApplicationModule_AnalyticsManagerFactory(module, tokenHolderProvider);
  }
}
