package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import org.json.JSONArray;

/**
 * Fetches a topic with its articles (UpRankListData rid, oby); the action is the caller's
 * (getSpecialList, getSubjectList). The topic lands in mData.
 */
public class SpecialListProtocol extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 610;
    public static final int MSG_WHAT_FAIL = 611;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 612;

    private final String actionName;
    public SpecialListData mData;

    public SpecialListProtocol(String key, UpRankListData data, Handler handler,
            BaseAppCmpatActivity activity, String actionName) {
        super(key, data, handler, activity, true);
        this.actionName = actionName;
        if (mData == null) {
            mData = new SpecialListData();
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
        return actionName;
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UpRankListData ? ((UpRankListData) param).getUploadString() : "";
    }

    @Override
    public Object parserJson(byte[] bytes) {
        JSONArray jsonArray = getJsonArray(bytes);
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        SpecialListData data = new SpecialListData();
        data.parse(JsonUtils.getJSONObject(jsonArray, 0));
        return data;
    }

    @Override
    void setData(Object data) {
        mData = (SpecialListData) data;
        if (mData == null) {
            mData = new SpecialListData();
        }
    }
}
