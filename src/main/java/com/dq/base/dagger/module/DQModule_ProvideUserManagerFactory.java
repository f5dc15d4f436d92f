/*
 * Dagger factory that returns the BaseUserManager held by the DQApplication inside DQModule; the
 * singleton scope in @ScopeMetadata is applied by the component, not by this class, which calls
 * the module on each get().
 */
package com.dq.base.dagger.module;

import com.dq.base.manager.BaseUserManager;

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
public final class DQModule_ProvideUserManagerFactory implements Factory<BaseUserManager> {
  private final DQModule module;

  public DQModule_ProvideUserManagerFactory(DQModule module) {
    this.module = module;
  }

  @Override
  public BaseUserManager get() {
    return provideUserManager(module);
  }

  public static DQModule_ProvideUserManagerFactory create(DQModule module) {
    return new DQModule_ProvideUserManagerFactory(module);
  }

  public static BaseUserManager provideUserManager(DQModule instance) {
    // A null user manager from the application throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserManager());
  }
}
