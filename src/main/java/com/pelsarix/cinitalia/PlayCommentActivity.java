/*
 * Shows, full screen, a comment page that slides in from the bottom. It hosts a
 * PlayCommentFragment given the comment id from EXTRA_COMMEND_ID, and the back key leaves through
 * Navigator.closePage.
 */
package com.pelsarix.cinitalia;

import android.os.Bundle;
import android.view.KeyEvent;

import com.pelsarix.cinitalia.fragment.PlayCommentFragment;

public class PlayCommentActivity extends BaseAppCmpatActivity {

    public static String EXTRA_COMMEND_ID = "commend_id";
    private PlayCommentFragment commentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called right after super.onCreate so the entering animation is the bottom slide-in.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.no_anim);
        setContentView(R.layout.activity_playcomment);
        initViews();
        initData();

        showCommentFragment();

    }

    @Override
    public boolean isFullSrceen() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (keyCode) {
            // Key code 4 is KeyEvent.KEYCODE_BACK. It is consumed here, so closing always goes
            // through closeActivity.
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

    private void showCommentFragment() {
        // The id is passed on unchanged under the fragment's key; a missing extra gives null.
        String commendId = getIntent().getStringExtra(EXTRA_COMMEND_ID);
        commentFragment = new PlayCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PlayCommentFragment.commendIdKey, commendId);
        commentFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_comment, commentFragment).commit();
    }


    private void initData() {

    }

    private void initViews() {

    }

}
