/*
 * Gives fragments a fixed order: inflate a layout once, wire its views, then load data.
 * onCreateView inflates getLayoutId() and calls initViews only while rootView is null, and it
 * marks a load as pending; onStart then runs loadData once. Because rootView survives
 * onDestroyView, a fragment that comes back from the back stack reuses its views and does not
 * reload. The class also keeps a per-fragment MsgDialog, which onDestroyView dismisses, and a
 * lazily found load-fail layout whose reload button calls onReload.
 */
package com.pelsarix.cinitalia.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.utils.LogUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.dialog.MsgDialog;
import com.pelsarix.cinitalia.dialog.ShareDialog2;
import com.pelsarix.cinitalia.layout.LayoutLoadFail;

public abstract class BaseInitFragment extends BaseFragment {

    public View rootView;
    public LayoutInflater inflater;

    private LayoutLoadFail loadFailView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.debug("fragment onActivityCreated " + this.getClass().getName());
    }

    /**
     * Set only when the view is first inflated, and cleared after the one loadData call in
     * onStart.
     */
    private boolean pendingLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
            initViews();
            pendingLoad = true;
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (pendingLoad) {
            loadData();
            pendingLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.debug("fragment onDestroyView");
        if (dialog != null) {
            dialog.dismiss();
        }
        if (rootView != null) {
            // Removing rootView from its old parent lets onCreateView return the same view again;
            // adding a view that still has a parent throws IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
    }

    public void onReload() {
    }

    public void showErrorMessage(int errorCode) {
        if (getLoadFailView() != null) {
            getLoadFailView().showError(errorCode);
        }
    }

    /**
     * Hides the load-fail view, if the layout has one.
     */
    public void showErrorLayout() {
        if (getLoadFailView() != null) {
            getLoadFailView().hide();
        }
    }

    /**
     * The layout must contain R.id.layout_err; the view is found once and cached, and its reload
     * listener is set at the same time.
     */
    public LayoutLoadFail getLoadFailView() {
        if (loadFailView == null) {
            loadFailView = (LayoutLoadFail) rootView.findViewById(R.id.layout_err);
            loadFailView.setReloadListener(new LayoutLoadFail.ReloadListener() {
                @Override
                public void onReload() {
                    BaseInitFragment.this.onReload();
                }
            });
        }

        return loadFailView;
    }

    public abstract void initViews();

    public abstract void loadData();

    public abstract int getLayoutId();

    public void showDialog(GeneralBaseData data, Handler handler) {
        ShareDialog2 shareDialog = new ShareDialog2(getActivity());
        shareDialog.setData(data, handler);
        shareDialog.show();

    }

    private MsgDialog dialog;

    @Override
    public MsgDialog getMsgDialog2() {
        if (dialog == null) {
            dialog = new MsgDialog(this.getActivity());
        }

        return dialog;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();


        }
    }

}
