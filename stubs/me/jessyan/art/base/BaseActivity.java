// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: the activity base: builds its presenter, sets the layout
// from initView, binds it with ButterKnife, registers on the event bus, then runs initData; plus
// the fork's helpers (message dialog, handler, toast, click action, locale, soft keyboard).
package me.jessyan.art.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import me.jessyan.art.utils.ThirdViewUtil;
import butterknife.Unbinder;
import me.jessyan.art.base.action.ClickAction;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.utils.AppLanuageUtils;
import me.jessyan.art.utils.LanguageKeeper;
import org.simple.eventbus.EventBus;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements ClickAction {
    protected final String TAG = this.getClass().getSimpleName();
    protected P mPresenter;
    private Unbinder mUnbinder;
    private MsgDialog mMsgDialog;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final Object mHandlerToken = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = obtainPresenter();
        try {
            int layoutResID = initView(savedInstanceState);
            if (layoutResID != 0) {
                setContentView(layoutResID);
                mUnbinder = ThirdViewUtil.bindTarget(this, this);
            }
        } catch (Exception e) {
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            throw new RuntimeException(e);
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeCallbacks();
        if (mMsgDialog != null) {
            mMsgDialog.dismiss();
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    /** Layout of the screen (0: the subclass sets its own). */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public abstract P obtainPresenter();

    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    public boolean useEventBus() {
        return true;
    }

    public boolean useFragment() {
        return true;
    }

    /** Applies the language the user chose (stored by LanguageKeeper) to this screen. */
    public void initLanguage() {
        AppLanuageUtils.changeAppLanguage(this, LanguageKeeper.getLanguageLocal(this));
    }

    public MsgDialog getMsgDialog() {
        if (mMsgDialog == null) {
            mMsgDialog = new MsgDialog(this);
        }
        return mMsgDialog;
    }

    @Override
    public void onClick(View v) {
    }

    public Context getContext() {
        return this;
    }

    public Handler getHandler() {
        return HANDLER;
    }

    public boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return HANDLER.postAtTime(r, mHandlerToken, android.os.SystemClock.uptimeMillis() + delayMillis);
    }

    /** Drops every runnable this screen posted. */
    public void removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(mHandlerToken);
    }

    public void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void toast(int textRes) {
        Toast.makeText(this, textRes, Toast.LENGTH_SHORT).show();
    }

    /** True when the window theme is translucent or floating (Android 8.0 forbids a fixed orientation then). */
    protected boolean isTranslucentOrFloating() {
        android.content.res.TypedArray ta = obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating,
                android.R.attr.windowSwipeToDismiss});
        try {
            return ta.getBoolean(0, false) || ta.getBoolean(1, false) || ta.getBoolean(2, false);
        } finally {
            ta.recycle();
        }
    }

    /** Drops the fixed orientation from the activity info (the Android 8.0 translucent-window fix). */
    protected boolean fixOrientation() {
        try {
            java.lang.reflect.Field field = android.app.Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            android.content.pm.ActivityInfo info = (android.content.pm.ActivityInfo) field.get(this);
            info.screenOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    /** Shows the soft keyboard when hidden, hides it when shown. */
    public void hideOrShowKeySoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
