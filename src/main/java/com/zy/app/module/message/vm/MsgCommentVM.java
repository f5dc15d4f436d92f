package com.zy.app.module.message.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.zy.app.MsgItemBindingModel_;
import com.zy.app.model.response.RespComment;

import io.reactivex.Single;

/**
 * Comments tab. The empty view is configured in the constructor so it is ready before the first
 * response.
 */
public class MsgCommentVM extends MsgBaseVM {
    public MsgCommentVM(@NonNull Application application, DQCommonViewModel commonVM) {
        super(application, commonVM);
        getEmptyModel().setImage(getDrawable(2131231036))
                .setTitle(getString(2131886472))
                .setSubTitle(getString(2131886473));
    }

    @Override
    public final boolean supportEmptyView() {
        return true;
    }

    @Override
    public final MsgItemBindingModel_ buildItemModel(RespComment comment) {
        // The type label is applied after the base row is built, so it is added on top of the
        // shared fields.
        return super.buildItemModel(comment)
                .typeText(getString(2131886244));
    }

    @Override
    public final Single createRequest() {
        return getApi().newsComment();
    }
}
