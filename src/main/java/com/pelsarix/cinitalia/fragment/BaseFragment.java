/*
 * Gives the app's fragments a common base: it logs lifecycle callbacks, offers a toast helper and
 * a message dialog, and serves as the click listener that subclasses override in onClick.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Toast;

import cn.soltetro.utils.LogUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;
import com.pelsarix.cinitalia.dialog.MsgDialog;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.lang.reflect.Field;

public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Used only when the host activity is not a BaseAppCmpatActivity.
     */
    MsgDialog msgDialog;

    /**
     * When the fragment is detached or has no activity, the toast uses the application context, so
     * it can still appear.
     */
    public void showToast(int resId) {
        if (!isDetached() && getActivity() != null) {
            Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(SolteTroApplication.mContext, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debug("BaseFragment onCreate " + this.getClass().getName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.debug("BaseFragment onAttach " + this.getClass().getName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.debug("BaseFragment onDetach " + this.getClass().getName());
        // The support library's child-manager reset (clearing mChildFragmentManager by reflection)
        // is left out on androidx: its Fragment resets the child manager itself, and performDetach
        // reads the field right after onDetach.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug("BaseFragment onDestroy " + this.getClass().getName());
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.debug("BaseFragment onSaveInstanceState " + this.getClass().getName());
        if (outState != null) {
            // Removes any entry saved under this key from the fragment's bundle, so it is not
            // carried into a later restore.
            outState.remove("android:support:fragments");
        }
    }

    /**
     * 宿主为BaseAppCmpatActivity时使用其对话框, 否则使用本地创建的对话框
     */
    public MsgDialog getMsgDialog2() {
        // A BaseAppCmpatActivity host shares its one dialog with all its fragments. Any other host
        // gets a dialog per fragment, built lazily from getContext. BaseInitFragment overrides
        // this method.
        if (this.getActivity() != null && this.getActivity() instanceof BaseAppCmpatActivity) {
            return ((BaseAppCmpatActivity) this.getActivity()).getMsgDialog();
        }
        if (msgDialog == null) {
            msgDialog = new MsgDialog(getContext());
        }
        return msgDialog;
    }

}
