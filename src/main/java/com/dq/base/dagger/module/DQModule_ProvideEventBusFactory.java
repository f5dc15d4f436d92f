/*
 * Dagger factory that hands out the EventBus returned by DQModule.provideEventBus; the empty
 * @ScopeMetadata marks the binding unscoped, so each get() asks the module again.
 */
package com.dq.base.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.greenrobot.eventbus.EventBus;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DQModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final DQModule module;

  public DQModule_ProvideEventBusFactory(DQModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static DQModule_ProvideEventBusFactory create(DQModule module) {
    return new DQModule_ProvideEventBusFactory(module);
  }

  public static EventBus provideEventBus(DQModule instance) {
    // Fails with a NullPointerException if the module returns null, so injection points never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }
}
