/*
 * Dagger factory that produces the map of API services by calling ProvideApiRequestService on the
 * module it was created with. The @ScopeMetadata only records the singleton scope, and get()
 * itself does not cache, so it calls the module on every call.
 */
package com.dq.base.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DQModule_ProvideApiRequestServiceFactory implements Factory<Map<Class<?>, Object>> {
  private final DQModule module;

  public DQModule_ProvideApiRequestServiceFactory(DQModule module) {
    this.module = module;
  }

  @Override
  public Map<Class<?>, Object> get() {
    return ProvideApiRequestService(module);
  }

  public static DQModule_ProvideApiRequestServiceFactory create(DQModule module) {
    return new DQModule_ProvideApiRequestServiceFactory(module);
  }

  public static Map<Class<?>, Object> ProvideApiRequestService(DQModule instance) {
    // A null map from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.ProvideApiRequestService());
  }
}
