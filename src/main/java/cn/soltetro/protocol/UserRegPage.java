package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

/** Registers an e-mail account ("userReg", UpUserRegData). */
public class UserRegPage extends MessageReplyPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 210310;
    public static final int MSG_WHAT_FAIL = 210311;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 210312;

    public UserRegPage(Handler handler) {
        super(null, null, handler, null);
    }

    @Override
    public String getActionName() {
        return "userReg";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UpUserRegData ? ((UpUserRegData) param).getUploadString() : "";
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
