/*
 * Runs the main screen, where a bottom navigation bar switches a five-page view pager and incoming
 * intents or event-bus messages open list or detail screens on top. onCreate sets up the pager and
 * navigation, selects the news tab, handles any launch URI and, for every package name but one,
 * requests an update check. onResume and onPause work as a pair: resume requests pop-up news
 * through MainVM and registers for events, and pause requests config and unregisters. As a result,
 * changePage only receives ChangeProgramEvent while the activity is resumed.
 */
package com.zy.app.module.main;

import app.net.callbacks.ViewModelResponseCallback;

import mainvm.MainVMCallback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DQViewModel;
import androidx.startup.AppInitializer;

import com.dq.base.App;
import com.dq.base.utils.HttpUtils;
import com.dq.base.utils.ScreenTools;
import com.google.android.material.navigation.NavigationBarView;
import com.zy.app.R;
import com.zy.app.api.Api;
import com.zy.app.base.AppActivity;
import com.zy.app.base.BaseActivity;
import com.zy.app.databinding.ActivityMainBinding;
import com.zy.app.model.event.ChangeProgramEvent;
import com.zy.app.module.main.adpater.MainTabFragmentAdapter;
import com.zy.app.module.main.vm.MainVM;
import com.zy.app.module.news.BaseNewsListFragment;
import com.zy.app.module.news.NewsDetail2Activity;
import com.zy.app.module.news.NewsListFragment;
import com.zy.app.module.special.SpecialFragment;
import com.zy.app.widget.dialog.AppUpdateDialog;

import net.danlew.android.joda.JodaTimeInitializer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.main.AppGlobals;

public class MainActivity extends BaseActivity implements NavigationBarView.OnItemSelectedListener {

