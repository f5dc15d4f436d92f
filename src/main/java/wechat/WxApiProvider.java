/*
 * Creates a WxApi client through App.createApi, using a default base URL that the app.wx.base
 * system property can override.
 */
package wechat;

import com.dq.base.App;
import com.dq.base.api.WxApi;

public abstract class WxApiProvider {

    public static WxApi createApi() {
        return App.createApi(WxApi.class, System.getProperty("app.wx.base", "https://api.weixin.qq.com"));
    }

}
