/*
 * Dagger factory for the Realm from DQModule.provideRealm; it is unscoped, so every get() fetches
 * a Realm from RealmManager through the module rather than reusing one.
 */
package com.dq.base.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.realm.kotlin.Realm;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DQModule_ProvideRealmFactory implements Factory<Realm> {
  private final DQModule module;

  public DQModule_ProvideRealmFactory(DQModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return provideRealm(module);
  }

  public static DQModule_ProvideRealmFactory create(DQModule module) {
    return new DQModule_ProvideRealmFactory(module);
  }

  public static Realm provideRealm(DQModule instance) {
    // Throws a NullPointerException when RealmManager yields null, because @Provides results may
    // not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideRealm());
  }
}
