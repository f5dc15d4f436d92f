// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: the fragment base: builds its presenter, inflates its view
// in initView, binds it with ButterKnife, registers on the event bus, runs initData, and reports
// visibility changes (the fork's onFragmentVisibleChange).
package me.jessyan.art.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import me.jessyan.art.utils.ThirdViewUtil;
import butterknife.Unbinder;
import me.jessyan.art.mvp.IPresenter;
import org.simple.eventbus.EventBus;

public abstract class BaseFragment<P extends IPresenter> extends Fragment {
    protected final String TAG = this.getClass().getSimpleName();
    protected P mPresenter;
    private Unbinder mUnbinder;
    private View mRootView;
    private boolean mVisibleToUser;
    /** True once onFragmentVisibleChange(true) has been called for the current view. */
    protected boolean hasVisibleCalled;
    /** True while the fragment is attached to its activity. */
    protected boolean isAttached;
    /** True once a pager has set the visible hint. */
    private boolean inPager;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        isAttached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttached = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = obtainPresenter();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = initView(inflater, container, savedInstanceState);
        if (mRootView != null) {
            mUnbinder = ThirdViewUtil.bindTarget(this, mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // a pager's page has its visibility reported before initData; a page added on its own loads in initData
        if (!inPager) initData(savedInstanceState);
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible(true);
        }
        if (inPager) initData(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        inPager = true;
        if (mRootView != null && mVisibleToUser != isVisibleToUser) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mRootView != null && mVisibleToUser == hidden) {
            dispatchVisible(!hidden);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        mRootView = null;
        mVisibleToUser = false;
        hasVisibleCalled = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public abstract P obtainPresenter();

    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    public boolean useEventBus() {
        return true;
    }

    /** Data handed in from outside (the host activity). */
    public void setData(Object data) {
    }

    private void dispatchVisible(boolean visible) {
        mVisibleToUser = visible;
        if (visible) {
            hasVisibleCalled = true;
        }
        onFragmentVisibleChange(visible);
    }

    /** Called when the fragment becomes visible to the user or stops being so. */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
