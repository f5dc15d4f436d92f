/*
 * Implements DQComponent by wiring DQModule's providers into the members of each injected object.
 * Builder requires a DQModule before build. DQComponentImpl then wraps four module factories in
 * DoubleCheck providers once, so the utility wrapper, API service map, user manager and WxApi are
 * each created at most once per component and shared by every injection. Realm and the event bus
 * are instead requested from the module on every injection. Each inject method delegates to a
 * private helper that calls the matching members injectors in order.
 */
package com.dq.base.dagger;

import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.DQViewModel_MembersInjector;

import com.dq.base.api.WxApi;
import com.dq.base.api.interceptor.DQInterceptor;
import com.dq.base.api.interceptor.DQInterceptor_MembersInjector;
import com.dq.base.dagger.module.DQModule;
import com.dq.base.dagger.module.DQModule_ProvideApiRequestServiceFactory;
import com.dq.base.dagger.module.DQModule_ProvideEventBusFactory;
import com.dq.base.dagger.module.DQModule_ProvideRealmFactory;
import com.dq.base.dagger.module.DQModule_ProvideTVUtilityWrapperFactory;
import com.dq.base.dagger.module.DQModule_ProvideUserManagerFactory;
import com.dq.base.dagger.module.DQModule_ProvideWxApiFactory;
import com.dq.base.manager.BaseUserManager;
import com.dq.base.module.base.DQUtilityWrapper;
import com.dq.base.module.base.DQUtilityWrapper_MembersInjector;
import com.dq.base.module.wchat.WXBaseActivity;
import com.dq.base.module.wchat.WXBaseActivity_MembersInjector;
import com.dq.base.module.wchat.viewModel.WeChatQrcodeAuthVM;
import com.dq.base.module.wchat.viewModel.WeChatQrcodeAuthVM_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDQComponent {
  private DaggerDQComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DQModule dQModule;

    private Builder() {
    }

    /**
     * Rejects a null module immediately rather than at build time.
     */
    public Builder dQModule(DQModule dQModule) {
      this.dQModule = Preconditions.checkNotNull(dQModule);
      return this;
    }

    public DQComponent build() {
      // Throws IllegalStateException if dQModule was never set, since every provider depends on
      // it.
      Preconditions.checkBuilderRequirement(dQModule, DQModule.class);
      return new DQComponentImpl(dQModule);
    }
  }

  public static final class DQComponentImpl implements DQComponent {
    private final DQModule dQModule;

    private final DQComponentImpl dQComponentImpl = this;

    private Provider<DQUtilityWrapper> provideTVUtilityWrapperProvider;

    private Provider<Map<Class<?>, Object>> ProvideApiRequestServiceProvider;

    private Provider<BaseUserManager> provideUserManagerProvider;

    private Provider<WxApi> provideWxApiProvider;

    /**
     * Keeps the module for the per-injection Realm and event bus calls, then builds the cached
     * providers.
     */
    private DQComponentImpl(DQModule dQModuleParam) {
      this.dQModule = dQModuleParam;
      initialize(dQModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DQModule dQModuleParam) {
      // DoubleCheck.provider memoizes the first value with thread-safe double-checked locking, so
      // later get calls return that same instance.
      this.provideTVUtilityWrapperProvider = DoubleCheck.provider(DQModule_ProvideTVUtilityWrapperFactory.create(dQModuleParam));
      this.ProvideApiRequestServiceProvider = DoubleCheck.provider(DQModule_ProvideApiRequestServiceFactory.create(dQModuleParam));
      this.provideUserManagerProvider = DoubleCheck.provider(DQModule_ProvideUserManagerFactory.create(dQModuleParam));
      this.provideWxApiProvider = DoubleCheck.provider(DQModule_ProvideWxApiFactory.create(dQModuleParam));
    }

    @Override
    public void inject(DQViewModel viewModel) {
      injectDQViewModel(viewModel);
    }

    @Override
    public void inject(DQUtilityWrapper utilityWrapper) {
      injectDQUtilityWrapper(utilityWrapper);
    }

    @Override
    public void inject(DQInterceptor interceptor) {
      injectDQInterceptor(interceptor);
    }

    @Override
    public void inject(WXBaseActivity baseActivity) {
      injectWXBaseActivity(baseActivity);
    }

    @Override
    public void inject(WeChatQrcodeAuthVM authVM) {
      injectWeChatQrcodeAuthVM(authVM);
    }

    /**
     * Realm and the event bus come straight from the module each time, so whether two view models
     * share them depends on DQModule, not on this component.
     */
    private DQViewModel injectDQViewModel(DQViewModel instance) {
      DQViewModel_MembersInjector.injectUtilityWrapper(instance, this.provideTVUtilityWrapperProvider.get());
      DQViewModel_MembersInjector.injectRealm(instance, DQModule_ProvideRealmFactory.provideRealm(dQModule));
      DQViewModel_MembersInjector.injectEventBus(instance, DQModule_ProvideEventBusFactory.provideEventBus(dQModule));
      return instance;
    }

    private DQUtilityWrapper injectDQUtilityWrapper(DQUtilityWrapper instance) {
      // DoubleCheck.lazy defers creation until the wrapper first calls get, and it still reads
      // from the shared singleton provider, so the wrapper sees the same instance as other
      // injections.
      DQUtilityWrapper_MembersInjector.injectApiRequestService(instance, DoubleCheck.lazy(this.ProvideApiRequestServiceProvider));
      DQUtilityWrapper_MembersInjector.injectUserManager(instance, DoubleCheck.lazy(this.provideUserManagerProvider));
      return instance;
    }

    private DQInterceptor injectDQInterceptor(DQInterceptor instance) {
      // Resolved eagerly, so injecting the interceptor creates the user manager if no earlier
      // injection has.
      DQInterceptor_MembersInjector.injectUserManager(instance, this.provideUserManagerProvider.get());
      return instance;
    }

    private WXBaseActivity injectWXBaseActivity(WXBaseActivity instance) {
      // The activity gets the same cached WxApi instance as WeChatQrcodeAuthVM.
      WXBaseActivity_MembersInjector.injectWxApi(instance, this.provideWxApiProvider.get());
      WXBaseActivity_MembersInjector.injectEventBus(instance, DQModule_ProvideEventBusFactory.provideEventBus(dQModule));
      return instance;
    }

    private WeChatQrcodeAuthVM injectWeChatQrcodeAuthVM(WeChatQrcodeAuthVM instance) {
      // Repeats the DQViewModel field injection before setting the WxApi field, so this view model
      // gets both its base-class members and its own.
      DQViewModel_MembersInjector.injectUtilityWrapper(instance, this.provideTVUtilityWrapperProvider.get());
      DQViewModel_MembersInjector.injectRealm(instance, DQModule_ProvideRealmFactory.provideRealm(dQModule));
      DQViewModel_MembersInjector.injectEventBus(instance, DQModule_ProvideEventBusFactory.provideEventBus(dQModule));
      WeChatQrcodeAuthVM_MembersInjector.injectWxApi(instance, this.provideWxApiProvider.get());
      return instance;
    }
  }
}
