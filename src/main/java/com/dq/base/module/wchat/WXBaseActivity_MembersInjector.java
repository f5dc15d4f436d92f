/*
 * Dagger-generated injector for WXBaseActivity. It keeps one provider each for WxApi and EventBus,
 * and injectMembers takes a value from each and writes it into the activity's package-private
 * fields. The static inject methods let a component set a single field on its own.
 */
package com.dq.base.module.wchat;

import com.dq.base.api.WxApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@QualifierMetadata
@DaggerGenerated
public final class WXBaseActivity_MembersInjector implements MembersInjector<WXBaseActivity> {
  private final Provider<WxApi> wxApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public WXBaseActivity_MembersInjector(Provider<WxApi> wxApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.wxApiProvider = wxApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<WXBaseActivity> create(Provider<WxApi> wxApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new WXBaseActivity_MembersInjector(wxApiProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(WXBaseActivity instance) {
    // Each injectMembers call asks both providers anew, so whether instances are shared depends on
    // how the component scopes them.
    injectWxApi(instance, wxApiProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("com.dq.base.module.wchat.WXBaseActivity.wxApi")
  public static void injectWxApi(WXBaseActivity instance, WxApi wxApi) {
    instance.wxApi = wxApi;
  }

  @InjectedFieldSignature("com.dq.base.module.wchat.WXBaseActivity.eventBus")
  public static void injectEventBus(WXBaseActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
