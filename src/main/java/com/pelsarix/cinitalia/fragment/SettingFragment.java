/*
 * Builds the settings screen in code: initViews finds the row container and a hidden login/logout
 * button, then loadData appends rows for language, favorites, app update, about and cache, each
 * followed by a one-pixel divider. Each row acts through its own click listener. The language rows
 * save a language id and name through LocaleHelper and restart the home screen. Cache clearing
 * runs on a worker thread and reports back through uiHandler, which shows the result, refreshes
 * the size text and hides the dialog a second later. A login listener registered in onAttach and
 * removed in onDetach keeps the button text in step with the account. checkUpdate and
 * showUpdateDialog use GetConf values to decide whether to offer a dialog that starts
 * UpdateService.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soltetro.protocol.CNGetLanguageListPageData;
import cn.soltetro.utils.AccountManager;
import cn.soltetro.utils.SettingsManager;
import cn.soltetro.utils.CacheUtils;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.EmailValidator;
import cn.soltetro.utils.GetConf;
import cn.soltetro.utils.LoginListener;
import cn.soltetro.utils.UpdateService;

import com.baidu.mobstat.StatService;
import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.SimpleActivity;
import com.pelsarix.cinitalia.dialog.ConfirmDialog;
import com.pelsarix.cinitalia.dialog.DialogCallbacks;
import com.pelsarix.cinitalia.layout.LayoutSettingItem;
import com.pelsarix.cinitalia.layout.LayoutSettingLanuageItem;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.locale.LocaleHelper;
import com.zalvaza.dialog.UpdateDialog;

public class SettingFragment extends BaseInitFragment {

    private Button logoutButton;
    private LinearLayout contentLayout;
    private SettingsManager appConfig;

    private LoginListener loginListener;
    /**
     * Tip TextView of the cache row, captured in buildSettingItems so onCacheCleared can rewrite
     * the size; it stays null until loadData has run.
     */
    TextView cacheSizeText;
    CheckBox updateCheckBox;

    /**
     * Created without an explicit Looper, so it binds to the looper of the thread that constructs
     * the fragment. Messages posted by the cache-clearing worker thread are therefore handled on
     * that thread, not on the worker. The base dispatchMessage runs first, then the switch reacts
     * to the two codes below.
     */
    private Handler uiHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what){
                // Arrives three seconds after the background clear has finished.
                case CLEAR_CACHE_MSG:
                    onCacheCleared();
                    break;
                // Posted by onCacheCleared one second after the result is shown, and closes the
                // same dialog that showed the progress.
                case CLEAR_DONE_MSG:
                    getMsgDialog2().hide();
                    break;
            }
        }
    };

    /**
     * Only used as message codes inside uiHandler; they just need to differ from each other.
     */
    private static final int CLEAR_CACHE_MSG = 10086;
    private static final int CLEAR_DONE_MSG = 10010;

    /**
     * Runs on uiHandler's thread. It swaps the progress dialog to the "clear over" message and
     * recomputes the tip from the now-cleared cache. It then schedules the hide after 1000 ms, so
     * the result stays visible for about one second.
     */
    private void onCacheCleared(){
        getMsgDialog2().showMessage(R.string.clear_over);
        cacheSizeText.setText(getCacheSizeText());
        uiHandler.sendEmptyMessageDelayed(CLEAR_DONE_MSG,1000);
    }

    @Override
    public void initViews() {
        // Every row added by buildSettingItems is appended to this container.
        contentLayout = (LinearLayout) rootView.findViewById(R.id.layout_content);
        logoutButton = (Button) rootView.findViewById( R.id.btn_logout );
        logoutButton.setOnClickListener( this );
        // The button is hidden, yet updateLoginButton still sets its text and onClick still
        // handles its id.
        logoutButton.setVisibility(View.GONE);

        appConfig = SettingsManager.getInstance();


    }

    /**
     * Inserting at getChildCount() puts the view at the end, so rows appear in the order
     * buildSettingItems adds them.
     */
    private void addContentView( View view ) {
        contentLayout.addView( view, contentLayout.getChildCount() );
    }

    private void buildSettingItems() {

        // Stays empty if the package lookup throws, and the update row then shows no version tip.
        String clientVersion = "";
        try {
            PackageManager packageManager = SolteTroApplication.getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(SolteTroApplication.getContext().getPackageName(), 16384);
            clientVersion = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The language row takes two listeners. The first switches to id "2" and the second to id
        // "1". Each does nothing when that id is already current, and otherwise asks for
        // confirmation before switching.
        addContentView( newLanguageItem().setItem(R.drawable.ic_setting_lg,
                R.string.languages, new View.OnClickListener() {//选择语言
                    @Override
                    public void onClick( View v ) {
                        StatService.onEvent(getActivity(), "clk_my_lanuagechose", "点击选择语言", 1);
                        // Calling equals on the literal means a null stored id falls into the
                        // confirm branch instead of throwing.
                        if("2".equals(LocaleHelper.getLanguageId(getActivity()))){
                            //当前是中文
                        }else{
                            //当前是意大利语
                            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(),false);
                            confirmDialog.setContentText(R.string.switch_language_ask);
                            confirmDialog.setSecondButton(R.string.dialog_yes, new DialogCallbacks.ConfirmListener(){

                                @Override
                                public void onConfirm(View view) {
                                    // The record only carries the id and name into LocaleHelper;
                                    // it is not kept after this callback.
                                    CNGetLanguageListPageData mLanguage = new CNGetLanguageListPageData();
                                    mLanguage.setLan_id("2");
                                    mLanguage.setLan_name("中文");
                                    LocaleHelper.saveLanguageName(view.getContext(), mLanguage.getLan_name());//切换语言
                                    LocaleHelper.saveLanguageId(view.getContext(), mLanguage.getLan_id());
                                    // getLocale is called only after both the name and the id are
                                    // saved. Its result is passed to restartHome after the
                                    // settings activity has been finished.
                                    Navigator.finishActivity(getActivity());
                                    Navigator.restartHome(view.getContext(), LocaleHelper.getLocale(getActivity()));//重启主页
                                }
                            });
                            // Cancelling leaves the saved language unchanged.
                            confirmDialog.setFirstButton(R.string.dialog_no, new DialogCallbacks.CancelListener(){

                                @Override
                                public void onCancel(View view) {
                                    //doNothing
                                }
                            });
                            confirmDialog.show();
                        }
                    }
                }, new View.OnClickListener() {//意大利语
                    @Override
                    public void onClick(View v) {
                        // Mirror of the first listener for id "1": no action if it is already
                        // current, otherwise the same confirm-and-restart flow with the name
                        // "Italiano".
                        if("1".equals(LocaleHelper.getLanguageId(getActivity()))){
                            //当前是意大利语
                        }else{
                            //当前是中文
                            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(),false);
                            confirmDialog.setContentText(R.string.switch_language_ask);
                            confirmDialog.setSecondButton(R.string.dialog_yes, new DialogCallbacks.ConfirmListener(){

                                @Override
                                public void onConfirm(View view) {
                                    CNGetLanguageListPageData mLanguage = new CNGetLanguageListPageData();
                                    mLanguage.setLan_id("1");
                                    mLanguage.setLan_name("Italiano");
                                    LocaleHelper.saveLanguageName(view.getContext(), mLanguage.getLan_name());//切换语言
                                    LocaleHelper.saveLanguageId(view.getContext(), mLanguage.getLan_id());
                                    Navigator.finishActivity(getActivity());
                                    Navigator.restartHome(view.getContext(), LocaleHelper.getLocale(getActivity()));//重启主页
                                }
                            });
                            confirmDialog.setFirstButton(R.string.dialog_no, new DialogCallbacks.CancelListener(){

                                @Override
                                public void onCancel(View view) {
                                    //doNothing
                                }
                            });
                            confirmDialog.show();
                        }
                    }
                }));

        addContentView( newDivider() );

        // favorite
        addContentView( newSettingItem().setItem( R.drawable.ic_setting_collect,
                R.string.favorite,
                false, "", false, new View.OnClickListener() {

            @Override
            public void onClick( View v ) {
                StatService.onEvent(getActivity(), "clk_my_favorite", "点击我的收藏", 1);
                // Favorites need a logged-in account; without one, the login screen opens instead.
                if( AccountManager.getInstance().isLoggedIn() ) {
                    Navigator.openSimpleActivity( v.getContext(), SimpleActivity.TAG_FAV );
                } else {
                    Navigator.openLogin( v.getContext() );
                }
            }
        } ) );

        // The update row that follows gets its red dot from isApkReady(), evaluated once when the
        // row is built, and shows clientVersion as its tip.
        addContentView( newDivider() );

        // APK update
        addContentView( newSettingItem().setItemWithRedDot( R.drawable.ic_setting_apkupdate,
                R.string.updateapk,
                false,
                clientVersion,
                false,
                isApkReady(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatService.onEvent(getActivity(), "clk_my_apkupdate", "软件更新", 1);
                        // UpdateService starts only when the network is available, auto-update is
                        // enabled and an APK path is ready. If any one of the three fails, the
                        // "already newest" toast is shown instead.
                        if( !CommUtils.isNetworkAvailable( getActivity() ) || !SettingsManager.getInstance().isAutoUpdateEnabled() || !isApkReady() ) {
                            showToast(R.string.apk_version_newest);
                            return;
                        }
                        getActivity().startService(new Intent( getActivity(), UpdateService.class) );
                    }
                } ) );

        addContentView( newDivider() );

        // about
        addContentView( newSettingItem().setItem( R.drawable.ic_setting_about,
                R.string.about,
                false, "", false, new View.OnClickListener() {

            @Override
            public void onClick( View v ) {
                Navigator.openSimpleActivity( v.getContext(), SimpleActivity.TAG_ABOUT );
            }
        } ) );

        addContentView( newDivider() );

        // This row is held in a variable so its tip TextView can be kept. The initial size text is
        // computed here, on the thread that builds the rows.
        LayoutSettingItem cache = newSettingItem().setItem(R.drawable.ic_setting_clear,
                R.string.cache,
                false, getCacheSizeText(), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatService.onEvent(getActivity(), "clk_my_clearcache", "清除缓存", 1);
                        // clear cache
                        getMsgDialog2().showProgress(R.string.clearing,false);

                        clearCache();
                    }
                });
        cacheSizeText = cache.getTv_tip();
        addContentView(cache);

        // A divider also follows the last row.
        addContentView( newDivider() );
    }

    /**
     * Deletes the cache on a new thread, then posts CLEAR_CACHE_MSG with a 3000 ms delay. From a
     * tap to the dialog closing therefore takes the clearing time plus about 3 s plus the 1 s in
     * onCacheCleared.
     */
    private void clearCache() {

       new Thread(new Runnable() {
            @Override
            public void run() {
                CacheUtils.clearCache(getActivity().getApplicationContext());
                uiHandler.sendEmptyMessageDelayed(CLEAR_CACHE_MSG,3000);
            }
        }).start();
    }

    /**
     * Only btn_logout is handled here. A logged-in account is logged out; otherwise the login
     * screen opens.
     */
    @Override
    public void onClick( View view ) {
        super.onClick(view);
        switch ( view.getId() ) {
            case R.id.btn_logout:
                if( AccountManager.getInstance().isLoggedIn() ) {
                    AccountManager.getInstance().logout();
                } else {
                    Navigator.openLogin( view.getContext() );
                }
                break;
        }
    }

    /**
     * Reads the cache size from CacheUtils and formats it with EmailValidator.formatSize. It is
     * called when the row is built and again after clearing.
     */
    private String getCacheSizeText(){
        long cacheSize = CacheUtils.getCacheSize(getActivity().getApplicationContext());
        String sizeText = EmailValidator.formatSize(cacheSize);
        return sizeText;
    }

    @Override
    public void loadData() {
        buildSettingItems();

        // Sets the starting text; later changes arrive through loginListener.
        updateLoginButton( AccountManager.getInstance().isLoggedIn() );

    }

    /**
     * true gives the log-out label and false the log-in label.
     */
    private void updateLoginButton(boolean isSolteTroAccountLogin) {
        logoutButton.setText( isSolteTroAccountLogin ? R.string.login_out : R.string.login );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending CLEAR_CACHE_MSG and CLEAR_DONE_MSG, so none of them
        // runs after the fragment is destroyed.
        uiHandler.removeCallbacksAndMessages(null);
    }

    private LayoutSettingItem newSettingItem() {
        // Each call makes a new row with no XML attributes; rows are never reused.
        return new LayoutSettingItem( getActivity(), null );
    }

    private LayoutSettingLanuageItem newLanguageItem() {
        return new LayoutSettingLanuageItem( getActivity(), null );
    }

    private View newDivider() {
        View div = new View( getActivity() );
        div.setBackgroundColor( getResources().getColor(R.color.line) );
        // Full width and exactly one pixel high.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 1 );
        div.setLayoutParams( layoutParams );
        return div;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach( context );

        // The listener is stored in the field inside the call, so onDetach can unregister the same
        // instance.
        AccountManager.getInstance().addLoginListener( loginListener = new LoginListener() {
            @Override
            public void onLoginChanged( boolean isLoginAtSolteTro ) {
                updateLoginButton( isLoginAtSolteTro );
            }
        } );
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering here stops button updates from reaching a detached fragment.
        AccountManager.getInstance().removeLoginListener( loginListener );
        loginListener = null;
    }

    private void doNothing() {
    }


    /**
     * True only when version updating is supported and GetConf's APK path is non-empty and longer
     * than 15 characters. For example, a 10-character path gives false. The same test is repeated
     * in checkUpdate.
     */
    private boolean isApkReady() {
        boolean ret = false;
        if (SolteTroApplication.supportUpdataVersion()) {
            String fileName = GetConf.getInstance().getApkFilePath();
            if (!TextUtils.isEmpty(fileName) && fileName.length() > 15) {
                ret = true;
            }
        }
        return ret;
    }


    /**
     * Does nothing when version updating is unsupported. With a qualifying APK path, it shows the
     * update dialog unless the force-update flag is "1". Without one, it shows the "already
     * newest" toast unless hideUpdateDialog is true.
     */
    public void checkUpdate(boolean isClick, boolean hideUpdateDialog) {
        if (SolteTroApplication.supportUpdataVersion()) {
            String fileName = GetConf.getInstance().getApkFilePath();
            String isForceUpdate = GetConf.getInstance().getForceUpdate();
            if (!TextUtils.isEmpty(fileName) && fileName.length() > 15) {
                // An empty flag or any value other than "1" lets the dialog show; "1" suppresses
                // it here.
                if (TextUtils.isEmpty(isForceUpdate) || !isForceUpdate.equals("1")) {
                    showUpdateDialog(isClick);
                }
            } else {
                if (!hideUpdateDialog) {
                    showToast(R.string.apk_version_newest);
                }
            }
        }
    }

    /**
     * The message is Install_msg, a blank line, then the release notes from getUpdateContent. The
     * upgrade button starts UpdateService. The other button and the dismiss listener do nothing.
     */
    public void showUpdateDialog(boolean autoUpdate) {
        String tittle = getString(R.string.Install_title1);
        String msg = getString(R.string.Install_msg) + "\n\n" + getUpdateContent();
        Boolean.valueOf( !SettingsManager.getInstance().isAutoUpdateEnabled() );
        UpdateDialog mDialog = new UpdateDialog(getActivity(), tittle, msg,
                getResources().getString(R.string.version_upgrde),
                getResources().getString(R.string.not_upgrade), "", null,
                new UpdateDialog.ButtonListener() {
                    @Override
                    public void onButtonClick(View view) {
                        getActivity().startService(new Intent(getActivity(),
                                UpdateService.class));
                    }
                }, new UpdateDialog.ButtonListener() {
            @Override
            public void onButtonClick(View view) {
            }
        }, null, null, false);
        mDialog.show();
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * Splits GetConf's update text on a literal "|" (escaped because split takes a regex) and ends
     * each piece with a newline. For example, "a|b" becomes "a\nb\n". Trailing empty pieces are
     * dropped by split, so "a|b|" gives the same result. Null or empty text returns "".
     */
    private String getUpdateContent() {
        String content = "";
        String update = GetConf.getInstance().getUpdateContext();
        if (!TextUtils.isEmpty(update)) {
            String[] ss = update.split("\\|");
            if (ss != null && ss.length > 0) {
                for (int i = 0; i < ss.length; i++) {
                    content += ss[i] + "\n";
                }
            }
        }
        return content;
    }
}
