/*
 * One class implements search-bar inverse binding, Facebook login callbacks and picture selection
 * results. Each callback casts target to the type it needs: onChange to a search bar binding,
 * onError and onSuccess to a ShareCallback holding a LoginDialog and a ReqLogin, and onResult to a
 * GalleryPermissionCallback. An instance therefore works only for the callbacks that match its
 * target; the others throw ClassCastException.
 */
package login;

import login2.LoginDialog;
import login2.ShareCallback;

import android.net.Uri;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dq.base.utils.ToastUtils;
import com.facebook.FacebookCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zy.app.R;
import com.zy.app.databinding.LayoutSearchBarBindingImpl;
import com.zy.app.model.request.ReqLogin;

import dialog.GalleryPermissionCallback;

public final class CallbackAdapter implements InverseBindingListener, FacebookCallback, OnResultCallbackListener<LocalMedia> {

    public final int mode;

    // The object the callback methods work on: a search bar binding, a login callback or a dialog callback
    public Object target;

    // Set when this instance is the application's component (LoginDialog): the provider of the
    // shared DQUtilityWrapper.
    public Object utilityWrapperProvider;

    public CallbackAdapter(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Leaves target null, so target must be assigned before any callback method runs.
     */
    public CallbackAdapter() {
        mode = 0;
    }

    private void init() {
    }

    private void release() {
    }

    @Override public void onCancel() {
        switch (mode) {
            default:
        }
    }

    @Override public void onChange() {
        final LayoutSearchBarBindingImpl searchBar = (LayoutSearchBarBindingImpl)this.target;
        java.lang.String searchText = TextViewBindingAdapter.getTextString(searchBar.searchEdit);
        androidx.lifecycle.MutableLiveData<java.lang.String> searchTextLive = searchBar.mSearchText;
        // A search bar without a bound LiveData ignores typing instead of throwing.
        if (searchTextLive != null) {
            searchTextLive.setValue(searchText);
        }
    }

    @Override public void onError(com.facebook.FacebookException error) {
        final ShareCallback shareCallback = (ShareCallback)this.target;
        final LoginDialog loginDialog = (LoginDialog)shareCallback.target;
        // The message comes from the app's string resources and is shown in the dialog's activity;
        // nothing in this method retries the login.
        ToastUtils.showToast(loginDialog.activity, loginDialog.activity.getString(R.string.all_facebook_error));
    }

    @Override public void onResult(java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> result) {
        // An empty selection does nothing and leaves the dialog open; otherwise only the first
        // item's path is delivered, and then the dialog closes.
        if (!result.isEmpty()) {
            final GalleryPermissionCallback galleryCallback = (GalleryPermissionCallback)this.target;
            galleryCallback.dialog.resultCallback.callback(result.get(0).getPath());
            galleryCallback.dialog.dismiss();
        }
    }

    @Override public void onSuccess(java.lang.Object result) {
        final com.facebook.Profile profile = (com.facebook.Profile) result;
        // Asks for a 100 by 100 picture URI, whose string form becomes the request's head image
        // URL.
        final Uri uri = profile.getProfilePictureUri(100, 100);
        final ShareCallback shareCallback = (ShareCallback)this.target;
        ((ReqLogin)shareCallback.context).headImgUrl = uri.toString();
        java.lang.String name = profile.getName();
        final ReqLogin reqLogin = (ReqLogin)shareCallback.context;
        reqLogin.nickname = name;
        // Both fields are written to the shared ReqLogin before doLogin, so the login request
        // carries the profile's picture and name.
        LoginDialog.doLogin((LoginDialog)shareCallback.target, reqLogin);
    }
}
