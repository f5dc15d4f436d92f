package com.pelsarix.cinitalia;

import android.content.Intent;
import android.os.Bundle;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelsarix.cinitalia.callback.TitleCallback;
import com.pelsarix.cinitalia.fragment.DownloadChildFragment;
import com.pelsarix.cinitalia.fragment.NewDownloadFragment;
import com.pelsarix.cinitalia.fragment.RecordFragment;

import java.io.Serializable;

/**
 * Host activity for the screens that are a single fragment (about, favourites, settings, the
 * phrasebook menu, downloads, the radio, album, DJ and category pages, lists, ...). The extra
 * {@link #EXTRA_TAG} picks the fragment; the extra "data" and the extra bundle {@link #EXTRA_ARGS}
 * become its arguments. Its title bar (back, title; the edit and select-all buttons of the record and
 * download lists; the downloads' tabs) shows over the pages that have none of their own.
 */
public class SimpleActivity extends BaseAppCmpatActivity implements TitleCallback {
    public static final String EXTRA_TAG = Navigator.EXTRA_SIMPLE_TAG;
    public static final String EXTRA_ARGS = Navigator.EXTRA_SIMPLE_ARGS;
    public static final int TAG_ABOUT = Navigator.SIMPLE_ABOUT;
    public static final int TAG_FAV = Navigator.SIMPLE_FAV;
    public static final int TAG_SETTING = Navigator.SIMPLE_SETTING;
    public static final int TAG_MENU = Navigator.SIMPLE_MENU;
    public static final int TAG_DOWNLOAD = Navigator.SIMPLE_DOWNLOAD;
    public static final int TAG_DOWNLOAD_FOLDER = Navigator.SIMPLE_DOWNLOAD_FOLDER;
    public static final int TAG_RADIO = Navigator.SIMPLE_RADIO;
    public static final int TAG_LOGIN = Navigator.SIMPLE_LOGIN;
    public static final int TAG_REGISTER = Navigator.SIMPLE_REGISTER;
    public static final int TAG_FORGOT_PWD = Navigator.SIMPLE_FORGOT_PWD;
    public static final int TAG_PERSONAL_INFO = Navigator.SIMPLE_PERSONAL_INFO;
    public static final int TAG_RECORD = Navigator.SIMPLE_RECORD;
    public static final int TAG_ALBUM = Navigator.SIMPLE_ALBUM;
    public static final int TAG_DJ = Navigator.SIMPLE_DJ;
    public static final int TAG_CATEGORY = Navigator.SIMPLE_CATEGORY;
    public static final int TAG_ALBUM_LIST = Navigator.SIMPLE_ALBUM_LIST;
    public static final int TAG_SPECIAL_LIST = Navigator.SIMPLE_SPECIAL_LIST;
    public static final int TAG_SUBJECT = Navigator.SIMPLE_SUBJECT;
    public static final int TAG_MOST_READ = Navigator.SIMPLE_MOST_READ;

    private static final String FRAGMENT_PACKAGE = "com.pelsarix.cinitalia.fragment.";

