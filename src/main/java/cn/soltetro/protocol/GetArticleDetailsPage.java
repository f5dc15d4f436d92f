/*
 * Requests the "GetArticleDetails" action and turns each element of the reply array into a
 * GetArticleDetailsPageData, which setData keeps in datas. Callers use refresh(articleId), which
 * builds the parameter string, and the page opts into the cache file.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetArticleDetailsPage extends BaseProtocolPage {

    /**
     * Reported for success, failure and unchanged data respectively.
     */
    public static final int MSG_WHAT_OK = 0x2742;
    public static final int MSG_WHAT_FAIL = 0x2743;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 0x2744;

    private static final long serialVersionUID = 1L;

    public ArrayList<GetArticleDetailsPageData> datas;

    public GetArticleDetailsPage(Handler handler) {
        // Uses the four-argument base constructor with null in the key, category and activity
        // slots that GeneralListPage fills, so only the handler is supplied.
        super(null, null, handler, null);

        if (datas == null) {
            datas = new ArrayList<GetArticleDetailsPageData>();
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
        return "GetArticleDetails";
    }

    @Override
    public Object parserJson(byte[] response) {
        Object page;
        JSONArray items = getJsonArray(response);

        if (items == null) {
            // A null array makes the result null, not an empty list.
            page = null;
        } else {
            ArrayList<GetArticleDetailsPageData> tmpItems = new ArrayList<GetArticleDetailsPageData>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject jsonObject = JsonUtils.getJSONObject(items, i);
                GetArticleDetailsPageData data = new GetArticleDetailsPageData();
                // Each item is parsed before it is added, giving one item per array element, in
                // order.
                data.parse(jsonObject);
                tmpItems.add(data);
            }
            page = tmpItems;
        }
        return page;
    }

    /**
     * Builds the "aid" parameter from articleId. getExtParam passes the resulting string through
     * unchanged.
     */
    public void refresh(String articleId) {
        StringBuffer params = new StringBuffer();
        CommUtils.appendParam(params, "aid", articleId);
        super.refresh(params.toString());
    }

    @Override
    void setData(Object data) {
        // An unchecked cast; it expects the list built by parserJson.
        datas = (ArrayList<GetArticleDetailsPageData>) data;
    }

    @Override
    public String getExtParam(Object param) {
        // Concatenation turns a null param into the text "null".
        return "" + param;
    }

    @Override
    public int getMsgWhatDataNotChange() {
        return MSG_WHAT_DATA_NOT_CHANGE;
    }

}
