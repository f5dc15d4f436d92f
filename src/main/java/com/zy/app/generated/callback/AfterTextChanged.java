/*
 * Data-binding text-change callback for the news comment dialog: after each edit it enables the
 * dialog's send button only while the text holds at least one character.
 */
package com.zy.app.generated.callback;

import app.news.detail.NewsCommentDialog;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zy.app.databinding.DialogNewsCommentBindingImpl;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    public final DialogNewsCommentBindingImpl binding;

    public AfterTextChanged(DialogNewsCommentBindingImpl binding2) {
        this.binding = binding2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The handler is read from the binding on every call, so edits made while no handler is
        // set change nothing.
        NewsCommentDialog newsCommentDialog = this.binding.mHandler;
        if (newsCommentDialog != null) {
            newsCommentDialog.binding.sendButton.setEnabled(editable.length() > 0);
        }
    }
}
