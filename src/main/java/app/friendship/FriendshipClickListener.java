/*
 * Click handler for a friendship program item that opens a fragment through the view model: kind 0
 * opens EmbassyFragment with the program in a Bundle under "data", and every other kind opens
 * NewsListFragment with arguments built from the program and the "cooperate" tag.
 */
package app.friendship;

import android.os.Bundle;
import android.view.View;

import com.zy.app.model.response.RespFriendshipProgram;
import com.zy.app.module.friendship.EmbassyFragment;
import com.zy.app.module.friendship.vm.FriendshipChildVM;
import com.zy.app.module.news.BaseNewsListFragment;
import com.zy.app.module.news.NewsListFragment;

public final class FriendshipClickListener implements View.OnClickListener {
    public final int kind;
    public final FriendshipChildVM viewModel;
    public final RespFriendshipProgram program;

    public FriendshipClickListener(FriendshipChildVM friendshipChildVM, RespFriendshipProgram respFriendshipProgram, int kind) {
        this.kind = kind;
        this.viewModel = friendshipChildVM;
        this.program = respFriendshipProgram;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Bundle bundle = new Bundle();
                // Stored as a Serializable, so the key and type here have to match what the opened
                // fragment reads.
                bundle.putSerializable("data", this.program);
                this.viewModel.startFragment(EmbassyFragment.class, bundle);
                return;
            }
            // Reached by any kind other than 0, negative values included.
            default: {
                this.viewModel.startFragment(NewsListFragment.class, BaseNewsListFragment.newArguments(this.program, "cooperate"));
                return;
            }
        }
    }
}
