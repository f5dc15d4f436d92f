/*
 * Dagger factory for the DQUtilityWrapper built by DQModule.provideTVUtilityWrapper. Since get()
 * constructs a new wrapper on every call, a single shared instance comes only from the component's
 * singleton caching, which the @ScopeMetadata records.
 */
package com.dq.base.dagger.module;

import com.dq.base.module.base.DQUtilityWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DQModule_ProvideTVUtilityWrapperFactory implements Factory<DQUtilityWrapper> {
  private final DQModule module;

  public DQModule_ProvideTVUtilityWrapperFactory(DQModule module) {
    this.module = module;
  }

  @Override
  public DQUtilityWrapper get() {
    return provideTVUtilityWrapper(module);
  }

  public static DQModule_ProvideTVUtilityWrapperFactory create(DQModule module) {
    return new DQModule_ProvideTVUtilityWrapperFactory(module);
  }

  public static DQUtilityWrapper provideTVUtilityWrapper(DQModule instance) {
    // Rejects a null result with a NullPointerException, as Dagger requires for @Provides methods.
    return Preconditions.checkNotNullFromProvides(instance.provideTVUtilityWrapper());
  }
}
