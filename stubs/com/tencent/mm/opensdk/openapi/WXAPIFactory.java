// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android); the served 6.8.0 finds no WeChat
// app under Robolectric and would reach WeChat's hosts, so it is not in the pom.
// Plays the WeChat app of the device: it is there when the package manager knows "com.tencent.mm"; a request
// is answered, as WeChat does, by starting the app's <package>.wxapi.WXEntryActivity (payments:
// WXPayEntryActivity) with the answer, which handleIntent reads back. The WeChat user's answer is the setting
// app.wx.errcode (default 0, done; -2 cancelled); sign-in gives the auth code of the setting app.wx.code
// (default "tester") and echoes the state. A payment is never made here: it is answered unpaid (ERR_COMM).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WeChat(context.getApplicationContext());
    }

    private static final class WeChat implements IWXAPI {
        private static final String TYPE = "_wx_type", ERR = "_wx_err", TRANSACTION = "_wx_transaction",
                CODE = "_wx_code", STATE = "_wx_state";
        private final Context context;

        WeChat(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled()) {
                return false;
            }
            boolean pay = req instanceof PayReq;
            int err = pay ? BaseResp.ErrCode.ERR_COMM : Integer.getInteger("app.wx.errcode", BaseResp.ErrCode.ERR_OK);
            Intent answer = new Intent().setClassName(context, context.getPackageName() + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(ERR, err).putExtra(TRANSACTION, req.transaction);
            if (req instanceof SendAuth.Req) {
                answer.putExtra(TYPE, ConstantsAPI.COMMAND_SENDAUTH).putExtra(STATE, ((SendAuth.Req) req).state);
                if (err == BaseResp.ErrCode.ERR_OK) {
                    answer.putExtra(CODE, System.getProperty("app.wx.code", "tester"));
                }
            } else {
                answer.putExtra(TYPE, pay ? ConstantsAPI.COMMAND_PAY_BY_WX : ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
            }
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(TYPE)) {
                return false;
            }
            BaseResp resp;
            switch (intent.getIntExtra(TYPE, 0)) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(CODE);
                    auth.state = intent.getStringExtra(STATE);
                    resp = auth;
                    break;
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    resp = new PayResp();
                    break;
                default:
                    resp = new SendMessageToWX.Resp();
                    break;
            }
            resp.errCode = intent.getIntExtra(ERR, BaseResp.ErrCode.ERR_COMM);
            resp.transaction = intent.getStringExtra(TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
