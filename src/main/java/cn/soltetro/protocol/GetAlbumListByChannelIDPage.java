/*
 * Requests the "getAlbumListByChannelID" action for one channel, sending the channel as "chi", and
 * turns each element of the reply array into an AlbumData. setData keeps that list in mData, and
 * no cache file is used.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAlbumListByChannelIDPage extends BaseProtocolPage{
    /**
     * The failure and unchanged codes follow as the OK code plus 1 and plus 2.
     */
    public static final int MSG_WHAT_OK = 0x10AD6;
    public static final int MSG_WHAT_FAIL = MSG_WHAT_OK + 1;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = MSG_WHAT_OK + 2;

    private static final long serialVersionUID = 1L;

    public ArrayList<GeneralBaseData> mData;

    public GetAlbumListByChannelIDPage(String key, String channelId, Handler handler, BaseAppCmpatActivity baseActivity){
        // The channel id fills the base constructor's second slot, where GeneralListPage passes
        // its category id.
        super(key, channelId, handler, baseActivity, true);
        if (mData == null) {
            mData = new ArrayList<GeneralBaseData>();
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
    public String getActionName() {
        return "getAlbumListByChannelID";
    }

    @Override
    public String getExtParam(Object param) {
        // For a param of 1234 this yields "chi=1234"; a null param yields "chi=null".
        return "chi=" + param;
    }

    @Override
    public Object parserJson(byte[] response) {
        Object page;
        JSONArray itemArray = getJsonArray(response);
        if (itemArray == null) {
            page = null;
        } else {
            ArrayList<GeneralBaseData> itemList = new ArrayList<GeneralBaseData>();

            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject jsonObject = JsonUtils.getJSONObject(itemArray, i);
                AlbumData data = new AlbumData();
                itemList.add(data);
                data.parse(jsonObject);
                // The style is set after parse, so every item ends with STYLE_ALBUM_3 whatever
                // parse assigns. Each element is added before parsing, which keeps one item per
                // element.
                data.setStyleType("STYLE_ALBUM_3");
            }
            page = itemList;
        }
        return page;
    }

    @Override
    void setData(Object data) {
        mData = (ArrayList<GeneralBaseData>) data;
    }

    @Override
    public int getMsgWhatDataNotChange() {
        return MSG_WHAT_DATA_NOT_CHANGE;
    }
   
}
