package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

/** Posts a comment of the signed-in user ("upComment", UploadCommentData). */
public class UpCommentPage extends MessageReplyPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 310;
    public static final int MSG_WHAT_FAIL = 311;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 312;

    public UpCommentPage(Handler handler, BaseAppCmpatActivity activity) {
        super(null, null, handler, activity, false);
    }

    @Override
    public String getActionName() {
        return "upComment";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UploadCommentData ? ((UploadCommentData) param).getUploadString() : "";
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
