/*
 * Activity that receives callbacks from the WeChat open SDK. onCreate injects WxApi and EventBus
 * from the application's component, then hands the launching intent to the SDK's handleIntent with
 * this activity as handler; onNewIntent does the same for a reused instance. Each response becomes
 * an EventBus event chosen by its type (auth, pay or share).
 */
package com.dq.base.module.wchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dq.base.DQApplication;
import com.dq.base.api.WxApi;
import com.dq.base.model.eventbus.EventWXAuth;
import com.dq.base.model.eventbus.EventWXPay;
import com.dq.base.model.eventbus.EventWXShare;
import com.dq.base.utils.share.WXTools;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WXBaseActivity extends Activity implements IWXAPIEventHandler {


    @Inject
    WxApi wxApi;
    @Inject
    EventBus eventBus;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DQApplication application = (DQApplication) getApplication();
        // Injection comes before handleIntent because the response handlers post to eventBus.
        application.getDQComponent().inject(this);
        WXTools.getInstance().getIWXAPI().handleIntent(getIntent(), this);
    }

    public void eventAuth(boolean isSuccess, BaseResp baseResp) {
        eventBus.post(new EventWXAuth(isSuccess, baseResp));
    }



    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the latest intent rather than the one that first
        // created the activity.
        setIntent(intent);
        WXTools.getInstance().getIWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    private void authCheck(BaseResp baseResp) {
        // Every code other than ERR_OK reports failure, so cancel and denial end the same way as
        // the default branch.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:      //用户取消授权
            case BaseResp.ErrCode.ERR_AUTH_DENIED:      //用户拒绝授权
                eventAuth(false, baseResp);
                break;
            case BaseResp.ErrCode.ERR_OK :
                eventAuth(true, baseResp);
                break;
            default:
                eventAuth(false, baseResp);
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:     //授权
                authCheck(baseResp);
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:    //支付
                // The cast depends on pay-type responses arriving as PayResp; the share branch
                // below depends on SendMessageToWX.Resp in the same way.
                eventBus.post(new EventWXPay((PayResp) baseResp));
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                eventBus.post(new EventWXShare((SendMessageToWX.Resp) baseResp));
                break;
            default:
                break;
        }
        // The activity closes after any response, including types with no event; onReq leaves it
        // open.
        finish();
    }

}
