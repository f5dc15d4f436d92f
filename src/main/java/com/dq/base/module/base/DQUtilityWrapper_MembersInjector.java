/*
 * Dagger members injector that sets two lazy fields on a DQUtilityWrapper: the API service map and
 * the user manager. create builds it from two providers. injectMembers wraps each provider in a
 * DoubleCheck lazy before assigning it, so neither dependency is resolved until the wrapper first
 * calls get on that field.
 */
package com.dq.base.module.base;

import com.dq.base.manager.BaseUserManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Map;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DQUtilityWrapper_MembersInjector implements MembersInjector<DQUtilityWrapper> {
  private final Provider<Map<Class<?>, Object>> apiRequestServiceProvider;

  private final Provider<BaseUserManager> userManagerProvider;

  public DQUtilityWrapper_MembersInjector(
      Provider<Map<Class<?>, Object>> apiRequestServiceProvider,
      Provider<BaseUserManager> userManagerProvider) {
    this.apiRequestServiceProvider = apiRequestServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<DQUtilityWrapper> create(
      Provider<Map<Class<?>, Object>> apiRequestServiceProvider,
      Provider<BaseUserManager> userManagerProvider) {
    return new DQUtilityWrapper_MembersInjector(apiRequestServiceProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(DQUtilityWrapper instance) {
    // DoubleCheck.lazy resolves its provider at most once and caches the value, so repeated get
    // calls on the wrapper's field return the same instance.
    injectApiRequestService(instance, DoubleCheck.lazy(apiRequestServiceProvider));
    injectUserManager(instance, DoubleCheck.lazy(userManagerProvider));
  }

  /**
   * Static, so it can be called without an injector instance. It writes the field directly with no
   * null check.
   */
  @InjectedFieldSignature("com.dq.base.module.base.DQUtilityWrapper.apiRequestService")
  public static void injectApiRequestService(DQUtilityWrapper instance,
      Lazy<Map<Class<?>, Object>> apiRequestService) {
    instance.apiRequestService = apiRequestService;
  }

  @InjectedFieldSignature("com.dq.base.module.base.DQUtilityWrapper.userManager")
  public static void injectUserManager(DQUtilityWrapper instance,
      Lazy<BaseUserManager> userManager) {
    instance.userManager = userManager;
  }
}
