package com.dq.base.widget;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation of {@link PagerAdapter} that represents each page as a
 * {@link Fragment} kept in the fragment manager. Pages that are removed are
 * hidden and capped at the STARTED state instead of being destroyed.
 * <p>
 * <p>When using FragmentPagerAdapter the host ViewPager must have a
 * valid ID set.</p>
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction = null;
    private Fragment mCurrentPrimaryItem = null;


    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);

    public long getItemId(int position) {
        return position;
    }

    @Override
    public void startUpdate(@NotNull ViewGroup container) {
        // The container id is part of every fragment tag and is the target of add(). Without an id
        // the pages cannot be placed or found again.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this

                    + " requires a view id");
        }
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        final long itemId = getItemId(position);

        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        // Found by tag: show it if added but hidden, attach it if detached, or add it again. Only
        // an unknown tag calls getItem.
        if (fragment != null) {
            if (fragment.isAdded()) {
                if (fragment.isHidden()) {
                    mCurTransaction.show(fragment);
                }
            } else {

                if (fragment.isDetached()) {
                    mCurTransaction.attach(fragment);
                } else {
                    mCurTransaction.add(container.getId(), fragment, name);
                }
            }
        } else {
            fragment = getItem(position);
            mCurTransaction.add(container.getId(), fragment, name);
        }
        // Non-primary pages are capped at STARTED and only the primary is RESUMED. The fragment
        // manager drives onPause and onResume from the lifecycle cap applied at commit.
        if (fragment != mCurrentPrimaryItem) {
            mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            fragment.setMenuVisibility(false);

        } else {
            mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            fragment.setMenuVisibility(true);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }


        // Hidden and capped rather than removed, so the fragment keeps its view and state and
        // instantiateItem only shows it again.
        mCurTransaction.hide((Fragment) object);

        mCurTransaction.setMaxLifecycle((Fragment) object, Lifecycle.State.STARTED);

    }

    @Override
    public void setPrimaryItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = (Fragment) object;
        // Acts only when the primary changes. The old primary loses its menu and drops to STARTED.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurTransaction.setMaxLifecycle(mCurrentPrimaryItem, Lifecycle.State.STARTED);
            }
            fragment.setMenuVisibility(true);
            mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NotNull ViewGroup container) {
        if (mCurTransaction != null) {
            // All operations since startUpdate go out as one synchronous commit. Allowing state
            // loss avoids an exception after onSaveInstanceState, but such changes may not be
            // restored.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved, because pages are recovered by tag from the fragment manager.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * Get the fragment that is currently the primary item.
     *
     * @return The primary fragment, or null if none has been set.
     */

    public Fragment getCurrentPrimaryItem() {
        return mCurrentPrimaryItem;
    }
}
