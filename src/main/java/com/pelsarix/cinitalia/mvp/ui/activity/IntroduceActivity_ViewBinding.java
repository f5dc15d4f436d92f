/*
 * Connects IntroduceActivity's five bound view fields to views found by id in a view tree, and
 * clears them again on unbind. The single-argument constructor searches the activity window's
 * decor view. Each lookup is required: a missing id or a view of the wrong type throws, with a
 * message naming the field.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class IntroduceActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings are already released.
     */
    private IntroduceActivity target;

    public IntroduceActivity_ViewBinding(IntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntroduceActivity_ViewBinding(IntroduceActivity target, View source) {
        this.target = target;

        target.pptPager = Utils.findRequiredViewAsType(source, R.id.ppt_pager, "field 'pptPager'", ViewPager.class);
        target.startMain = Utils.findRequiredViewAsType(source, R.id.startMain, "field 'startMain'", ImageView.class);
        target.indicatorGroup = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'indicatorGroup'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.introduceBgIv = Utils.findRequiredViewAsType(source, R.id.introduce_bg_image, "field 'introduceBgIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        IntroduceActivity target = this.target;
        // unbind may run only once, because target is nulled below and a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pptPager = null;
        target.startMain = null;
        target.indicatorGroup = null;
        target.bottomLayout = null;
        target.introduceBgIv = null;
    }
}
