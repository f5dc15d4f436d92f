/*
 * Shows the user's settings page: a header with avatar and name, and rows for messages, theme,
 * language, favorites, cache clearing, account deletion, update check, about and login/logout.
 * initData builds the language list, header, rows and click listeners from the current login
 * state. A LoginStateInterface registered in onAttach reruns the header, row and listener setup
 * whenever UserManager reports a change, and onDetach removes it. onClick sends each row tap to
 * another activity, to MinePresenter, or to a ConfirmDialog. Presenter replies come back as
 * Message objects to handleMessage, keyed by the three MSG_ constants.
 */
package com.pelsarix.cinitalia.mvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.login.LoginStateInterface;
import com.pelsarix.cinitalia.app.login.UserManager;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.mvp.model.entity.ThirdPlatformUser;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.UpdateInfo;
import com.pelsarix.cinitalia.mvp.model.entity.setting.ChooseLanguageData;
import com.pelsarix.cinitalia.mvp.presenter.MinePresenter;
import com.pelsarix.cinitalia.mvp.ui.activity.MainActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.MyCollectionActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.MyMessageActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.ThemeSwitchActivity;
import com.pelsarix.cinitalia.mvp.ui.adapter.ChooseLanguageAdapter;
import com.pelsarix.cinitalia.mvp.ui.widget.ConfirmDialog;
import com.pelsarix.cinitalia.mvp.ui.widget.CustomDialogInterface;
import com.bravotra.common.Tool;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.AppLanuageUtils;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.LanguageKeeper;
import me.jessyan.art.utils.Preconditions;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 设置fragment
 */
