package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

/** Uploads the signed-in user's avatar ("upUserPhoto", UpUserPhotoData). */
public class upUserPhotoPage extends MessageReplyPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 390;
    public static final int MSG_WHAT_FAIL = 391;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 392;

    public upUserPhotoPage(UpUserPhotoData data, Handler handler, BaseAppCmpatActivity activity) {
        super(null, data, handler, activity);
    }

    public void refresh(String key, Object data, Handler handler, BaseAppCmpatActivity activity) {
        addHandler(handler);
        refresh(data);
    }

    @Override
    public String getActionName() {
        return "upUserPhoto";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UpUserPhotoData ? ((UpUserPhotoData) param).getUploadString() : "";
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
