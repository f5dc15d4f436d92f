/*
 * View model for the "load more" footer row. It exposes an isLoading flag and a status text that
 * updateLoading sets from one of three loading types. A load request goes to the registered
 * LoadingMoreCallback in two cases: when the footer is bound at a position other than the one last
 * stored, and when it is tapped in the LOADING_MORE state. Either way the state is first switched
 * to LOADING. reSet clears the stored position so the next nonzero bind counts as new.
 */
package com.dq.base.module.base.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dq.base.R_2;
import com.dq.base.databinding.EdbItemMoreBinding;

public class ListItemMoreViewModel extends DQViewModel {
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<String> text = new MutableLiveData<>();
    private int mPosition;

    public @interface LoadingType {
        /**
         * LOADING shows progress, LOADING_MORE waits for a tap to load more, and
         * LOADING_NO_MORE_DATA marks the end of the list.
         */
        int LOADING = 1;
        int LOADING_MORE = 2;
        int LOADING_NO_MORE_DATA = 3;
    }

    @LoadingType
    private int mLoadingType = LoadingType.LOADING;

    @LoadingType
    public int getLoadingType() {
        return mLoadingType;
    }

    public ListItemMoreViewModel(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
        // A new footer starts in the loading state.
        updateLoading(LoadingType.LOADING);
    }

    public void updateLoading(@LoadingType int loadingType) {
        mLoadingType = loadingType;
        // A value outside the three types is still stored but leaves isLoading and text unchanged.
        switch (mLoadingType) {
            case LoadingType.LOADING:
                isLoading.setValue(true);
                text.setValue(getString(R_2.string.loading));
                break;
            case LoadingType.LOADING_MORE:
                isLoading.setValue(false);
                text.setValue(getString(R_2.string.loading_more));
                break;
            case LoadingType.LOADING_NO_MORE_DATA:
                isLoading.setValue(false);
                text.setValue(getString(R_2.string.loading_no_more_data));
                break;
        }
    }

    private LoadingMoreCallback mLoadingMoreCallback;

    public void bindingData(int position) {
        // Loads only when the bound position changes, so rebinding the same footer at the same
        // position does not request the same page again.
        if (position != mPosition) {
            mPosition = position;
            updateLoading(LoadingType.LOADING);
            if (mLoadingMoreCallback != null) {
                mLoadingMoreCallback.loadMore();
            }
        }
    }

    public void bindingModel(EdbItemMoreBinding edbItemMoreBinding) {

        edbItemMoreBinding.setVm(this);
        // The binding gets a lifecycle owner only when the view's context is one; without it,
        // LiveData changes to isLoading and text would not reach the layout.
        if (edbItemMoreBinding.getRoot().getContext() instanceof LifecycleOwner) {
            edbItemMoreBinding.setLifecycleOwner((LifecycleOwner) edbItemMoreBinding.getRoot().getContext());
        }
    }

    public void onClick() {
        // Taps do nothing while loading or after the last page; only LOADING_MORE turns a tap into
        // a new request.
        if (mLoadingType == LoadingType.LOADING_MORE) {
            updateLoading(LoadingType.LOADING);
            if (mLoadingMoreCallback != null) {
                mLoadingMoreCallback.loadMore();
            }
        }
    }

    public void reSet() {
        mPosition = 0;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setLoadingMoreCallback(LoadingMoreCallback loadingMoreCallback) {
        mLoadingMoreCallback = loadingMoreCallback;
    }

    public interface LoadingMoreCallback {
        void loadMore();
    }
}
