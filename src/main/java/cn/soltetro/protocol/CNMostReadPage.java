package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;


import java.util.ArrayList;

import org.json.JSONArray;

/** Fetches the most-read news (CNGetMostRead with pno, pse); the items land in datas. */
public class CNMostReadPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 10090;
    public static final int MSG_WHAT_FAIL = 10091;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 10092;

    public ArrayList<CNMostReadPageData> datas;

    public CNMostReadPage(Handler handler) {
        super(null, null, handler, null);
        if (datas == null) {
            datas = new ArrayList<CNMostReadPageData>();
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
        return "CNGetMostRead";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UpCNGetLiveListData ? ((UpCNGetLiveListData) param).getUploadString() : "";
    }

    @Override
    public Object parserJson(byte[] bytes) {
        JSONArray jsonArray = getJsonArray(bytes);
        if (jsonArray == null) {
            return null;
        }
        ArrayList<CNMostReadPageData> list = new ArrayList<CNMostReadPageData>();
        for (int i = 0; i < jsonArray.length(); i++) {
            CNMostReadPageData data = new CNMostReadPageData();
            data.parse(JsonUtils.getJSONObject(jsonArray, i));
            list.add(data);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    void setData(Object data) {
        datas = (ArrayList<CNMostReadPageData>) data;
        if (datas == null) {
            datas = new ArrayList<CNMostReadPageData>();
        }
    }
}
