/*
 * Binds the search screen to a SearchVM. The screen has an included search bar, a swipe-refresh
 * layout, a history area with a clear button, and separate history and result lists. Five LiveData
 * fields of the view model are observed under local ids 1 to 5. Each change, a setVariable call or
 * invalidateAll ORs a bit into mDirtyFlags, and executeBindings reads and clears those bits and
 * updates only the affected views. The focus state decides which list is visible, clicks reach the
 * view model through _internalCallbackOnClick, and onAction asks it to load data.
 */
package com.zy.app.databinding;

import click.ActionCallback;
import click.ClickHandler;
import click.ClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.manager.RealmManager;
import com.dq.base.module.base.bindings.ListBinding;
import com.zy.app.R;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.model.realm.RlmSearchHistory;
import com.zy.app.module.search.vm.SearchVM;
import com.zy.app.widget.AppSwipeRefreshLayout;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ActivitySearchBindingImpl
extends ActivitySearchBinding
implements ClickHandler,
ActionCallback {
    /**
     * Tells mapBindings that the root includes layout_search_bar, whose binding lands in slot 6 of
     * seven.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final ClickListener mCallback7;
    public final ClickListener mCallback8;
    public final OnRefreshListener mCallback9;
    /**
     * Bits: 1 search bar, 2 keyword, 4 history tags, 8 results, 0x10 refreshing, 0x20 focus, 0x40
     * view model, 0x80 full rebind. The -1 start is replaced with 0x80 by the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final AppSwipeRefreshLayout mboundView1;
    public final LinearLayout mboundView3;
    public final ImageView mboundView4;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts;
        sIncludes = includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"layout_search_bar"}, new int[]{6}, new int[]{R.layout.layout_search_bar});
    }

    public ActivitySearchBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // No id-only views are mapped, so all seven slots come from binding tags and the include.
        this(dataBindingComponent, view, ActivitySearchBindingImpl.mapBindings(dataBindingComponent, view, 7, sIncludes, null));
    }

    private ActivitySearchBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Slot 2 is the result list and slot 5 the history list, in the order the abstract
        // constructor expects.
        super(dataBindingComponent, view, (EpoxyRecyclerView)objectArray[2], (EpoxyRecyclerView)objectArray[5], (LayoutSearchBarBinding)objectArray[6]);
        LinearLayout linearLayout = (LinearLayout)objectArray[0];
        linearLayout.setTag(null);
        AppSwipeRefreshLayout appSwipeRefreshLayout = (AppSwipeRefreshLayout)objectArray[1];
        this.mboundView1 = appSwipeRefreshLayout;
        appSwipeRefreshLayout.setTag(null);
        linearLayout = (LinearLayout)objectArray[3];
        this.mboundView3 = linearLayout;
        linearLayout.setTag(null);
        ImageView imageView = (ImageView)objectArray[4];
        this.mboundView4 = imageView;
        imageView.setTag(null);
        this.resultList.setTag(null);
        this.historyList.setTag(null);
        // Makes the search bar binding forward its rebind requests here; executeBindings flushes
        // it at the end of each pass.
        this.setContainedBinding(this.mboundView6);
        this.setRootTag(view);
        // Source ids: 3 for mboundView4, 1 for the search bar's click listener, and 2 for the
        // refresh listener, which has no case in _internalCallbackOnClick.
        this.mCallback8 = new ClickListener(this, 3);
        this.mCallback9 = new OnRefreshListener(this, 2);
        this.mCallback7 = new ClickListener(this, 1);
        ((ViewDataBinding)this).invalidateAll();
    }

    /**
     * Handles refreshLiveData (local field 4), setting bit 0x10 for fieldId 0; any other fieldId
     * returns false, as in the handlers below.
     */
    public final boolean onRefreshingFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSearchBarFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSearchKeywordFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSearchResultsFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Despite its name, this handles local field 2, the history tags, and sets bit 4.
     */
    public final boolean onSearchTextFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source 1 closes the screen through the base DQViewModel, and source 3 clears the stored
        // RlmSearchHistory rows. Other ids are ignored, and so is any click while no view model is
        // set.
        if (sourceId != 1) {
            if (sourceId == 3) {
                SearchVM searchVM = this.vm;
                if (searchVM != null) {
                    // wipe the stored search history, then reload it
                    KClass kotlinClass = JvmClassMappingKt.getKotlinClass(RlmSearchHistory.class);
                    RealmManager.INSTANCE.deleteAll(searchVM.realm, kotlinClass);
                    searchVM.loadHistory();
                }
            }
        } else {
            DQViewModel viewModel = this.vm;
            if (viewModel != null) {
                viewModel.finishActivity();
            }
        }
    }

    @Override
    public final void onAction() {
        // Reached through the ActionCallback interface; asks the view model to load search data,
        // or does nothing when none is set.
        SearchVM searchVM = this.vm;
        if (searchVM != null) {
            searchVM.loadData();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock, so changes arriving mid-pass leave bits for another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchVM searchVM = this.vm;
        int visible = 0;
        Boolean noValue = null;
        MutableLiveData keywordData;
        List historyTags;
        List searchResults;
        boolean refreshing;
        int resultVisibility;
        int historyVisibility;
        // 0xfe is every bit except the search bar's bit 1, and each inner mask is one LiveData bit
        // plus 0x40 and 0x80. Example: only listLiveData changing gives flags 8, which passes 0xc8
        // alone, so only the result list is refreshed.
        if ((0xfeL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc2L) != 0L) {
                if (searchVM != null) {
                    keywordData = searchVM.keyword;
                } else {
                    keywordData = null;
                }
                // Registering under local id 1 routes later keyword changes to onFieldChange; with
                // no view model a null is registered and any earlier observation is dropped.
                this.updateLiveDataRegistration(1, keywordData);
                if (keywordData != null) {
                    String keyword = (String) keywordData.getValue();
                }
            } else {
                keywordData = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData historyTagsData;
                if (searchVM != null) {
                    historyTagsData = searchVM.historyTags;
                } else {
                    historyTagsData = null;
                }
                this.updateLiveDataRegistration(2, historyTagsData);
                if (historyTagsData != null) {
                    historyTags = (List) historyTagsData.getValue();
                } else {
                    historyTags = null;
                }
            } else {
                historyTags = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData searchResultsData;
                if (searchVM != null) {
                    searchResultsData = searchVM.listLiveData;
                } else {
                    searchResultsData = null;
                }
                this.updateLiveDataRegistration(3, searchResultsData);
                if (searchResultsData != null) {
                    searchResults = (List) searchResultsData.getValue();
                } else {
                    searchResults = null;
                }
            } else {
                searchResults = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData refreshingData;
                if (searchVM != null) {
                    refreshingData = searchVM.refreshLiveData;
                } else {
                    refreshingData = null;
                }
                this.updateLiveDataRegistration(4, refreshingData);
                refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
            long focusDirty = dirtyFlags & 0xe0L;
            if (focusDirty != 0L) {
                LiveData focusState;
                if (searchVM != null) {
                    focusState = searchVM.focusState;
                } else {
                    focusState = null;
                }
                this.updateLiveDataRegistration(5, focusState);
                boolean focused = ViewDataBinding.safeUnbox(focusState != null ? (Boolean) focusState.getValue() : noValue);
                if (focusDirty != 0L) {
                    dirtyFlags |= focused ? 512L : 256L;
                }
                // Focused shows the results (0 is VISIBLE) and hides the history (8 is GONE). Not
                // focused, including a null focus value, does the reverse.
                resultVisibility = focused ? 0 : 8;
                if ((dirtyFlags & 0xe0L) != 0L) {
                    dirtyFlags |= !focused ? 2048L : 1024L;
                }
                historyVisibility = focused ? 8 : visible;
            } else {
                // These zeros are never applied while focus is clean, because the visibility write
                // checks the same 0xe0 mask.
                historyVisibility = 0;
                resultVisibility = 0;
            }
        } else {
            historyVisibility = 0;
            resultVisibility = 0;
            refreshing = false;
            keywordData = null;
            searchResults = null;
            historyTags = null;
        }
        // listeners are only attached on the initial (full) binding
        if ((dirtyFlags & 0x80L) != 0L) {
            this.mboundView1.setOnRefreshListener(this.mCallback9);
            this.mboundView4.setOnClickListener(this.mCallback8);
            this.mboundView6.setClickListener(this.mCallback7);
        }
        // Refreshing follows refreshLiveData, and a null value stops the spinner because it
        // unboxes to false.
        if ((0xd0L & dirtyFlags) != 0L) {
            this.mboundView1.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.mboundView3.setVisibility(historyVisibility);
            this.resultList.setVisibility(resultVisibility);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            ListBinding.setListData(this.resultList, searchResults);
        }
        if ((0xc4L & dirtyFlags) != 0L) {
            ListBinding.setListData(this.historyList, historyTags);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // Hands the keyword LiveData itself, not its current value, to the search bar binding.
            this.mboundView6.setSearchText(keywordData);
        }
        // Flushes the search bar's pending bindings after the keyword has been handed to it.
        ViewDataBinding.executeBindingsOn(this.mboundView6);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work exists if this binding or the included search bar has dirty bits.
        synchronized (this) {
            long l = this.mDirtyFlags;
            long l2 = 0;
            boolean bl = l != l2;
            if (bl) {
                return true;
            }
        }
        if (this.mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask executeBindings checks, so this rebinds all views and
            // reattaches listeners; the search bar is invalidated as well.
            this.mDirtyFlags = 128;
        }
        this.mboundView6.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local id: 0 search bar, 1 keyword, 2 history tags, 3 results, 4
        // refreshing, 5 focus; any other id returns false.
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            MutableLiveData data = (MutableLiveData) object;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    this.mDirtyFlags |= 0x20L;
                                }
                            } else {
                                changed = false;
                            }
                            return changed;
                        }
                        MutableLiveData data = (MutableLiveData) object;
                        return this.onRefreshingFieldChanged(fieldId);
                    }
                    MutableLiveData data = (MutableLiveData) object;
                    return this.onSearchResultsFieldChanged(fieldId);
                }
                MutableLiveData data = (MutableLiveData) object;
                return this.onSearchTextFieldChanged(fieldId);
            }
            MutableLiveData data = (MutableLiveData) object;
            return this.onSearchKeywordFieldChanged(fieldId);
        }
        LayoutSearchBarBinding binding = (LayoutSearchBarBinding) object;
        return this.onSearchBarFieldChanged(fieldId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included search bar needs the same lifecycle owner to observe its own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled;
        // Only id 71 is accepted. It stores the SearchVM, sets 0x40 so the next pass rereads all
        // five LiveData, and schedules a rebind; other ids return false.
        if (71 == variableId) {
            this.vm = (SearchVM) object;
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            this.notifyPropertyChanged(71);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
