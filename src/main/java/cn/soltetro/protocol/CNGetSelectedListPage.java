package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/** Fetches the "selected" header entry of an article column: CNGetSelectedList with rid and tid. */
public class CNGetSelectedListPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 10020;
    public static final int MSG_WHAT_FAIL = 10021;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 10022;

    public ArrayList<CNGetSelectedListPageData> datas;

    public CNGetSelectedListPage(Handler handler) {
        super(null, null, handler, null);
        if (datas == null) {
            datas = new ArrayList<CNGetSelectedListPageData>();
        }
    }

    @Override
    public boolean supportCacheFile() {
        return true;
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
        return "CNGetSelectedList";
    }

    @Override
    public String getExtParam(Object param) {
        return param == null ? "" : param.toString();
    }

    @Override
    public Object parserJson(byte[] bytes) {
        JSONArray jsonArray = getJsonArray(bytes);
        if (jsonArray == null) {
            return null;
        }
        ArrayList<CNGetSelectedListPageData> list = new ArrayList<CNGetSelectedListPageData>();
        for (int i = 0; i < jsonArray.length(); i++) {
            CNGetSelectedListPageData data = new CNGetSelectedListPageData();
            data.parse(JsonUtils.getJSONObject(jsonArray, i));
            list.add(data);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    void setData(Object data) {
        datas = (ArrayList<CNGetSelectedListPageData>) data;
        if (datas == null) {
            datas = new ArrayList<CNGetSelectedListPageData>();
        }
    }

    /** The header entry of column rid, type tid. */
    public void refresh(String rid, String tid) {
        StringBuffer params = new StringBuffer();
        CommUtils.appendParam(params, "rid", rid);
        CommUtils.appendParam(params, "tid", tid);
        super.refresh(params.toString());
    }
}
