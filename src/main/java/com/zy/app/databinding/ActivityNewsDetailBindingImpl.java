/*
 * Binds the news detail screen's views to a NewsDetailVM. Each LiveData the view model exposes is
 * observed under its own local field id, and a change to it sets a matching bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, reads only the LiveData values they
 * name, and pushes text, visibility, alpha, checked state, list data and the cover image into the
 * views. Clicks arrive in _internalCallbackOnClick with the integer each ClickListener was built
 * with, and the refresh listener goes to onAction; both forward to view model methods.
 * invalidateAll sets a one-time init bit so the first pass also installs every listener, and
 * nothing shows until setVariable supplies the view model.
 */
package com.zy.app.databinding;

import R.NewsDetailScrollCallBack;
import R.NewsDetailToggleAction;

import binding.NewsDetailListener;

import click.ActionCallback;
import click.ClickHandler;
import click.ClickListener;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.dq.base.App;
import com.dq.base.module.base.bindings.ImageViewBinding;
import com.dq.base.module.base.bindings.ListBinding;
import com.dq.base.widget.RoundBgTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.zy.app.R;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.model.VideoItem;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.exo.PlayerVM;
import com.zy.app.module.news.vm.NewsDetailVM;
import com.zy.app.widget.AppSwipeRefreshLayout;
import com.zy.app.widget.NewsDetailWebView;

import java.util.List;

/**
 * Implements both callback interfaces so that one object receives every click and the refresh
 * action, told apart by the integer each listener carries.
 */
