/*
 * Base for news list screens that can autoplay inline video. Arguments made by newArguments are
 * handed to the view model in setupViewModel. When the view model's vCheck is set, the fragment
 * also builds one shared player view and a ListPlayerVM for this instance, then moves that single
 * player between list items as the list scrolls or loading and error states change. onPause and
 * onResume save and restore whether it was playing, and back first leaves fullscreen. Subclasses
 * supply the RecyclerView.
 */
package com.zy.app.module.news;

import player.PlayerController;

import app.news.detail.NewsListObserver;
import app.news.detail.NewsListScrollListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.utils.ScreenUtils;
import com.dq.base.utils.ViewUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zy.app.BR;
import com.zy.app.R;
import com.zy.app.base.BaseEpoxyFragment;
import com.zy.app.databinding.EdbNewsImgTextBigBinding;
import com.zy.app.model.VideoItem;
import com.zy.app.model.response.ColumnData;
import com.zy.app.model.response.RespProgram;
import com.zy.app.module.exo.ListPlayerVM;
import com.zy.app.module.news.vm.BaseNewsListVM;

import java.util.ArrayList;

import app.main.AppGlobals;

public abstract class BaseNewsListFragment<VM extends BaseNewsListVM, DB extends ViewDataBinding> extends BaseEpoxyFragment<VM, DB> {
    public StyledPlayerView playerView;
    public ListPlayerVM playerVM;
    public ViewGroup fullscreenContainer;
    /**
     * Slack of 20dp, in pixels, by which an item may stick out of the list and still count as
     * fully visible.
     */
    public final int margin = ScreenUtils.dp2px(20);
    /**
     * Screen y of the list's top, measured once in setupViewModel; every visibility check compares
     * screen positions against it.
     */
    public int listTopOffset;
    /**
     * Play state saved in onPause so onResume knows whether to restart playback.
     */
    public boolean wasPlaying = false;

    /**
     * The "data" and "type" keys must match the ones read back in setupViewModel.
     */
    public static Bundle newArguments(RespProgram program, String listType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", program);
        bundle.putString("type", listType);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_news_list;
    }

