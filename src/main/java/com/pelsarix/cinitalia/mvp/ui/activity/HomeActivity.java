/*
 * Hosts one HomeFragment built from the first dashboard item in the launching intent. initData
 * reads the IntentExtra stored under "arc_co_content" and takes the first entry of its query list
 * as a DashboardTreeItem. It then adds the fragment to home_root_layout with that item's widgets
 * and children as arguments. The MVP view callbacks are empty, except showMessage, which shows a
 * snackbar.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.DashboardTreeItem;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.presenter.HomePresenter;
import com.pelsarix.cinitalia.mvp.ui.fragment.HomeFragment;

import java.io.Serializable;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class HomeActivity extends BaseActivity<HomePresenter> implements IView {
    @BindView(R.id.home_root_layout)
    LinearLayout homeRootLayout;

    /**
     * Value stored under "home_from_where" in the fragment arguments.
     */
    public static final String FROM_HOME_ACTIVITY = "FROM_HOME_ACTIVITY";


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain home_root_layout, which both the view binding and the fragment
        // container rely on.
        return R.layout.activity_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();

        if (intent != null) {

            // getSerializableExtra returns null when the extra is absent; a value of another type
            // would throw ClassCastException on this cast.
            IntentExtra intentExtra = (IntentExtra) intent.getSerializableExtra("arc_co_content");

            if (intentExtra != null) {
                List<?> query = intentExtra.getQuery();

                // With no extra or an empty query, the activity shows its empty layout and no
                // fragment is added.
                if (query == null || query.isEmpty()) {
                    return;
                }

                // Only the first element is used, and it must be a DashboardTreeItem or this cast
                // throws.
                DashboardTreeItem dashboardTreeItem = (DashboardTreeItem) query.get(0);

                if (dashboardTreeItem != null) {
                    FragmentManager fragmentMgr = getSupportFragmentManager();

                    FragmentTransaction manager = fragmentMgr.beginTransaction();

                    Fragment fragment = new HomeFragment();
                    Bundle bundle = new Bundle();
                    // These arguments tell the fragment it was opened from this activity and pass
                    // the item's widgets (header, channel strip) and child list as Serializable.
                    bundle.putString("home_from_where", FROM_HOME_ACTIVITY);
                    // At run time the lists must really implement Serializable, or these casts
                    // throw ClassCastException.
                    bundle.putSerializable("home_head_widgets", (Serializable) dashboardTreeItem.getWidgets());
                    bundle.putSerializable("home_head_sub_dashboards", (Serializable) dashboardTreeItem.getChildList());
                    fragment.setArguments(bundle);
                    manager.add(R.id.home_root_layout, fragment, "fragment");
                    // commitNowAllowingStateLoss runs the transaction at once and does not throw
                    // if state was already saved, though such a commit can be lost on restore.
                    manager.show(fragment).commitNowAllowingStateLoss();
                }
            }
        }


    }

    @Override
    public HomePresenter obtainPresenter() {
        return new HomePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // No message codes are handled; every message falls through to default.
        switch (message.what) {
            default:
                break;
        }
    }


}