    /** Fragment class of a tag; null for an unknown tag. */
    static String fragmentClassOf(int tag) {
        switch (tag) {
            case TAG_ABOUT:
                return FRAGMENT_PACKAGE + "AboutFragment";
            case TAG_FAV:
                return FRAGMENT_PACKAGE + "FavFragment";
            case TAG_SETTING:
                return FRAGMENT_PACKAGE + "SettingFragment";
            case TAG_MENU:
                return FRAGMENT_PACKAGE + "TranslateCNandITFragment";
            case TAG_DOWNLOAD:
                return FRAGMENT_PACKAGE + "AlbumDownloadListFragment";
            case TAG_DOWNLOAD_FOLDER:
                return FRAGMENT_PACKAGE + "DownloadChildFragment";
            case TAG_RADIO:
                return FRAGMENT_PACKAGE + "RadioDetailFragment";
            case TAG_LOGIN:
                return FRAGMENT_PACKAGE + "LoginFragment";
            case TAG_REGISTER:
                return FRAGMENT_PACKAGE + "RegisterFragment";
            case TAG_FORGOT_PWD:
                return FRAGMENT_PACKAGE + "ForgotPwdFragment";
            case TAG_PERSONAL_INFO:
                return FRAGMENT_PACKAGE + "PersonalInfoFragment";
            case TAG_RECORD:
                return FRAGMENT_PACKAGE + "RecordFragment";
            case TAG_ALBUM:
                return FRAGMENT_PACKAGE + "AlbumDetailFragment";
            case TAG_DJ:
                return FRAGMENT_PACKAGE + "DjDetailFragment";
            case TAG_CATEGORY:
                return FRAGMENT_PACKAGE + "ClassifyFragment";
            case TAG_ALBUM_LIST:
                return FRAGMENT_PACKAGE + "GetAlbumListFragment";
            case TAG_SPECIAL_LIST:
                return FRAGMENT_PACKAGE + "SpecialListFragment";
            case TAG_SUBJECT:
                return FRAGMENT_PACKAGE + "SubjectListDetailFragment";
            case TAG_MOST_READ:
                return FRAGMENT_PACKAGE + "MostReadRecFragment";
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple);
        initTitle();
        showTitle(getIntent());
        // the pages that work the title bar's buttons get them as they attach (or below when re-created)
        getSupportFragmentManager().addFragmentOnAttachListener((manager, fragment) -> bindTitle(fragment));
        if (savedInstanceState == null) {
            Fragment fragment = createFragment(getIntent());
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment).commit();
            } else {
                finish();
            }
        } else {
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                bindTitle(restored);
            }
        }
    }

    /** Hides the title bar over a page with its own; else names the page. */
    private void showTitle(Intent intent) {
        int title = titleOf(intent.getIntExtra(EXTRA_TAG, -1));
        if (title == 0) {
            findViewById(R.id.layout_simple_title).setVisibility(View.GONE);
            return;
        }
        Bundle args = intent.getBundleExtra(EXTRA_ARGS);
        String name = args != null ? args.getString(Navigator.EXTRA_TITLE) : null;
        setTitle(name != null ? name : title == -1 ? "" : getString(title));
    }

    /**
     * Title of a tag's page: 0 for the pages with a title bar of their own, -1 for those named by their
     * opener (the args' {@link Navigator#EXTRA_TITLE}) or by the page itself (TitleCallback).
     */
    static int titleOf(int tag) {
        switch (tag) {
            case TAG_ABOUT:
                return R.string.about;
            case TAG_FAV:
                return R.string.favorite;
            case TAG_SETTING:
                return R.string.p1_settings;
            case TAG_DOWNLOAD:
                return R.string.album_download_btn;
            case TAG_REGISTER:
                return R.string.p1_register;
            case TAG_FORGOT_PWD:
                return R.string.p1_reset_password;
            case TAG_PERSONAL_INFO:
                return R.string.p1_profile;
            case TAG_RECORD:
                return R.string.p1_recordings;
            case TAG_ALBUM_LIST:
                return R.string.tab_album;
            case TAG_MOST_READ:
                return R.string.p1_most_read;
            case TAG_DOWNLOAD_FOLDER:
            case TAG_CATEGORY:
                return -1;
            default:
                return 0;
        }
    }

    private void bindTitle(Fragment fragment) {
        if (fragment instanceof RecordFragment) {
            ((RecordFragment) fragment).bindViews(getRightView(), getLeftView(), getBackView());
        } else if (fragment instanceof DownloadChildFragment) {
            ((DownloadChildFragment) fragment).bindViews(getRightView(), getLeftView(), getBackView());
        } else if (fragment instanceof NewDownloadFragment) {
            ((NewDownloadFragment) fragment).bindTabs(getTitleView(), getSelectView());
        }
    }

    private Fragment createFragment(Intent intent) {
        if (intent == null) {
            return null;
        }
        String className = fragmentClassOf(intent.getIntExtra(EXTRA_TAG, -1));
        if (className == null) {
            return null;
        }
        Bundle args = intent.getBundleExtra(EXTRA_ARGS);
        if (args == null) {
            args = new Bundle();
        }
        Serializable data = intent.getSerializableExtra("data");
        if (data != null) {
            args.putSerializable("data", data);
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), className);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isFullSrceen() {
        return true;
    }
}
