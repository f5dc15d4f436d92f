/*
 * A Dagger members injector for WeChatQrcodeAuthVM. It keeps one provider for each injected field.
 * injectMembers calls get on each provider, fills the three DQViewModel fields through
 * DQViewModel_MembersInjector and then sets wxApi directly.
 */
package com.dq.base.module.wchat.viewModel;

import androidx.lifecycle.DQViewModel_MembersInjector;

import com.dq.base.api.WxApi;
import com.dq.base.module.base.DQUtilityWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.realm.kotlin.Realm;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@DaggerGenerated
@QualifierMetadata
public final class WeChatQrcodeAuthVM_MembersInjector implements MembersInjector<WeChatQrcodeAuthVM> {
  private final Provider<DQUtilityWrapper> utilityWrapperProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<WxApi> wxApiProvider;

  public WeChatQrcodeAuthVM_MembersInjector(Provider<DQUtilityWrapper> utilityWrapperProvider,
      Provider<Realm> realmProvider, Provider<EventBus> eventBusProvider,
      Provider<WxApi> wxApiProvider) {
    this.utilityWrapperProvider = utilityWrapperProvider;
    this.realmProvider = realmProvider;
    this.eventBusProvider = eventBusProvider;
    this.wxApiProvider = wxApiProvider;
  }

  /**
   * A static factory that has the same effect as the constructor, so callers can build the
   * injector without calling new.
   */
  public static MembersInjector<WeChatQrcodeAuthVM> create(
      Provider<DQUtilityWrapper> utilityWrapperProvider, Provider<Realm> realmProvider,
      Provider<EventBus> eventBusProvider, Provider<WxApi> wxApiProvider) {
    return new WeChatQrcodeAuthVM_MembersInjector(utilityWrapperProvider, realmProvider, eventBusProvider, wxApiProvider);  }

  /**
   * The base-class fields are filled first and wxApi last, each with the value returned by its
   * provider's get.
   */
  @Override
  public void injectMembers(WeChatQrcodeAuthVM instance) {
    DQViewModel_MembersInjector.injectUtilityWrapper(instance, utilityWrapperProvider.get());
    DQViewModel_MembersInjector.injectRealm(instance, realmProvider.get());
    DQViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectWxApi(instance, wxApiProvider.get());
  }

  /**
   * Writes the field directly, so wxApi must not be private. The annotation records which field is
   * written.
   */
  @InjectedFieldSignature("com.dq.base.module.wchat.viewModel.WeChatQrcodeAuthVM.wxApi")
  public static void injectWxApi(WeChatQrcodeAuthVM instance, WxApi wxApi) {
    instance.wxApi = wxApi;
  }
}
