/*
 * Routes LiveData changes to UI objects through one Observer class: each instance pairs a target
 * with a kind number, and onChanged casts the target, and where used the new value, to the types
 * that kind expects. Kinds 0 and 1 replace a pager adapter's list and tell the adapter its data
 * changed; the other kinds forward to a fragment or activity, and kinds 2, 7 and 8 ignore the
 * value. A kind outside 0 to 8 does nothing.
 */
package app.binding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zy.app.model.response.RespProgram;
import com.zy.app.module.friendship.adapter.FriendshipPagerAdapter;
import com.zy.app.module.home.HomeFragment;
import com.zy.app.module.home.HomeNewsFragment;
import com.zy.app.module.home.adapter.HomePagerAdapter;
import com.zy.app.module.me.LoveFragment;
import com.zy.app.module.me.MyHistoryFragment;
import com.zy.app.module.pdf.PdfActivity;
import com.zy.app.module.search.SearchActivity;
import com.zy.app.module.translate.TranslateMainFragment;

import java.util.List;
import java.util.Map;

/* Shared observer; kind selects which target handles the change. */
public final class LiveDataDispatcher implements Observer {
    /**
     * Fixed at construction and must match the target's real type, since a mismatch only shows up
     * as a ClassCastException when the first value arrives.
     */
    public final int kind;
    public final Object target;

    public LiveDataDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                List items = (List) value;
                FriendshipPagerAdapter friendshipPagerAdapter = (FriendshipPagerAdapter) this.target;
                // The list is replaced, not merged, so the observed value must carry the whole
                // list.
                friendshipPagerAdapter.items = items;
                friendshipPagerAdapter.notifyDataSetChanged();
                return;
            case 1:
                List programs = (List) value;
                HomePagerAdapter homePagerAdapter = (HomePagerAdapter) this.target;
                homePagerAdapter.programs = programs;
                homePagerAdapter.notifyDataSetChanged();
                return;
            case 2:
                // Any emission, whatever its value, triggers showProgramPopup.
                HomeFragment.showProgramPopup((HomeFragment) this.target);
                return;
            case 3:
                RespProgram program = (RespProgram) value;
                Fragment parentFragment = ((HomeNewsFragment) this.target).getParentFragment();
                // When the news fragment is not hosted by a HomeFragment, the selected program is
                // dropped.
                if (parentFragment instanceof HomeFragment) {
                    ((HomeFragment) parentFragment).selectProgram(program);
                    return;
                }
                return;
            case 4:
                LoveFragment.updateMenu((LoveFragment) this.target, (Boolean) value);
                return;
            case 5:
                MyHistoryFragment.updateMenu((MyHistoryFragment) this.target, (Boolean) value);
                return;
            case 6:
                PdfActivity.bindPageAdapter((PdfActivity) this.target, (Map) value);
                return;
            case 7:
                SearchActivity.hideKeyboard((SearchActivity) this.target);
                return;
            case 8:
                ((TranslateMainFragment) this.target).requestCameraPermission();
                return;
            // Left out: kind 9 / default (WeChatQrcodeAuthActivity.showQrcodeImage, which does not
            // exist; no present code selects it, and that activity observes its own qrcodeBitmap).
        }
    }
}
