/*
 * Continues an action on MeVM once a dialog reports its Boolean result. Kind 0 refreshes the user,
 * 1 opens LoveFragment, 2 opens MyCommentFragment, and any other kind opens MessageFragment, each
 * through the view model.
 */
package callback;


import com.dq.base.module.base.model.DialogMessage;
import com.zy.app.module.me.LoveFragment;
import com.zy.app.module.me.MyCommentFragment;
import com.zy.app.module.me.vm.MeVM;
import com.zy.app.module.message.MessageFragment;

public final class MeDialogAction implements DialogMessage.DialogAction {

    public final MeVM vm;
    public final int kind;

    public MeDialogAction(MeVM vm, int kind) {
        super();

        this.kind = kind;

        this.vm = vm;
    }

    @Override // com.dq.base.module.base.model.DialogMessage.DialogAction
    public final void action(Object loggedIn) {

        // Every branch expects loggedIn to be a Boolean and acts only on true. False does nothing, and
        // a null would throw on unboxing.
        switch (this.kind) {
            case 0:
                if ((Boolean) loggedIn) {
                    this.vm.refreshUser();
                    return;
                }
                return;
            case 1:
                if ((Boolean) loggedIn) {
                    this.vm.startFragment(LoveFragment.class);
                    return;
                }
                return;
            case 2:
                if ((Boolean) loggedIn) {
                    this.vm.startFragment(MyCommentFragment.class);
                    return;
                }
                return;
            // Any kind other than 0, 1 or 2 lands here, so an unlisted kind still opens
            // MessageFragment.
            default:
                if ((Boolean) loggedIn) {
                    this.vm.startFragment(MessageFragment.class);
                    return;
                }
                return;
        }
    }
}
