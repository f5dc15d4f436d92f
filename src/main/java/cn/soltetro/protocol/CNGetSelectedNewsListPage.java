package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;


import java.util.ArrayList;

import org.json.JSONArray;

/** Fetches the selected news (CNGetSelectedNewsList with pno, pse); the items land in datas. */
public class CNGetSelectedNewsListPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 10040;
    public static final int MSG_WHAT_FAIL = 10041;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 10042;

    public ArrayList<CNGetSelectedNewsListPageData> datas;

    public CNGetSelectedNewsListPage(Handler handler) {
        super(null, null, handler, null);
        if (datas == null) {
            datas = new ArrayList<CNGetSelectedNewsListPageData>();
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
        return "CNGetSelectedNewsList";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UpCNGetSelectedNewsListData ? ((UpCNGetSelectedNewsListData) param).getUploadString() : "";
    }

    @Override
    public Object parserJson(byte[] bytes) {
        JSONArray jsonArray = getJsonArray(bytes);
        if (jsonArray == null) {
            return null;
        }
        ArrayList<CNGetSelectedNewsListPageData> list = new ArrayList<CNGetSelectedNewsListPageData>();
        for (int i = 0; i < jsonArray.length(); i++) {
            CNGetSelectedNewsListPageData data = new CNGetSelectedNewsListPageData();
            data.parse(JsonUtils.getJSONObject(jsonArray, i));
            list.add(data);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    void setData(Object data) {
        datas = (ArrayList<CNGetSelectedNewsListPageData>) data;
        if (datas == null) {
            datas = new ArrayList<CNGetSelectedNewsListPageData>();
        }
    }
}
