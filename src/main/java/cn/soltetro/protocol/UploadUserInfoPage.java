package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import org.json.JSONObject;

/** Changes the signed-in user's profile ("uploadUserInfo", UploadUserInfoData). */
public class UploadUserInfoPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 320;
    public static final int MSG_WHAT_FAIL = 321;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 322;
    public String msg = "";

    public UploadUserInfoPage(Handler handler) {
        super(null, null, handler, null);
    }

    @Override
    public String getActionName() {
        return "uploadUserInfo";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UploadUserInfoData ? ((UploadUserInfoData) param).getUploadString() : "";
    }

    @Override
    public Object parserJson(byte[] data) {
        try {
            JSONObject reply = new JSONObject(new String(data, "UTF-8"));
            return reply.optInt("code", -1) == 0 ? reply.optString("msg") : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    void setData(Object data) {
        msg = (String) data;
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
