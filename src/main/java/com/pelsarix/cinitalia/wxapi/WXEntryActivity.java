package com.pelsarix.cinitalia.wxapi;

import com.dq.base.module.wchat.WXBaseActivity;

/**
 * WeChat hands its sign-in and share answers to {@code <applicationId>.wxapi.WXEntryActivity}; the base
 * library's WXBaseActivity reads them and posts them on the EventBus.
 */
public class WXEntryActivity extends WXBaseActivity {
}
