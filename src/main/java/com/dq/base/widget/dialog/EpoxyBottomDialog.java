/*
 * Bottom list dialog with an optional toolbar title and menu, an Epoxy RecyclerView of rows and a
 * cancel button. The layout is inflated once and wrapped in an AlertDialog from
 * BaseDialog.Builder, so gray mode applies. Setters return this so they can be chained before
 * show. Every attached row is forced into a fixed 44dp slot, which lets setMaxItemCount cap the
 * list height at a whole number of rows.
 */
package com.dq.base.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.R;

import java.util.List;

public class EpoxyBottomDialog implements RecyclerView.OnChildAttachStateChangeListener {
    private final AlertDialog mDialog;
    private final Context mContext;
    private final Toolbar mToolbar;
    private final Button mButtonCancel;
    private final EpoxyRecyclerView mRecyclerView;
    /**
     * 44dp converted to pixels; e.g. at density 3 this is 132.
     */
    private final int mItemHeight;
    /**
     * Zero or less means the list height isn't capped.
     */
    private int mMaxItemCount;

    public EpoxyBottomDialog(Context context) {
        mContext = context;
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, mContext.getResources().getDisplayMetrics());

        @SuppressLint("InflateParams") View v = LayoutInflater.from(context).inflate(R.layout.dialog_epoxy, null);
        mToolbar = v.findViewById(R.id.toolbar);
        mRecyclerView = v.findViewById(R.id.recycler_view);
        // Registering this object is what makes onChildViewAttachedToWindow resize every row.
        mRecyclerView.addOnChildAttachStateChangeListener(this);
        mButtonCancel = v.findViewById(R.id.btn_cancel);
        mButtonCancel.setOnClickListener(this::onCancelClicked);
        mDialog = new BaseDialog.Builder(context, R.style.dialogNoFrame)
                .setView(v)
                .create();
        // The window is adjusted after create: full width, content height, pinned to the bottom
        // with the bottom-show animation and no decor padding.
        Window window = mDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animationBottomShow);
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    public EpoxyBottomDialog addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
        return this;
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public Menu getMenu() {
        return mToolbar.getMenu();
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Margins are subtracted so that a row plus its margins fills exactly mItemHeight; e.g.
        // 132 with 6px top and bottom margins gives 120.
        layoutParams.height = mItemHeight - layoutParams.topMargin - layoutParams.bottomMargin;
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {

    }

    public EpoxyBottomDialog setCancelButtonVisibility(int visibility) {
        mButtonCancel.setVisibility(visibility);
        return this;
    }

    public EpoxyBottomDialog setItemSpacingDp(int itemSpacingDp) {
        mRecyclerView.setItemSpacingDp(itemSpacingDp);
        return this;
    }

    public EpoxyBottomDialog setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
        return this;
    }

    public EpoxyBottomDialog setMenu(@MenuRes int menuRes, Toolbar.OnMenuItemClickListener listener) {
        // Zero skips inflation but still installs the listener.
        if (menuRes != 0) {
            mToolbar.inflateMenu(menuRes);
        }
        mToolbar.setOnMenuItemClickListener(listener);
        return this;
    }

    public EpoxyBottomDialog setTitle(@StringRes int title) {
        return setTitle(mContext.getText(title));
    }

    public EpoxyBottomDialog setTitle(@Nullable CharSequence title) {
        // A null or empty title hides the whole toolbar, its menu included.
        if (TextUtils.isEmpty(title)) {
            mToolbar.setVisibility(View.GONE);
        } else {
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTitle(title);
        }
        return this;
    }

    public EpoxyBottomDialog show(List<EpoxyModel<?>> models) {
        // Null or empty models leave the list as it was, but the dialog is still shown.
        if (models != null && models.size() > 0) {
            // E.g. max 5, 8 models and 132px rows give a 660px list that scrolls; 5 or fewer
            // models use wrap_content.
            if (mMaxItemCount > 0 && models.size() > mMaxItemCount) {
                mRecyclerView.getLayoutParams().height = mMaxItemCount * mItemHeight;
            } else {
                mRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            mRecyclerView.setModels(models);
        }
        mDialog.show();
        return this;
    }

}
