/*
 * Handles the delayed-push broadcast by starting YtService twice: first with action start_simulate
 * and extra tig set to push, then with action start_push. A null intent, or a broadcast with any
 * other action, starts nothing.
 */
package com.pelsarix.cinitalia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.soltetro.utils.YtService;

/**
 * 延迟推送广播：启动模拟与推送服务
 */
public class PushDelayReceiver extends BroadcastReceiver {
    public static final String DELAY_PUSH_ACTION = "android.intent.action.soltetro.Delay_PUSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // Only the exact DELAY_PUSH_ACTION string triggers the two service starts, and they
            // are sent in this order.
            if (action.equals(DELAY_PUSH_ACTION)) {
                Intent intent1 = new Intent(context, YtService.class);
                intent1.setAction("start_simulate");
                intent1.putExtra("tig", "push");
                context.startService(intent1);

                Intent intent2 = new Intent(context, YtService.class);
                intent2.setAction("start_push");
                context.startService(intent2);
            }
        }
    }
}
