/*
 * VideoVM feeds the video list. It builds a cover image transformation once, then requests the
 * audition program on both init and loadData, raising the refresh flag each time.
 */
package com.zy.app.module.home.vm;

import app.net.callbacks.ViewModelResponseCallback;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dq.base.utils.ScreenUtils;
import com.dq.base.widget.RoundedLineTransformation;
import com.zy.app.base.vm.BaseRefreshEpoxyVM;

public class VideoVM extends BaseRefreshEpoxyVM {
    //定义图片加载转换
    public final MultiTransformation coverTransformation;

    //constructor
    public VideoVM(@NonNull Application application, DQCommonViewModel dqCommonViewModel) {
        super(application, dqCommonViewModel);

        // The image is center-cropped first, then drawn with rounded corners of 6dp and a 0.5dp
        // outline in the given ARGB color.
        coverTransformation = new MultiTransformation(
                new CenterCrop(),
                new RoundedLineTransformation(ScreenUtils.dp2px(6.f),ScreenUtils.dp2px(0.5f), 0x19000000)
        );
    }

    @Override
    public final void init() {
        // init and loadData send the same request with callback selector 4, so each reload goes
        // through the same refresh path.
        refreshLiveData.setValue(true);
        executeRequest(getApi().auditionProgram(),new ViewModelResponseCallback(this, 4));
    }

    @Override
    public final void loadData() {
        refreshLiveData.setValue(true);
        executeRequest(getApi().auditionProgram(),new ViewModelResponseCallback(this, 4));
    }
}