public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding implements ActionCallback, ClickHandler {
    /**
     * Maps layout view ids to slots in the bindings array for views that are found by id rather
     * than by binding tag. mapBindings fills those slots (22 to 26), and the private constructor
     * casts them to the base class's typed fields.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // check change listeners of the favorite and like check boxes
    public final NewsDetailListener favoriteCheckedListener = new NewsDetailListener(this, 1);
    public final NewsDetailListener likeCheckedListener = new NewsDetailListener(this, 0);
    /**
     * Pending work, always read and written under synchronized(this). Bits 0 to 13 stand for one
     * observed LiveData each, 0x4000 stands for a new view model, and 0x10000 stands for the first
     * full binding. The field starts at -1 (every bit set) until the invalidateAll at the end of
     * the constructor replaces it with only the init bit.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ImageView shareIcon;
    public final ImageView shareButton;
    public final TextView headerText;
    public final TextView coverBadgeView;
    public final TextView subtitleText;
    public final ImageView coverBadge;
    public final RoundBgTextView commentInput;
    public final ImageView coverImage;
    public final ImageView playButton;
    public final ImageView headerShadow;
    /**
     * A plain View that takes a float alpha of 1 - progress, unlike the image views, which take an
     * int alpha from 0 to 255.
     */
    public final View headerMask;
    public final ImageView backButton;
    public final ImageView backButtonIcon;
    // listeners
    public final ClickListener mShareClick;
    public final OnRefreshListener mRefreshListener;
    public final ClickListener mCommentClick;
    public final ClickListener mLikeClick;
    public final ClickListener mBackClick;
    public final ClickListener mPlayClick;
    public final ClickListener mFavoriteClick;
    public final ClickListener mBackIconClick;

    static {
        // Slots 22 to 26 follow the 0 to 21 used for views bound by tag, which is why the public
        // constructor asks mapBindings for 27 slots in all.
        sViewsWithIds.put(R.id.appbar_layout, 22);
        sViewsWithIds.put(2131361793, 23);
        sViewsWithIds.put(R.id.consecutive_scroller, 24);
        sViewsWithIds.put(R.id.webRoot, 25);
        sViewsWithIds.put(R.id.iv_close, 26);
    }

    public ActivityNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns an array of 27 slots, with tagged
        // views placed by their tag index and the id-mapped views placed by the slot given above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    /**
     * Private, so callers go through the public constructor, which builds the bindings array
     * before the super call needs it.
     */
    private ActivityNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[22]
            , (CheckBox) bindings[19]
            , (CheckBox) bindings[18]
            , (ConsecutiveScrollerLayout) bindings[24]
            , (ImageView) bindings[26]
            , (FrameLayout) bindings[3]
            , (EpoxyRecyclerView) bindings[16]
            , (Space) bindings[5]
            , (AppSwipeRefreshLayout) bindings[1]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (NewsDetailWebView) bindings[25]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.favoriteCheckBox.setTag(null);
        this.likeCheckBox.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.shareIcon = (ImageView) bindings[10];
        this.shareIcon.setTag(null);
        this.shareButton = (ImageView) bindings[11];
        this.shareButton.setTag(null);
        this.headerText = (TextView) bindings[12];
        this.headerText.setTag(null);
        this.coverBadgeView = (TextView) bindings[13];
        this.coverBadgeView.setTag(null);
        this.subtitleText = (TextView) bindings[14];
        this.subtitleText.setTag(null);
        this.coverBadge = (ImageView) bindings[15];
        this.coverBadge.setTag(null);
        this.commentInput = (RoundBgTextView) bindings[17];
        this.commentInput.setTag(null);
        this.coverImage = (ImageView) bindings[2];
        this.coverImage.setTag(null);
        this.playButton = (ImageView) bindings[4];
        this.playButton.setTag(null);
        this.headerShadow = (ImageView) bindings[6];
        this.headerShadow.setTag(null);
        this.headerMask = (View) bindings[7];
        this.headerMask.setTag(null);
        this.backButton = (ImageView) bindings[8];
        this.backButton.setTag(null);
        this.backButtonIcon = (ImageView) bindings[9];
        this.backButtonIcon.setTag(null);
        this.headDivider.setTag(null);
        this.newsDetailRecommendList.setTag(null);
        this.statusBarSpace.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.goodNumberText.setTag(null);
        // setRootTag links the root view back to this binding. The invalidateAll below then drops
        // the all-ones starting flags to just the init bit and requests the first rebind.
        setRootTag(root);
        // listeners
        mShareClick = new ClickListener(this, 5);
        mRefreshListener = new OnRefreshListener(this, 1);
        mCommentClick = new ClickListener(this, 6);
        mLikeClick = new ClickListener(this, 7);
        mBackClick = new ClickListener(this, 3);
        mPlayClick = new ClickListener(this, 2);
        mFavoriteClick = new ClickListener(this, 8);
        mBackIconClick = new ClickListener(this, 4);
        invalidateAll();
    }

    /**
     * Dispatches a click by the id of the listener that fired it. Every branch does nothing when
     * no view model has been set, and an unknown id falls through to default.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            // The play button first sets errorLiveData to true, which on the next rebind hides the
            // play button (field 1) and shows headDivider (field 9), and then plays the cover
            // video. If newsDetail has no value yet, the flag is still set but nothing plays.
            case 2: {
                NewsDetailVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.errorLiveData.setValue(Boolean.TRUE);
                    LiveData newsDetail = viewModel.newsDetail;
                    if (newsDetail.getValue() == null) {
                        break;
                    }
                    RespNewsDetail detail = (RespNewsDetail) newsDetail.getValue();
                    // A fresh VideoItem carries only the cover video URL to the player.
                    VideoItem videoItem = new VideoItem();
                    videoItem.playUrl = detail.coverVideo;
                    viewModel.player.play(videoItem);
                }
                break;
            }
            // Ids 3 and 4 belong to the two back buttons, whose alphas cross-fade with the header,
            // so both lead to onBackPressed.
            case 3: {
                DQViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onBackPressed();
                }
                break;
            }
            case 4: {
                DQViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onBackPressed();
                }
                break;
            }
            // Opens a dialog with the code 1002 and share data built for the current article id.
            // Nothing happens while newsDetail holds no value.
            case 5: {
                NewsDetailVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    RespNewsDetail detail = (RespNewsDetail) viewModel.newsDetail.getValue();
                    if (detail == null) {
                        break;
                    }
                    viewModel.showDialog(1002, detail.getShareData(viewModel.articleId));
                }
                break;
            }
            // The comment input's click goes to onShareClick with three null arguments and the
            // clicked view.
            case 6: {
                NewsDetailVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onShareClick(null, null, null, view);
                }
                break;
            }
            // The like and favorite clicks do not toggle directly; they hand a
            // NewsDetailToggleAction to checkLogin.
            case 7: {
                NewsDetailVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Like passes 0 and favorite passes 1, matching the indices given to
                    // likeCheckedListener and favoriteCheckedListener.
                    viewModel.checkLogin(new NewsDetailToggleAction(viewModel, view, 0));
                }
                break;
            }
            case 8: {
                NewsDetailVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.checkLogin(new NewsDetailToggleAction(viewModel, view, 1));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Refresh callback: reloads through the view model. The spinner state shown in refreshLayout
     * comes back only through refreshLiveData (field 3).
     */
    @Override
    public final void onAction() {
        NewsDetailVM viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.loadData();
        }
    }

    /**
     * Each onChange method is reached from onFieldChange for one observed LiveData. A fieldId of 0
     * means the whole value changed, so the method sets that LiveData's bit and returns true to
     * request a rebind; any other id is ignored. Here field 1, errorLiveData, sets bit value 2.
     */
    public final boolean onChangeVideoPlaying(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 11, commentLiveData, sets 0x800, which drives titleText.
     */
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 5, goodNum, sets 0x20, which drives goodNumberText.
     */
    public final boolean onChangeGoodNumber(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 2, headerLiveData, sets 4, which drives every header alpha.
     */
    public final boolean onChangeHeaderProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags inside the lock, so a change that arrives during the pass is
     * kept for the next pass, while values are read and views updated outside the lock. Each block
     * tests its own bit together with 0x4000 and 0x10000, so a new view model or the first pass
     * refreshes every view.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so that the whole pass uses one view model, even if setVariable runs
        // meanwhile.
        NewsDetailVM viewModel = this.mViewModel;
        float headerAlpha = 0.0F;
        String goodNumber;
        String badgeText;
        int errorVisibility;
        NewsDetailScrollCallBack scrollCallback;
        int collapsedAlpha;
        int badgeTextVisibility;
        List recommendList;
        int badgeVisibility;
        String title;
        boolean refreshing;
        boolean favoriteChecked;
        boolean likeChecked;
        String header;
        String subtitle;
        int expandedAlpha;
        int playVisibility;
        String coverUrl;
        CenterCrop centerCrop;
        // 0x17fff covers bits 0 to 14 and the init bit. If none of them is set, the else branch
        // fills in defaults, and the view updates below, gated by the same bits, are skipped as
        // well.
        if ((0x17fffL & dirtyFlags) != 0L) {
            long badgeFlags = dirtyFlags & 0x14001L;
            if (badgeFlags != 0L) {
                LiveData showBadgeData;
                if (viewModel != null) {
                    showBadgeData = viewModel.scrollLiveData;
                } else {
                    showBadgeData = null;
                }
                // updateLiveDataRegistration moves the observer for local field 0 onto the current
                // LiveData, or drops it when the value is null, so a later change reaches
                // onFieldChange with id 0. The same step repeats for every field.
                updateLiveDataRegistration(0, showBadgeData);
                // safeUnbox turns null into false, so a missing view model or an unset value hides
                // coverBadge.
                boolean showBadge = ViewDataBinding.safeUnbox(showBadgeData != null ? (Boolean) showBadgeData.getValue() : null);
                if (badgeFlags != 0L) {
                    // These high bits only record which branch was taken, and only in the local
                    // copy; mDirtyFlags was already cleared and is not touched.
                    dirtyFlags |= showBadge ? 16777216L : 8388608L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so true in scrollLiveData shows
                // coverBadge.
                if (!showBadge) {
                    badgeVisibility = 8;
                } else {
                    badgeVisibility = 0;
                }
            } else {
                badgeVisibility = 0;
            }
            if ((dirtyFlags & 0x14000L) != 0L && viewModel != null) {
                // rowBinder has no LiveData bit, so it is re-read only on the first pass or when a
                // new view model arrives.
                scrollCallback = viewModel.rowBinder;
            } else {
                scrollCallback = null;
            }
            long playFlags = dirtyFlags & 0x14002L;
            if (playFlags != 0L) {
                LiveData videoPlayingData;
                if (viewModel != null) {
                    // This is the same errorLiveData as field 9, observed a second time as field
                    // 1. True hides the play button here, while the same value shows headDivider
                    // further down.
                    videoPlayingData = viewModel.errorLiveData;
                } else {
                    videoPlayingData = null;
                }
                updateLiveDataRegistration(1, videoPlayingData);
                boolean playing = ViewDataBinding.safeUnbox(videoPlayingData != null ? (Boolean) videoPlayingData.getValue() : null);
                if (playFlags != 0L) {
                    dirtyFlags |= playing ? 262144L : 131072L;
                }
                if (playing) {
                    playVisibility = 8;
                } else {
                    playVisibility = 0;
                }
            } else {
                playVisibility = 0;
            }
            if ((dirtyFlags & 0x14004L) != 0L) {
                LiveData headerProgressData;
                if (viewModel != null) {
                    headerProgressData = viewModel.headerLiveData;
                } else {
                    headerProgressData = null;
                }
                updateLiveDataRegistration(2, headerProgressData);
                // For example, a progress of 0.4 gives a headerAlpha of 0.6, a collapsedAlpha of
                // (int) 102.0 = 102 and an expandedAlpha of 153. A null value unboxes to 0, which
                // gives 0, 255 and a mask alpha of 1.0, the fully expanded look.
                float progress = ViewDataBinding.safeUnbox(headerProgressData != null ? (Float) headerProgressData.getValue() : null);
                headerAlpha = 1.0F - progress;
                collapsedAlpha = (int) (progress * 255.0F);
                expandedAlpha = 255 - collapsedAlpha;
            } else {
                collapsedAlpha = 0;
                expandedAlpha = 0;
            }
            if ((dirtyFlags & 0x14008L) != 0L) {
                LiveData refreshingData;
                if (viewModel != null) {
                    refreshingData = viewModel.refreshLiveData;
                } else {
                    refreshingData = null;
                }
                updateLiveDataRegistration(3, refreshingData);
                // A null or missing value gives false, which stops the refresh spinner.
                refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0x14010L) != 0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.shareLiveData;
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(4, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x14020L) != 0L) {
                LiveData goodNumberData;
                if (viewModel != null) {
                    goodNumberData = viewModel.goodNum;
                } else {
                    goodNumberData = null;
                }
                updateLiveDataRegistration(5, goodNumberData);
                if (goodNumberData != null) {
                    goodNumber = (String) goodNumberData.getValue();
                } else {
                    goodNumber = null;
                }
            } else {
                goodNumber = null;
            }
            if ((dirtyFlags & 0x14040L) != 0L) {
                LiveData likedData;
                if (viewModel != null) {
                    likedData = viewModel.good;
                } else {
                    likedData = null;
                }
                updateLiveDataRegistration(6, likedData);
                likeChecked = ViewDataBinding.safeUnbox(likedData != null ? (Boolean) likedData.getValue() : null);
            } else {
                likeChecked = false;
            }
            long badgeTextFlags = dirtyFlags & 0x14080L;
            if (badgeTextFlags != 0L) {
                LiveData badgeTextData;
                if (viewModel != null) {
                    badgeTextData = viewModel.commentNum;
                } else {
                    badgeTextData = null;
                }
                updateLiveDataRegistration(7, badgeTextData);
                if (badgeTextData != null) {
                    badgeText = (String) badgeTextData.getValue();
                } else {
                    badgeText = null;
                }
                // A null or empty comment count hides coverBadgeView. A string such as "0" is not
                // empty, so it is still shown.
                boolean empty = TextUtils.isEmpty(badgeText);
                if (badgeTextFlags != 0L) {
                    dirtyFlags |= empty ? 1048576L : 524288L;
                }
                if (empty) {
                    badgeTextVisibility = 8;
                } else {
                    badgeTextVisibility = 0;
                }
            } else {
                badgeText = null;
                badgeTextVisibility = 0;
            }
            if ((dirtyFlags & 0x15000L) != 0L) {
                LiveData coverUrlData;
                if (viewModel != null) {
                    // centerCrop is read under the same bit as the cover URL and is passed to
                    // loadImage as the transformation.
                    centerCrop = viewModel.centerCrop;
                    coverUrlData = viewModel.recommendLiveData;
                } else {
                    coverUrlData = null;
                    centerCrop = null;
                }
                updateLiveDataRegistration(12, coverUrlData);
                if (coverUrlData != null) {
                    coverUrl = (String) coverUrlData.getValue();
                } else {
                    coverUrl = null;
                }
            } else {
                coverUrl = null;
                centerCrop = null;
            }
            if ((dirtyFlags & 0x14100L) != 0L) {
                LiveData headerData;
                if (viewModel != null) {
                    headerData = viewModel.playLiveData;
                } else {
                    headerData = null;
                }
                updateLiveDataRegistration(8, headerData);
                if (headerData != null) {
                    header = (String) headerData.getValue();
                } else {
                    header = null;
                }
            } else {
                header = null;
            }
            long errorFlags = dirtyFlags & 0x14200L;
            if (errorFlags != 0L) {
                LiveData errorData;
                if (viewModel != null) {
                    errorData = viewModel.errorLiveData;
                } else {
                    errorData = null;
                }
                updateLiveDataRegistration(9, errorData);
                // The opposite mapping from the play button: true shows headDivider, while false
                // or null hides it.
                boolean error = ViewDataBinding.safeUnbox(errorData != null ? (Boolean) errorData.getValue() : null);
                if (errorFlags != 0L) {
                    dirtyFlags |= error ? 4194304L : 2097152L;
                }
                if (error) {
                    errorVisibility = 0;
                } else {
                    errorVisibility = 8;
                }
            } else {
                errorVisibility = 0;
            }
            if ((dirtyFlags & 0x14400L) != 0L) {
                LiveData favoriteData;
                if (viewModel != null) {
                    favoriteData = viewModel.love;
                } else {
                    favoriteData = null;
                }
                updateLiveDataRegistration(10, favoriteData);
                favoriteChecked = ViewDataBinding.safeUnbox(favoriteData != null ? (Boolean) favoriteData.getValue() : null);
            } else {
                favoriteChecked = false;
            }
            if ((dirtyFlags & 0x14800L) != 0L) {
                LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.commentLiveData;
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(11, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // listLiveData is field 13, with bit 0x2000, and its list goes to the recommend list
            // through ListBinding.
            if ((dirtyFlags & 0x16000L) != 0L) {
                LiveData recommendListData;
                if (viewModel != null) {
                    recommendListData = viewModel.listLiveData;
                } else {
                    recommendListData = null;
                }
                updateLiveDataRegistration(13, recommendListData);
                if (recommendListData != null) {
                    recommendList = (List) recommendListData.getValue();
                } else {
                    recommendList = null;
                }
            } else {
                recommendList = null;
            }
        } else {
            // No relevant bit is set: every value falls back to its default, and none of the gated
            // view updates below will use them.
            headerAlpha = 0.0F;
            favoriteChecked = false;
            badgeText = null;
            coverUrl = null;
            subtitle = null;
            header = null;
            badgeTextVisibility = 0;
            badgeVisibility = 0;
            playVisibility = 0;
            likeChecked = false;
            centerCrop = null;
            collapsedAlpha = 0;
            expandedAlpha = 0;
            title = null;
            refreshing = false;
            scrollCallback = null;
            recommendList = null;
            goodNumber = null;
            errorVisibility = 0;
        }
        // set only on the first binding after invalidateAll
        long initFlags = dirtyFlags & 0x10000L;
        int statusBarHeight;
        if (initFlags != 0L) {
            // Read only on the first pass, so statusBarSpace picks up a later change to
            // App.statusBarHeight only after invalidateAll.
            statusBarHeight = App.statusBarHeight;
        } else {
            statusBarHeight = 0;
        }
        // On the first pass the favorite box is checked before its change listener is installed
        // below. The like box is set after its listener is in place, so a change of its state
        // there goes through likeCheckedListener.
        if ((dirtyFlags & 0x14400L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, favoriteChecked);
        }
        if (initFlags != 0L) {
            // Each check box gets both a click listener (ids 8 and 7, routed through checkLogin)
            // and a checked-change listener (the NewsDetailListener).
            this.favoriteCheckBox.setOnClickListener(mFavoriteClick);
            CompoundButtonBindingAdapter.setListeners(this.favoriteCheckBox, null, favoriteCheckedListener);
            this.likeCheckBox.setOnClickListener(mLikeClick);
            CompoundButtonBindingAdapter.setListeners(this.likeCheckBox, null, likeCheckedListener);
            this.shareButton.setOnClickListener(mShareClick);
            this.commentInput.setOnClickListener(mCommentClick);
            this.playButton.setOnClickListener(mPlayClick);
            this.backButton.setOnClickListener(mBackClick);
            this.backButtonIcon.setOnClickListener(mBackIconClick);
            this.statusBarSpace.setMinimumHeight(statusBarHeight);
            this.refreshLayout.setOnRefreshListener(mRefreshListener);
        }
        if ((dirtyFlags & 0x14040L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.likeCheckBox, likeChecked);
        }
        if ((dirtyFlags & 0x14004L) != 0L) {
            // expandedAlpha fades out while collapsedAlpha fades in, so each pair of share and
            // back icons swaps as the header collapses. At progress 1 the expanded icons and
            // headerShadow are at 0 and the collapsed icons are at 255.
            this.shareIcon.setAlpha(expandedAlpha);
            this.shareButton.setAlpha(collapsedAlpha);
            this.headerShadow.setAlpha(expandedAlpha);
            this.backButton.setAlpha(expandedAlpha);
            this.backButtonIcon.setAlpha(collapsedAlpha);
            // View.setAlpha(float) exists from API 11, so the mask is faded only on those builds.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.headerMask.setAlpha(headerAlpha);
            }
        }
        if ((dirtyFlags & 0x14100L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, header);
        }
        if ((dirtyFlags & 0x14080L) != 0L) {
            TextViewBindingAdapter.setText(this.coverBadgeView, badgeText);
            this.coverBadgeView.setVisibility(badgeTextVisibility);
        }
        if ((dirtyFlags & 0x14010L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x14001L) != 0L) {
            this.coverBadge.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x15000L) != 0L) {
            // With no view model, both the URL and the transformation are null when passed to
            // loadImage.
            ImageViewBinding.loadImage(this.coverImage, coverUrl, centerCrop);
        }
        if ((dirtyFlags & 0x14002L) != 0L) {
            this.playButton.setVisibility(playVisibility);
        }
        if ((0x14200L & dirtyFlags) != 0L) {
            this.headDivider.setVisibility(errorVisibility);
        }
        if ((0x16000L & dirtyFlags) != 0L) {
            // A null list is passed on as it is when there is no view model or no value.
            ListBinding.setListData(this.newsDetailRecommendList, recommendList);
        }
        if ((dirtyFlags & 0x14000L) != 0L) {
            // With no view model the callback is set to null.
            this.refreshLayout.setOnChildScrollUpCallback(scrollCallback);
        }
        if ((dirtyFlags & 0x14008L) != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((0x14800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x14020L) != 0L) {
            TextViewBindingAdapter.setText(this.goodNumberText, goodNumber);
        }
    }

    public final boolean onChangeFavorite(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLiked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reports work pending while any bit remains, including the init bit alone.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public final boolean onChangeError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags rather than OR-ing them, so pending data bits are dropped. No update is
     * lost, because the init bit alone makes every block in executeBindings run.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    public final boolean onChangeBadgeText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeShowBadge(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCoverUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by local field id, the same ids used in updateLiveDataRegistration. An unknown id
     * returns false, so no rebind is requested.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return onChangeShowBadge(fieldId);
            case 1:
                return onChangeVideoPlaying(fieldId);
            case 2:
                return onChangeHeaderProgress(fieldId);
            case 3:
                return onChangeRefreshing(fieldId);
            case 4:
                return onChangeSubtitle(fieldId);
            case 5:
                return onChangeGoodNumber(fieldId);
            case 6:
                return onChangeLiked(fieldId);
            case 7:
                return onChangeBadgeText(fieldId);
            case 8:
                return onChangeHeader(fieldId);
            case 9:
                return onChangeError(fieldId);
            case 10:
                return onChangeFavorite(fieldId);
            case 11:
                return onChangeTitle(fieldId);
            case 12:
                return onChangeCoverUrl(fieldId);
            // Field 13, listLiveData, has no helper method; it sets 0x2000 inline in the same way.
            case 13: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    /**
     * Variable id 71 stores the view model and sets 0x4000, which makes every block re-read its
     * value and move its observer onto the new view model's LiveData. Id 48 is cast to PlayerVM,
     * and any other id returns false. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (71 == variableId) {
            mViewModel = (NewsDetailVM) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        } else {
            if (48 != variableId) {
                return false;
            }
            // the player view model is accepted but not bound by this layout
            PlayerVM playerVM = (PlayerVM) variable;
        }
        return true;
    }
}
