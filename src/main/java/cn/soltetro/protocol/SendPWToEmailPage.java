package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import org.json.JSONObject;

/** Has the service e-mail a verification code ("sendPWToEmail", UpSendPWToEmailPageData); msg is its answer ("Success" when sent). */
public class SendPWToEmailPage extends MessageReplyPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 33110;
    public static final int MSG_WHAT_FAIL = 33111;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 33112;

    public SendPWToEmailPage(String key, Handler handler, BaseAppCmpatActivity activity) {
        super(key, null, handler, activity);
    }

    @Override
    public String getActionName() {
        return "sendPWToEmail";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UpSendPWToEmailPageData ? ((UpSendPWToEmailPageData) param).getUploadString() : "";
    }

    @Override
    public Object parserJson(byte[] data) {
        try {
            JSONObject reply = new JSONObject(new String(data, "UTF-8"));
            return reply.optString("msg");
        } catch (Exception e) {
            return null;
        }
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
