/*
 * Completes requests for LoveVM. On success, kind 0 stores the returned list as items and rebuilds
 * the rows, while other kinds toggle select mode with the view model's menu item.
 */
package callback;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.zy.app.module.me.vm.LoveVM;

import java.util.List;

public final class LoveListCallback extends DQResponseCallBack {

    public final LoveVM vm;
    public final int kind;


    public LoveListCallback(LoveVM vm, int kind) {
        super();
        this.kind = kind;

        this.vm = vm;
    }

    @Override
    public final void onSuccess(Object data, DQResponseBody body) {
        switch (this.kind) {
            case 0:
                this.vm.items = (List) data;
                this.vm.buildItems();
                return;
            default:
                this.vm.toggleSelectMode(this.vm.menuItem);
                return;
        }
    }

    @Override // com.dq.base.api.DQResponseCallBack
    public void onFinish() {

        switch (this.kind) {
            case 0:

                // Kind 0 clears the refresh flag here instead of calling the base onFinish.
                this.vm.refreshLiveData.setValue(false);
                return;
            default:
                super.onFinish();
                return;
        }
    }
}
