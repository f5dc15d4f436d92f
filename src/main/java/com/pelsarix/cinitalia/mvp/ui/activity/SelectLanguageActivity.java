/*
 * Lets the user pick Chinese or Italian, saves the pick through LanguageKeeper and asks the
 * presenter for the app configuration for that language. Replies come back through handleMessage:
 * a start message carrying an AppConfigInfo leads on to the intro or main screen, sometimes after
 * an update dialog, and a failure message shows a layout whose tap repeats the request. The
 * language field keeps the last pick between taps, so a repeated request reuses it.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.mvp.model.entity.language.CNGetLanguageListPageData;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.UpdateInfo;
import com.pelsarix.cinitalia.mvp.presenter.SelectLanguagePresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.LanguageKeeper;
import me.jessyan.art.utils.Preconditions;
import me.jessyan.art.utils.SPUtils;

public class SelectLanguageActivity extends BaseAppUpdateActivity<SelectLanguagePresenter> implements IView {

    @BindView(R.id.select_lanuage_chinese_iv)
    ImageView chineseIV; // 选择中文

    @BindView(R.id.select_lanuage_italian_iv)
    ImageView italianIV; // 选择 意大利语

    @BindView(R.id.loadfail_layout)
    RelativeLayout loadfailLayout;

    /**
     * Values sent to the presenter as the language argument of requestAppConfigInfo.
     */
    public final static String LANGUAGE_IT = "Italian";
    public final static String LANGUAGE_CN = "Chinese";

    /**
     * Message codes that handleMessage switches on; any other code is ignored.
     */
    public final static int MSG_WHAT_START_MAIN = 3;
    public final static int MSG_WHAT_LOAD_FAIL = 4;

    // 当前选择的语言
    private String language = "";

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }



    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_language;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each of the three views routes its taps to onClick.
        setOnClickListener(chineseIV);
        setOnClickListener(italianIV);
        setOnClickListener(loadfailLayout);
    }

    @Override
    public SelectLanguagePresenter obtainPresenter() {
        return new SelectLanguagePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case MSG_WHAT_START_MAIN:

                // A start message whose obj is not an AppConfigInfo does nothing.
                if (message.obj instanceof AppConfigInfo) {
                    final AppConfigInfo appConfigInfo = (AppConfigInfo)message.obj;


                    DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
                        /**
                         * This method will be invoked when the dialog is dismissed.
                         *
                         * @param dialog The dialog that was dismissed will be passed into the
                         * method.
                         */
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            // When the dialog's checkbox was ticked, the ignore choice is saved
                            // before moving on.
                            if( confirmDialog.getCheckBoxChecked()) {
                                SPUtils.setUpdateIgnore(true);
                            }

                            gotoNext(appConfigInfo);
                        }
                    };

                    // Google 版本不提供应用内更新
                    if(!NewChinaItalyApplication.getApplication().isSubVersionForGoogle()) {

                        UpdateInfo updateInfo = appConfigInfo.getUpdateInfo();

                        // When initVersion shows an update dialog, the next screen opens when it is
                        // dismissed, not straight away.
                        if (updateInfo != null && showsUpdateDialog(updateInfo)) {

                            initVersion(updateInfo, onDismissListener);
                        } else {
                            gotoNext(appConfigInfo);
                        }
                    }else{

                        gotoNext(appConfigInfo);
                    }
                }


                break;
            case MSG_WHAT_LOAD_FAIL:
                loadfailLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void gotoNext(AppConfigInfo appConfigInfo){
        // The first-run flag chooses the intro screen over the main screen, and both get the same
        // config.
        if( SPUtils.getWelcomeFirstRun() ) {
            ActivityUtils.showIntroduceActivity(this, appConfigInfo);
        }else{
            ActivityUtils.showMainActivity(this, appConfigInfo);
        }

        // Closes this screen so it does not stay under the next one.
        finish();
    }

    @Override
    public void onClick(View v) {


        // Stays null for the failure layout, which is how initLanguageSetting is skipped for a
        // repeated request.
        CNGetLanguageListPageData cnGetLanguageListPageData = null;

        switch (v.getId()) {
            case R.id.select_lanuage_chinese_iv:

                cnGetLanguageListPageData = new CNGetLanguageListPageData();

                // Chinese is saved with id "2" and Italian with id "1", together with the display
                // name.
                cnGetLanguageListPageData.setLanId("2");
                cnGetLanguageListPageData.setLanName("中文");

                language = LANGUAGE_CN;


                break;
            case R.id.select_lanuage_italian_iv:

                cnGetLanguageListPageData = new CNGetLanguageListPageData();

                cnGetLanguageListPageData.setLanId("1");
                cnGetLanguageListPageData.setLanName("Italiano");

                language = LANGUAGE_IT;


                break;
            case R.id.loadfail_layout:

                // Hides the failure view; the shared request below then repeats the last language,
                // for example "Chinese" after a failed Chinese pick.
                loadfailLayout.setVisibility(View.GONE);

                break;
        }


        // Only a flag tap changes the saved language; every tap, including the failure layout,
        // goes on to the request.
        if( v.getId() != R.id.loadfail_layout ) {
            initLanguageSetting(cnGetLanguageListPageData);
        }

        // The message targets this activity, so the presenter's reply arrives in handleMessage.
        Message message = Message.obtain(this);
        mPresenter.requestAppConfigInfo(
                message,
                language);


    }

   private void initLanguageSetting(CNGetLanguageListPageData language) {

        // Returns early so that a null pick leaves the saved name and id as they were.
        if (language == null) {
            return;
        }

        LanguageKeeper.setLanguageName(this, language.getLanName());
        LanguageKeeper.setLanguageID(this, language.getLanId());

       // Runs after both values are stored, so it reads the new name and id.
       initLanguage();

    }

}
