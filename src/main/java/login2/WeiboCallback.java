/*
 * Two separate ResponseCallBack uses share this class, picked by mode. Mode 0 is the "sina" login
 * path: context is the LoginDialog and data is the ReqLogin, which is filled from the user info
 * and sent through LoginDialog.doLogin. Mode 1 serves TranslateVM, with the source text as data.
 * On success it stores a history record in Realm and updates the view model's live data. Its
 * onFinish hides the loading indicator.
 */
package login2;

import com.dq.base.api.ResponseCallBack;
import com.dq.base.manager.RealmManager;
import com.dq.base.model.response.RespWbUserinfo;
import com.zy.app.model.bdfy.RespTextTrans;
import com.zy.app.model.realm.RlmTransHistory;
import com.zy.app.model.request.ReqLogin;
import com.zy.app.module.translate.vm.TranslateVM;

import app.main.AppGlobals;

public final class WeiboCallback extends ResponseCallBack {
    public final Object context;
    public final Object data;
    public final int mode;

    public WeiboCallback(Object context, Object data, int mode) {
        this.mode = mode;
        this.context = context;
        this.data = data;
    }

    @Override
    public void onFinish() {
        // Only mode 1 replaces the base onFinish, so the login path keeps the inherited behaviour.
        switch (mode) {
            case 1:
                TranslateVM translateVM = (TranslateVM) context;
                translateVM.dismissLoading();
                break;
            default:
                super.onFinish();
                break;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (mode) {
            case 0:
                RespWbUserinfo userinfo = (RespWbUserinfo) result;
                ReqLogin login = (ReqLogin) this.data;
                login.platformId = userinfo.id;
                login.headImgUrl = userinfo.profile_image_url;
                login.nickname = userinfo.screen_name;
                LoginDialog.doLogin((LoginDialog) context, login);
                break;
            default:
                RespTextTrans trans = (RespTextTrans) result;
                RlmTransHistory history = new RlmTransHistory();
                // The direction flag is read from AppGlobals when the result arrives, not when the
                // request was sent.
                history.setCnToIt(AppGlobals.isNonItalianLocale);
                String text = (String) this.data;
                history.setTransText(text);
                history.setTransResult(trans.resultToString(text));
                history.setTime(System.currentTimeMillis());
                RealmManager.INSTANCE.insert(((TranslateVM) context).realm, history);

                TranslateVM translateVM = (TranslateVM) context;
                translateVM.sourceLive.setValue(true);
                // imageLive receives the same result string that was saved in the history record.
                translateVM.imageLive.setValue(history.getTransResult());
                break;
        }
    }
}
