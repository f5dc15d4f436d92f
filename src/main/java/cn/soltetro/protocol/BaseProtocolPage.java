package cn.soltetro.protocol;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.FileDownloader;
import cn.soltetro.utils.LogUtils;
import cn.soltetro.utils.ObjectStore;

/**
 * Base of every server page of the Soltetro protocol. A page asks the server's
 * {@code api/ServiceCenter.do?action=<action>&<ext params>&format=json}, parses the reply with
 * {@link #parserJson(byte[])}, keeps it through {@link #setData(Object)} and tells its handlers
 * with {@link #getMsgWhatOk()}, {@link #getMsgWhatDataNotChange()} (the reply equals the one
 * shown already) or {@link #getMsgWhatError()} (arg1 = error code). Pages that support a cache
 * file are filled from their last reply when they are created.
 */
public abstract class BaseProtocolPage implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String SERVICE_PATH = "api/ServiceCenter.do";
    /** Error codes in arg1 of the error message. */
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_PARSE = 2;

    /** The parameter of the last refresh. */
    public Object mParam;
    protected String mKey;
    private transient ArrayList<Handler> mHandlers = new ArrayList<Handler>();
    private transient ArrayList<BaseAppCmpatActivity> mActivities = new ArrayList<BaseAppCmpatActivity>();
    private boolean mShowWaitDialog;
    private transient volatile boolean mCancelled = false;
    private transient volatile boolean mLoading = false;
    private transient volatile int mRequestId = 0;
    private transient byte[] mLastReply;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public BaseProtocolPage(String key, Object param, Handler handler, BaseAppCmpatActivity activity) {
        this(key, param, handler, activity, activity != null);
    }

    public BaseProtocolPage(String key, Object param, Handler handler, BaseAppCmpatActivity activity, boolean showWaitDialog) {
        mKey = key == null ? "" : key;
        mParam = param;
        mShowWaitDialog = showWaitDialog;
        if (handler != null) {
            mHandlers.add(handler);
        }
        if (activity != null) {
            mActivities.add(activity);
            activity.addProtocolPage(this);
        }
        if (supportCacheFile()) {
            loadCacheFile();
        }
    }

    public abstract String getActionName();

    public abstract String getExtParam(Object param);

    public abstract Object parserJson(byte[] data);

    abstract void setData(Object data);

    public abstract boolean supportCacheFile();

    public abstract int getMsgWhatOk();

    public abstract int getMsgWhatError();

    public abstract int getMsgWhatDataNotChange();

    public void setShowWaitDialogState(boolean show) {
        mShowWaitDialog = show;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void addHandler(Handler handler) {
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void delAllHandler() {
        mHandlers.clear();
    }

    public void delAllActivity() {
        mActivities.clear();
    }

    /** Drops the reply of a request still running. */
    public void cancel() {
        mCancelled = true;
        hideWaitDialog();
    }

    /** Asks the server on a worker thread; the result reaches the handlers on the main thread. */
    public void refresh(final Object param) {
        mParam = param;
        mCancelled = false;
        mLoading = true;
        final int requestId = ++mRequestId;
        showWaitDialog();
        new Thread("page-" + getActionName()) {
            @Override
            public void run() {
                final byte[] reply = request(param);
                final Object data = reply == null ? null : parseSafely(reply);
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (requestId != mRequestId) {
                            return;
                        }
                        mLoading = false;
                        hideWaitDialog();
                        if (mCancelled) {
                            return;
                        }
                        deliver(buildResult(reply, data));
                    }
                });
            }
        }.start();
    }

    /** Asks the server on the calling thread and answers the result message (handlers not told). */
    public Message refreshSync(Object param) {
        mParam = param;
        byte[] reply = request(param);
        Object data = reply == null ? null : parseSafely(reply);
        return buildResult(reply, data);
    }

    private Message buildResult(byte[] reply, Object data) {
        Message msg = Message.obtain();
        if (reply == null) {
            msg.what = getMsgWhatError();
            msg.arg1 = ERROR_NETWORK;
        } else if (data == null) {
            msg.what = getMsgWhatError();
            msg.arg1 = ERROR_PARSE;
        } else {
            boolean same = mLastReply != null && Arrays.equals(mLastReply, reply);
            mLastReply = reply;
            setData(data);
            msg.obj = data;
            msg.what = same ? getMsgWhatDataNotChange() : getMsgWhatOk();
            if (supportCacheFile() && !same) {
                ObjectStore.writeObject(reply, getCacheFilePath());
            }
        }
        return msg;
    }

    private void deliver(Message result) {
        for (Handler handler : new ArrayList<Handler>(mHandlers)) {
            Message msg = Message.obtain(result);
            handler.sendMessage(msg);
        }
    }

    private Object parseSafely(byte[] reply) {
        try {
            return parserJson(reply);
        } catch (Exception e) {
            LogUtils.exception(e);
            return null;
        }
    }

    /** The query of this page: action, its ext params and the common parameters. */
    protected String buildQuery(Object param) {
        StringBuffer query = new StringBuffer();
        CommUtils.appendParam(query, "action", getActionName());
        String ext = getExtParam(param);
        if (ext != null && ext.length() > 0) {
            query.append('&').append(ext);
        }
        String base = CommUtils.toQueryString(CommUtils.getBaseParams());
        if (base != null && base.length() > 0) {
            query.append('&').append(base);
        }
        query.append("&format=json");
        return query.toString();
    }

    private byte[] request(Object param) {
        try {
            return CommUtils.httpRequest(FileDownloader.getServerHost(), SERVICE_PATH, buildQuery(param));
        } catch (Exception e) {
            LogUtils.exception(e);
            return null;
        }
    }

    private String getCacheFilePath() {
        String ext;
        try {
            ext = getExtParam(mParam);
        } catch (Exception e) {
            ext = "";
        }
        String name = getActionName() + "_" + mKey + "_" + Integer.toHexString(String.valueOf(ext).hashCode());
        return SolteTroApplication.gFilePath + "page_cache" + File.separator + name.replaceAll("[^A-Za-z0-9_.-]", "_");
    }

    private void loadCacheFile() {
        try {
            if (SolteTroApplication.gFilePath == null || SolteTroApplication.gFilePath.length() == 0) {
                return;
            }
            Object cached = ObjectStore.readObject(getCacheFilePath());
            if (cached instanceof byte[]) {
                Object data = parserJson((byte[]) cached);
                if (data != null) {
                    mLastReply = (byte[]) cached;
                    setData(data);
                }
            }
        } catch (Exception e) {
            LogUtils.exception(e);
        }
    }

    private void showWaitDialog() {
        if (mShowWaitDialog && !mActivities.isEmpty()) {
            BaseAppCmpatActivity activity = mActivities.get(0);
            if (!activity.isFinishing()) {
                activity.getMsgDialog().showProgress(R.string.loading, true);
            }
        }
    }

    private void hideWaitDialog() {
        if (mShowWaitDialog && !mActivities.isEmpty()) {
            mActivities.get(0).dismissMsgDialog();
        }
    }

    /**
     * The reply's item array: the reply itself when it is an array, else its "data" (or "list")
     * array, else the reply object as the only item.
     */
    public JSONArray getJsonArray(byte[] reply) {
        if (reply == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(new String(reply, "UTF-8")).nextValue();
            if (value instanceof JSONArray) {
                return (JSONArray) value;
            }
            if (value instanceof JSONObject) {
                JSONObject obj = (JSONObject) value;
                JSONArray array = obj.optJSONArray("data");
                if (array == null) {
                    array = obj.optJSONArray("list");
                }
                if (array == null) {
                    JSONObject data = obj.optJSONObject("data");
                    array = new JSONArray();
                    array.put(data != null ? data : obj);
                }
                return array;
            }
        } catch (Exception e) {
            LogUtils.exception(e);
        }
        return null;
    }
}
