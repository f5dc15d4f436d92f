package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches a page of albums (getAlbumList with pno). The albums land in mData; an entry that
 * carries next_page is the "more" marker (moreData), null on the last page.
 */
public class AlbumListPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 250;
    public static final int MSG_WHAT_FAIL = 251;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 252;

    public ArrayList<GeneralBaseData> mData = new ArrayList<GeneralBaseData>();
    public MoreData moreData;

    public AlbumListPage(String key, UpAlbumListData param, Handler handler, BaseAppCmpatActivity activity,
            boolean showWaitDialog) {
        super(key, param, handler, activity, showWaitDialog);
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
        return "getAlbumList";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UpAlbumListData ? ((UpAlbumListData) param).getUploadString() : "";
    }

    @Override
    public Object parserJson(byte[] bytes) {
        JSONArray jsonArray = getJsonArray(bytes);
        if (jsonArray == null) {
            return null;
        }
        Object[] result = new Object[2];
        ArrayList<GeneralBaseData> albums = new ArrayList<GeneralBaseData>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = JsonUtils.getJSONObject(jsonArray, i);
            if (obj != null && obj.has("next_page")) {
                MoreData more = new MoreData();
                more.parse(obj);
                result[1] = more;
            } else {
                AlbumData album = new AlbumData();
                album.parse(obj);
                albums.add(album);
            }
        }
        result[0] = albums;
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    void setData(Object data) {
        Object[] result = (Object[]) data;
        mData = result != null ? (ArrayList<GeneralBaseData>) result[0] : new ArrayList<GeneralBaseData>();
        moreData = result != null ? (MoreData) result[1] : null;
    }
}
