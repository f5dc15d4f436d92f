/*
 * Shows one of two fixed base-class messages chosen by the mode given to newInstance: mode 0 shows
 * message 4, mode 1 shows message 5, and any other mode shows neither. There are no views of its
 * own to set up.
 */
package com.pelsarix.cinitalia.fragment;

import com.pelsarix.cinitalia.R;

public class DownloadFragment extends BaseInitFragment {

    int mode = 0;

    public static DownloadFragment newInstance(int mode){
        DownloadFragment downloadFragment = new DownloadFragment();
        downloadFragment.setMode(mode);
        return downloadFragment;
    }

    private void setMode(int mode){
        this.mode = mode;
    }

    @Override
    public void loadData() {

        if(mode == 0){
            showErrorMessage(4);
        }else if(mode == 1){
            showErrorMessage(5);
        }
    }
    @Override
    public void initViews() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_download;
    }
}
