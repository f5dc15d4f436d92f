package com.pelsarix.cinitalia.wxapi;

import android.os.Bundle;

import com.dq.base.DQApplication;
import com.dq.base.module.wchat.WXBaseActivity;

import cn.soltetro.thirdparty.ShareManager;
import cn.soltetro.thirdparty.WeChatUtils;

/**
 * WeChat hands its sign-in and share answers to {@code <applicationId>.wxapi.WXEntryActivity}; the base
 * library's WXBaseActivity reads them and posts them on the EventBus. P1, which shares the application id
 * here, is no DQApplication: its WeChat helper that is signing in (ShareManager's current one) takes them.
 */
public class WXEntryActivity extends WXBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getApplication() instanceof DQApplication) {
            super.onCreate(savedInstanceState);
            return;
        }
        try {
            // the activity's own start; WXBaseActivity then reaches for P3's application and stops there
            super.onCreate(savedInstanceState);
        } catch (ClassCastException notP3) {
            if (ShareManager.getInstance().getCurrent() instanceof WeChatUtils) {
                ((WeChatUtils) ShareManager.getInstance().getCurrent()).handleIntent(getIntent());
            }
            finish();
        }
    }
}
