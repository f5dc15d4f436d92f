/*
 * Dagger factory for the WxApi client that DQModule.provideWxApi creates through App.createApi;
 * get() builds a fresh client on each call, so sharing one depends on the component's singleton
 * scope.
 */
package com.dq.base.dagger.module;

import com.dq.base.api.WxApi;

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
public final class DQModule_ProvideWxApiFactory implements Factory<WxApi> {
  private final DQModule module;

  public DQModule_ProvideWxApiFactory(DQModule module) {
    this.module = module;
  }

  @Override
  public WxApi get() {
    return provideWxApi(module);
  }

  public static DQModule_ProvideWxApiFactory create(DQModule module) {
    return new DQModule_ProvideWxApiFactory(module);
  }

  public static WxApi provideWxApi(DQModule instance) {
    // A null client from App.createApi is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWxApi());
  }
}
