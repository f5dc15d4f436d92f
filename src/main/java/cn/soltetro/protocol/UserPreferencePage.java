package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

/** Uploads the user's favourite changes ("userPreference", UpUserPreferencePageData). */
public class UserPreferencePage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 640;
    public static final int MSG_WHAT_FAIL = 641;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 642;

    public String result = "";

    public UserPreferencePage(UpUserPreferencePageData data, Handler handler, BaseAppCmpatActivity activity) {
        super(null, data, handler, activity, false);
    }

    @Override
    public String getActionName() {
        return "userPreference";
    }

    @Override
    public String getExtParam(Object param) {
        if (param instanceof UpUserPreferencePageData) {
            return ((UpUserPreferencePageData) param).getUploadString();
        }
        return "";
    }

    @Override
    public Object parserJson(byte[] data) {
        return data == null ? null : new String(data);
    }

    @Override
    void setData(Object data) {
        result = (String) data;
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
