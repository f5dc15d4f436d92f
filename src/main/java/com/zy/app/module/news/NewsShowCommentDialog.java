/*
 * Full-screen dialog that shows one comment and its replies. The caller sets comment, models,
 * replyVisible and any callbacks on the public fields before the dialog is created, because
 * onCreate reads them once to fill the data binding and the list.
 */
package com.zy.app.module.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.dq.base.utils.Callback;
import com.dq.base.utils.ListUtils;
import com.dq.base.widget.dialog.BaseFullDialog;
import com.zy.app.R;
import com.zy.app.databinding.DialogShowCommentBinding;
import com.zy.app.model.response.CommentData;

import java.util.ArrayList;

public class NewsShowCommentDialog extends BaseFullDialog {
    public final CircleCrop circleCrop = new CircleCrop();
    public DialogShowCommentBinding binding;
    /**
     * Must be non-null before onCreate runs, since its fields are read there directly.
     */
    public CommentData comment;
    public boolean replyVisible;

    public ArrayList models;
    public Callback likeCallback, replyCallback;

    public NewsShowCommentDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_show_comment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the contentView already inflated by the base dialog, and passes the dialog itself
        // so layout expressions can reach its fields and callbacks.
        binding = DataBindingUtil.bind(contentView);
        binding.setDialog(this);
        binding.setAvatarUrl(comment.headImg);
        binding.setName(comment.nickname);
        binding.setTime(comment.content);
        binding.setFooter(comment.createTime);
        binding.setLabel(comment.likes);
        binding.setContent(ListUtils.isEmpty(models) ? "" : (models.size() + 1) + "");
        // GONE removes the reply area from the layout entirely, so it takes no space when
        // replyVisible is false.
        binding.setVisibility(replyVisible ? View.VISIBLE : View.GONE);

        binding.recyclerView.setModels(models);
    }
}
