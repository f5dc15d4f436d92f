package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;

/** Fetches the slide (banner) pictures of a section: getRecommendSlide with rtp and rid. */
public class RecommendSlideProtocol extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 480;
    public static final int MSG_WHAT_FAIL = 481;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 482;

    public ArrayList<RecommendSlideItem> mData;

    public RecommendSlideProtocol(String action, UpRecommendTripleData data,
            Handler msgHandler, BaseAppCmpatActivity activity) {
        super(action, data, msgHandler, activity, true);
        if (mData == null) {
            mData = new ArrayList<RecommendSlideItem>();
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
        return "getRecommendSlide";
    }

    @Override
    public String getExtParam(Object data) {
        return data != null ? ((UpRecommendTripleData) data).getUploadString() : "";
    }

    @SuppressWarnings("unchecked")
    @Override
    void setData(Object data) {
        mData = (ArrayList<RecommendSlideItem>) data;
        if (mData == null) {
            mData = new ArrayList<RecommendSlideItem>();
        }
    }

    @Override
    public Object parserJson(byte[] bstr) {
        JSONArray jsonArray = getJsonArray(bstr);
        if (jsonArray == null) {
            return null;
        }
        ArrayList<RecommendSlideItem> list = new ArrayList<RecommendSlideItem>();
        for (int i = 0; i < jsonArray.length(); i++) {
            RecommendSlideItem item = new RecommendSlideItem();
            item.parse(JsonUtils.getObject(jsonArray, i));
            list.add(item);
        }
        return list;
    }
}
