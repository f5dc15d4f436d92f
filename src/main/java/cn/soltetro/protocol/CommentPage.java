package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import org.json.JSONArray;

import java.util.ArrayList;

import cn.soltetro.utils.JsonUtils;

/** One page of an item's comments, newest first ("getCommentList", UploadCommentData); mData holds them. */
public class CommentPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 230;
    public static final int MSG_WHAT_FAIL = 231;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 232;
    public ArrayList<CommentData> mData = new ArrayList<CommentData>();

    public CommentPage(String key, UploadCommentData data, Handler handler, BaseAppCmpatActivity activity) {
        super(key, data, handler, activity, false);
    }

    @Override
    public String getActionName() {
        return "getCommentList";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UploadCommentData ? ((UploadCommentData) param).getUploadString() : "";
    }

    @Override
    public Object parserJson(byte[] data) {
        JSONArray array = getJsonArray(data);
        if (array == null) {
            return null;
        }
        ArrayList<CommentData> list = new ArrayList<CommentData>();
        for (int i = 0; i < array.length(); i++) {
            CommentData comment = new CommentData();
            comment.parse(JsonUtils.getJSONObject(array, i));
            list.add(comment);
        }
        return list;
    }

    @Override
    void setData(Object data) {
        mData = (ArrayList<CommentData>) data;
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
        // a page equal to the one before still fills the list
        return MSG_WHAT_OK;
    }
}