    @Override
    public final boolean onClickBack() {
        // While playerState is true and a fullscreen container exists, back only switches
        // playerState off and is consumed; otherwise the base handles it.
        if (playerVM != null && Boolean.TRUE.equals(playerVM.playerState.getValue()) && fullscreenContainer != null) {
            playerVM.playerState.setValue(false);
            return true;
        }
        return super.onClickBack();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (playerVM != null) {
            // Read before pausing; reading it after setPlayWhenReady(false) would always save
            // false.
            wasPlaying = playerVM.playerHelper.player.getPlayWhenReady();
            PlayerController controller = playerVM.playerHelper;
            if (controller.playerView != null) {
                controller.playerView.setKeepScreenOn(false);
            }
            controller.player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (playerVM != null) {
            // A player in STATE_IDLE has no media prepared, so instead of resuming it the fragment
            // picks a video again by position.
            if (wasPlaying && playerVM.playerHelper.player.getPlaybackState() != Player.STATE_IDLE) {
                PlayerController controller = playerVM.playerHelper;
                if (controller.playerView != null) {
                    controller.playerView.setKeepScreenOn(true);
                }
                controller.player.setPlayWhenReady(true);
            } else updateAutoPlay();
        }
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        if (getArguments() != null) {
            RespProgram program = (RespProgram) getArguments().getSerializable("data");
            String listType = getArguments().getString("type");
            viewModel.bindProgram(program, listType);
        }
        getRecyclerView().addItemDecoration(ViewUtils.getListDefaultLineDivider(requireContext()));
        // All player setup and observers are skipped when vCheck is false, which leaves playerVM
        // null for onPause, onResume and onClickBack.
        if (viewModel.vCheck) {
            viewModel.loadingState.observe(getViewLifecycleOwner(), new NewsListObserver(this, 0));

            int[] presetLoc = new int[2];
            getRecyclerView().getLocationOnScreen(presetLoc);
            listTopOffset = presetLoc[1];

            // Keyed by this fragment's hashCode so each list instance gets its own player view
            // model.
            playerVM = createViewModel(hashCode() + "", ListPlayerVM.class);
            playerVM.setMuted(true);

            playerView = (StyledPlayerView) LayoutInflater.from(requireContext()).inflate(R.layout.layout_list_player_view, null);
            // Its controls' fullscreen switch (playerState) and its mute icon act on playerVM; the controls
            // are bound first, which clears their tags before the player view's binding looks for its own.
            for (View bound : new View[]{((ViewGroup) playerView.findViewById(R.id.exo_controller)).getChildAt(0), playerView}) {
                ViewDataBinding binding = DataBindingUtil.bind(bound);
                binding.setVariable(BR.playerVm, playerVM);
                binding.setLifecycleOwner(getViewLifecycleOwner());
            }

            // All three observers are NewsListObserver, told apart by the index passed with them.
            playerVM.playerState.observe(getViewLifecycleOwner(), new NewsListObserver(this, 1));
            getRecyclerView().addOnScrollListener(new NewsListScrollListener(this));
            viewModel.errorState.observe(getViewLifecycleOwner(), new NewsListObserver(this, 2));
        }
    }

    public final void updateAutoPlay() {
        // Acts only while resumed, so scroll or state events arriving in the background do not
        // start playback.
        if (viewModel.vCheck && isResumed()) {
            // keep the current video while its player view is still fully inside the list
            if (playerVM.playerHelper.playerView != null && playerVM.playerHelper.playerView.getParent() != null) {
                int[] location = new int[2];
                playerVM.playerHelper.playerView.getLocationOnScreen(location);
                // Fully visible means the top is above listTopOffset minus margin and the bottom
                // stays above the list's bottom plus margin; e.g. list top 200, height 1000, item
                // 400, margin 60 accepts tops strictly between 140 and 860.
                if (location[1] > listTopOffset - margin &&
                        location[1] < listTopOffset + getRecyclerView().getHeight() - playerVM.playerHelper.playerView.getHeight() + margin) {
                    return;
                }
            }

            // otherwise play the topmost fully visible video item
            EdbNewsImgTextBigBinding toPlay = null;
            // Sentinel larger than any expected screen y, so the first fully visible item wins the
            // first comparison.
            int closestTop = 100000;
            // viewModel.models is cast unchecked and must hold only EdbNewsImgTextBigBinding
            // entries.
            for (EdbNewsImgTextBigBinding binding : (ArrayList<EdbNewsImgTextBigBinding>) viewModel.models) {
                int[] location = new int[2];
                binding.contentView.getLocationOnScreen(location);
                if (location[1] > listTopOffset - margin &&
                        location[1] < listTopOffset + getRecyclerView().getHeight() - binding.contentView.getHeight() + margin) {
                    if (location[1] < closestTop) {
                        closestTop = location[1];
                        toPlay = binding;
                    }
                }
            }
            if (toPlay != null) {
                playVideoIn(toPlay.contentView);
            } else {
                PlayerController controller = playerVM.playerHelper;
                // With no fully visible item, the player is reset and detached by clearing its
                // parent, so nothing keeps playing off screen.
                if (controller.playerView != null && controller.playerView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) controller.playerView.getParent();
                    controller.reset();
                    parent.removeAllViews();
                }
            }
        }
    }

    public final void playVideoIn(FrameLayout frameLayout) {
        // Resets first so the previous item's media stops before the new one loads.
        playerVM.playerHelper.reset();

        // The frame must carry a ColumnData under tag_column; its coverVideo is the URL played,
        // and its title and id are logged.
        ColumnData data = (ColumnData) frameLayout.getTag(R.id.tag_column);
        AppGlobals.logAnalyticsEvent("playVideo", data.title, data.id);
        VideoItem playItem = new VideoItem();
        playItem.playUrl = data.coverVideo;
        playerVM.play(playItem);
        playerVM.playerHelper.attachToView(frameLayout, playerView, playerVM, getViewLifecycleOwner());
        // Records on the frame which player view model is attached to it.
        frameLayout.setTag(R.id.tag_player_vm, playerVM);
    }

    public abstract EpoxyRecyclerView getRecyclerView();
}
