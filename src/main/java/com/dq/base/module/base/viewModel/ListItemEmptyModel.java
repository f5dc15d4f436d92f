/*
 * View model backing the empty-state row. It holds an image, top padding, height, title, subtitle
 * and click listener as LiveData for the layout to bind. The constructor fills in defaults, and
 * the chainable setters let callers such as DQEpoxyViewModel.setEmptyPosition override them.
 */
package com.dq.base.module.base.viewModel;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dq.base.App;

public class ListItemEmptyModel extends DQViewModel {

    public final MutableLiveData<Drawable> image = new MutableLiveData<>();

    public final MutableLiveData<Integer> topPadding = new MutableLiveData<>();
    public final MutableLiveData<Integer> layoutHeight = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> subTitle = new MutableLiveData<>();
    public final MutableLiveData<View.OnClickListener> emptyViewClick = new MutableLiveData<>();


    public ListItemEmptyModel(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
        // The default top padding is a quarter of the screen height below the toolbar: e.g. (1920
        // - 200) / 4 = 430 px. The layout height fills the parent, and the subtitle starts empty.
        setTopPadding((App.screenHeight - App.toolbarTotalHeight) / 4)
                .setLayoutHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setTitle("空空如也...")
                .setSubTitle("");
    }

    public ListItemEmptyModel setImage(Drawable image) {
        this.image.setValue(image);
        return this;
    }

    public ListItemEmptyModel setTopPadding(int topPadding) {
        this.topPadding.setValue(topPadding);
        return this;
    }

    public ListItemEmptyModel setLayoutHeight(int layoutHeight) {
        this.layoutHeight.setValue(layoutHeight);
        return this;
    }

    public ListItemEmptyModel setTitle(String title) {
        this.title.setValue(title);
        return this;
    }

    public ListItemEmptyModel setSubTitle(String subTitle) {
        this.subTitle.setValue(subTitle);
        return this;
    }

    /**
     * Each setter returns this, so calls can be chained, e.g. setTitle(...).setImage(...).
     */
    public ListItemEmptyModel setEmptyViewClickListener(View.OnClickListener click) {
        emptyViewClick.setValue(click);
        return this;
    }
}
