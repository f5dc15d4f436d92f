/*
 * Like-message list: fetches newsLikes, adds the like type label to each row, and turns on the
 * empty view, whose image, title and subtitle are set once in the constructor.
 */
package com.zy.app.module.message.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.zy.app.MsgItemBindingModel_;
import com.zy.app.R;
import com.zy.app.model.response.RespComment;

import io.reactivex.Single;

public class MsgGoodVM extends MsgBaseVM {
    public MsgGoodVM(@NonNull Application application, DQCommonViewModel commonVM) {
        super(application, commonVM);
        getEmptyModel().setImage(getDrawable(R.drawable.ic_my_empty_love))
                .setTitle(getString(R.string.msg_good_empty_tip))
                .setSubTitle(getString(R.string.msg_good_empty_tip_sub));
    }

    @Override
    public final boolean supportEmptyView() {
        return true;
    }

    @Override
    public final MsgItemBindingModel_ buildItemModel(RespComment comment) {
        // Replaces the answering nickname set by the base with the replied user's nickname, then
        // adds the like type label.
        return super.buildItemModel(comment)
                .name(comment.nicknameReplied)
                .typeText(getString(R.string.msg_good_type));
    }

    @Override
    public final Single createRequest() {
        return getApi().newsLikes();
    }
}
