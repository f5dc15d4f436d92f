/*
 * Shows a full-area error panel. showError makes it visible and, for types 0 to 7, sets the
 * matching icon and message. Any other type only shows the panel, keeping whatever icon and text
 * it had before. A tap anywhere calls the ReloadListener and then hides the panel. With no
 * listener set, a tap does nothing.
 */
package com.pelsarix.cinitalia.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsarix.cinitalia.R;

/**
 * 页面加载失败界面
 */
public class LayoutLoadFail extends RelativeLayout {

    private Context context;
    private ImageView errorIcon;
    private TextView errorText;

    private ReloadListener reloadListener;

    public LayoutLoadFail(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Attaches the error layout directly to this view, so findViewById finds its children.
        LayoutInflater.from(context).inflate(R.layout.layout_load_err, this, true);
        errorIcon = (ImageView) findViewById(R.id.iv_err);
        errorText = (TextView) findViewById(R.id.tv_error);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden only after the listener has been told to reload. Without a
                // listener it stays on screen.
                if (reloadListener != null) {
                    reloadListener.onReload();
                    hide();
                }
            }
        });
    }

    /**
     * 隐藏错误界面
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 加载失败，显示错误
     *
     * @param type 错误类型
     */
    public void showError(int type) {
        // The panel becomes visible before the type is checked, so an unknown type still shows it.
        setVisibility(VISIBLE);
        switch (type) {
            case 0:
                errorIcon.setImageResource(R.drawable.ic_load_fail);
                errorText.setText(R.string.load_fail);
                break;
            case 1:
                errorIcon.setImageResource(R.drawable.ic_load_no_wifi);
                errorText.setText(R.string.load_fail_no_net);
                break;
            case 2:
                errorIcon.setImageResource(R.drawable.ic_load_live_no_comment);
                errorText.setText(R.string.load_fail_live_no_comment);
                break;
            case 3:
                errorIcon.setImageResource(R.drawable.ic_load_no_coll);
                errorText.setText(R.string.load_fail_no_coll);
                break;
            case 4:
                errorIcon.setImageResource(R.drawable.ic_load_no_download);
                errorText.setText(R.string.load_fail_no_download);
                break;
            case 5:
                errorIcon.setImageResource(R.drawable.ic_load_no_downloading);
                errorText.setText(R.string.load_fail_no_downloading);
                break;
            case 6:
                errorIcon.setImageResource(R.drawable.ic_load_no_search_result);
                errorText.setText(R.string.load_fail_no_result);
                break;
            case 7:
                errorIcon.setImageResource(R.drawable.ic_load_no_record_result);
                errorText.setText(R.string.load_fail_no_record);
                break;
            default:
                break;
        }
    }

    /**
     * 加载失败，重新加载的回调
     */

    public interface ReloadListener {
        /**
         * Called on the main thread when the user taps the error panel.
         */
        void onReload();
    }

    /**
     * Passing null means later taps neither reload nor hide the panel.
     */
    public void setReloadListener(ReloadListener listener) {
        this.reloadListener = listener;
    }
}
