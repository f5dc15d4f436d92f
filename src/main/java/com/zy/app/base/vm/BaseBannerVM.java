/*
 * Makes the library's nested banner view model a top-level class in this package, passing
 * constructor arguments straight through.
 */
package com.zy.app.base.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.dq.base.model.BannerImage;
import com.dq.base.module.base.adapter.BaseBannerAdapter;

public class BaseBannerVM<DATA extends BannerImage> extends BaseBannerAdapter.BaseBannerVM<DATA> {
    public BaseBannerVM(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
    }
}
