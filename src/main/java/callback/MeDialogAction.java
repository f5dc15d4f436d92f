package callback;

import androidx.lifecycle.DQViewModel;

import com.dq.base.module.base.model.DialogMessage;
import com.zy.app.module.me.LoveFragment;
import com.zy.app.module.me.MyCommentFragment;
import com.zy.app.module.me.vm.MeVM;
import com.zy.app.module.message.MessageFragment;

/**
 * Dialog action for MeVM; kind 0 refreshes the user, 1 opens LoveFragment, 2 opens
 * MyCommentFragment, and any other kind opens MessageFragment.
 */
public final class MeDialogAction implements DialogMessage.DialogAction {

    public final MeVM vm;
    public final int kind;

    public MeDialogAction(MeVM vm, int kind) {
        super();

        this.kind = kind;

        this.vm = vm;
    }

    @Override // com.dq.base.module.base.model.DialogMessage.DialogAction
    public final void action(Object obj) {

        // Every branch expects obj to be a Boolean and acts only on true. False does nothing, and
        // a null would throw on unboxing.
        switch (this.kind) {
            case 0:
                MeVM vm = this.vm;
                Boolean bool = (Boolean) obj;

                if (bool) {
                    vm.refreshUser();
                    return;
                }
                return;
            case 1:
                DQViewModel vm2 = this.vm;
                Boolean bool2 = (Boolean) obj;

                if (bool2) {
                    vm2.startFragment(LoveFragment.class);
                    return;
                }
                return;
            case 2:
                DQViewModel vm3 = this.vm;
                Boolean bool3 = (Boolean) obj;

                if (bool3) {
                    vm3.startFragment(MyCommentFragment.class);
                    return;
                }
                return;
            default:
                DQViewModel vm4 = this.vm;
                Boolean bool4 = (Boolean) obj;

                if (bool4) {
                    vm4.startFragment(MessageFragment.class);
                    return;
                }
                return;
        }
    }
}
