/*
 * Base view model that turns UI requests into messages: toasts are shown directly, while dialog,
 * loading, navigation and finish calls set values on the shared DQCommonViewModel's LiveData for
 * an observer to act on. HTTP calls go through HttpUtils with a wrapping callback that shows and
 * hides a loading dialog, toasts errors, treats a body code other than 200 as a server error, and
 * then forwards to the caller's callback. Timers add their Disposables to one CompositeDisposable,
 * which is also passed to HttpUtils and is cleared in onCleared. The @Inject fields are filled in
 * the constructor, before any other method can run.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dq.base.DQApplication;
import com.dq.base.R_2;
import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.dq.base.module.base.DQActivity;
import com.dq.base.module.base.DQUtilityWrapper;
import com.dq.base.module.base.model.ActivityFinishMessage;
import com.dq.base.module.base.model.ActivityResultMessage;
import com.dq.base.module.base.model.ActivityRouteMessage;
import com.dq.base.module.base.model.DialogMessage;
import com.dq.base.utils.HttpUtils;
import com.dq.base.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.kotlin.Realm;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.http.conn.ConnectTimeoutException;
import org.greenrobot.eventbus.EventBus;

/**
 * 基类View Model
 */
public class DQViewModel extends AndroidViewModel {

    /**
     * 工具类
     */
    @Inject
    public DQUtilityWrapper utilityWrapper;

    /**
     * Realm数据库
     */
    @Inject
    public Realm realm;

    /**
     * Event Bus
     */
    @Inject
    public EventBus eventBus;

    /**
     * 左上角Navigation点击
     */
    public final View.OnClickListener onNavigationClick = view -> onClickNavigation();

    /**
     * 右上角Menu Item点击
     */
    public final Toolbar.OnMenuItemClickListener onMenuItemClickListener = this::onClickMenuItem;

    /**
     * 注意：CompositeDisposable是使用同一个。
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * This shared channel carries every dialog, route and finish message this view model sends; it
     * is passed in, not injected.
     */
    public final DQCommonViewModel commonViewModel; // 公共View Model

    public DQViewModel(@NonNull Application application, DQCommonViewModel commonViewModel) {
        // The application must be a DQApplication or the cast that follows throws
        // ClassCastException; the component injection there fills the @Inject fields.
        super(application);
        ((DQApplication) application).getDQComponent().inject(this);
        this.commonViewModel = commonViewModel;
    }

    // 生命周期开始 //

    /**
     * 返回事件：左上角Navigation点击
     */
    public void onClickNavigation() {
        // Toolbar navigation clicks and the device back key share one path, so overriding
        // onBackPressed changes both.
        onBackPressed();
    }

    /**
     * 右上角按钮点击
     */
    public boolean onClickMenuItem(MenuItem menuItem) {
        // Returning false leaves the menu click unconsumed; subclasses override this and return
        // true for the items they handle.
        return false;
    }

    /**
     * 返回事件：手机返回键点击
     */
    public void onBackPressed() {
        // By default, back only posts a finish message for the page.
        finishActivity();
    }

