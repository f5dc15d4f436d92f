/*
 * Shows one pop-up news item: onCreate binds its title, source, release time and abstract into the
 * dialog layout, so popItem must be set before the dialog is first shown. The check box reports to
 * onCheckedChanged, which passes the checked state to setTodayNotShowPopNews on the shared user
 * manager. setOnCancelListener keeps its own copy of the listener. That copy lets
 * dismissAndNotifyCancel close the dialog and still fire the cancel callback, which a plain
 * dismiss does not do.
 */
package com.zy.app.module.main;

import user.UserManagerHolder;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.dq.base.utils.ScreenUtils;
import com.dq.base.widget.dialog.BaseDialog;
import com.zy.app.R;
import com.zy.app.databinding.DialogNewsBinding;
import com.zy.app.model.response.RespPopInfo;

public class NewsDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener {
    public DialogNewsBinding binding;
    public RespPopInfo.PopItem popItem;
    public DialogInterface.OnCancelListener cancelListener;

    public NewsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Dismisses first, then calls the stored listener with this dialog. When no listener is set,
     * it only dismisses.
     */
    public final void dismissAndNotifyCancel() {
        super.dismiss();
        if (cancelListener != null) {
            cancelListener.onCancel(this);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UserManagerHolder.INSTANCE.setTodayNotShowPopNews(isChecked);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and without attaching, then set as content. The window is
        // fixed at 296 dp wide, with its height wrapping the content.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_news, null, false);
        setContentView(binding.getRoot());
        getWindow().setLayout(ScreenUtils.dp2px(296.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.setDialog(this);
        // popItem is read directly from here on, so it must be non-null by the time the dialog is
        // created.
        binding.setTitle(popItem.articleTitle);
        binding.setAuthor(popItem.articleSource);
        binding.setSubtitle(popItem.articleReleaseTime());
        binding.setContent(popItem.articleAbstract);
    }

    @Override
    public final void setOnCancelListener(OnCancelListener listener) {
        super.setOnCancelListener(listener);
        cancelListener = listener;
    }
}
