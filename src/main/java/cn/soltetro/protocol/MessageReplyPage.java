package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import org.json.JSONObject;

/**
 * A page whose reply is only a message: {@code msg} when the reply's code is 0, else an error. Such a
 * reply is never cached.
 */
public abstract class MessageReplyPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public String msg = "";

    public MessageReplyPage(String key, Object param, Handler handler, BaseAppCmpatActivity activity) {
        super(key, param, handler, activity);
    }

    public MessageReplyPage(String key, Object param, Handler handler, BaseAppCmpatActivity activity, boolean showWaitDialog) {
        super(key, param, handler, activity, showWaitDialog);
    }

    @Override
    public Object parserJson(byte[] data) {
        try {
            JSONObject reply = new JSONObject(new String(data, "UTF-8"));
            return reply.optInt("code", -1) == 0 ? reply.optString("msg") : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    void setData(Object data) {
        msg = (String) data;
    }

    @Override
    public boolean supportCacheFile() {
        return false;
    }
}
