/*
 * Abstract base for the news-comment dialog binding, holding the send button, comment input and
 * count view passed in by a subclass, together with the NewsCommentDialog handler field; setting
 * the handler is left to the subclass through setHandler.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dq.base.widget.RoundBgEditTexView;

import app.news.detail.NewsCommentDialog;

public abstract class DialogNewsCommentBinding extends ViewDataBinding {
    public final Button sendButton;
    public final RoundBgEditTexView commentInput;
    public final TextView countView;

    public NewsCommentDialog mHandler;

    public DialogNewsCommentBinding(DataBindingComponent _bindingComponent, View _root, Button sendButton, RoundBgEditTexView commentInput, TextView countView) {
        super((Object) _bindingComponent, _root, 0);
        this.sendButton = sendButton;
        this.commentInput = commentInput;
        this.countView = countView;
    }

    public abstract void setHandler(NewsCommentDialog DialogNewsCommentHandler);
}
