package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The albums of a DJ: action getDJAlbumList with UpDjAlbumData (djd); each reply element is an
 * album.
 */
public class DJAlbumListPage extends BaseProtocolPage {

    public static final int MSG_WHAT_OK = 230;
    public static final int MSG_WHAT_FAIL = 231;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 232;

    private static final long serialVersionUID = 1L;

    public ArrayList<GeneralBaseData> mData;

    public DJAlbumListPage(String key, UpDjAlbumData param, Handler handler, BaseAppCmpatActivity activity) {
        super(key, param, handler, activity);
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
    public int getMsgWhatDataNotChange() {
        return MSG_WHAT_DATA_NOT_CHANGE;
    }

    @Override
    public String getActionName() {
        return "getDJAlbumList";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UpDjAlbumData ? ((UpDjAlbumData) param).getUploadString() : "";
    }

    @Override
    public Object parserJson(byte[] response) {
        JSONArray itemArray = getJsonArray(response);
        if (itemArray == null) {
            return null;
        }
        ArrayList<GeneralBaseData> albums = new ArrayList<GeneralBaseData>();
        for (int i = 0; i < itemArray.length(); i++) {
            AlbumData album = new AlbumData();
            album.parse(JsonUtils.getJSONObject(itemArray, i));
            albums.add(album);
        }
        return albums;
    }

    @Override
    void setData(Object data) {
        mData = (ArrayList<GeneralBaseData>) data;
    }
}
