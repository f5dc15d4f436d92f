/*
 * Singleton-scoped Dagger component built from DQModule, where each inject method fills the
 * injected members of one kind of object: two view models, the interceptor, the utility wrapper
 * and an activity.
 */
package com.dq.base.dagger;

import androidx.lifecycle.DQViewModel;

import com.dq.base.api.interceptor.DQInterceptor;
import com.dq.base.dagger.module.DQModule;
import com.dq.base.module.base.DQUtilityWrapper;
import com.dq.base.module.wchat.WXBaseActivity;
import com.dq.base.module.wchat.viewModel.WeChatQrcodeAuthVM;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = DQModule.class)
public interface DQComponent {
    void inject(DQViewModel viewModel);

    void inject(DQInterceptor interceptor);

    void inject(DQUtilityWrapper utilityWrapper);

    void inject(WXBaseActivity baseActivity);

    void inject(WeChatQrcodeAuthVM authVM);
}
