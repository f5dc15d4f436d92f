/*
 * Runs the translation screen around one input field bound to TranslateVM. onCreate wires editor
 * and focus listeners, observes picture-loading and speech live data, loads history and posts a
 * task to run after 600 ms. Static helpers that take the activity let outside callbacks focus the
 * field, hide the keyboard, or show it and translate an image path from the launch intent.
 * Pressing Go translates the trimmed text, and each time the field gains focus the history is
 * reloaded.
 */
package com.zy.app.module.translate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.DQViewModel;

import app.translate.callbacks.TranslateActivityRunnable;
import app.translate.callbacks.TranslateActivityObserver;

import com.dq.base.utils.ToastUtils;
import com.zy.app.R;
import com.zy.app.base.BaseActivity;
import com.zy.app.databinding.ActivityTranslateBinding;
import com.zy.app.module.translate.vm.TranslateVM;

import java.io.File;

public class TranslateActivity extends BaseActivity implements TextView.OnEditorActionListener, View.OnFocusChangeListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The field is clicked first, so its click handling runs, and only then takes focus.
     */
    public static void focusEditText(TranslateActivity activity) {
        ((ActivityTranslateBinding) activity.dataBinding).inputText.performClick();
        ((ActivityTranslateBinding) activity.dataBinding).inputText.requestFocus();
    }

    public static void hideKeyboard(TranslateActivity activity) {
        ((ActivityTranslateBinding) activity.dataBinding).inputText.clearFocus();
        // The controller is tied to the input view, so the IME hide request goes through that
        // field's window.
        WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(activity.getWindow(), ((ActivityTranslateBinding) activity.dataBinding).inputText);
        windowInsetsController.hide(WindowInsetsCompat.Type.ime());
    }

    /**
     * A picture translation started: the input gives up focus and the keyboard goes away.
     */
    public static void refreshViews(TranslateActivity activity) {
        hideKeyboard(activity);
    }

    /**
     * The text was cleared: the keyboard comes back for new input.
     */
    public final void refreshState() {
        showKeyboard();
    }

    /**
     * Shows the keyboard and, when an image path was passed in, translates that image.
     */
    public static void loadFileData(TranslateActivity activity) {
        activity.showKeyboard();
        // Without the extra only the keyboard is shown; launch3 adds the extra only when the path
        // is not empty.
        if (activity.getIntent().hasExtra("data")) {
            String path = activity.getIntent().getStringExtra("data");
            ((TranslateVM) activity.viewModel).translatePicture(new File(path));
        }
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(TranslateVM.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_translate;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Everything below casts and uses dataBinding and viewModel, so it relies on
        // super.onCreate having set them up.
        super.onCreate(savedInstanceState);
        ((ActivityTranslateBinding) dataBinding).inputText.setOnEditorActionListener(this);
        ((ActivityTranslateBinding) dataBinding).inputText.setOnFocusChangeListener(this);

        ((TranslateVM)viewModel).pictureLoadingLive.observe(this, new TranslateActivityObserver(this, 0));
        ((TranslateVM)viewModel).loadHistory();
        ((ActivityTranslateBinding) dataBinding).inputText.postDelayed(new TranslateActivityRunnable(this, 1), 600);

        ((TranslateVM)viewModel).speechLive.observe(this, new TranslateActivityObserver(this, 1));
    }

    /**
     * setFocusable(true) comes first because requestFocus has no effect on a view that cannot take
     * focus.
     */
    public final void showKeyboard() {
        ((ActivityTranslateBinding) dataBinding).inputText.setFocusable(true);
        ((ActivityTranslateBinding) dataBinding).inputText.requestFocus();
        WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(getWindow(), ((ActivityTranslateBinding) dataBinding).inputText);
        windowInsetsController.show(WindowInsetsCompat.Type.ime());
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Go action is handled; any other action returns false so the editor's default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String keyword = v.getText().toString().trim();
            // Input that is empty after trimming, such as "   ", shows a toast, posts a task to
            // run after 200 ms and falls through to return false.
            if(TextUtils.isEmpty(keyword)) {
                ToastUtils.showToast(this, getString(R.string.enter_translate_text));
                ((ActivityTranslateBinding) dataBinding).inputText.postDelayed(new TranslateActivityRunnable(this, 0),200);
            } else {
                ((ActivityTranslateBinding) dataBinding).inputText.clearFocus();
                ((TranslateVM)viewModel).translateText(keyword);
                // The keyboard is hidden only after focus is cleared and the translation is
                // requested; returning true marks the Go action as consumed.
                new WindowInsetsControllerCompat(getWindow(), ((ActivityTranslateBinding) dataBinding).inputText)
                        .hide(WindowInsetsCompat.Type.ime());
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus sets sourceLive to false and reloads history; losing focus changes
        // nothing.
        if (hasFocus) {
            ((TranslateVM)viewModel).sourceLive.setValue(false);
            ((TranslateVM)viewModel).loadHistory();
        }
    }

    /**
     * Starts this screen with a shared-element transition from the given view, matched through the
     * transition name held in a string resource.
     */
    public static void launch3(Activity activity, View view, String path) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, activity.getString(R.string.inputText_transition));
        Intent intent = new Intent(activity, TranslateActivity.class);
        // An empty or null path adds no extra, so loadFileData then only shows the keyboard.
        if(!TextUtils.isEmpty(path)) {
            Bundle bundle = new Bundle();
            bundle.putString("data", path);
            intent.putExtras(bundle);
        }
        // ContextCompat.startActivity passes the transition options bundle along with the intent.
        ContextCompat.startActivity(activity, intent, options.toBundle());
    }
}
