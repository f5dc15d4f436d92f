package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

/** Changes a password ("upUserPassword", UploadUserPasswordData). */
public class UpUserPasswordPage extends MessageReplyPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 400;
    public static final int MSG_WHAT_FAIL = 401;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 402;

    public UpUserPasswordPage(Handler handler, BaseAppCmpatActivity activity) {
        super(null, null, handler, activity);
    }

    @Override
    public String getActionName() {
        return "upUserPassword";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UploadUserPasswordData ? ((UploadUserPasswordData) param).getUploadString() : "";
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
