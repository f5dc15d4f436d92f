package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

/** Changes the signed-in user's profile ("uploadUserInfo", UploadUserInfoData). */
public class UploadUserInfoPage extends MessageReplyPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 320;
    public static final int MSG_WHAT_FAIL = 321;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 322;

    public UploadUserInfoPage(Handler handler) {
        super(null, null, handler, null);
    }

    @Override
    public String getActionName() {
        return "uploadUserInfo";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UploadUserInfoData ? ((UploadUserInfoData) param).getUploadString() : "";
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
