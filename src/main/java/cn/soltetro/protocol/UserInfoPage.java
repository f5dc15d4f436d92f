package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import org.json.JSONObject;

import java.util.ArrayList;

/** Looks a user up ("getUserInfo", param the query, e.g. "un=e-mail"); mData holds the users found (none: empty). */
public class UserInfoPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 330;
    public static final int MSG_WHAT_FAIL = 331;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 332;
    public ArrayList<LoginData> mData = new ArrayList<LoginData>();

    public UserInfoPage(String key, Handler handler, BaseAppCmpatActivity activity) {
        super(key, null, handler, activity);
    }

    @Override
    public String getActionName() {
        return "getUserInfo";
    }

    @Override
    public String getExtParam(Object param) {
        return param == null ? "" : param.toString();
    }

    @Override
    public Object parserJson(byte[] data) {
        try {
            JSONObject reply = new JSONObject(new String(data, "UTF-8"));
            if (reply.optInt("code", -1) != 0) {
                return null;
            }
            ArrayList<LoginData> users = new ArrayList<LoginData>();
            for (int i = 0; reply.optJSONArray("data") != null && i < reply.optJSONArray("data").length(); i++) {
                LoginData user = new LoginData();
                user.parse(reply.optJSONArray("data").optJSONObject(i));
                users.add(user);
            }
            return users;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    void setData(Object data) {
        mData = (ArrayList<LoginData>) data;
    }

    @Override
    public boolean supportCacheFile() {
        return false;
    }

    @Override
    public int getMsgWhatOk() {
        return MSG_WHAT_OK;
    }

    @Override
    public int getMsgWhatError() {
        return MSG_WHAT_FAIL;
    }

    @Override
    public int getMsgWhatDataNotChange() {
        return MSG_WHAT_DATA_NOT_CHANGE;
    }
}
