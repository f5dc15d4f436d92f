/*
 * Binds a news-detail screen's views to a NewsDetail2VM and to an included toolbar binding.
 * executeBindings reads the view model's LiveData fields, observes each one under a local field id
 * from 0 to 13, and pushes text, visibility, checked state and list data into the views. When an
 * observed LiveData changes, onFieldChange sets one bit in mDirtyFlags. The next executeBindings
 * takes and clears those bits and refreshes only the views tied to changed sources. Click and
 * refresh events are routed by numeric source id into _internalCallbackOnClick and onAction, which
 * call back into the same view model. The toolbar binding is kept in step through invalidation,
 * pending checks, lifecycle owner and each binding pass.
 */
package com.zy.app.databinding;

import binding.NewsDetail2Listener;

import click.ActionCallback;
import click.ClickHandler;
import click.ClickListener;

import callback.CommentResponseCallback;

import R.GoodCallback;
import R.RefreshDialogAction;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.dq.base.module.base.bindings.ImageViewBinding;
import com.dq.base.module.base.bindings.ListBinding;
import com.dq.base.widget.RoundBgTextView;
import com.zy.app.R;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.model.VideoItem;
import com.zy.app.model.request.ReqNews;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.exo.PlayerVM;
import com.zy.app.module.news.vm.NewsDetail2VM;
import com.zy.app.widget.AppSwipeRefreshLayout;
import com.zy.app.widget.NewsDetailWebView;

import java.util.List;

/**
 * Implements ClickHandler so each ClickListener can call back with its source id. Implements
 * ActionCallback, whose onAction reloads the view model's data.
 */
public class ActivityNewsDetail2BindingImpl extends ActivityNewsDetail2Binding implements ClickHandler, ActionCallback {

	/**
	 * Sized 20 to match the 20 view slots that mapBindings fills. The static block registers slot
	 * 17 inside the root view as the toolbar include.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
	/**
	 * Lists the views that have ids but no bound values (slots 18 and 19), so mapBindings can put
	 * them into the bindings array.
	 */
	public static final SparseIntArray sViewsWithIds;
	// two-way listeners for the checked state of the check boxes
	public final NewsDetail2Listener goodCheckedAttrChanged = new NewsDetail2Listener(this, 0);
	/**
	 * The second argument tells the two listeners apart: index 0 is attached to the good check box
	 * and index 1 to the love check box in executeBindings.
	 */
	public final NewsDetail2Listener loveCheckedAttrChanged = new NewsDetail2Listener(this, 1);
	// dirty flags, all set until the first invalidateAll()
	public long mDirtyFlags = -1L;
	// included toolbar binding
	public final LayoutToolbarBinding mboundView172;
	/**
	 * Each mboundViewN holds the view from bindings[N]. View 10 follows loading, 2 follows
	 * scrollLiveData, 3 shows the header image, 5 is the play button, 6 shows the title, 7, 8 and
	 * 9 show recommend, comment and share text, and 12 is a click target.
	 */
	public final ImageView mboundView10;
	public final RoundBgTextView mboundView12;
	public final ConstraintLayout mboundView2;
	public final ImageView mboundView3;
	public final ImageView mboundView5;
	public final RoundBgTextView mboundView6;
	public final TextView mboundView7;
	public final TextView mboundView8;
	public final TextView mboundView9;
	// listeners
	public final ClickListener mCallback6;
	/**
	 * Each ClickListener carries the source id that _internalCallbackOnClick switches on, so
	 * mCallback2 to mCallback6 map to cases 2 to 6. mCallback1 is the refresh listener and is
	 * built with id 1.
	 */
	public final ClickListener mCallback2;
	public final ClickListener mCallback3;
	public final ClickListener mCallback4;
	public final ClickListener mCallback5;
	public final OnRefreshListener mCallback1;

	static {
		// The toolbar layout is included at slot 17, and its parent is the root view at index 0.
		sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {17}, new int[] {R.layout.layout_toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.consecutive_scroller, 18);
		sViewsWithIds.put(R.id.webRoot, 19);
	}

