package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;

/** Sends the user's feedback (userFeedback with cnt, cnq); the reply's entries land in datas. */
public class UpUserFeedbackPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 456;
    public static final int MSG_WHAT_FAIL = 457;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 458;

    public ArrayList<GeneralBaseData> datas;

    public UpUserFeedbackPage(String key, Object param, Handler handler, BaseAppCmpatActivity activity) {
        super(key, param, handler, activity);
        if (datas == null) {
            datas = new ArrayList<GeneralBaseData>();
        }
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

    @Override
    public String getActionName() {
        return "userFeedback";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UploadUserFeedBackData ? ((UploadUserFeedBackData) param).getUploadString() : "";
    }

    @Override
    public Object parserJson(byte[] bytes) {
        JSONArray jsonArray = getJsonArray(bytes);
        if (jsonArray == null) {
            return null;
        }
        ArrayList<GeneralBaseData> list = new ArrayList<GeneralBaseData>();
        for (int i = 0; i < jsonArray.length(); i++) {
            GeneralBaseData data = new GeneralBaseData();
            data.parse(JsonUtils.getJSONObject(jsonArray, i));
            list.add(data);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    void setData(Object data) {
        datas = (ArrayList<GeneralBaseData>) data;
        if (datas == null) {
            datas = new ArrayList<GeneralBaseData>();
        }
    }
}
