/*
 * Runs the search screen. It wires the input field's search key and focus events, shows history
 * keywords in a wrapping Flexbox list, and posts SearchActionRunnable 600 ms after creation to act
 * on the field once it is laid out. A non-empty trimmed keyword clears focus, goes to
 * SearchVM.submitSearch and hides the keyboard. An empty one shows a toast and posts the runnable
 * again after 200 ms. The static helpers focus the field and show or hide the keyboard through
 * WindowInsetsControllerCompat on this activity's window.
 */
package com.zy.app.module.search;

import app.binding.LiveDataDispatcher;
import app.search.tasks.SearchActionRunnable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.DQViewModel;

import com.dq.base.utils.ToastUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zy.app.R;
import com.zy.app.base.BaseEpoxyActivity;
import com.zy.app.databinding.ActivitySearchBinding;
import com.zy.app.module.search.vm.SearchVM;

/** 进行搜索的页面 */
public class SearchActivity extends BaseEpoxyActivity
        implements TextView.OnEditorActionListener, View.OnFocusChangeListener {
    public static final int DEFAULT_CODE = 0;

    @Override public final int getLayoutId() { return R.layout.activity_search; }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(SearchVM.class);
    }

    /**
     * dataBinding and viewModel are used right after super.onCreate, so they must be ready once it
     * returns.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定一下搜索的操作
        ((ActivitySearchBinding) dataBinding).mboundView6.searchEdit.setOnEditorActionListener(this);
        ((ActivitySearchBinding) dataBinding).mboundView6.searchEdit.setOnFocusChangeListener(this);
        // 设置一下历史搜索关键词的显示
        ((ActivitySearchBinding) dataBinding).historyList.setLayoutManager(
                new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP));
        ((SearchVM) viewModel).historyData.observe(this, new LiveDataDispatcher(this, 7));
        // 更新一下历史搜索关键词的显示
        ((SearchVM) viewModel).loadHistory();
        // 自动点击一下并且显示键盘
        ((ActivitySearchBinding) dataBinding).mboundView6.searchEdit.postDelayed(
                new SearchActionRunnable(this, 0), 600);
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled; other actions and Enter events fall
        // through to false, so the default handling applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Because of the trim, input made only of spaces counts as empty.
            String keyword = textView.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                // The toast is followed by a delayed SearchActionRunnable built with argument 1,
                // not the 0 used in onCreate.
                ToastUtils.showToast(this, getString(R.string.app_search_input_hint));
                ((ActivitySearchBinding) dataBinding).mboundView6.searchEdit.postDelayed(
                        new SearchActionRunnable(this, 1), 200);
            } else {
                ((ActivitySearchBinding) dataBinding).mboundView6.searchEdit.clearFocus();
                ((SearchVM) viewModel).submitSearch(keyword);
                // The keyboard is hidden after the search is submitted, with the search field as
                // the target view.
                new WindowInsetsControllerCompat(getWindow(),
                        ((ActivitySearchBinding) dataBinding).mboundView6.searchEdit)
                        .hide(WindowInsetsCompat.Type.ime());
                // Returning true consumes the action; the empty case returns false below.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus sets focusState to false; losing focus leaves it unchanged.
        if (hasFocus) ((SearchVM) viewModel).focusState.setValue(false);
    }

    /** 聚焦搜索输入框 */
    public static void focusSearchInput(SearchActivity activity) {
        ((ActivitySearchBinding) activity.dataBinding).mboundView6.searchEdit.performClick();
        ((ActivitySearchBinding) activity.dataBinding).mboundView6.searchEdit.requestFocus();
    }
    /** 显示键盘 */
    public static void showKeyboard(SearchActivity activity) {
        ((ActivitySearchBinding) activity.dataBinding).mboundView6.searchEdit.setFocusable(true);
        ((ActivitySearchBinding) activity.dataBinding).mboundView6.searchEdit.requestFocus();
        // setFocusable(true) and requestFocus come first so the keyboard opens onto a focused
        // field.
        new WindowInsetsControllerCompat(activity.getWindow(),
                ((ActivitySearchBinding) activity.dataBinding).mboundView6.searchEdit)
                .show(WindowInsetsCompat.Type.ime());
    }
    /** 隐藏键盘 */
    public static void hideKeyboard(SearchActivity activity) {
        ((ActivitySearchBinding) activity.dataBinding).mboundView6.searchEdit.clearFocus();
        // Focus is cleared before the keyboard is hidden, the reverse of showKeyboard.
        new WindowInsetsControllerCompat(activity.getWindow(),
                ((ActivitySearchBinding) activity.dataBinding).mboundView6.searchEdit)
                .hide(WindowInsetsCompat.Type.ime());
    }
}
