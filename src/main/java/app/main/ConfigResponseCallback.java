/*
 * Handles the app-config response. It stores the returned list in AppGlobals, then copies the
 * share credentials from the entries typed wx, qq and wb into ShareConfigData, skipping missing
 * entries and empty fields. Once the base class has finished its own handling, onFinish
 * initializes the Weibo SDK.
 */
package app.main;

import android.text.TextUtils;

import com.dq.base.App;
import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.dq.base.utils.share.ShareConfigData;
import com.dq.base.utils.share.WeiboTools;
import com.zy.app.model.response.RespAppConfig;

import java.util.List;

public final class ConfigResponseCallback extends DQResponseCallBack {

    @Override
    public final void onFinish() {
        super.onFinish();
        WeiboTools.getInstance().initSdk(App.app);
    }

    @Override
    public final void onSuccess(Object value, DQResponseBody dQResponseBody) {
        // This assignment must come before the lookups below, because findConfigByType reads this
        // static list rather than value.
        AppGlobals.appConfigs = (List) value;
        RespAppConfig wxConfig = AppGlobals.findConfigByType("wx");

        if (wxConfig != null) {
            if (!TextUtils.isEmpty(wxConfig.appid)) {
                ShareConfigData.getInstance().saveWXAppId(wxConfig.appid);
            }

            if (!TextUtils.isEmpty(wxConfig.appsecret)) {
                ShareConfigData.getInstance().saveWXSecret(wxConfig.appsecret);
            }
        }

        RespAppConfig qqConfig = AppGlobals.findConfigByType("qq");
        if (qqConfig != null) {
            if (!TextUtils.isEmpty(qqConfig.appid)) {
                ShareConfigData.getInstance().saveQQAppId(qqConfig.appid);
            }
        }

        // The app id and the redirect URL are saved independently, so one can be stored without
        // the other when a field is empty.
        RespAppConfig wbConfig = AppGlobals.findConfigByType("wb");
        if (wbConfig != null) {
            if (!TextUtils.isEmpty(wbConfig.appid)) {
                ShareConfigData.getInstance().saveWBAppId(wbConfig.appid);
            }
            if (!TextUtils.isEmpty(wbConfig.redirectUrl)) {
                ShareConfigData.getInstance().saveWBRedirectUrl(wbConfig.redirectUrl);
            }
        }
    }
}
