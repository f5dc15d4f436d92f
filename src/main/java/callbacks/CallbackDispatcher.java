package callbacks;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.airbnb.epoxy.EpoxyModel;
import com.dq.base.api.interceptor.LogUtil;
import com.dq.base.api.interceptor.MyHttpLoggingInterceptor;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;

import org.json.JSONObject;

/**
 * One class serves several interfaces, and kind picks the behaviour. Each instance should get a
 * kind from the range of the interface it is used as.
 */
public final class CallbackDispatcher implements EpoxyModel.SpanSizeOverrideCallback, Interpolator, MyHttpLoggingInterceptor.Logger, FacebookSdk.GraphRequestCreator, FeatureManager.Callback {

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

    @Override public float getInterpolation(float fraction) {
        // Kinds 1 to 6 each pick one curve. Any other kind, including 0 and values of 10 or more,
        // uses Transition.b.
        switch (kind) {
            case 1:
                return Transition.a(fraction);
            case 2:
                return Transition.h(fraction);
            case 3:
                return Transition.f(fraction);
            case 4:
                return Transition.e(fraction);
            case 5:
                return Transition.c(fraction);
            case 6:
                return Transition.g(fraction);
            default:
                return Transition.b(fraction);
        }
    }

    /**
     * Ignores kind and forwards every argument unchanged.
     */
    @Override public GraphRequest createPostRequest(AccessToken accessToken, String path, JSONObject jsonObject, GraphRequest.Callback callback) {
        return FacebookSdk.b(accessToken, path, jsonObject, callback);
    }

    @Override public void onCompleted(boolean enabled) {
        // Kinds 10 to 28 each map to one handler. Any other kind falls through to
        // AppEventsManager$start$1.n.
        switch (kind) {
            case 10:
                FacebookSdk.g(enabled);
                break;
            case 11:
                FacebookSdk.f(enabled);
                break;
            case 12:
                FacebookSdk.a(enabled);
                break;
            case 13:
                FacebookSdk.c(enabled);
                break;
            case 14:
                FacebookSdk.h(enabled);
                break;
            case 15:
                AppEventsManager$start$1.j(enabled);
                break;
            case 16:
                AppEventsManager$start$1.k(enabled);
                break;
            case 17:
                AppEventsManager$start$1.i(enabled);
                break;
            case 18:
                AppEventsManager$start$1.o(enabled);
                break;
            case 19:
                AppEventsManager$start$1.c(enabled);
                break;
            case 20:
                AppEventsManager$start$1.e(enabled);
                break;
            case 21:
                AppEventsManager$start$1.a(enabled);
                break;
            case 22:
                AppEventsManager$start$1.h(enabled);
                break;
            case 23:
                AppEventsManager$start$1.d(enabled);
                break;
            case 24:
                AppEventsManager$start$1.b(enabled);
                break;
            case 25:
                AppEventsManager$start$1.g(enabled);
                break;
            case 26:
                AppEventsManager$start$1.l(enabled);
                break;
            case 27:
                AppEventsManager$start$1.f(enabled);
                break;
            case 28:
                AppEventsManager$start$1.p(enabled);
                break;
            default:
                AppEventsManager$start$1.n(enabled);
                break;
        }
    }

    /**
     * Ignores kind. Every log message goes to LogUtil.log2.
     */
    @Override public void log(String message) {
        LogUtil.log2(message);
    }

}
