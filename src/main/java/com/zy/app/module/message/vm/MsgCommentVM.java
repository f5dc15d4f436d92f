/*
 * Comment-message list: fetches newsComment, adds the comment type label to each row, and turns on
 * the empty view, whose image, title and subtitle are set once in the constructor.
 */
package com.zy.app.module.message.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.zy.app.MsgItemBindingModel_;
import com.zy.app.R;
import com.zy.app.model.response.RespComment;

import io.reactivex.Single;

public class MsgCommentVM extends MsgBaseVM {
    public MsgCommentVM(@NonNull Application application, DQCommonViewModel commonVM) {
        super(application, commonVM);
        getEmptyModel().setImage(getDrawable(R.drawable.ic_my_empty_comment))
                .setTitle(getString(R.string.msg_comment_empty_tip))
                .setSubTitle(getString(R.string.msg_comment_empty_tip_sub));
    }

    @Override
    public final boolean supportEmptyView() {
        return true;
    }

    @Override
    public final MsgItemBindingModel_ buildItemModel(RespComment comment) {
        // Keeps all of the base row styling and adds only the type label.
        return super.buildItemModel(comment)
                .typeText(getString(R.string.msg_comment_type));
    }

    @Override
    public final Single createRequest() {
        return getApi().newsComment();
    }
}
