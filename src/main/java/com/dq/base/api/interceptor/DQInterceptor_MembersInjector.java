/*
 * Fills DQInterceptor's userManager field. injectMembers asks the provider for a BaseUserManager
 * on each call and hands it to the static injectUserManager, which DaggerDQComponent also calls
 * directly with a value it already holds.
 */
package com.dq.base.api.interceptor;

import com.dq.base.manager.BaseUserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DQInterceptor_MembersInjector implements MembersInjector<DQInterceptor> {
  private final Provider<BaseUserManager> userManagerProvider;

  public DQInterceptor_MembersInjector(Provider<BaseUserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<DQInterceptor> create(
      Provider<BaseUserManager> userManagerProvider) {
    return new DQInterceptor_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(DQInterceptor instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  @InjectedFieldSignature("com.dq.base.api.interceptor.DQInterceptor.userManager")
  public static void injectUserManager(DQInterceptor instance, BaseUserManager userManager) {
    // A plain field write, so userManager must be visible from this package and stays null until
    // injection runs.
    instance.userManager = userManager;
  }
}
