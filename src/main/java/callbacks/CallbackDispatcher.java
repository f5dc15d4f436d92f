package callbacks;

import com.airbnb.epoxy.EpoxyModel;
import com.dq.base.api.interceptor.LogUtil;
import com.dq.base.api.interceptor.MyHttpLoggingInterceptor;

/**
 * One class serves several interfaces, and kind picks the behaviour. Each instance should get a
 * kind from the range of the interface it is used as.
 */
public final class CallbackDispatcher implements EpoxyModel.SpanSizeOverrideCallback, MyHttpLoggingInterceptor.Logger {

    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Every model spans the full row, whatever kind is.
     */
    @Override public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    // Left out (obfuscated library lambdas that no present code selects): getInterpolation
    // (Transition.a/h/f/e/c/g/b), createPostRequest (FacebookSdk.b), onCompleted kinds 10-28 and
    // default (FacebookSdk.g/f/a/c/h, AppEventsManager$start$1.*).

    /**
     * Ignores kind. Every log message goes to LogUtil.log.
     */
    @Override public void log(String message) {
        LogUtil.log(message);
    }

}
