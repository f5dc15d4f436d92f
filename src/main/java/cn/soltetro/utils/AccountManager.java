package cn.soltetro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelsarix.cinitalia.lib.SolteTroApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.concurrent.CopyOnWriteArrayList;

import cn.soltetro.protocol.BaseProtocolPage;
import cn.soltetro.protocol.UploadUserInfoData;
import cn.soltetro.protocol.UploadUserInfoPage;
import cn.soltetro.protocol.UserInfoPage;
import cn.soltetro.thirdparty.LoginMode;
import cn.soltetro.thirdparty.ShareManager;
import cn.soltetro.thirdparty.UserInfoHolder;

/**
 * The signed-in user of P1: signs in with e-mail and password against the service ("login"),
 * keeps the session (user id, name, avatar) in the preferences and tells the login listeners.
 * The screen that started a sign-in gets {@link #MSG_LOGIN_OK} or {@link #MSG_LOGIN_FAIL} on its
 * handler.
 */
public class AccountManager {
    public static final int MSG_LOGIN_OK = 1;
    public static final int MSG_LOGIN_FAIL = 6010002;
    private static final String PREF_NAME = "soltetro_account";
    private static AccountManager instance;

    private final CopyOnWriteArrayList<LoginListener> listeners = new CopyOnWriteArrayList<LoginListener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler handler;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return SolteTroApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void addLoginListener(LoginListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLoginListener(LoginListener listener) {
        listeners.remove(listener);
    }

    /** The handler of the screen that started a sign-in (null: none). */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setListener(Handler handler) {
        setHandler(handler);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(prefs().getString("user_id", ""));
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public String getUserId() {
        return prefs().getString("user_id", "");
    }

    public String getUserName() {
        return prefs().getString("user_name", "");
    }

    public String getAvatarUrl() {
        return prefs().getString("avatar", "");
    }

    /** Keeps the e-mail the user signs in with (after a password change). */
    public void saveCredentials(String email, String password) {
        prefs().edit().putString("email", email).remove("password").apply();
    }

    /** Signs in with e-mail and password (on a worker thread). */
    public void login(final String email, final String password) {
        new Thread("login") {
            @Override
            public void run() {
                StringBuffer query = new StringBuffer();
                CommUtils.appendParam(query, "action", "login");
                CommUtils.appendParam(query, "un", email);
                CommUtils.appendParam(query, "pwd", password);
                query.append('&').append(CommUtils.toQueryString(CommUtils.getBaseParams())).append("&format=json");
                byte[] reply = CommUtils.httpRequest(FileDownloader.getServerHost(), BaseProtocolPage.SERVICE_PATH, query.toString());
                final JSONObject user = parseUser(reply);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (user != null) {
                            prefs().edit()
                                    .putString("user_id", JsonUtils.getString(user, "id"))
                                    .putString("user_name", JsonUtils.getString(user, "name"))
                                    .putString("avatar", JsonUtils.getString(user, "photo"))
                                    .putString("email", email)
                                    .remove("password")
                                    .apply();
                        }
                        finishLogin(user != null);
                    }
                });
            }
        }.start();
    }

    /**
     * Signs in through a third-party account: the helper of that service (ShareManager) asks it
     * for the account, then loginThirdParty signs in on the server with it. A service without a
     * helper here fails at once (MSG_LOGIN_FAIL to the handler).
     */
    public void login(LoginMode mode, Activity activity) {
        if (!ShareManager.getInstance().login(mode, activity, handler)) {
            LogUtils.info("third-party sign-in not available: " + mode);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    finishLogin(false);
                }
            });
        }
    }

    /** Signs in on the server with the account a third-party service answered with (worker thread). */
    public void loginThirdParty(final UserInfoHolder account) {
        new Thread("login-third-party") {
            @Override
            public void run() {
                StringBuffer query = new StringBuffer();
                CommUtils.appendParam(query, "action", "thirdLogin");
                CommUtils.appendParam(query, "plt", account.platform);
                CommUtils.appendParam(query, "uid", account.uid);
                CommUtils.appendParam(query, "tkn", account.token);
                CommUtils.appendParam(query, "un", account.nickName);
                CommUtils.appendParam(query, "pho", account.figureUrl);
                CommUtils.appendParam(query, "sex", account.gender);
                query.append('&').append(CommUtils.toQueryString(CommUtils.getBaseParams())).append("&format=json");
                byte[] reply = CommUtils.httpRequest(FileDownloader.getServerHost(), BaseProtocolPage.SERVICE_PATH, query.toString());
                final JSONObject user = parseUser(reply);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (user != null) {
                            prefs().edit()
                                    .putString("user_id", JsonUtils.getString(user, "id"))
                                    .putString("user_name", JsonUtils.getString(user, "name"))
                                    .putString("avatar", JsonUtils.getString(user, "photo"))
                                    .putString("platform", account.platform)
                                    .apply();
                        }
                        finishLogin(user != null);
                    }
                });
            }
        }.start();
    }

    /** Brings the signed-in user's name and avatar from the service ("getUserInfo"), worker thread. */
    public void refreshUserInfo() {
        if (!isLoggedIn()) {
            return;
        }
        final String id = getUserId();
        new Thread("user-info") {
            @Override
            public void run() {
                UserInfoPage page = new UserInfoPage(null, null, null);
                page.refreshSync("uid=" + id);
                if (page.mData.size() > 0 && id.equals(getUserId())) {
                    prefs().edit().putString("user_name", page.mData.get(0).name)
                            .putString("avatar", page.mData.get(0).logo).apply();
                }
            }
        }.start();
    }

    /** Uploads a profile change ("uploadUserInfo"); handler gets 320 (done) or 321 (failed). */
    public void uploadUserInfo(Handler handler, UploadUserInfoData data, Object unused) {
        new UploadUserInfoPage(handler).refresh(data);
    }

    public void logout() {
        prefs().edit().remove("user_id").remove("user_name").remove("avatar").apply();
        for (LoginListener l : listeners) {
            l.onLoginStateChanged(false);
            l.onLoginChanged(false);
        }
    }

    private void finishLogin(boolean ok) {
        if (handler != null) {
            handler.sendEmptyMessage(ok ? MSG_LOGIN_OK : MSG_LOGIN_FAIL);
        }
        for (LoginListener l : listeners) {
            l.onLoginResult(ok);
            if (ok) {
                l.onLoginStateChanged(true);
                l.onLoginChanged(true);
            }
        }
    }

    /** The user in a sign-in reply ({id, name, photo}, alone, in an array or under "data"). */
    private static JSONObject parseUser(byte[] reply) {
        if (reply == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(new String(reply, "UTF-8")).nextValue();
            JSONObject user = null;
            if (value instanceof JSONArray) {
                user = ((JSONArray) value).optJSONObject(0);
            } else if (value instanceof JSONObject) {
                JSONObject obj = (JSONObject) value;
                user = obj.optJSONObject("data");
                if (user == null && obj.optJSONArray("data") != null) {
                    user = obj.optJSONArray("data").optJSONObject(0);
                }
                if (user == null) {
                    user = obj;
                }
            }
            if (user != null && !TextUtils.isEmpty(JsonUtils.getString(user, "id"))) {
                return user;
            }
        } catch (Exception e) {
            LogUtils.exception(e);
        }
        return null;
    }
}
