/*
 * Holds a web screen's toolbar state: the title as LiveData, a fallback title, and a menu click
 * listener. `init` must run before `updateTitle`, because the fallback stays null until then. Menu
 * clicks go to the listener given to `init`. The navigation button closes the activity as
 * cancelled.
 */
package com.dq.base.module.web.viewModel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dq.base.R_2;

public class WebActivityViewModel extends DQViewModel {
    /**
     * Set by `init`; while null, `onClickMenuItem` reports every click as unhandled.
     */
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener;
    @NonNull
    public final MutableLiveData<String> title = new MutableLiveData<>();
    /**
     * Replaces any null or empty title passed to `updateTitle`.
     */
    private String mDefaultTitle;

    public WebActivityViewModel(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
    }

    public void init(String defaultTitle, Toolbar.OnMenuItemClickListener listener) {
        // A null or empty `defaultTitle` falls back to the `app_name` string resource.
        if (TextUtils.isEmpty(defaultTitle)) {
            defaultTitle = getString(R_2.string.app_name);
        }
        mDefaultTitle = defaultTitle;
        mOnMenuItemClickListener = listener;
        updateTitle(defaultTitle);
    }

    @Override
    public boolean onClickMenuItem(MenuItem item) {
        if (mOnMenuItemClickListener != null) {
            return mOnMenuItemClickListener.onMenuItemClick(item);
        }
        return false;
    }

    @Override
    public void onClickNavigation() {
        // Closes with `RESULT_CANCELED` and no result data.
        finishActivity(Activity.RESULT_CANCELED, null);
    }

    public void updateTitle(String newTitle) {
        // For example, after `init("News", l)`, `updateTitle("")` sets the title to "News".
        newTitle = (TextUtils.isEmpty(newTitle)) ? mDefaultTitle : newTitle;
        title.setValue(newTitle);
    }

}
