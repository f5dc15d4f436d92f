package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Searches one kind of item (UploadSearchData.rtp: radio, chapter, album or dj): action search.
 * The results land in mData as items of that kind.
 */
public class SearchPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 300;
    public static final int MSG_WHAT_FAIL = 301;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 302;

    public ArrayList<GeneralBaseData> mData;

    public SearchPage(Handler handler, BaseAppCmpatActivity activity) {
        super(null, null, handler, activity);
        if (mData == null) {
            mData = new ArrayList<GeneralBaseData>();
        }
    }

    /** Whether another page may follow: the last reply filled its page (rct results). */
    public boolean hasMore() {
        int count = 10;
        if (mParam instanceof UploadSearchData) {
            try {
                count = Integer.parseInt(((UploadSearchData) mParam).rct);
            } catch (NumberFormatException e) {
                count = 10;
            }
        }
        return mData.size() >= count;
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
        return "search";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UploadSearchData ? ((UploadSearchData) param).getUploadString() : "";
    }

    @Override
    public Object parserJson(byte[] bytes) {
        JSONArray jsonArray = getJsonArray(bytes);
        if (jsonArray == null) {
            return null;
        }
        String rtp = mParam instanceof UploadSearchData ? ((UploadSearchData) mParam).rtp : "";
        ArrayList<GeneralBaseData> list = new ArrayList<GeneralBaseData>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = JsonUtils.getJSONObject(jsonArray, i);
            GeneralBaseData item;
            if ("radio".equals(rtp)) {
                item = new RadioData();
            } else if ("chapter".equals(rtp)) {
                item = new ChaptersData();
            } else if ("album".equals(rtp)) {
                item = new AlbumData();
            } else if ("dj".equals(rtp)) {
                item = new DjData();
            } else {
                item = new GeneralBaseData();
            }
            item.parse(obj);
            list.add(item);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    void setData(Object data) {
        mData = (ArrayList<GeneralBaseData>) data;
        if (mData == null) {
            mData = new ArrayList<GeneralBaseData>();
        }
    }
}
