/*
 * Requests the "getArticleList" action, building its parameter string from an
 * UpGetArticleListData, and turns each element of the reply array into a GetArticleListPageData.
 * setData keeps that list in datas, and the page opts into the cache file.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetArticleListPage extends BaseProtocolPage {

    /**
     * The failure and unchanged codes are the OK code plus 1 and plus 2.
     */
    public static final int MSG_WHAT_OK = 0x2760;
    public static final int MSG_WHAT_FAIL = MSG_WHAT_OK + 1;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = MSG_WHAT_OK + 2;

    private static final long serialVersionUID = 1L;

    public ArrayList<GetArticleListPageData> datas;

    public GetArticleListPage(Handler handler) {
        // Passes null for the key, category and activity, so only the handler is supplied.
        super(null, null, handler, null);

        if (datas == null) {
            datas = new ArrayList<GetArticleListPageData>();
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
    public String getActionName() {
        return "getArticleList";
    }

    @Override
    public Object parserJson(byte[] response) {
        Object page;
        JSONArray items = getJsonArray(response);

        // A null array gives a null result; an empty array gives an empty list.
        if (items == null) {
            page = null;
        } else {

            ArrayList<GetArticleListPageData> tmpItems = new ArrayList<GetArticleListPageData>();

            for (int i = 0; i < items.length(); i++) {
                JSONObject jsonObject = JsonUtils.getJSONObject(items, i);
                GetArticleListPageData data = new GetArticleListPageData();
                data.parse(jsonObject);
                tmpItems.add(data);
            }
            page = tmpItems;
        }
        return page;
    }

    @Override
    void setData(Object data) {
        datas = (ArrayList<GetArticleListPageData>) data;
    }

    @Override
    public String getExtParam(Object param) {
        String extParam = "";
        if (param != null) {
            // Any non-null param must be an UpGetArticleListData, or the cast throws
            // ClassCastException.
            UpGetArticleListData data = (UpGetArticleListData) param;
            extParam = data.getUploadString();
        } else {
            // param is null here, so the result is the text "null" rather than an empty string.
            extParam = "" + param;
        }

        return extParam;
    }

    @Override
    public int getMsgWhatDataNotChange() {
        return MSG_WHAT_DATA_NOT_CHANGE;
    }

}