    /**
     * Runs on the main thread because it starts screens. The program's mainId is mapped to a
     * category in pairs of ids: for example, "7" gives "food" and opens NewsListFragment, while
     * "18" gives "spacial" and opens SpecialFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePage(ChangeProgramEvent programEvent) {
        String mainId = programEvent.getProgram().mainId;
        String category = "";
        // String.valueOf turns a null mainId into the text "null", which matches no case, so the
        // switch does not throw on null and category stays empty.
        switch (String.valueOf(mainId)) {
            case "1":
            case "6":
                category = "home";
                break;
            case "2":
            case "7":
                // food
                category = "food";
                break;
            case "3":
            case "8":
                category = "cooperate";
                break;
            case "4":
            case "9":
                category = "translate";
                break;
            case "35":
            case "18":
                //special
                category = "spacial";
                break;
        }

        // Any id outside the listed pairs leaves category empty, and the event is dropped.
        if (TextUtils.isEmpty(category)) {
            return;
        }
        if (!category.equals("spacial")) {
            AppActivity.launch(this, BaseNewsListFragment.newArguments(programEvent.getProgram(), category), NewsListFragment.class);
            return;
        }
        // The arguments are built the same way, but the hosted page is SpecialFragment instead of
        // NewsListFragment.
        AppActivity.launch(this, BaseNewsListFragment.newArguments(programEvent.getProgram(), "spacial"), SpecialFragment.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(MainVM.class);
    }

    @Override
    public final boolean isGrayMode() {
        return false;
    }

    /**
     * Returns the insets untouched and adds no padding in this override.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return insets;
    }

    public final void handleIntentUri(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        String scheme = data.getScheme();
        String host = data.getHost();
        String path = data.getPath();
        if (!"newsapp".equals(scheme) || !"home".equals(host) || !"/newsDetail".equals(path)) {
            return;
        }
        // 处理消息打开
        String id = data.getQueryParameter("id");
        Intent intentDetail = new Intent(this, NewsDetail2Activity.class);
        intentDetail.putExtras(NewsDetail2Activity.argsFor(id));
        startActivity(intentDetail);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Joda-Time is initialized through App Startup before the pager adapter is set, so the
        // pages it creates find it ready.
        AppInitializer.getInstance(this).initializeComponent(JodaTimeInitializer.class);
        ScreenTools.setStatusBarLightMode(getWindow(), true);
        ((ActivityMainBinding) dataBinding).viewPager.setAdapter(new MainTabFragmentAdapter(getSupportFragmentManager()));
        ((ActivityMainBinding) dataBinding).bottomNav.setOnItemSelectedListener(this);
        ((ActivityMainBinding) dataBinding).bottomNav.setSelectedItemId(R.id.menu_news);

        // Selecting the news item above goes through onNavigationItemSelected and puts the pager
        // on page 0. The launch URI is handled after that, so a detail screen opens over the news
        // tab.
        handleIntentUri(getIntent());

        int updateFlag = AppUpdateDialog.MODE_DEFAULT;
        // Google Play 渠道不检查更新
        if (!"com.example.newsapp.google".equals(getPackageName())) {
            // The check's response goes to ViewModelResponseCallback bound to this activity.
            HttpUtils.executeDQRequest(App.getApi(Api.class).checkUpdate(),
                    new ViewModelResponseCallback(this, 12), null);
        }

    }

    /**
     * Each menu item maps to a fixed pager index from 0 to 4, with no page animation. The extra
     * button is enabled only while the magazine item is selected. An unknown id leaves the page
     * unchanged but still returns true, which marks that item as selected.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        ((ActivityMainBinding) dataBinding).button.setEnabled(itemId == R.id.menu_magazine);
        if (itemId == R.id.menu_news) {
            ((ActivityMainBinding) dataBinding).viewPager.setCurrentItem(0, false);
        } else if (itemId == R.id.menu_food) {
            ((ActivityMainBinding) dataBinding).viewPager.setCurrentItem(1, false);
        } else if (itemId == R.id.menu_magazine) {
            ((ActivityMainBinding) dataBinding).viewPager.setCurrentItem(2, false);
        } else if (itemId == R.id.menu_service) {
            ((ActivityMainBinding) dataBinding).viewPager.setCurrentItem(3, false);
        } else if (itemId == R.id.menu_mine) {
            ((ActivityMainBinding) dataBinding).viewPager.setCurrentItem(4, false);
        }
        return true;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 如果有 key ，要判断这个key 是不是好的。
        if (intent.hasExtra("jump_class")) {
            // An Activity class is started directly with all of this intent's extras copied, a
            // Fragment class is hosted through AppActivity.launch, and any other class is ignored.
            Class target = (Class) intent.getSerializableExtra("jump_class");
            if (Activity.class.isAssignableFrom(target)) {
                Intent targetIntent = new Intent(this, target);
                targetIntent.putExtras(intent);
                startActivity(targetIntent);
            } else if (Fragment.class.isAssignableFrom(target)) {
                AppActivity.launch(this, intent.getExtras(), target);
            }
        } else {
            // Without jump_class the intent is treated as a possible deep link, just as onCreate
            // treats the launch intent.
            handleIntentUri(intent);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // 刷新一下配置
        MainVM mainVM = (MainVM) viewModel;
        // The config refresh is issued before unregistering, and its result goes to MainVMCallback
        // with the view model.
        mainVM.executeRequest(mainVM.getApi().getConfig(), new MainVMCallback(mainVM, 1));
        ((MainVM) viewModel).unRegisterEventBus(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainVM mainVM = (MainVM) viewModel;
        // Pop-up news is requested on every resume. Registering here and unregistering in onPause
        // limits event delivery to the resumed state.
        mainVM.executeRequest(mainVM.getApi().popNews(), new MainVMCallback(mainVM, 0));
        ((MainVM) viewModel).registerEventBus(this);
        // Gray mode is cleared on the bottom bar and button each time, matching isGrayMode
        // returning false for this activity.
        ScreenTools.setViewGray(((ActivityMainBinding) dataBinding).bottomNav, false);
        ScreenTools.setViewGray(((ActivityMainBinding) dataBinding).button, false);
    }
}