	/**
	 * Takes the views that mapBindings has already located, indexed by layout slot. The typed
	 * views go to the base class and the rest are stored here. Each bound view's tag is cleared
	 * after lookup.
	 */
	private ActivityNewsDetail2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
				, (CheckBox) bindings[15]
				, (CheckBox) bindings[14]
				, (ImageView) bindings[13]
				, (FrameLayout) bindings[4]
				, (EpoxyRecyclerView) bindings[11]
				, (AppSwipeRefreshLayout) bindings[1]
				, (TextView) bindings[16]
				, (NewsDetailWebView) bindings[19]
				);
		// The scroller at slot 18 is only cast here and is not kept in a field.
		ConsecutiveScrollerLayout scrollerLayout = (ConsecutiveScrollerLayout) bindings[18];
		this.goodCheckBox.setTag(null);
		this.loveCheckBox.setTag(null);
		this.ivShare.setTag(null);
		this.mboundView172 = (LayoutToolbarBinding) bindings[17];
		// Links the toolbar binding to this one so that it takes part in this binding's rebinds.
		setContainedBinding(this.mboundView172);
		((LinearLayout) bindings[0]).setTag(null);
		this.mboundView10 = (ImageView) bindings[10];
		this.mboundView10.setTag(null);
		this.mboundView12 = (RoundBgTextView) bindings[12];
		this.mboundView12.setTag(null);
		this.mboundView2 = (ConstraintLayout) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (ImageView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView5 = (ImageView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (RoundBgTextView) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (TextView) bindings[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (TextView) bindings[8];
		this.mboundView8.setTag(null);
		this.mboundView9 = (TextView) bindings[9];
		this.mboundView9.setTag(null);
		this.recommendTitle.setTag(null);
		this.recyclerView.setTag(null);
		this.refreshLayout.setTag(null);
		this.tvGoodNum.setTag(null);
		// Ties the root view to this binding so the binding can be found from the view.
		setRootTag(root);
		// listeners
		mCallback6 = new ClickListener(this, 6);
		mCallback2 = new ClickListener(this, 2);
		mCallback3 = new ClickListener(this, 3);
		mCallback4 = new ClickListener(this, 4);
		mCallback5 = new ClickListener(this, 5);
		mCallback1 = new OnRefreshListener(this, 1);
		// Runs last so that every field and listener exists before the first rebind is requested.
		invalidateAll();
	}

	public ActivityNewsDetail2BindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the root view and fills a 20-slot array. It uses sIncludes for the
		// toolbar at slot 17 and sViewsWithIds for slots 18 and 19.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}

	/**
	 * Dispatches clicks by the source id each ClickListener was built with. Every case does
	 * nothing while no view model is set, and unknown ids fall through to default.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		switch (sourceId) {
			case 2: {
				// play the cover video
				NewsDetail2VM vm = this.mVm;
				if (vm != null) {
					// Setting errorLiveData to true changes the views through executeBindings: the
					// play button becomes GONE, the cover image INVISIBLE and the title view GONE.
					vm.errorLiveData.setValue(Boolean.TRUE);
					LiveData detailData = vm.newsDetail;
					// Playback starts only once the detail has loaded, and the item passed to the
					// player carries just the cover video URL.
					if (detailData.getValue() != null) {
						RespNewsDetail detail = (RespNewsDetail) detailData.getValue();
						VideoItem item = new VideoItem();
						item.playUrl = detail.coverVideo;
						vm.player.play(item);
					}
				}
				break;
			}
			case 3: {
				NewsDetail2VM vm = this.mVm;
				if (vm != null) {
					// The mboundView12 click is forwarded with the clicked view and three null
					// arguments.
					vm.onShareClick(null, null, null, callbackArg_0);
				}
				break;
			}
			case 4: {
				// share
				NewsDetail2VM vm = this.mVm;
				if (vm != null) {
					RespNewsDetail detail = (RespNewsDetail) vm.newsDetail.getValue();
					if (detail != null) {
						// Shows a dialog built from the loaded detail's share data for this
						// articleId. Before the detail loads, a click does nothing.
						vm.showDialog(1002, detail.getShareData(vm.articleId));
					}
				}
				break;
			}
			case 5: {
				// love / cancel love; without login the check is undone
				NewsDetail2VM vm = this.mVm;
				if (vm != null) {
					// CompoundButton toggles its state before it calls the click listener, so
					// isChecked() already holds the new state here.
					CompoundButton button = (CheckBox) callbackArg_0;
					if (vm.getUserManager().isLogin()) {
						if (vm.newsDetail.getValue() != null) {
							// A checked box sends newsLove and an unchecked box sends
							// cancelNewsLove. The box is handed to CommentResponseCallback with
							// code 2. No request is made before the detail has loaded.
							ReqNews news = new ReqNews();
							news.articleId = vm.articleId;
							vm.executeRequest(button.isChecked() ? vm.getApi().newsLove(news)
									: vm.getApi().cancelNewsLove(news), new CommentResponseCallback(vm, button, 2));
						}
					} else {
						// Without login the toggle is undone. For example, an unchecked box that
						// is clicked becomes checked and is set back to unchecked here before
						// checkLogin runs.
						button.setChecked(!button.isChecked());
						vm.checkLogin(new RefreshDialogAction(vm, 1));
					}
				}
				break;
			}
			case 6: {
				// good / cancel good; without login the check is undone
				NewsDetail2VM vm = this.mVm;
				if (vm != null) {
					CheckBox box = (CheckBox) callbackArg_0;
					if (vm.getUserManager().isLogin()) {
						LiveData detailData = vm.newsDetail;
						if (detailData.getValue() != null) {
							RespNewsDetail detail = (RespNewsDetail) detailData.getValue();
							// goodNum is set from detail.goodAdd using the new checked state
							// before the request is sent, so the shown count changes without
							// waiting for a reply.
							vm.goodNum.setValue(detail.goodAdd(box.isChecked()));
							ReqNews news = new ReqNews();
							news.articleId = vm.articleId;
							// A checked box sends newsGood and an unchecked box sends
							// cancelNewsGood. GoodCallback receives the view model, the detail,
							// the box and code 3.
							vm.executeRequest(box.isChecked() ? vm.getApi().newsGood(news)
									: vm.getApi().cancelNewsGood(news), new GoodCallback(vm, detail, box, 3));
						}
					} else {
						// The box is restored first, then updateCheckDescription is told about the
						// restored box, before the login check.
						box.setChecked(!box.isChecked());
						vm.updateCheckDescription(box);
						vm.checkLogin(new RefreshDialogAction(vm, 0));
					}
				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	public final void onAction() {
		// Reloads through loadData, and does nothing while no view model is set.
		NewsDetail2VM vm = this.mVm;
		if (vm != null) {
			vm.loadData();
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// 65536 is 0x10000, the bit that makes executeBindings attach listeners and set the
			// toolbar title. Every per-view mask (for example 0x14005 or 0x16000) includes
			// 0x10000, so this bit also refreshes every bound value.
			mDirtyFlags = 65536L;
		}
		// The toolbar is invalidated as well so that it rebinds in the same pass.
		mboundView172.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			// Bindings are pending if any local dirty bit is set or if the toolbar has its own
			// pending bindings.
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		if (mboundView172.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Accepts variable ids 71 (vm) and 48 (player) and returns false for any other id. A new vm
	 * sets bit 0x4000, which is in every per-view mask, so each view rebinds and each LiveData is
	 * observed again on the new view model.
	 */
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (71 == variableId) {
			this.mVm = (NewsDetail2VM) variable;
			synchronized(this) {
				mDirtyFlags |= 0x4000L;
			}
			notifyPropertyChanged(71);
			super.requestRebind();
		}
		else if (48 == variableId) {
			// the player variable is accepted but not bound here
			PlayerVM player = (PlayerVM) variable;
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Maps each observed LiveData's local id to a dirty bit: id n sets bit 1 << n. For example, id
	 * 5 (goodNum) sets 0x20 and id 13 (listLiveData) sets 0x2000. Only fieldId 0 counts as a
	 * change; any other fieldId returns false and leaves the flags alone.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean changed = false;
		switch (localFieldId) {
			case 0: {
				MutableLiveData data = (MutableLiveData) object;
				return onChangeVmTitleLiveData(fieldId);
			}
			case 1: {
				MutableLiveData data = (MutableLiveData) object;
				return onChangeVmLoading(fieldId);
			}
			case 2: {
				MutableLiveData data = (MutableLiveData) object;
				return onChangeVmErrorLiveData(fieldId);
			}
			case 3: {
				MutableLiveData data = (MutableLiveData) object;
				return onChangeVmRefreshing(fieldId);
			}
			case 4: {
				MutableLiveData data = (MutableLiveData) object;
				return onChangeVmShareLiveData(fieldId);
			}
			case 5: {
				MutableLiveData data = (MutableLiveData) object;
				return onChangeVmGoodNum(fieldId);
			}
			case 6: {
				MutableLiveData data = (MutableLiveData) object;
				return onChangeVmScrollLiveData(fieldId);
			}
			case 7: {
				MutableLiveData data = (MutableLiveData) object;
				return onChangeVmLove(fieldId);
			}
			case 8: {
				MutableLiveData data = (MutableLiveData) object;
				return onChangeVmCommentLiveData(fieldId);
			}
			case 9: {
				MutableLiveData data = (MutableLiveData) object;
				return onChangeVmRecommendLiveData(fieldId);
			}
			case 10: {
				MutableLiveData data = (MutableLiveData) object;
				return onChangeVmPlayLiveData(fieldId);
			}
			case 11: {
				MutableLiveData data = (MutableLiveData) object;
				return onChangeVmGood(fieldId);
			}
			case 12: {
				MutableLiveData data = (MutableLiveData) object;
				return onChangeVmHeader(fieldId);
			}
			case 13: {
				MutableLiveData data = (MutableLiveData) object;
				if (fieldId == 0) {
					synchronized(this) {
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
	 * Each onChangeVm handler sets its bit under the lock and returns true, which makes the base
	 * class schedule a rebind.
	 */
	public final boolean onChangeVmTitleLiveData(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeVmLoading(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeVmErrorLiveData(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeVmRefreshing(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeVmShareLiveData(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeVmGoodNum(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeVmScrollLiveData(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeVmLove(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x80L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeVmCommentLiveData(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x100L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeVmRecommendLiveData(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x200L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeVmPlayLiveData(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x400L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeVmGood(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x800L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeVmHeader(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1000L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Passing the owner to the toolbar makes its LiveData observation follow the same lifecycle as
	 * this binding's.
	 */
	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		mboundView172.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Copies the dirty bits and clears them under the lock, so a change that arrives during the
	 * pass sets fresh bits for the next pass. A source is read only when its own bit, the vm bit
	 * 0x4000 or the invalidateAll bit 0x10000 is set, and views are then updated under the same
	 * masks.
	 */
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		NewsDetail2VM vm = this.mVm;
		String vmGoodNum;
		String vmRecommend;
		int scrollVisibility;
		List vmItems;
		boolean vmGood;
		String vmHeader;
		String vmTitle;
		int coverVisibility;
		boolean titleEmpty;
		boolean vmLove;
		int playButtonVisibility;
		int loadingVisibility;
		int playVisibility;
		boolean vmRefreshing;
		Boolean errorValue;
		String vmShare;
		LiveData errorData;
		int commentVisibility;
		boolean vmError;
		String vmComment;

		// 0x17fff covers bits 0 to 14 plus 0x10000, which is every LiveData bit, the vm bit and
		// the invalidateAll bit. When none of them is set, every local takes its default in the
		// else branch.
		if ((dirtyFlags & 0x17fffL) != 0L) {
			// The title mask 0x14005 includes the error bit 0x4 as well as the title bit 0x1,
			// because the title's visibility depends on both. A change to errorLiveData alone
			// therefore re-reads the title.
			long titleDirty = dirtyFlags & 0x14005L;
			if (titleDirty != 0L) {
				// read vm.titleLiveData
				LiveData titleData = vm != null ? vm.titleLiveData : null;
				// Observes the current LiveData under local id 0 and drops any LiveData observed
				// before under that id, so a swapped view model moves the observation.
				updateLiveDataRegistration(0, titleData);
				vmTitle = titleData != null ? (String) titleData.getValue() : null;
				titleEmpty = TextUtils.isEmpty(vmTitle);
				if (titleDirty != 0L) {
					if (titleEmpty) {
						// These high bits record which branch was taken. 0x80000000 (non-empty
						// title) makes the block after this section read the error flag again.
						dirtyFlags |= 0x100000000L;
					}
					else {
						dirtyFlags |= 0x80000000L;
					}
				}
			}
			else {
				titleEmpty = false;
				vmTitle = null;
			}
			long loadingDirty = dirtyFlags & 0x14002L;
			if (loadingDirty != 0L) {
				// read vm.loading
				LiveData loadingData = vm != null ? vm.loading : null;
				updateLiveDataRegistration(1, loadingData);
				// safeUnbox turns a null Boolean into false, so an unset loading value hides view
				// 10.
				boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
				if (loadingDirty != 0L) {
					dirtyFlags |= loading ? 0x40000000L : 0x20000000L;
				}
				loadingVisibility = loading ? View.VISIBLE : View.GONE;
			}
			else {
				loadingVisibility = 0;
			}
			long errorDirty = dirtyFlags & 0x14004L;
			if (errorDirty != 0L) {
				// read vm.errorLiveData
				errorData = vm != null ? vm.errorLiveData : null;
				updateLiveDataRegistration(2, errorData);
				errorValue = errorData != null ? (Boolean) errorData.getValue() : null;
				vmError = ViewDataBinding.safeUnbox(errorValue);
				if (errorDirty != 0L) {
					if (vmError) {
						dirtyFlags |= 0x4100000L;
					}
					else {
						dirtyFlags |= 0x2080000L;
					}
				}
				// For example, errorLiveData true gives a play button that is GONE and a cover
				// that is INVISIBLE. A null or false value shows both.
				playButtonVisibility = vmError ? View.GONE : View.VISIBLE;
				coverVisibility = vmError ? View.INVISIBLE : View.VISIBLE;
			}
			else {
				playButtonVisibility = 0;
				errorData = null;
				errorValue = null;
				vmError = false;
				coverVisibility = 0;
			}
			if ((dirtyFlags & 0x14008L) != 0L) {
				// read vm.refreshing
				LiveData refreshingData = vm != null ? vm.refreshLiveData : null;
				updateLiveDataRegistration(3, refreshingData);
				vmRefreshing = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
			}
			else {
				vmRefreshing = false;
			}
			if ((dirtyFlags & 0x14010L) != 0L) {
				// read vm.shareLiveData
				LiveData shareData = vm != null ? vm.shareLiveData : null;
				updateLiveDataRegistration(4, shareData);
				vmShare = shareData != null ? (String) shareData.getValue() : null;
			}
			else {
				vmShare = null;
			}
			if ((dirtyFlags & 0x14020L) != 0L) {
				// read vm.goodNum
				LiveData goodNumData = vm != null ? vm.goodNum : null;
				updateLiveDataRegistration(5, goodNumData);
				vmGoodNum = goodNumData != null ? (String) goodNumData.getValue() : null;
			}
			else {
				vmGoodNum = null;
			}
			long scrollDirty = dirtyFlags & 0x14040L;
			if (scrollDirty != 0L) {
				// read vm.scrollLiveData
				LiveData scrollData = vm != null ? vm.scrollLiveData : null;
				updateLiveDataRegistration(6, scrollData);
				boolean scroll = ViewDataBinding.safeUnbox(scrollData != null ? (Boolean) scrollData.getValue() : null);
				if (scrollDirty != 0L) {
					dirtyFlags |= scroll ? 0x40000L : 0x20000L;
				}
				scrollVisibility = scroll ? View.VISIBLE : View.GONE;
			}
			else {
				scrollVisibility = 0;
			}
			if ((dirtyFlags & 0x14080L) != 0L) {
				// read vm.love
				LiveData loveData = vm != null ? vm.love : null;
				updateLiveDataRegistration(7, loveData);
				vmLove = ViewDataBinding.safeUnbox(loveData != null ? (Boolean) loveData.getValue() : null);
			}
			else {
				vmLove = false;
			}
			long commentDirty = dirtyFlags & 0x14100L;
			if (commentDirty != 0L) {
				// read vm.commentLiveData
				LiveData commentData = vm != null ? vm.commentLiveData : null;
				updateLiveDataRegistration(8, commentData);
				vmComment = commentData != null ? (String) commentData.getValue() : null;
				boolean commentEmpty = TextUtils.isEmpty(vmComment);
				if (commentDirty != 0L) {
					dirtyFlags |= commentEmpty ? 0x400000L : 0x200000L;
				}
				// Null or empty comment text hides mboundView8.
				commentVisibility = commentEmpty ? View.GONE : View.VISIBLE;
			}
			else {
				vmComment = null;
				commentVisibility = 0;
			}
			if ((dirtyFlags & 0x14200L) != 0L) {
				// read vm.recommendLiveData
				LiveData recommendData = vm != null ? vm.recommendLiveData : null;
				updateLiveDataRegistration(9, recommendData);
				vmRecommend = recommendData != null ? (String) recommendData.getValue() : null;
			}
			else {
				vmRecommend = null;
			}
			long playDirty = dirtyFlags & 0x14400L;
			if (playDirty != 0L) {
				// read vm.playLiveData
				LiveData playData = vm != null ? vm.playLiveData : null;
				updateLiveDataRegistration(10, playData);
				// This flag decides whether recommendTitle is shown; true shows it, while false or
				// null hides it.
				boolean play = ViewDataBinding.safeUnbox(playData != null ? (Boolean) playData.getValue() : null);
				if (playDirty != 0L) {
					dirtyFlags |= play ? 0x10000000L : 0x8000000L;
				}
				playVisibility = play ? View.VISIBLE : View.GONE;
			}
			else {
				playVisibility = 0;
			}
			if ((dirtyFlags & 0x14800L) != 0L) {
				// read vm.good
				LiveData goodData = vm != null ? vm.good : null;
				updateLiveDataRegistration(11, goodData);
				vmGood = ViewDataBinding.safeUnbox(goodData != null ? (Boolean) goodData.getValue() : null);
			}
			else {
				vmGood = false;
			}
			if ((dirtyFlags & 0x15000L) != 0L) {
				// read vm.headerLiveData
				LiveData headerData = vm != null ? vm.headerLiveData : null;
				updateLiveDataRegistration(12, headerData);
				vmHeader = headerData != null ? (String) headerData.getValue() : null;
			}
			else {
				vmHeader = null;
			}
			// 0x16000 is the listLiveData bit 0x2000 combined with the vm and invalidateAll bits.
			if ((dirtyFlags & 0x16000L) != 0L) {
				// read vm.listLiveData
				LiveData itemsData = vm != null ? vm.listLiveData : null;
				updateLiveDataRegistration(13, itemsData);
				vmItems = itemsData != null ? (List) itemsData.getValue() : null;
			}
			else {
				vmItems = null;
			}
		}
		else {
			commentVisibility = 0;
			vmHeader = null;
			vmRecommend = null;
			vmComment = null;
			coverVisibility = 0;
			vmGood = false;
			loadingVisibility = 0;
			vmLove = false;
			vmShare = null;
			scrollVisibility = 0;
			playButtonVisibility = 0;
			vmTitle = null;
			errorData = null;
			vmRefreshing = false;
			vmItems = null;
			titleEmpty = false;
			errorValue = null;
			vmError = false;
			playVisibility = 0;
			vmGoodNum = null;
		}
		// the title view is hidden when the title is empty or the error flag is set
		if ((dirtyFlags & 0x80000000L) != 0L) {
			// Reached only when the title was non-empty. errorLiveData is read again here so that
			// the title visibility below uses its current value.
			if (vm != null) {
				errorData = vm.errorLiveData;
			}
			updateLiveDataRegistration(2, errorData);
			// When errorData is null, the value falls back to errorValue from the earlier read.
			vmError = ViewDataBinding.safeUnbox(errorData != null ? (Boolean) errorData.getValue() : errorValue);
			if ((dirtyFlags & 0x14004L) != 0L) {
				if (vmError) {
					dirtyFlags |= 0x4100000L;
				}
				else {
					dirtyFlags |= 0x2080000L;
				}
			}
		}
		long titleVisibilityDirty = dirtyFlags & 0x14005L;
		int titleVisibility;
		if (titleVisibilityDirty != 0L) {
			if (titleEmpty) {
				vmError = true;
			}
			if (titleVisibilityDirty != 0L) {
				dirtyFlags |= vmError ? 0x1000000L : 0x800000L;
			}
			titleVisibility = vmError ? View.GONE : View.VISIBLE;
		}
		else {
			titleVisibility = 0;
		}
		// batch finished
		if ((dirtyFlags & 0x14800L) != 0L) {
			// Mask 0x14800 is the good bit combined with the vm and invalidateAll bits.
			CompoundButtonBindingAdapter.setChecked(this.goodCheckBox, vmGood);
		}
		// Runs only on passes that follow invalidateAll, so the listeners are not attached again
		// on each value change. The toolbar title is set to an empty string here.
		if ((dirtyFlags & 0x10000L) != 0L) {
			this.goodCheckBox.setOnClickListener(mCallback6);
			// Adds the two-way checked-state listener next to the click listener. No
			// OnCheckedChangeListener is passed.
			CompoundButtonBindingAdapter.setListeners(this.goodCheckBox, null, goodCheckedAttrChanged);
			this.loveCheckBox.setOnClickListener(mCallback5);
			CompoundButtonBindingAdapter.setListeners(this.loveCheckBox, null, loveCheckedAttrChanged);
			this.ivShare.setOnClickListener(mCallback4);
			this.mboundView172.setTitle("");
			this.mboundView12.setOnClickListener(mCallback3);
			this.mboundView5.setOnClickListener(mCallback2);
			this.refreshLayout.setOnRefreshListener(mCallback1);
		}
		if ((dirtyFlags & 0x14080L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(this.loveCheckBox, vmLove);
		}
		if ((dirtyFlags & 0x14000L) != 0L) {
			// The toolbar gets the same vm whenever vm changes or invalidateAll runs.
			this.mboundView172.setVm(vm);
		}
		if ((dirtyFlags & 0x14002L) != 0L) {
			this.mboundView10.setVisibility(loadingVisibility);
		}
		if ((dirtyFlags & 0x14040L) != 0L) {
			this.mboundView2.setVisibility(scrollVisibility);
		}
		if ((dirtyFlags & 0x15000L) != 0L) {
			// The header image is loaded through ImageViewBinding, with the headerLiveData value
			// as its argument.
			ImageViewBinding.loadImage(this.mboundView3, vmHeader);
		}
		if ((dirtyFlags & 0x14004L) != 0L) {
			this.mboundView3.setVisibility(coverVisibility);
			this.mboundView5.setVisibility(playButtonVisibility);
		}
		if ((dirtyFlags & 0x14001L) != 0L) {
			TextViewBindingAdapter.setText(this.mboundView6, vmTitle);
		}
		if ((dirtyFlags & 0x14005L) != 0L) {
			this.mboundView6.setVisibility(titleVisibility);
		}
		if ((dirtyFlags & 0x14200L) != 0L) {
			TextViewBindingAdapter.setText(this.mboundView7, vmRecommend);
		}
		if ((dirtyFlags & 0x14100L) != 0L) {
			TextViewBindingAdapter.setText(this.mboundView8, vmComment);
			this.mboundView8.setVisibility(commentVisibility);
		}
		if ((dirtyFlags & 0x14010L) != 0L) {
			TextViewBindingAdapter.setText(this.mboundView9, vmShare);
		}
		if ((dirtyFlags & 0x14400L) != 0L) {
			this.recommendTitle.setVisibility(playVisibility);
		}
		if ((dirtyFlags & 0x16000L) != 0L) {
			// Hands the list from listLiveData to the recycler view through ListBinding, and a
			// null list is passed on as is.
			ListBinding.setListData(this.recyclerView, vmItems);
		}
		if ((dirtyFlags & 0x14008L) != 0L) {
			// Follows refreshLiveData, where null counts as false and stops the refresh indicator.
			this.refreshLayout.setRefreshing(vmRefreshing);
		}
		if ((dirtyFlags & 0x14020L) != 0L) {
			TextViewBindingAdapter.setText(this.tvGoodNum, vmGoodNum);
		}
		// Rebinds the toolbar at the end of each pass, so its pending changes apply together with
		// this binding's.
		ViewDataBinding.executeBindingsOn(this.mboundView172);
	}
}
