/*
 * Builds a bottom-anchored dialog that shows an optional titled toolbar with a menu above a list
 * of text items. The constructor inflates the layout, wires the cancel button to dismiss, and
 * makes the window full width at the bottom with a slide animation. The setters only store values,
 * and show() copies them into the views each time it runs, so configure first and call show()
 * last. Item taps reach the caller's OnItemClickListener through the inner ItemAdapter, which
 * reads the stored item list directly.
 */
package com.dq.base.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dq.base.R;
import com.dq.base.utils.ViewUtils;
import com.dq.base.widget.ToolbarView;

import java.util.List;
import java.util.Objects;

/**
 * 选项对话框，底部弹出
 */
public class SelectionDialog {
    private final Context mContext;
    private final AlertDialog mDialog;
    private @MenuRes int mMenuId;
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener;
    private int mMaxItemCount;
    private final ToolbarView mToolbarView;
    private final View mViewLine;
    private final RecyclerView mRecyclerView;
    private final int mItemHeight;
    private CharSequence mTitle;
    private List<CharSequence> mItems;
    private OnItemClickListener mOnItemClickListener;

    public SelectionDialog(Context context) {
        mContext = context;
        // Row height in pixels from 42dp, used both for each row's height and for capping the list
        // height in show(); at density 2.0 this is 84px.
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, mContext.getResources().getDisplayMetrics());
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_selection, null);
        mToolbarView = contentView.findViewById(R.id.toolbar);
        mViewLine = contentView.findViewById(R.id.v_line);
        mRecyclerView = contentView.findViewById(R.id.recycler_view);
        mRecyclerView.addItemDecoration(ViewUtils.getListDefaultLineDivider(mContext));
        View tvCancel = contentView.findViewById(R.id.btn_cancel);
        tvCancel.setOnClickListener(this::onCancelClick);
        mDialog = new BaseDialog.Builder(mContext, R.style.dialogNoFrame).setView(contentView).create();
        Window window = mDialog.getWindow();
        // Removing the decor padding lets the MATCH_PARENT width below reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animationBottomShow);
    }

    /**
     * Entry point used by the cancel button's click listener.
     */
    public static void handleCancelClick(SelectionDialog dialog, View view) {
        // Static route to the private cancel handler; the constructor itself wires the button with
        // a method reference instead.
        dialog.onCancelClick(view);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public Menu getMenu() {
        return mToolbarView.getMenu();
    }

    public SelectionDialog setItems(List<CharSequence> items, OnItemClickListener onItemClickListener) {
        mItems = items;
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public SelectionDialog setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
        return this;
    }

    public SelectionDialog setMenu(@MenuRes int menuId, Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        mMenuId = menuId;
        mOnMenuItemClickListener = onMenuItemClickListener;
        return this;
    }

    public SelectionDialog setTitle(@StringRes int resId) {
        return setTitle(mContext.getText(resId));
    }

    public SelectionDialog setTitle(@Nullable CharSequence title) {
        mTitle = title;
        return this;
    }

    public SelectionDialog show() {
        if (TextUtils.isEmpty(mTitle)) {
            mToolbarView.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        } else {
            mToolbarView.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
            mToolbarView.setTitle(mTitle);
            // The menu is rebuilt only when a non-zero id was set, and cleared first so repeated
            // show() calls do not add duplicate items; with an empty title none of the toolbar
            // setup runs.
            if (mMenuId != 0) {
                mToolbarView.getMenu().clear();
                mToolbarView.inflateMenu(mMenuId);
            }
            mToolbarView.setOnMenuItemClickListener(mOnMenuItemClickListener);
        }
        // A new adapter is attached only for a non-empty list, so an empty or null list leaves any
        // earlier adapter in place.
        if (mItems != null && mItems.size() > 0) {
            mRecyclerView.setAdapter(new ItemAdapter());
        }
        // A positive max count requires items to have been set, or requireNonNull throws; with max
        // 5 and 8 items the list is fixed at 5 × 42dp = 210dp and scrolls, while 5 or fewer items
        // wrap their content.
        if (mMaxItemCount > 0 && Objects.requireNonNull(mItems).size() > mMaxItemCount) {
            mRecyclerView.getLayoutParams().height = mMaxItemCount * mItemHeight;
        } else {
            mRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mRecyclerView.requestLayout();
        mDialog.show();
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(DialogInterface dialog, View itemView, CharSequence item, int position);
    }

    /**
     * Reads mItems and mOnItemClickListener from the enclosing dialog at bind and click time
     * rather than keeping its own copy.
     */
    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView itemView = (TextView) holder.itemView;
            itemView.setText(mItems.get(position));
            // The position is captured at bind time, and the dialog is not dismissed here, so the
            // listener must close it itself if wanted.
            itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mDialog, itemView, mItems.get(position), position);
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // The theme wrapper gives each row the selectable background defined by that style, so
            // taps show feedback.
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, R.style.selectableItemBackground);
            TextView textView = new TextView(themeWrapper);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(16);
            textView.setTextColor(context.getResources().getColor(R.color.text_black));
            textView.setGravity(Gravity.CENTER);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight);
            textView.setLayoutParams(layoutParams);
            return new RecyclerView.ViewHolder(textView) {
            };
        }
    }
}
