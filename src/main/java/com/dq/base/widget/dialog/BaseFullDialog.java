/*
 * Abstract full-screen, edge-to-edge dialog whose subclasses supply a layout through getLayoutId.
 * onCreate sets up the window and then inflates that layout into contentView. The insets listener
 * keeps the decor view's bottom padding equal to the keyboard height while the keyboard is open,
 * or to the navigation bar height otherwise, and reports which case applies through isShowIm.
 */
package com.dq.base.widget.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dq.base.R;
import com.dq.base.utils.ScreenTools;

public abstract class BaseFullDialog extends BaseDialog {
    protected View contentView;

    public BaseFullDialog(@NonNull Context context) {
        super(context, R.style.dialogFull);
    }

    @NonNull
    public WindowInsetsCompat onApplyWindowInsets(View v, @NonNull WindowInsetsCompat insets) {
        Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        // No IME inset means the keyboard is hidden, so the padding covers the navigation bar
        // instead; e.g. keyboard 0 and nav bar 48 give 48.
        if (imeInsets.bottom == 0) {
            v.setPaddingRelative(v.getPaddingStart(), v.getPaddingTop(), v.getPaddingEnd(),
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
            isShowIm(false);
        } else {
            v.setPaddingRelative(v.getPaddingStart(), v.getPaddingTop(), v.getPaddingEnd(), imeInsets.bottom);
            isShowIm(true);
        }
        return insets;
    }

    /**
     * Empty hook called on every insets pass; subclasses override it to react to the keyboard
     * showing or hiding.
     */
    public void isShowIm(boolean isImShow) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        View decorView = window.getDecorView();
        // All decor padding is cleared, so only the insets listener sets the bottom padding.
        decorView.setPadding(0, 0, 0, 0);
        // 沉浸式
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // Needed because the decor no longer fits system windows, so nothing else keeps content
        // clear of the bars or the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), this::onApplyWindowInsets);
        // 修改状态栏字体颜色
        ScreenTools.setStatusBarLightMode(window, false);
        // 修改导航栏文字颜色
        ScreenTools.setNavigationBarLightMode(window, false);
        // 填充全屏
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setType(WindowManager.LayoutParams.FIRST_SUB_WINDOW);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(lp);
        window.setWindowAnimations(androidx.appcompat.R.style.Animation_AppCompat_Dialog);

        // getLayoutId is called here, so contentView stays null until onCreate runs.
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(contentView);
    }

    public abstract int getLayoutId();
}
