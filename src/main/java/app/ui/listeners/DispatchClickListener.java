package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dq.base.widget.dialog.SelectionDialog;
import com.zy.app.R;
import com.zy.app.module.food.FoodFragment;
import com.zy.app.module.home.HomeFragment;
import com.zy.app.module.news.NewsDetailActivity;
import com.zy.app.module.search.SearchActivity;

/**
 * 路由分发点击事件
 */
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Routes a click by kind. The target must be the type that kind expects, or the cast throws
     * ClassCastException. Any other kind does nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FoodFragment fragment = (FoodFragment) this.target;
                // requireActivity throws if the fragment has been detached by the time the click
                // arrives.
                FragmentActivity activity = fragment.requireActivity();
                // The clicked view is the shared element, paired by the transition_search name, so
                // the search screen animates out of it. Kinds 0 and 1 differ only in the fragment
                // type they cast.
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(activity, view, activity.getString(R.string.transition_search));
                ContextCompat.startActivity(activity, new Intent(activity, SearchActivity.class), options.toBundle());
                return;
            }
            case 1: {
                HomeFragment fragment = (HomeFragment) this.target;
                FragmentActivity activity = fragment.requireActivity();
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(activity, view, activity.getString(R.string.transition_search));
                ContextCompat.startActivity(activity, new Intent(activity, SearchActivity.class), options.toBundle());
                return;
            }
            case 2:
                NewsDetailActivity.handleClick((NewsDetailActivity) this.target);
                return;
            case 4:
                SelectionDialog.handleCancelClick((SelectionDialog) this.target, view);
                return;
            // Left out (no present code selects them): kind 3 (EpoxyBottomDialog.onCancelClicked,
            // private; that dialog binds its own method reference) and the obfuscated library
            // lambdas of kinds 5-7 and default (WebDialog.c, DeviceAuthDialog.c, ToolTipPopup.b,
            // VideoControlView.a).
        }
    }

    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, and the target's type must match the kind.
     */
    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
