/*
 * Shows, full screen, a radio list page that slides in from the bottom. It hosts a
 * PlayRadiolListFragment created without arguments, closes through Navigator.closePage on the back
 * key, and tells the fragment to remove its listener when destroyed.
 */
package com.pelsarix.cinitalia;

import android.os.Bundle;
import android.view.KeyEvent;

import com.pelsarix.cinitalia.fragment.PlayRadiolListFragment;

public class PlayRaidoListActivity extends BaseAppCmpatActivity {

    public static String EXTRA_COMMEND_ID = "commend_id";
    private PlayRadiolListFragment radioListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_bottom_in, R.anim.no_anim);
        setContentView(R.layout.activity_playradio_list);
        initViews();
        initData();

        showRadioListFragment();

    }

    @Override
    public boolean isFullSrceen() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before showRadioListFragment has created
        // the fragment.
        if(radioListFragment!=null)
            radioListFragment.removeListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (keyCode) {
            // Key code 4 is KeyEvent.KEYCODE_BACK; it is consumed and routed to closeActivity.
            case 4:
                closeActivity();
                handled = true;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    private void closeActivity() {
        Navigator.closePage(this);
    }

    private void showRadioListFragment() {
        radioListFragment = new PlayRadiolListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_radio_list, radioListFragment).commit();
    }


    private void initData() {

    }

    private void initViews() {
    }

}
