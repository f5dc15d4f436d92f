/*
 * Configures one friendship tab: it reads the program and tab type from the arguments, hands them
 * to FriendshipChildVM, fills the view model's icon, background and color lists by type, then
 * starts the first load. It also swaps the recycler view's first item decoration for a
 * TypedDividerDecoration. The lists must be filled before loadData, because header building
 * indexes them by child position.
 */
package com.zy.app.module.friendship;

import app.ui.listeners.TypedDividerDecoration;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.DQViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.widget.itemdecoration.LineDividerItemDecoration;
import com.zy.app.R;
import com.zy.app.databinding.FragmentFriendshipChildBinding;
import com.zy.app.model.response.RespFriendshipProgram;
import com.zy.app.module.friendship.vm.FriendshipChildVM;
import com.zy.app.module.news.BaseNewsListFragment;

import java.util.ArrayList;

public class FriendshipChildFragment extends BaseNewsListFragment {
    @Override
    public final EpoxyRecyclerView getRecyclerView() {
        return ((FragmentFriendshipChildBinding) dataBinding).recyclerView;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(FriendshipChildVM.class);
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();
        //noinspection ConstantConditions
        if (getArguments() != null) {
            RespFriendshipProgram value = (RespFriendshipProgram) getArguments().getSerializable("data");
            // type is the pager position set by FriendshipPagerAdapter; 0 selects the embassy
            // header and any other value the study-abroad header, and getInt yields 0 if the key
            // is absent.
            int type = getArguments().getInt("type");
            ((FriendshipChildVM) viewModel).friendshipProgram = value;
            ((FriendshipChildVM) viewModel).type = type;
            // This is the view model's own list, so items added here are the ones
            // buildHeaderModels reads.
            ArrayList<Drawable> drawables = ((FriendshipChildVM) viewModel).drawables;

            // Seven icons for type 0; buildHeaderModels picks icon i % 7, so an eighth child (i =
            // 7) reuses the first icon.
            if (type == 0) {
                drawables.add(((FriendshipChildVM) viewModel).getDrawable(R.drawable.nb_icon01));
                drawables.add(((FriendshipChildVM) viewModel).getDrawable(R.drawable.nb_icon02));
                drawables.add(((FriendshipChildVM) viewModel).getDrawable(R.drawable.nb_icon03));
                drawables.add(((FriendshipChildVM) viewModel).getDrawable(R.drawable.nb_icon04));
                drawables.add(((FriendshipChildVM) viewModel).getDrawable(R.drawable.nb_icon05));
                drawables.add(((FriendshipChildVM) viewModel).getDrawable(R.drawable.nb_icon06));
                drawables.add(((FriendshipChildVM) viewModel).getDrawable(R.drawable.nb_icon07));
            } else {
                // Three icons, backgrounds and colors for other types; child i uses index i % 3 of
                // each list, so the fourth child (i = 3) gets index 0 of all three.
                drawables.add(((FriendshipChildVM) viewModel).getDrawable(R.drawable.gj_icon1));
                drawables.add(((FriendshipChildVM) viewModel).getDrawable(R.drawable.gj_icon2));
                drawables.add(((FriendshipChildVM) viewModel).getDrawable(R.drawable.gj_icon3));

                ArrayList<Drawable> secondaryDrawables = ((FriendshipChildVM) viewModel).secondaryDrawables;
                secondaryDrawables.add(((FriendshipChildVM) viewModel).getDrawable(R.drawable.global_community));
                secondaryDrawables.add(((FriendshipChildVM) viewModel).getDrawable(R.drawable.prompted_study_abroad));
                secondaryDrawables.add(((FriendshipChildVM) viewModel).getDrawable(R.drawable.sign_up_for_study_abroad));

                ArrayList<Integer> colors = ((FriendshipChildVM) viewModel).colors;
                colors.add(0xFFFA4A3E);
                colors.add(0xFFF05E0B);
                colors.add(0xFF0B8ED5);
            }

            ((FriendshipChildVM) viewModel).loadData(true);
        }
        ((FragmentFriendshipChildBinding) dataBinding).recyclerView.removeItemDecorationAt(0);
        // This replaces the decoration removed just above with a vertical TypedDividerDecoration
        // using the divider_item_decoration_witde drawable, and it runs even when there are no
        // arguments.
        LineDividerItemDecoration decoration = new TypedDividerDecoration(requireContext(), LineDividerItemDecoration.VERTICAL, 1, false);
        decoration.setDrawable(R.drawable.divider_item_decoration_witde);
        ((FragmentFriendshipChildBinding) dataBinding).recyclerView.addItemDecoration(decoration);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_friendship_child;
    }
}
