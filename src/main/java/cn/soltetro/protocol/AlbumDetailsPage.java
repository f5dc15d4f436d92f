package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import org.json.JSONArray;

import java.util.ArrayList;

import cn.soltetro.utils.JsonUtils;

/** An album with one page of its chapters ("getAlbumDetails", UploadAlbumData); mData holds it. */
public class AlbumDetailsPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 200;
    public static final int MSG_WHAT_FAIL = 201;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 202;
    public ArrayList<AlbumDetailsPageData> mData = new ArrayList<AlbumDetailsPageData>();

    public AlbumDetailsPage(String key, Object param, Handler handler, BaseAppCmpatActivity activity, boolean showWaitDialog) {
        super(key, param, handler, activity, showWaitDialog);
    }

    @Override
    public String getActionName() {
        return "getAlbumDetails";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UploadAlbumData ? ((UploadAlbumData) param).getUploadString() : "";
    }

    @Override
    public Object parserJson(byte[] data) {
        JSONArray array = getJsonArray(data);
        if (array == null || array.length() == 0) {
            return null;
        }
        ArrayList<AlbumDetailsPageData> list = new ArrayList<AlbumDetailsPageData>();
        AlbumDetailsPageData album = new AlbumDetailsPageData();
        album.parse(JsonUtils.getJSONObject(array, 0));
        list.add(album);
        return list;
    }

    @Override
    void setData(Object data) {
        mData = (ArrayList<AlbumDetailsPageData>) data;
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
}
