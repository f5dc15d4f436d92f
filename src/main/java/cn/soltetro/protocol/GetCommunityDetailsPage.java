/*
 * Requests the "getCommunityDetails" action for one community and turns each element of the reply
 * array into a GetCommunityDetailsData, which setData keeps in mData. refresh builds the "mid"
 * parameter from the given id, and getExtParam passes it on unchanged. The page opts into the
 * cache file.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 方法功能：社区 名称：GetCommunityDetails 协议说明:
 */
public class GetCommunityDetailsPage extends BaseProtocolPage {

    /**
     * The failure and unchanged codes are the OK code plus 1 and plus 2.
     */
    public static final int MSG_WHAT_OK = 0x10A22;
    public static final int MSG_WHAT_FAIL = MSG_WHAT_OK + 1;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = MSG_WHAT_OK + 2;

    private static final long serialVersionUID = 1L;

    public ArrayList<GetCommunityDetailsData> mData;

    public GetCommunityDetailsPage(Handler handler) {
        super(null, null, handler, null);

        if (mData == null) {
            mData = new ArrayList<GetCommunityDetailsData>();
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
        return "getCommunityDetails";
    }

    @Override
    public Object parserJson(byte[] response) {
        Object page;
        JSONArray itemArray = getJsonArray(response);

        if (itemArray == null) {
            // A null array makes the result null instead of an empty list.
            page = null;
        } else {
            ArrayList<GetCommunityDetailsData> itemList = new ArrayList<GetCommunityDetailsData>();
            for (int i = 0; i < itemArray.length(); i++) {
                GetCommunityDetailsData data = new GetCommunityDetailsData();
                // Each entry is added before it is parsed, so there is one entry per array
                // element, in array order.
                itemList.add(data);
                data.parse(JsonUtils.getJSONObject(itemArray, i));
            }
            page = itemList;
        }
        return page;
    }

    @Override
    void setData(Object data) {
        mData = (ArrayList<GetCommunityDetailsData>) data;
    }

    @Override
    public int getMsgWhatDataNotChange() {
        return MSG_WHAT_DATA_NOT_CHANGE;
    }

    @Override
    public String getExtParam(Object param) {
        String extParam = "";
        // A null param gives an empty string here, unlike GetArticleDetailsPage, which sends
        // "null".
        if (param != null) {
            extParam = param.toString();
        }
        return extParam;
    }

    public void refresh(String catid) {
        StringBuffer temp = new StringBuffer();
        // The id is written under the "mid" key before the base refresh sends the built string.
        CommUtils.appendParam(temp, "mid", catid);
        super.refresh(temp.toString());
    }
}