    /**
     * View Model销毁（处于OnDestroy之前）
     */
    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every added Disposable but leaves the container usable, so a timer or
        // request added after this still runs.
        compositeDisposable.clear();
    }

    /**
     * Activity Result
     */
    public void onActivityResult(ActivityResult result) {

    }

    // 生命周期结束 //

    // 常用快捷方法开始 //

    /**
     * 获取颜色
     */
    public int getColor(int colorId) {
        // Uses the one-argument Resources.getColor, which resolves against application resources
        // and ignores any activity theme.
        return getApplication().getResources().getColor(colorId);
    }

    /**
     * 获取String
     */
    public String getString(int stringId) {
        return getApplication().getString(stringId);
    }

    /**
     * 获取Drawable
     */
    public Drawable getDrawable(int drawableId) {
        return AppCompatResources.getDrawable(getApplication(), drawableId);
    }

    /**
     * 从drawable中获取资源
     */
    public Drawable getDrawableFromResName(String resName) {
        // getIdentifier returns 0 when no drawable has this name; null is returned then.
        int drawableId = getApplication().getResources().getIdentifier(resName, "drawable", getApplication().getPackageName());
        if (drawableId == 0) {
            return null;
        }
        return getDrawable(drawableId);
    }

    /**
     * 将EventBus进行注册
     */
    public void registerEventBus(Object object) {
        // The check makes repeated registration a no-op, because EventBus throws if the same
        // subscriber is registered twice.
        if (!eventBus.isRegistered(object)) {
            eventBus.register(object);
        }
    }

    /**
     * 将EventBus进行取消注册
     */
    public void unRegisterEventBus(Object object) {
        // The check makes repeated or premature unregister calls harmless.
        if (eventBus.isRegistered(object)) {
            eventBus.unregister(object);
        }
    }

    /**
     * Emits 0L once after timer milliseconds and delivers it to onNext on the main thread. Adding
     * the Disposable to compositeDisposable cancels a pending timer when the view model is
     * cleared, and the returned Disposable lets callers cancel sooner through removeDisposable.
     */
    public Disposable postDelay(int timer, Consumer<Long> onNext) {
        Disposable disposable = Single.timer(timer, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
        compositeDisposable.add(disposable);
        return disposable;
    }

    // 常用快捷方式结束 //

    // HTTP请求开始 //

    /**
     * 执行HTTP请求
     */
    public <DATA> void executeRequest(Single<DQResponseBody<DATA>> observable, DQResponseCallBack<DATA> callBack) {
        // Uses no loading dialog, so the loadingText and isCancelLoading values passed here have
        // no effect.
        executeRequest(observable, callBack, false, null, true);
    }

    /**
     * 执行HTTP请求
     */
    public <DATA> void executeRequest(Single<DQResponseBody<DATA>> observable, DQResponseCallBack<DATA> callBack, boolean isShowLoading, String loadingText, boolean isCancelLoading) {
        // The anonymous callback handles loading and toasts around the caller's callback, which
        // may be null; every forward to it is null-checked.
        HttpUtils.executeRequest(observable, new DQResponseCallBack<DATA>() {
            @Override
            public void onStart() {
                if (isShowLoading) {
                    // A null or empty loadingText falls back to the default loading string.
                    String showLoadingText = TextUtils.isEmpty(loadingText) ? getString(R_2.string.loading) : loadingText;
                    if (isCancelLoading) {
                        // The cancellable loading gets finishOnStart as its action, which ignores
                        // its argument and posts a finish message for the whole page.
                        showLoading(showLoadingText, this::finishOnStart);
                    } else {
                        showLoading(showLoadingText);
                    }
                }
                if (callBack != null) {
                    // The caller's onStart runs after the loading dialog has been requested.
                    callBack.onStart();
                }
            }

            @Override
            public boolean onServerError(int code, DQResponseBody<?> body) {

                // The caller's callback is asked first; if it returns true, all further handling
                // stops, including the toast and onError.
                if (callBack != null && callBack.onServerError(code, body)) {
                    return true;
                }

                // Next comes the overridable onServerError of this view model; if it returns true,
                // the toast and onError are skipped as well.
                if (!DQViewModel.this.onServerError(code, body)) {
                    // Unhandled server errors are forwarded to callBack.onError without the
                    // connection-error toast, and body.msg is toasted instead.
                    if (callBack != null) {
                        callBack.onError(new Throwable(body.msg));
                    }
                    showToast(body.msg);
                    return false;
                }

                return true;

            }

            /**
             * 请求结束
             * 无论执行结果出错与否
             */
            @Override
            public void onFinish() {
                // Only dismisses when this request showed a loading dialog; since every loading
                // uses id LOADING, it closes whichever loading is showing.
                if (isShowLoading) {
                    dismissLoading();
                }
                if (callBack != null) {
                    callBack.onFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A connect timeout gets its own retry message; every other throwable,
                // network-related or not, gets the generic connection-error toast.
                if (e instanceof ConnectTimeoutException) {
                    showToast(R_2.string.connect_time_out_error_try);
                } else {
                    showToast(R_2.string.connect_error_try);
                }
                if (callBack != null) {
                    // The toast is shown before the caller's onError runs.
                    callBack.onError(e);
                }
            }

            /**
             * 网络请求成功
             * 服务器返回成功码时回调，否则按服务器错误处理
             */
            @Override
            public void onSuccess(DATA data, DQResponseBody<DATA> result) {
                // Example: a body with code 200 reaches callBack.onSuccess, while a body with code
                // 500 goes through onServerError above and never reaches callBack.onSuccess.
                if (result.code == 200) {
                    if (callBack != null) {
                        callBack.onSuccess(data, result);
                    }
                } else {
                    onServerError(result.code, result);
                }
            }

            // The signature matches DialogAction<Object>, so it can be passed as a method
            // reference; the parameter is unused.
            private void finishOnStart(Object param) {
                finishActivity();
            }

        }, compositeDisposable);
    }

    /**
     * 执行HTTP请求
     */
    public <DATA> void executeRequestWithLoading(Single<DQResponseBody<DATA>> observable, DQResponseCallBack<DATA> callBack) {
        executeRequestWithLoading(observable, null, callBack);
    }

    /**
     * 执行HTTP请求
     */
    public <DATA> void executeRequestWithLoading(Single<DQResponseBody<DATA>> observable, String loadingText, DQResponseCallBack<DATA> callBack) {
        // Always shows a cancellable loading dialog; a null or empty loadingText uses the default
        // text.
        executeRequest(observable, callBack, true, loadingText, true);
    }

    /**
     * 移除Disposable
     */
    public void removeDisposable(Disposable disposable) {
        // CompositeDisposable.remove also disposes the Disposable, so this cancels a pending
        // postDelay timer as well as dropping it.
        compositeDisposable.remove(disposable);
    }

    /**
     * 服务器错误处理，返回true表示已处理
     */
    public boolean onServerError(int code, DQResponseBody<?> body) {
        // By default every server error is left unhandled, so the request wrapper toasts body.msg
        // and calls the caller's onError.
        return false;
    }

    // HTTP请求结束 //

    // 常用方法（弹窗操作）开始 //

    /**
     * 显示Toast
     */
    public void showToast(@StringRes int textId) {
        showToast(getString(textId));
    }

    /**
     * 显示Toast
     */
    public void showToast(CharSequence text) {
        ToastUtils.showToast(getApplication(), text);
    }

    /**
     * 显示弹窗
     */
    public void showDialog(int dialogId) {
        showDialog(dialogId, null, null);
    }

    /**
     * 显示弹窗
     */
    public <DATA> void showDialog(int dialogId, DATA data) {
        showDialog(dialogId, data, null);
    }

    /**
     * 显示弹窗
     *
     * @param dialogId 弹窗ID
     * @param data     数据
     * @param action   行为
     */
    public <DATA> void showDialog(int dialogId, DATA data, DialogMessage.DialogAction<Object> action) {
        DialogMessage<DATA, Object> dialogMessage = new DialogMessage<>(dialogId);
        dialogMessage.data = data;
        dialogMessage.action = action;
        // LiveData.setValue must be called on the main thread. Because LiveData keeps only its
        // latest value, a second message set before observers run replaces the first.
        commonViewModel.dialogMessageLiveData.setValue(dialogMessage);
    }

    // 常用方法（弹窗操作）结束 //

    // 常用方法（Loading操作）开始 //

    /**
     * 显示Loading弹窗
     */
    public void showLoading() {
        // Uses the default text and the non-cancellable path, with no action attached.
        showLoading(getString(R_2.string.loading));
    }

    /**
     * 显示Loading弹窗
     */
    public void showLoading(DialogMessage.DialogAction<Object> action) {
        // Cancellable, with the default text and the given action.
        showLoading(getString(R_2.string.loading), action);
    }

    /**
     * 显示Loading弹窗（不可取消）
     */
    public void showLoading(String loadingText) {
        // Passes isCancel false and no action.
        showLoading(false, loadingText, null);
    }

    /**
     * 显示Loading弹窗
     */
    public void showLoading(String loadingText, DialogMessage.DialogAction<Object> action) {
        // Cancellable; a null or empty loadingText falls back to the default string.
        showLoading(true, TextUtils.isEmpty(loadingText) ? getString(R_2.string.loading) : loadingText, action);
    }

    /**
     * 显示Loading弹窗
     */
    private void showLoading(boolean isCancel, String loadingText, DialogMessage.DialogAction<Object> action) {
        // The loading flags and text travel as the dialog data, under the keys isCancel and text.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCancel", isCancel);
        bundle.putString("text", loadingText);
        // dismissLoading dismisses by the same id, so both must stay in step.
        showDialog(DialogMessage.DialogType.LOADING, bundle, action);
    }

    /**
     * 取消Loading弹窗
     */
    public void dismissLoading() {
        // Dismisses by the LOADING id whichever loading is showing, so with overlapping requests
        // the first request to finish closes the loading dialog for all of them.
        dismissDialog(DialogMessage.DialogType.LOADING);
    }

    // 常用方法（Loading操作）结束 //

    // 常用方法（Dismiss操作）开始 //

    /**
     * 取消弹窗
     */
    public void dismissDialog(int dialogId) {
        // Dismissal uses the same channel as showing, so a dismiss set right after a show can
        // replace it before observers see the show.
        commonViewModel.dialogMessageLiveData.setValue(new DialogMessage<>(dialogId, true));
    }

    // 常用方法（Dismiss操作）结束 //

    // 常用方法（Route操作）开始 //

    /**
     * 跳转到Activity
     *
     * @param targetClass 目标Activity
     */
    public void startActivity(Class<? extends Activity> targetClass) {
        startActivity(targetClass, null);
    }

    /**
     * 跳转到Activity
     *
     * @param targetClass 目标Activity
     * @param bundle      目标Activity数据
     */
    public void startActivity(Class<? extends Activity> targetClass, Bundle bundle) {
        // The bundle may be null, as the one-argument overload passes it.
        commonViewModel.activityRouteLiveData.setValue(new ActivityRouteMessage(targetClass, bundle));
    }

    /**
     * 跳转到Activity
     */
    public void startActivity(Intent intent) {
        // Uses the separate activityIntent channel, so observers of activityRouteLiveData never
        // receive it.
        commonViewModel.activityIntent.setValue(intent);
    }

    /**
     * 跳转到Activity
     *
     * @param targetClass 目标Activity
     */
    public void startActivityForResult(Class<? extends Activity> targetClass) {
        startActivityForResult(targetClass, null);
    }

    /**
     * 跳转到Activity
     *
     * @param targetClass 目标Activity
     * @param bundle      数据
     */
    public void startActivityForResult(Class<? extends Activity> targetClass, Bundle bundle) {
        // Sent on activityResultLiveData instead of the plain route channel.
        commonViewModel.activityResultLiveData.setValue(new ActivityResultMessage(targetClass, bundle));
    }

    /**
     * 跳转到Fragment
     *
     * @param targetFragment 目标Fragment
     */
    public void startFragment(Class<? extends Fragment> targetFragment) {
        startFragment(targetFragment, null);
    }

    /**
     * 跳转到Fragment
     *
     * @param targetFragment 目标Fragment
     * @param bundle         数据
     */
    public void startFragment(Class<? extends Fragment> targetFragment, Bundle bundle) {
        // A fragment is opened by starting DQActivity with a bundle that DQActivity.getBundle
        // builds from the caller's bundle and the fragment class.
        startActivity(DQActivity.class, DQActivity.getBundle(bundle, targetFragment));
    }

    /**
     * 跳转到Fragment
     *
     * @param targetFragment 目标Fragment
     */
    public void startFragmentForResult(Class<? extends Fragment> targetFragment) {
        startFragmentForResult(targetFragment, null);
    }

    /**
     * 跳转到Fragment
     *
     * @param targetFragment 目标Fragment
     * @param bundle         数据
     */
    public void startFragmentForResult(Class<? extends Fragment> targetFragment, Bundle bundle) {
        // Same as startFragment but sent through the result channel.
        startActivityForResult(DQActivity.class, DQActivity.getBundle(bundle, targetFragment));
    }

    /**
     * 登录后跳转到相应页面
     * 默认为空实现
     *
     * @param targetActivity 目标Activity
     * @param bundle         数据
     */
    public void loginAndStartNewActivity(Class<? extends Activity> targetActivity, Bundle bundle) {

    }

    /**
     * 登录后跳转到相应页面
     * 默认为空实现
     */
    public void loginAndStartNewFragment(Class<? extends Fragment> targetFragment, Bundle bundle) {

    }

    /**
     * 返回主页面
     */
    public void backToMainActivity() {

    }

    /**
     * 返回主页面
     */
    public void backToMainAndStartNewFragment(Class<? extends Fragment> targetFragment, Bundle bundle) {

    }

    /**
     * 返回主页面
     */
    public void backToMainAndStartNewActivity(Class<? extends Activity> targetActivity, Bundle bundle) {

    }

    /**
     * 结束当前页面
     */
    public void finishActivity() {
        // Posts a finish message with no result; the two-argument form also carries a result code
        // and an Intent.
        commonViewModel.activityFinishLiveData.setValue(new ActivityFinishMessage());
    }

    /**
     * 结束当前页面
     */
    public void finishActivity(int resultCode, Intent intent) {
        commonViewModel.activityFinishLiveData.setValue(new ActivityFinishMessage(resultCode, intent));
    }

    // 常用方法（Route操作）结束 //

}