public class MineFragment extends BaseFragment<MinePresenter> implements IView, View.OnClickListener
        , EasyPermissions.PermissionCallbacks{

    /**
     * Message codes that handleMessage switches on. The presenter is handed Message.obtain(this),
     * and only these three what values produce any reaction; any other value is ignored.
     */
    public static final int MSG_CLEAR_CACHE_COMPLETE = 2000;
    public static final int MSG_WHAT_HIDE_DIALOG = 2001;
    public static final int MSG_WHAT_GET_UPGRADE_INFO = 2002;

    /**
     * Shows the flag of the language whose ID is currently stored. initChooseLanguageList sets its
     * background; if the stored ID matches neither entry, it keeps whatever it had.
     */
    @BindView(R.id.setting_chose_chinese_icon_iv) ImageView chooseLangIv;
    @BindView(R.id.layout_head) RelativeLayout mLayoutHead;
    @BindView(R.id.iv_header) ImageView mHeaderIv;
    @BindView(R.id.tv_userName) TextView mUserNameTv;
    @BindView(R.id.subtitle) TextView subtitle;
    /**
     * Visible only while isHaveNewVersion finds an apk URL in the cached config.
     */
    @BindView(R.id.iv_red_dot) ImageView ivRedDot;

    @BindView(R.id.setting_msg_rl) RelativeLayout mSettingMsgRL;
    @BindView(R.id.setting_theme_rl) RelativeLayout mSettingThemeRL;
    @BindView(R.id.setting_lang_rl) RelativeLayout mSettingSelectLangRL;
    @BindView(R.id.setting_fav_rl) RelativeLayout mFavRl;
    @BindView(R.id.setting_clear_rl) RelativeLayout mSettingClearRL;
    @BindView(R.id.setting_delete_user_rl) RelativeLayout mSettingDeleteUserRL;
    @BindView(R.id.setting_update_rl) RelativeLayout mSettingUpdateRL;
    @BindView(R.id.setting_about_rl) RelativeLayout mSettingAboutRL;
    @BindView(R.id.setting_exit_title) TextView mSettingExitTv;
    @BindView(R.id.setting_exit_rl) RelativeLayout mSettingExitRL;
    @BindView(R.id.mine_root_layout) RelativeLayout mRootLayout;

    @BindView(R.id.setting_clear_tv_tip) TextView tvCache;
    @BindView(R.id.setting_update_tv_tip) TextView updateTip;

    /**
     * Collapsible language list. Its VISIBLE/GONE state is the open/closed flag read by onClick,
     * the dialog listeners and hideSelectLanguageDialog.
     */
    @BindView(R.id.setting_lang_list) RecyclerView mSettingLangList;

    @BindView(R.id.setting_update_divider) View mSettingUpdateDivider;
    @BindView(R.id.setting_exit_divider) View mSettingExitDivider;
    @BindView(R.id.setting_delete_user_divider) View mSettingDeleteUserDivider;

    @BindView(R.id.rest_area) View restArea;

    /**
     * Rotated to 90 degrees while the language list is open and back to 0 when it closes.
     */
    @BindView(R.id.setting_lang_iv_arrow_r) ImageView mSettingSelectLangArrow;


    /**
     * Kept in a field so onDetach can pass the same instance to detach that onAttach passed to
     * attach.
     */
    private LoginStateInterface loginStateInterface;


    /**
     * Both are filled as a side effect of obtainPresenter. initHeadView dereferences mImageLoader
     * whenever a logged-in user has an avatar URL, so this field must be set before that.
     */
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;//用于加载图片

    /**
     * Takes no arguments and sets no Bundle; all state comes from singletons and the stored
     * language.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is handed back for the fragment to
        // place, not added to container here.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each login-dependent step reads isLogin itself. The login listener later reruns all of
        // these except the language list and version info.
        initChooseLanguageList();
        //初始化头像信息view。
        initHeadView(UserManager.getInstance().isLogin());

        //初始化各种设置项view。
        initSettingItemView(UserManager.getInstance().isLogin());

        //初始化各种点击事件。
        initClickEvent();

        initVersionInfo();
    }

    /**
     * Puts the installed versionName into the update row's tip. Any exception from the package
     * lookup leaves the tip empty instead of failing setup.
     */
    private void initVersionInfo() {
        String thisVersion = "";
        try {
            Context application = NewChinaItalyApplication.getApplication();
            thisVersion = application.getPackageManager().getPackageInfo(application.getPackageName(), 0x00004000).versionName;
        }catch (Exception e){
            e.printStackTrace();
            thisVersion = "";
        }
        // The red dot depends only on whether the cached config holds an apk URL; the installed
        // version read above plays no part in it.
        ivRedDot.setVisibility(isHaveNewVersion() ?  View.VISIBLE : View.GONE);
        updateTip.setText(thisVersion);
    }

    /**
     * Returns true only when the config, its UpdateInfo and a non-empty apk URL all exist. For
     * example, an UpdateInfo whose apk URL is "" gives false.
     */
    private boolean isHaveNewVersion(){
        AppConfigInfo info = NewChinaItalyApplication.getApplication().getAppConfigInfo();
        if(null != info){
            UpdateInfo updateInfo = info.getUpdateInfo();
            if(null != updateInfo && (!TextUtils.isEmpty(updateInfo.getApkUrl()))){
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the two-entry list every time: Chinese with ID "2", Italian with ID "1". The entry
     * matching the stored ID is marked chosen and its flag goes on chooseLangIv. onClick calls
     * this again on each expand, so a selection that was never confirmed is reset to the stored
     * language.
     */
    private void initChooseLanguageList(){
        List<ChooseLanguageData> languageDataList = new ArrayList<>();
        ChooseLanguageData chineseData = new ChooseLanguageData();
        chineseData.setDrawableResID(R.drawable.national_flag_china);
        chineseData.setLangID("2");
        chineseData.setLangName("中文");
        // The literal is compared first, so a null stored ID simply gives false instead of
        // throwing.
        if("2".equals(LanguageKeeper.getLanguageID(getContext())))
        {
            chineseData.setChoosed(true);
            chooseLangIv.setBackground(getResources().getDrawable(R.drawable.national_flag_china));
        }
        else
        {
            chineseData.setChoosed(false);
        }
        languageDataList.add(chineseData);

        ChooseLanguageData italianData = new ChooseLanguageData();
        italianData.setDrawableResID(R.drawable.national_flag_itly);
        italianData.setLangID("1");
        italianData.setLangName("Italiano");
        if("1".equals(LanguageKeeper.getLanguageID(getContext())))
        {
            italianData.setChoosed(true);
            chooseLangIv.setBackground(getResources().getDrawable(R.drawable.national_flag_itly));
        }
        else
        {
            italianData.setChoosed(false);
        }
        languageDataList.add(italianData);

        final ChooseLanguageAdapter chooseLanguageAdapter = new ChooseLanguageAdapter(languageDataList);
        chooseLanguageAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, final Object data, int position) {
                // Tapping the language already chosen only collapses the list. Tapping the other
                // one moves the mark at once and then asks for confirmation.
                if(data instanceof ChooseLanguageData) {
                    if(!((ChooseLanguageData) data).isChoosed())
                    {
                        // Clearing every entry before marking the tapped position keeps at most
                        // one entry chosen.
                        List<ChooseLanguageData> infos = chooseLanguageAdapter.getInfos();
                        for (ChooseLanguageData item: infos) {
                            item.setChoosed(false);
                        }
                        infos.get(position).setChoosed(true);
                        chooseLanguageAdapter.notifyDataSetChanged();

                        // This dialog is local and not stored in the dialog field, so the
                        // isShowing guards in onClick do not see it.
                        ConfirmDialog dialog = new ConfirmDialog(getActivity(), false);
                        dialog.setContent(R.string.switch_language_ask);
                        dialog.setOnConfirmListener(R.string.dialog_yes, new CustomDialogInterface.onConfirmListener() {
                            @Override
                            public void onClick(View view) {
                                Activity activity = getActivity();
                                if(null != activity)
                                {
                                    // The name and ID are saved before changeAppLanguage, because
                                    // that call reads the locale back from LanguageKeeper. The
                                    // activity is finished and MainActivity is started fresh so
                                    // the new language takes effect.
                                    LanguageKeeper.setLanguageName(activity, ((ChooseLanguageData)data).getLangName());
                                    LanguageKeeper.setLanguageID(activity, ((ChooseLanguageData)data).getLangID());
                                    activity.finish();
                                    AppLanuageUtils.changeAppLanguage(activity, LanguageKeeper.getLanguageLocal(activity));

                                    Intent firstIntent = new Intent(activity,MainActivity.class);
                                    // The ID was just saved from the tapped entry, so picking
                                    // Italiano ("1") gives "Italian" and picking 中文 ("2") gives
                                    // "Chinese"; any other ID gives "".
                                    String extraStr = "1".equals(LanguageKeeper.getLanguageID(activity)) ? "Italian" : ("2".equals(LanguageKeeper.getLanguageID(activity)) ? "Chinese" : "");
                                    firstIntent.putExtra("change_language", extraStr);
                                    // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an
                                    // existing MainActivity in the task before it is delivered.
                                    firstIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    activity.startActivity(firstIntent);
                                }
                            }
                        });
                        dialog.setOnCancelListener(R.string.dialog_no, new CustomDialogInterface.onCancelListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel only closes the list. The unconfirmed mark stays in the
                                // adapter until the next expand rebuilds the list from the stored
                                // ID.
                                if(mSettingLangList.getVisibility() == View.VISIBLE)
                                {
                                    mSettingLangList.setVisibility(View.GONE);
                                    selectLangArrowRotateRight();
                                }
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                    else
                    {
                        // The tapped language is already active, so there is nothing to switch;
                        // the list just closes.
                        if(mSettingLangList.getVisibility() == View.VISIBLE)
                        {
                            mSettingLangList.setVisibility(View.GONE);
                            selectLangArrowRotateRight();
                        }
                    }

                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mSettingLangList.setAdapter(chooseLanguageAdapter);
        mSettingLangList.setLayoutManager(linearLayoutManager);
    }
    
    
    /**
     * Registers a listener so that each login or logout refreshes the header, shows or hides the
     * login-only rows, and sets the click listeners again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        loginStateInterface = new LoginStateInterface() {
            @Override
            public void update(boolean login) {
                //登录状态改变(更新用户信息)
                initHeadView(login);
                initSettingItemView(login);//登录状态下部分view是显示的，需要更新下。
                initClickEvent();
            }
        };
        UserManager.getInstance().attach(loginStateInterface);
    }

    @Override
    public void onDetach() {
        // Unregisters the listener added in onAttach and drops the reference.
        super.onDetach();
        //注销登录状态接口
        UserManager.getInstance().detach(loginStateInterface);
        loginStateInterface = null;
    }

    /**
     * Fills the header from the current user. If the user is logged in but UserManager has no user
     * data, it returns and keeps whatever header was shown before. An empty avatar URL or nickname
     * likewise keeps the previous image or text.
     */
    private void initHeadView(boolean login)
    {
        if (login) {
            ThirdPlatformUser user = UserManager.getInstance().getInfoData();
            if(null == user)
                return;
            String headPic = user.getHeadPortrait();
            String name = user.getNickname();
            if (!TextUtils.isEmpty(headPic)) {
                // The avatar is loaded through the framework image loader and drawn as a circle.
                mImageLoader.loadImage(getContext(), ImageConfigImpl
                        .builder()
                        .url(headPic)
                        .imageView(mHeaderIv)
                        .isCircle(true)
                        .build());
            }

            if (!TextUtils.isEmpty(name)) {
                mUserNameTv.setText(name);
            }
            subtitle.setVisibility(View.GONE);
        } else {
            // When logged out, shows the default avatar, a "login" label and the subtitle.
            mHeaderIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_header_default));
            mUserNameTv.setText(getString(R.string.login));
            subtitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the cache-size text from the presenter on every call, including each login change.
     */
    private void initSettingItemView(boolean login)
    {
        //初始化缓存信息
        tvCache.setText(mPresenter.getCache());

        //如果登录：显示退出登录，注销账号。
        //如果未登录：显示登录。
        if(login)
        {
            // The logout row and its divider exist only for logged-in users.
            mSettingExitRL.setVisibility(View.VISIBLE);
            mSettingExitDivider.setVisibility(View.VISIBLE);
        }
        else
        {
            mSettingExitRL.setVisibility(View.GONE);
            mSettingExitDivider.setVisibility(View.GONE);
        }
        // The label is set even while the row is hidden, so it already reads correctly when a
        // login makes the row visible.
        mSettingExitTv.setText(login ? R.string.login_out : R.string.login);

        if(login)
        {
            mSettingDeleteUserRL.setVisibility(View.VISIBLE);
            mSettingDeleteUserDivider.setVisibility(View.VISIBLE);
        }
        else
        {
            mSettingDeleteUserRL.setVisibility(View.GONE);
            mSettingDeleteUserDivider.setVisibility(View.GONE);
        }

        // When the app reports it is the Google sub-version, the update row and its divider are
        // hidden whatever the login state.
        if (NewChinaItalyApplication.getApplication().isSubVersionForGoogle()) {
            mSettingUpdateRL.setVisibility(View.GONE);
            mSettingUpdateDivider.setVisibility(View.GONE);
        } else {
            mSettingUpdateRL.setVisibility(View.VISIBLE);
            mSettingUpdateDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every row, plus the header and rest area, uses this fragment as its listener. Because
     * onClick first closes an open language list, tapping the rest area while the list is open
     * closes it.
     */
    private void initClickEvent()
    {
        mLayoutHead.setOnClickListener(this);
        restArea.setOnClickListener(this);
        mSettingMsgRL.setOnClickListener(this);
        mSettingThemeRL.setOnClickListener(this);
        mSettingExitRL.setOnClickListener(this);
        mSettingSelectLangRL.setOnClickListener(this);
        mFavRl.setOnClickListener(this);
        mSettingClearRL.setOnClickListener(this);
        mSettingDeleteUserRL.setOnClickListener(this);
        mSettingUpdateRL.setOnClickListener(this);
        mSettingAboutRL.setOnClickListener(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public MinePresenter obtainPresenter() {
        // Besides creating the presenter, this stores the component and image loader that
        // initHeadView needs.
        mAppComponent = ArtUtils.obtainAppComponentFromContext(getContext());
        mImageLoader = mAppComponent.imageLoader();
        return new MinePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));//创建MinePresenter
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws on a null message, so the snackbar is never shown with
        // null text.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what){
            // Cache cleared: shows the OK state in the host activity's message dialog and reloads
            // the size text. It then hands the presenter a fresh Message so the dialog can be
            // hidden after a delay. This casts the host to BaseActivity.
            case MSG_CLEAR_CACHE_COMPLETE://清除完毕---显示提示
                if(null != getActivity())
                {
                    ((BaseActivity)getActivity()).getMsgDialog().showOK(R.string.clear_over);
                    tvCache.setText(mPresenter.getCache());
                    mPresenter.delayHideMsgDialog(Message.obtain(this));//延时处理
                }
                break;
            // Hides the host's message dialog if the fragment is still attached.
            case MSG_WHAT_HIDE_DIALOG:
                if(null != getActivity())
                {
                    ((BaseActivity)getActivity()).getMsgDialog().hide();
                }
                break;
            // Update-check reply. It acts only when the host is MainActivity and obj is an
            // UpdateInfo. A non-empty apk URL opens the install dialog; otherwise the user is told
            // the installed version is the newest. Any other obj shows nothing.
            case MSG_WHAT_GET_UPGRADE_INFO:
                if(getActivity() instanceof MainActivity){
                    MainActivity activity = (MainActivity)getActivity();
                    if(message.obj instanceof UpdateInfo){
                        UpdateInfo info = (UpdateInfo)message.obj;
                        if(null != info && !TextUtils.isEmpty(info.getApkUrl())){
                            //有最新版本
                            activity.showInstallDialog(info, false);
                        }else{
                            //没有新版本--提示已经是最新版本
                            ConfirmDialog dialog = new ConfirmDialog(getActivity(), false);
                            dialog.setContent(R.string.apk_version_newest);
                            dialog.setOnConfirmListener(R.string.dialog_yes, new CustomDialogInterface.onConfirmListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                            // No cancel label or handler is given, so this dialog sets up only a
                            // confirm action.
                            dialog.setOnCancelListener(null, null);
                            dialog.show();
                        }
                    }

                }
                break;
        }
    }

    /**
     * The language row toggles the list. While the list is open, any other tap only closes it and
     * returns. For example, tapping "about" with the list open just closes the list, and a second
     * tap opens about.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.setting_lang_rl)
        {
            if(mSettingLangList.getVisibility() == View.GONE)
            {
                // Rebuilt before showing, so the marks match the stored language ID.
                initChooseLanguageList();
                mSettingLangList.setVisibility(View.VISIBLE);
                selectLangArrowRotateDown();
            }
            else{
                mSettingLangList.setVisibility(View.GONE);
                selectLangArrowRotateRight();
            }
            return;
        }

        if(mSettingLangList.getVisibility() == View.VISIBLE)
        {
            mSettingLangList.setVisibility(View.GONE);
            selectLangArrowRotateRight();
            return;
        }

        switch (v.getId()){
            case R.id.layout_head://点击头像----进入登录界面
                //未登录用户：点击后展示登录界面
                if(!UserManager.getInstance().isLogin())
                {
                    ActivityUtils.showLoginActivity(getContext());
                }
                break;
            case R.id.setting_msg_rl://我的消息---进入消息界面
                // Messages and favorites require login; a logged-out tap opens the login screen
                // instead.
                if(!UserManager.getInstance().isLogin())//未登录
                {
                    ActivityUtils.showLoginActivity(getContext());
                    return;
                }
                showMyMessageActivity();
                break;
            case R.id.setting_theme_rl://主题切换---进入主题切换界面
                showThemeSwitchActivity();
                break;
            case R.id.setting_fav_rl:
                if(!UserManager.getInstance().isLogin())//未登录
                {
                    ActivityUtils.showLoginActivity(getContext());
                    return;
                }
                showMyFavActivity();
                break;
            // Ignored while a dialog held in the shared field is showing. On confirm, a waiting
            // dialog is shown and clearCache is given a Message aimed at this fragment. The
            // MSG_CLEAR_CACHE_COMPLETE case of handleMessage then shows the result and refreshes
            // the size.
            case R.id.setting_clear_rl://清楚缓存---清楚缓存操作
                if(null != dialog && dialog.isShowing())
                    return;
                if(null != getActivity())
                {
                    dialog = new ConfirmDialog(getActivity(), false);
                    dialog.setTitle(R.string.clear_cache_ask);
                    dialog.setOnConfirmListener(R.string.dialog_yes, new CustomDialogInterface.onConfirmListener() {
                        @Override
                        public void onClick(View view) {
                            //显示等待弹窗
                            ((BaseActivity)getActivity()).getMsgDialog().showWaiting(R.string.clearing, false);
                            //开始清除缓存
                            mPresenter.clearCache(Message.obtain(MineFragment.this));
                        }
                    });
                    dialog.setOnCancelListener(R.string.dialog_no, new CustomDialogInterface.onCancelListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.setting_about_rl:
                ActivityUtils.showAboutUSWebView(getContext());
                break;
            // This row reads "login" when logged out, so that case opens the login screen. A
            // logged-in user is asked to confirm before UserManager.logout is called.
            case R.id.setting_exit_rl://退出登录\登录操作，更新用户信息
                if(null != dialog && dialog.isShowing())
                    return;
                if(null != getActivity())
                {
                    if(!UserManager.getInstance().isLogin())//未登录
                    {
                        ActivityUtils.showLoginActivity(getContext());
                        return;
                    }
                    else//已登录→已登录用户点击退出登录
                    {
                        dialog = new ConfirmDialog(getActivity(), false);
                        dialog.setTitle(R.string.login_out_ask);
                        dialog.setOnConfirmListener(R.string.dialog_yes, new CustomDialogInterface.onConfirmListener() {
                            @Override
                            public void onClick(View view) {
                                UserManager.getInstance().logout();
                            }
                        });
                        dialog.setOnCancelListener(R.string.dialog_no, new CustomDialogInterface.onCancelListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        dialog.show();
                    }
                }
                break;
            case R.id.setting_update_rl://检测更新---更新操作
                // The reply is handled by the MSG_WHAT_GET_UPGRADE_INFO case of handleMessage.
                mPresenter.requestAppConfigInfo(Message.obtain(MineFragment.this));
                break;
            // Asks for confirmation, then calls deleteUser on the presenter. Like the other
            // dialogs in the shared field, it is not opened while another one is showing.
            case R.id.setting_delete_user_rl://注销账号---更新用户信息
                if(null != dialog && dialog.isShowing())
                    return;
                if(null != getActivity())
                {
                    dialog = new ConfirmDialog(getActivity(), false);
                    dialog.setTitle(R.string.delete_user_info);
                    dialog.setOnConfirmListener(R.string.dialog_yes, new CustomDialogInterface.onConfirmListener() {
                        @Override
                        public void onClick(View view) {
                            //删除用户信息
                            mPresenter.deleteUser();
                        }
                    });
                    dialog.setOnCancelListener(R.string.dialog_no, new CustomDialogInterface.onCancelListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rotates around the view's centre. For example, a 24 px wide and tall arrow pivots at 12, 12.
     * The integer division drops half a pixel for odd sizes.
     */
    private void selectLangArrowRotateDown(){
        mSettingSelectLangArrow.setPivotX(mSettingSelectLangArrow.getWidth() / 2);
        mSettingSelectLangArrow.setPivotY(mSettingSelectLangArrow.getHeight() / 2);
        mSettingSelectLangArrow.setRotation(90);
    }

    /**
     * Returns the arrow to its unrotated, closed position around the same centre pivot.
     */
    private void selectLangArrowRotateRight(){
        mSettingSelectLangArrow.setPivotX(mSettingSelectLangArrow.getWidth() / 2);
        mSettingSelectLangArrow.setPivotY(mSettingSelectLangArrow.getHeight() / 2);
        mSettingSelectLangArrow.setRotation(0);
    }

    /**
     * 显示主题切换；强制主题时只弹出提示
     */
    private void showThemeSwitchActivity()
    {
        AppConfigInfo info = NewChinaItalyApplication.getApplication().getAppConfigInfo();
        // A forced event theme (getIsForce() == 1) blocks switching and shows a notice instead. In
        // every other case, including a missing config or event theme, ThemeSwitchActivity opens.
        if(null != info && null != info.getImportantEventTheme() && null != getActivity() && info.getImportantEventTheme().getIsForce() == 1){
            // Does nothing if a dialog held in the shared field is already showing.
            if(null != dialog && dialog.isShowing())
                return;
            dialog = new ConfirmDialog(getActivity(), false);
            dialog.setContent(R.string.force_theme);
            dialog.setOnConfirmListener(R.string.dialog_yes, new CustomDialogInterface.onConfirmListener() {
                @Override
                public void onClick(View view) {

                }
            });
            dialog.setOnCancelListener(null, null);
            dialog.show();
        }else{
            Intent intent = new Intent();
            intent.setClass(getContext(), ThemeSwitchActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 显示我的收藏
     */
    private void showMyFavActivity()
    {
        // Opened only after onClick has checked that the user is logged in.
        Intent intent = new Intent();
        intent.setClass(getContext(), MyCollectionActivity.class);
        startActivity(intent);
    }

    private void showMyMessageActivity()
    {
        // Opened only after onClick has checked that the user is logged in.
        Intent intent = new Intent();
        intent.setClass(getContext(), MyMessageActivity.class);
        startActivity(intent);
    }


    /**
     * Both permissions are checked and requested together, with request code 1000.
     */
    String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 开始进行 权限检测
     */
    private void startWithCheckPermissions(){
        // If Tool.perms() reports the permissions as not granted, they are requested with a
        // rationale made of the app name and a tip. Otherwise the login screen opens directly.
        if(!Tool.perms().isGranted(permissions)){
            Tool.log().d("no some permissions , do request!");
            String rationale = getString(R.string.app_name) + getString(R.string.permission_request_tip);
            Tool.perms().request(this,rationale, 1000, permissions);
        }else{
            //有权限已授予，直接跳转到登录界面
            ActivityUtils.showLoginActivity(getContext());
        }
    }

    /**
     * Opens the login screen whenever EasyPermissions reports a grant, whatever the request code.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //有权限已授予，直接跳转到登录界面
        ActivityUtils.showLoginActivity(getContext());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Shared by the clear-cache, logout, delete-account and forced-theme dialogs. Their isShowing
     * checks keep a second one of these from opening while one is visible.
     */
    private ConfirmDialog dialog;

    /**
     * Lets outside code close the language list. The null check covers calls made before the views
     * are bound or after they are unbound.
     */
    public void hideSelectLanguageDialog()
    {
        if(mSettingLangList != null)
        {
            if(this.mSettingLangList.getVisibility() == View.VISIBLE){
                mSettingLangList.setVisibility(View.GONE);
                selectLangArrowRotateRight();
            }
        }

    }
}
